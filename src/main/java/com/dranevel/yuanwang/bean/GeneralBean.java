/*
 * Base for every response bean shown: each one extends it and so carries the same return code,
 * return info and centertip object. It is abstract, so only subclasses are ever created.
 */
package com.dranevel.yuanwang.bean;

/**
 * 通用Bean，接口返回想通的字段
 */
public abstract class GeneralBean {
    /**
     * 返回码
     */
    protected String returnNo;

    /**
     * 返回信息
     */
    protected String returnInfo;

    protected CenterTipBean centertip;

    public String getReturnInfo() {
        return returnInfo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    /**
     * Reads centertip only. Subclasses expose their payload through their own getContent, which is
     * a different method from this one and returns a different field.
     */
    public CenterTipBean geteContent() {
        return centertip;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void seteContent(CenterTipBean centertip) {
        this.centertip = centertip;
    }

    public static class CenterTipBean{
      private String title;
      private String msg;

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
