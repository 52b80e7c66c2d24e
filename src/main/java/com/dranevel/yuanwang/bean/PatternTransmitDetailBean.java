/*
 * Holds a list of per-device ContentBean records, each with a device id and name, a status, a fail
 * message and a flower_name, plus an is_refresh String at the top level. Unlike several sibling
 * beans here, it declares no secure or timeline fields of its own. Values pass through getters and
 * setters unchanged.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PatternTransmitDetailBean extends GeneralBean {
    private List<ContentBean> content;
    /**
     * A String rather than a boolean, so tests on it must compare text, and it is null when unset.
     */
    private String is_refresh;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(String is_refresh) {
        this.is_refresh = is_refresh;
    }

    public static class ContentBean {
        private String dev_id;
        private String dev_name;
        /**
         * Null when unset, so code that shows it should guard against null.
         */
        private String fail_msg;
        private String flower_name;
        private String status;

        public String getDev_id() {
            return dev_id;
        }

        public void setDev_id(String dev_id) {
            this.dev_id = dev_id;
        }

        public String getDev_name() {
            return dev_name;
        }

        public void setDev_name(String dev_name) {
            this.dev_name = dev_name;
        }

        public String getFail_msg() {
            return fail_msg;
        }

        public void setFail_msg(String fail_msg) {
            this.fail_msg = fail_msg;
        }

        public String getFlower_name() {
            return flower_name;
        }

        public void setFlower_name(String flower_name) {
            this.flower_name = flower_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
