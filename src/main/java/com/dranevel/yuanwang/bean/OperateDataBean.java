/*
 * Holds a single part record, with secure and timeline ints and the inherited return fields. The
 * record is a ContentBean with part_jxc, part_name, part_number and part_status_msg strings and a
 * log_list of LogListBean entries. The outer bean owns the ContentBean, which owns the list, and
 * each getter returns the stored object itself.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class OperateDataBean extends GeneralBean {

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

    public static class ContentBean {

        private String part_jxc;
        private String part_name;
        private String part_number;
        private String part_status_msg;
        /**
         * Kept in the order it was set. Nothing here sorts the entries by log_time, so a caller
         * that needs time order must sort them itself.
         */
        private List<LogListBean> log_list;

        public String getPart_jxc() {
            return part_jxc;
        }

        public String getPart_name() {
            return part_name;
        }

        public String getPart_number() {
            return part_number;
        }

        public String getPart_status_msg() {
            return part_status_msg;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public void setPart_jxc(String part_jxc) {
            this.part_jxc = part_jxc;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public void setPart_number(String part_number) {
            this.part_number = part_number;
        }

        public void setPart_status_msg(String part_status_msg) {
            this.part_status_msg = part_status_msg;
        }

        public void setLog_list(List<LogListBean> log_list) {
            this.log_list = log_list;
        }

        public static class LogListBean {

            /**
             * A String rather than a number or date type, so sorting on it compares text. That
             * matches time order only when every entry uses the same fixed-width format.
             */
            private String log_time;
            private String log_title;

            public String getLog_time() {
                return log_time;
            }

            public String getLog_title() {
                return log_title;
            }

            public void setLog_time(String log_time) {
                this.log_time = log_time;
            }

            public void setLog_title(String log_title) {
                this.log_title = log_title;
            }
        }
    }
}
