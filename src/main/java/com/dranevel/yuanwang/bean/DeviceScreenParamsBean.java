/*
 * Filter choices sent as JSON under these snake_case field names: one group1_id, one group2_id,
 * and the lists user_ids and fdata. Each value holds whatever the caller set and starts null.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Saved device filter, sent as JSON with the device list request.
 */
public class DeviceScreenParamsBean {

    private String group1_id;
    private String group2_id;
    /**
     * Gson by default leaves null fields out of its output, so an unset list sends no key at all
     * instead of an empty array.
     */
    private List<String> user_ids;
    private List<String> fdata;

    public String getGroup1_id() {
        return group1_id;
    }

    public void setGroup1_id(String group1_id) {
        this.group1_id = group1_id;
    }

    public String getGroup2_id() {
        return group2_id;
    }

    public void setGroup2_id(String group2_id) {
        this.group2_id = group2_id;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public List<String> getFdata() {
        return fdata;
    }

    public void setFdata(List<String> fdata) {
        this.fdata = fdata;
    }
}
