/*
 * Holds a list reply of warning records: the outer object has two ints and a list of Content
 * entries, each with strings describing the warning and its handling plus three int fields.
 * Nothing here goes beyond storing and returning values, and the list getter returns the stored
 * list itself.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentWarnListBean extends GeneralBean {
    /**
     * Null until set, which is not the same as an empty list; iterate only after a null check.
     */
    private List<Content> content;
    private int           secure;
    private int           timeline;

    public List<Content> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Static nested element type; each record stands alone and holds its equipment code and
     * customer id as plain strings rather than references to other beans.
     */
    public static class Content {
        /**
         * The done_* fields are independent Strings; nothing ties them to is_done, so a record can
         * hold done text while is_done is 0, or the reverse.
         */
        private String done_remark;
        private String done_time;
        private String done_user;
        private String equ_code;
        private String ht_cust_id;
        /**
         * These ints have no range checks; each reads 0 until set.
         */
        private int    is_done;
        private String warn_icon;
        /**
         * Held as a String, so ids must be compared with equals, not ==.
         */
        private String warn_id;
        private String warn_msg;
        private String warn_time;
        private int    warn_type;

        public String getDone_remark() {
            return done_remark;
        }

        public String getDone_time() {
            return done_time;
        }

        public String getDone_user() {
            return done_user;
        }

        public String getEqu_code() {
            return equ_code;
        }

        public String getHt_cust_id() {
            return ht_cust_id;
        }

        public int getIs_done() {
            return is_done;
        }

        public String getWarn_icon() {
            return warn_icon;
        }

        public String getWarn_id() {
            return warn_id;
        }

        public String getWarn_msg() {
            return warn_msg;
        }

        public String getWarn_time() {
            return warn_time;
        }

        public int getWarn_type() {
            return warn_type;
        }

        public void setDone_remark(String done_remark) {
            this.done_remark = done_remark;
        }

        public void setDone_time(String done_time) {
            this.done_time = done_time;
        }

        public void setDone_user(String done_user) {
            this.done_user = done_user;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }

        public void setHt_cust_id(String ht_cust_id) {
            this.ht_cust_id = ht_cust_id;
        }

        public void setIs_done(int is_done) {
            this.is_done = is_done;
        }

        public void setWarn_icon(String warn_icon) {
            this.warn_icon = warn_icon;
        }

        public void setWarn_id(String warn_id) {
            this.warn_id = warn_id;
        }

        public void setWarn_msg(String warn_msg) {
            this.warn_msg = warn_msg;
        }

        public void setWarn_time(String warn_time) {
            this.warn_time = warn_time;
        }

        public void setWarn_type(int warn_type) {
            this.warn_type = warn_type;
        }
    }
}
