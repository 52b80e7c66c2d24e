/*
 * Holds a list of people records plus secure and timeline ints. Each ContentBean stores an id, an
 * image, a mobile number, a nickname and a level, all as Strings. Nothing is derived; getters
 * return and setters assign.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PersonnelManagementBean extends GeneralBean {


    /**
     * Null until setContent runs, so a consumer must guard against null as well as empty.
     */
    private List<ContentBean> content;

    private int secure;
    private int timeline;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getSecure() {
        return secure;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {

        private String icust_id;
        private String icust_img;
        private String icust_mobile;
        private String inickname;
        /**
         * A String, so sorting levels as numbers requires parsing; text comparison puts "10"
         * before "9".
         */
        private String level;

        public String getIcust_id() {
            return icust_id;
        }

        public void setIcust_id(String icust_id) {
            this.icust_id = icust_id;
        }

        public String getIcust_img() {
            return icust_img;
        }

        public void setIcust_img(String icust_img) {
            this.icust_img = icust_img;
        }

        public String getIcust_mobile() {
            return icust_mobile;
        }

        public void setIcust_mobile(String icust_mobile) {
            this.icust_mobile = icust_mobile;
        }

        public String getInickname() {
            return inickname;
        }

        public void setInickname(String inickname) {
            this.inickname = inickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
