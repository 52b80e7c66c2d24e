/*
 * Completion record of a warning: who handled it, when, a remark, and an int is_done.
 */
package com.dranevel.yuanwang.bean;

public class WarnCompleteBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String done_user;
        private String done_time;
        private String done_remark;
        /**
         * An int that reads 0 when the response leaves it out, the same as an explicit 0.
         */
        private int is_done;

        public String getDone_user() {
            return done_user;
        }

        public String getDone_time() {
            return done_time;
        }

        public String getDone_remark() {
            return done_remark;
        }

        public int getIs_done() {
            return is_done;
        }
    }
}
