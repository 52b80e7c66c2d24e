/*
 * Holds a response made of a list of Content records plus secure and timeline ints, next to
 * whatever it inherits from GeneralBean. Reading code gets the list through getContent and then
 * reads each record's getters. Nothing here computes or checks a value. Every getter returns
 * exactly what its setter last stored, and an unset field reads as null for objects or 0 for ints.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentContractBean extends GeneralBean {

    private int secure;
    private int timeline;

    /**
     * Stored and returned as the same list reference, not a copy, so changes a caller makes to the
     * returned list show up in this bean; null until setContent is called.
     */
    private List<Content> content;


    public List<Content> getContent() {
        return content;
    }

    /**
     * Overrides the inherited accessor only to return the inherited returnInfo field directly,
     * adding no logic of its own.
     */
    @Override
    public String getReturnInfo() {
        return returnInfo;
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
     * Static and nested, so records can be built without an enclosing bean; it is a different type
     * from the Content classes of the sibling beans, even where field names match, so values
     * cannot be passed between them without copying.
     */
    public static class Content {
        private String cust_mobile;
        private String ht_stop_date;
        private String zl_order_id;
        private String cust_id;
        private String ht_number;
        private String ht_status;
        private String nickname;
        private String ht_start_date;
        /**
         * Both counts default to 0 when never set, so a reader cannot tell a missing count from a
         * stored zero.
         */
        private int ht_equ_nums;
        private int unusual_equnums;

        public String getCust_mobile() {
            return cust_mobile;
        }

        public void setCust_mobile(String cust_mobile) {
            this.cust_mobile = cust_mobile;
        }

        public String getHt_stop_date() {
            return ht_stop_date;
        }

        public void setHt_stop_date(String ht_stop_date) {
            this.ht_stop_date = ht_stop_date;
        }

        public String getZl_order_id() {
            return zl_order_id;
        }

        public void setZl_order_id(String zl_order_id) {
            this.zl_order_id = zl_order_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getHt_number() {
            return ht_number;
        }

        public void setHt_number(String ht_number) {
            this.ht_number = ht_number;
        }

        public String getHt_status() {
            return ht_status;
        }

        public void setHt_status(String ht_status) {
            this.ht_status = ht_status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHt_start_date() {
            return ht_start_date;
        }

        public void setHt_start_date(String ht_start_date) {
            this.ht_start_date = ht_start_date;
        }

        public int getHt_equ_nums() {
            return ht_equ_nums;
        }

        public void setHt_equ_nums(int ht_equ_nums) {
            this.ht_equ_nums = ht_equ_nums;
        }

        public int getUnusual_equnums() {
            return unusual_equnums;
        }

        public void setUnusual_equnums(int unusual_equnums) {
            this.unusual_equnums = unusual_equnums;
        }
    }
}
