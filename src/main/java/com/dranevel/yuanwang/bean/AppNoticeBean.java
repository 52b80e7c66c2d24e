/*
 * Response holder that wraps one ContentBean of five String fields prefixed n_, alongside int
 * secure and timeline values. The accessors store and return values as given, with no checks.
 */
package com.dranevel.yuanwang.bean;


public class AppNoticeBean extends GeneralBean {



    private ContentBean content;
    private int secure;
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * All five fields, n_id and n_time included, are Strings, so nothing here parses or validates
     * ids or times; each starts null until set.
     */
    public static class ContentBean {

        private String n_id;
        private String n_title;
        private String n_content;
        /**
         * n_bool holds text, not a boolean, so callers must compare it against whatever string
         * values it carries.
         */
        private String n_bool;
        private String n_time;

        public String getN_bool() {
            return n_bool;
        }

        public String getN_content() {
            return n_content;
        }

        public String getN_id() {
            return n_id;
        }

        public String getN_time() {
            return n_time;
        }

        public String getN_title() {
            return n_title;
        }

        public void setN_bool(String n_bool) {
            this.n_bool = n_bool;
        }

        public void setN_content(String n_content) {
            this.n_content = n_content;
        }

        public void setN_id(String n_id) {
            this.n_id = n_id;
        }

        public void setN_time(String n_time) {
            this.n_time = n_time;
        }

        public void setN_title(String n_title) {
            this.n_title = n_title;
        }
    }
}
