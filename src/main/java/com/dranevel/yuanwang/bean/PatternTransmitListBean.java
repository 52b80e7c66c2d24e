/*
 * Holds a list of send-task records plus an is_refresh String at the top level. Each ContentBean
 * record carries a mobile number, a flower_name, two identifiers, a send time, a status, counts
 * for total, successful, in-progress and failed sends, and a percent. Every one of these is a
 * String, so no arithmetic can be done on the bean as it stands. Getters and setters only read and
 * assign.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PatternTransmitListBean extends GeneralBean {
    private List<ContentBean> content;
    /**
     * Text flag with the same shape as in PatternTransmitDetailBean; null when not set.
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
        private String cust_mobile;
        private String flower_name;
        private String key_id;
        private String mtask_code;
        /**
         * Stored as text, so a caller computing progress must parse it and handle null or
         * non-numeric input, since Integer.parseInt throws NumberFormatException on both.
         */
        private String percent;
        private String send_at;
        /**
         * send_fail, send_ing, send_success and send_total are separate strings; nothing here
         * checks that the first three add up to the total.
         */
        private String send_fail;
        private String send_ing;
        private String send_success;
        private String send_total;
        private String status;

        public String getCust_mobile() {
            return cust_mobile;
        }

        public void setCust_mobile(String cust_mobile) {
            this.cust_mobile = cust_mobile;
        }

        public String getFlower_name() {
            return flower_name;
        }

        public void setFlower_name(String flower_name) {
            this.flower_name = flower_name;
        }

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public String getMtask_code() {
            return mtask_code;
        }

        public void setMtask_code(String mtask_code) {
            this.mtask_code = mtask_code;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getSend_at() {
            return send_at;
        }

        public void setSend_at(String send_at) {
            this.send_at = send_at;
        }

        public String getSend_fail() {
            return send_fail;
        }

        public void setSend_fail(String send_fail) {
            this.send_fail = send_fail;
        }

        public String getSend_ing() {
            return send_ing;
        }

        public void setSend_ing(String send_ing) {
            this.send_ing = send_ing;
        }

        public String getSend_success() {
            return send_success;
        }

        public void setSend_success(String send_success) {
            this.send_success = send_success;
        }

        public String getSend_total() {
            return send_total;
        }

        public void setSend_total(String send_total) {
            this.send_total = send_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
