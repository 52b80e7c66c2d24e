/*
 * Holds a list of ContentBean records plus secure and timeline ints. Each record holds only
 * Strings: a file URL, a pattern name, an identifier, status and message text, a type and two time
 * values. No getter or setter transforms a value, so formats are whatever was stored.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PatternTransListBean extends GeneralBean {
    /**
     * Null until set; an empty list and a missing list are different states for callers.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String file_url;
        /**
         * over_at and trans_at are Strings, so sorting by them compares text, which matches time
         * order only when both values use one fixed-width format.
         */
        private String over_at;
        private String pattern_name;
        private String trans_at;
        private String trans_id;
        private String trans_msg;
        /**
         * Status is a String, so tests against it need equals, since == on strings compares
         * references.
         */
        private String trans_status;
        private String transtype;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getOver_at() {
            return over_at;
        }

        public void setOver_at(String over_at) {
            this.over_at = over_at;
        }

        public String getPattern_name() {
            return pattern_name;
        }

        public void setPattern_name(String pattern_name) {
            this.pattern_name = pattern_name;
        }

        public String getTrans_at() {
            return trans_at;
        }

        public void setTrans_at(String trans_at) {
            this.trans_at = trans_at;
        }

        public String getTrans_id() {
            return trans_id;
        }

        public void setTrans_id(String trans_id) {
            this.trans_id = trans_id;
        }

        public String getTrans_msg() {
            return trans_msg;
        }

        public void setTrans_msg(String trans_msg) {
            this.trans_msg = trans_msg;
        }

        public String getTrans_status() {
            return trans_status;
        }

        public void setTrans_status(String trans_status) {
            this.trans_status = trans_status;
        }

        public String getTranstype() {
            return transtype;
        }

        public void setTranstype(String transtype) {
            this.transtype = transtype;
        }
    }

    /**
     * Declared after the nested class but belonging to the outer bean; both default to 0.
     */
    private int secure;
    private int timeline;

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
}
