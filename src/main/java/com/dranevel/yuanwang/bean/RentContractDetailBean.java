/*
 * Holds a single Content record rather than a list, and that record carries its own list of
 * EquList entries, giving a two-level tree of bean, then Content, then each EquList. Callers walk
 * it top-down with getContent and getEqu_list and must check for null at each step, since nothing
 * here fills either level in. Every method stores or returns a field unchanged.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentContractDetailBean extends GeneralBean {

    /**
     * Null until setContent is called; unlike the list-based sibling beans, this holds one record.
     */
    private Content content;
    private int secure;
    private int timeline;

    public Content getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class Content {
        private String cust_mobile;
        private String nickname;
        private String ht_start_date;
        private String ht_stop_date;
        /**
         * Kept as a String, so a caller that needs a number must parse it and handle text that
         * does not parse.
         */
        private String ht_total_money;
        /**
         * The int fields from here read as 0 when never set, so zero and absent look the same to
         * callers.
         */
        private int order_status;
        private int equ_nums;
        private int equ_exp_nums;
        private String ht_number;


        public String getCust_mobile() {
            return cust_mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHt_start_date() {
            return ht_start_date;
        }

        public String getHt_stop_date() {
            return ht_stop_date;
        }

        public String getHt_total_money() {
            return ht_total_money;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getEqu_nums() {
            return equ_nums;
        }

        /**
         * Returns a field declared further down; Java lets a member be used before its declaration
         * line, so that order only affects reading.
         */
        public List<EquList> getEqu_list() {
            return equ_list;
        }

        public int getEqu_exp_nums() {
            return equ_exp_nums;
        }

        public String getHt_number() {
            return ht_number;
        }

        /**
         * Same reference in and out: setEqu_list stores the caller's list and getEqu_list hands
         * that list back without copying.
         */
        private List<EquList> equ_list;

        public void setCust_mobile(String cust_mobile) {
            this.cust_mobile = cust_mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHt_start_date(String ht_start_date) {
            this.ht_start_date = ht_start_date;
        }

        public void setHt_stop_date(String ht_stop_date) {
            this.ht_stop_date = ht_stop_date;
        }

        public void setHt_total_money(String ht_total_money) {
            this.ht_total_money = ht_total_money;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setEqu_nums(int equ_nums) {
            this.equ_nums = equ_nums;
        }

        public void setEqu_list(List<EquList> equ_list) {
            this.equ_list = equ_list;
        }

        public void setEqu_exp_nums(int equ_exp_nums) {
            this.equ_exp_nums = equ_exp_nums;
        }

        public void setHt_number(String ht_number) {
            this.ht_number = ht_number;
        }

        /**
         * Static, so entries can be created on their own; it is distinct from
         * RentOrderDetailBean.ContentBean.EquListBean even though several field names match.
         */
        public static class EquList {
            private String equ_code;
            private String equ_pic;
            /**
             * is_expire and is_lnglat are raw ints with no range check, so any int the setter
             * receives is kept.
             */
            private int is_expire;
            private String exp_date;
            private int is_lnglat;
            /**
             * warn_id and warn_msg are set independently; either may be null while the other holds
             * a value.
             */
            private String warn_id;
            private String warn_msg;

            public String getEqu_code() {
                return equ_code;
            }

            public String getEqu_pic() {
                return equ_pic;
            }

            public int getIs_expire() {
                return is_expire;
            }

            public String getExp_date() {
                return exp_date;
            }

            public int getIs_lnglat() {
                return is_lnglat;
            }

            public String getWarn_id() {
                return warn_id;
            }

            public String getWarn_msg() {
                return warn_msg;
            }

            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public void setEqu_pic(String equ_pic) {
                this.equ_pic = equ_pic;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public void setExp_date(String exp_date) {
                this.exp_date = exp_date;
            }

            public void setIs_lnglat(int is_lnglat) {
                this.is_lnglat = is_lnglat;
            }

            public void setWarn_id(String warn_id) {
                this.warn_id = warn_id;
            }

            public void setWarn_msg(String warn_msg) {
                this.warn_msg = warn_msg;
            }
        }
    }
}
