/*
 * Gson-filled list of workshop or group entries. Each entry has a title and the ids group1_id and
 * group2_id, all as text. DeviceGroupAdapter shows the titles.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Workshops (group1) or the groups (group2) of one workshop.
 */
public class DeviceGroupsBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        /**
         * Both ids are optional in the shape: an id the JSON lacks reads as null.
         */
        private String group1_id;
        private String group2_id;

        public String getTitle() {
            return title;
        }

        public String getGroup1_id() {
            return group1_id;
        }

        public String getGroup2_id() {
            return group2_id;
        }
    }
}
