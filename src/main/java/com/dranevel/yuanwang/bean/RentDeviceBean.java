/*
 * Holds a list of Content records, each a flat record of contract, customer, warning and equipment
 * fields. Reading code takes the list from getContent and reads each record directly. Getters
 * return exactly what the setters stored, with unset Strings null and unset ints 0.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentDeviceBean extends GeneralBean {

    private int secure;
    private int timeline;

    /**
     * Stored and returned as the same reference, so edits to the returned list affect this bean.
     */
    private List<Content> content;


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


    public static class Content {
        private String ht_number;
        private String nickname;
        private String cust_id;
        private String ht_status;
        private String zl_order_id;
        /**
         * is_exp, is_unusual and is_using are plain ints with no limits applied here; an unset one
         * reads as 0, which callers cannot tell apart from a stored 0.
         */
        private int is_exp;
        private int is_unusual;
        /**
         * warn_id and warn_msg are independent; either may be null while the other is set.
         */
        private String warn_id;
        private String warn_msg;
        private int is_using;
        private String equ_code;

        /**
         * Accessors are not ordered by field, but each one touches only its own field, so none
         * depends on another being called first.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHt_number(String ht_number) {
            this.ht_number = ht_number;
        }

        public String getHt_number() {
            return ht_number;
        }


        public String getNickname() {
            return nickname;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getHt_status() {
            return ht_status;
        }

        public void setHt_status(String ht_status) {
            this.ht_status = ht_status;
        }

        public String getZl_order_id() {
            return zl_order_id;
        }

        public void setZl_order_id(String zl_order_id) {
            this.zl_order_id = zl_order_id;
        }

        public int getIs_exp() {
            return is_exp;
        }

        public void setIs_exp(int is_exp) {
            this.is_exp = is_exp;
        }

        public int getIs_unusual() {
            return is_unusual;
        }

        public void setIs_unusual(int is_unusual) {
            this.is_unusual = is_unusual;
        }

        public String getWarn_id() {
            return warn_id;
        }

        public void setWarn_id(String warn_id) {
            this.warn_id = warn_id;
        }

        public String getWarn_msg() {
            return warn_msg;
        }

        public void setWarn_msg(String warn_msg) {
            this.warn_msg = warn_msg;
        }

        public int getIs_using() {
            return is_using;
        }

        public void setIs_using(int is_using) {
            this.is_using = is_using;
        }

        public String getEqu_code() {
            return equ_code;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }
    }
}
