/*
 * Response holder with a list of ContentBean entries and int secure and timeline values. Each
 * entry holds seven String fields, three of them with capitalized names, set and read through
 * plain accessors.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class DeviceGroupListBean extends GeneralBean {


    private int secure;
    private int timeline;
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Every field is a String and starts null; group1_id and group2_id are stored separately, and
     * nothing here checks them against each other.
     */
    public static class ContentBean {

        private String id;
        private String group1_id;
        private String group2_id;
        /**
         * is_checked is text, not a boolean, so a checked test must compare strings.
         */
        private String is_checked;
        /**
         * The field keeps its capitalized name; setDevID, setDevName and setMFID take differently
         * cased parameters but write these same fields.
         */
        private String DevID;
        private String DevName;
        private String MFID;

        public String getDevID() {
            return DevID;
        }

        public String getDevName() {
            return DevName;
        }

        public String getGroup1_id() {
            return group1_id;
        }

        public String getGroup2_id() {
            return group2_id;
        }

        public String getId() {
            return id;
        }

        public String getIs_checked() {
            return is_checked;
        }

        public String getMFID() {
            return MFID;
        }

        public void setDevID(String devId) {
            this.DevID = devId;
        }

        public void setDevName(String devName) {
            this.DevName = devName;
        }

        public void setGroup1_id(String group1_id) {
            this.group1_id = group1_id;
        }

        public void setGroup2_id(String group2_id) {
            this.group2_id = group2_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_checked(String is_checked) {
            this.is_checked = is_checked;
        }

        public void setMFID(String mfid) {
            this.MFID = mfid;
        }
    }
}
