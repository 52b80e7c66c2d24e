/*
 * Holds three string identifiers, devId, partId and xhao, set either through the three-argument
 * constructor or through setters after the no-argument one.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

public class DevHistoryBean extends GeneralBean {

    private String devId;
    private String partId;
    private String xhao;

    /**
     * Leaves every field null until its setter is called.
     */
    public DevHistoryBean() {
        super();
    }

    /**
     * Stores the given references as they are, null included.
     */
    public DevHistoryBean(String devId, String partId, String xhao) {
        this.devId = devId;
        this.partId = partId;
        this.xhao = xhao;
    }

    public String getDevId() {
        return devId;
    }

    public String getPartId() {
        return partId;
    }

    public String getXhao() {
        return xhao;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setXhao(String xhao) {
        this.xhao = xhao;
    }
}
