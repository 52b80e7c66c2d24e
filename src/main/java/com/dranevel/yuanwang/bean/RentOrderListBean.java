/*
 * Models a rent-order list reply as nested plain beans. The outer object holds a message string,
 * two int fields and a list of ContentBean orders, and each order holds its own list of
 * EquListBean items. The classes only store and return values: nothing is parsed, checked or
 * converted, except ht_type, which Gson reads and writes through IntTypeAdapter. Getters hand back
 * the stored references, so a list taken from getContent or getEqu_list is the same object the
 * bean keeps, and edits to it show up in the bean.
 */
package com.dranevel.yuanwang.bean;

import com.google.gson.annotations.JsonAdapter;
import com.dranevel.yuanwang.bean.adapter.IntTypeAdapter;

import java.util.List;

/**
 * The fields inherited from GeneralBean sit alongside the four declared here; none of the
 * accessors below touch them.
 */
public class RentOrderListBean extends GeneralBean {
    private String contact_msg;
    /**
     * Stays null until set, so callers must check it before iterating; an empty list and a missing
     * list are different states.
     */
    private List<ContentBean> content;
    /**
     * Both ints read 0 until set; the bean itself cannot tell a received 0 from one never
     * assigned.
     */
    private int secure;
    private int timeline;

    public String getContact_msg() {
        return contact_msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContact_msg(String contact_msg) {
        this.contact_msg = contact_msg;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Static nested, so it can be created without an outer RentOrderListBean instance, which lets
     * Gson build each list element with its no-argument constructor.
     */
    public static class ContentBean {
        /**
         * Several values in this class are Strings rather than numbers, so any arithmetic or
         * comparison needs the caller to parse them and handle blank or non-numeric text.
         */
        private String         equ_exp_nums;
        private List<EquListBean> equ_list;
        private String         equ_nums;
        /**
         * Starts as an empty string rather than null, so getEqu_nums_title returns non-null until
         * setEqu_nums_title is given null; a reply that omits the key keeps this initial value
         * when the object is built through its constructor.
         */
        private String         equ_nums_title = "";
        private String         equ_pay_nums;
        private String         ht_date;
        private String         ht_number;
        private String         ht_total_money;
        /**
         * Gson skips its default int handling for this field and delegates both reading and
         * writing to IntTypeAdapter, so how the JSON value becomes an int is decided by that
         * adapter, not here.
         */
        @JsonAdapter(IntTypeAdapter.class)
        private int            ht_type;
        /**
         * Plain int with no range check; an unset value reads as 0.
         */
        private int            order_status;
        private String         zl_order_id;

        public String getEqu_exp_nums() {
            return equ_exp_nums;
        }

        public List<EquListBean> getEqu_list() {
            return equ_list;
        }

        public String getEqu_nums() {
            return equ_nums;
        }

        public String getEqu_nums_title() {
            return equ_nums_title;
        }

        public String getEqu_pay_nums() {
            return equ_pay_nums;
        }

        public String getHt_date() {
            return ht_date;
        }

        public String getHt_number() {
            return ht_number;
        }

        public String getHt_total_money() {
            return ht_total_money;
        }

        public int getHt_type() {
            return ht_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getZl_order_id() {
            return zl_order_id;
        }

        public void setEqu_exp_nums(String equ_exp_nums) {
            this.equ_exp_nums = equ_exp_nums;
        }

        public void setEqu_list(List<EquListBean> equ_list) {
            this.equ_list = equ_list;
        }

        public void setEqu_nums(String equ_nums) {
            this.equ_nums = equ_nums;
        }

        public void setEqu_nums_title(String equ_nums_title) {
            this.equ_nums_title = equ_nums_title;
        }

        public void setEqu_pay_nums(String equ_pay_nums) {
            this.equ_pay_nums = equ_pay_nums;
        }

        public void setHt_date(String ht_date) {
            this.ht_date = ht_date;
        }

        public void setHt_number(String ht_number) {
            this.ht_number = ht_number;
        }

        public void setHt_total_money(String ht_total_money) {
            this.ht_total_money = ht_total_money;
        }

        public void setHt_type(int ht_type) {
            this.ht_type = ht_type;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setZl_order_id(String zl_order_id) {
            this.zl_order_id = zl_order_id;
        }

        /**
         * One item inside an order's equ_list; like ContentBean it is static, so it needs no
         * enclosing instance.
         */
        public static class EquListBean {
            private String equ_code;
            private String equ_money;
            private String equ_pic;
            private String exp_date;
            /**
             * Initialised to 0 explicitly, the same value Java gives an int field anyway; it stays
             * 0 unless a value is set.
             */
            private int    is_expire = 0;
            private String tip_msg;

            public String getEqu_code() {
                return equ_code;
            }

            public String getEqu_money() {
                return equ_money;
            }

            public String getEqu_pic() {
                return equ_pic;
            }

            public String getExp_date() {
                return exp_date;
            }

            public int getIs_expire() {
                return is_expire;
            }

            public String getTip_msg() {
                return tip_msg;
            }

            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public void setEqu_money(String equ_money) {
                this.equ_money = equ_money;
            }

            public void setEqu_pic(String equ_pic) {
                this.equ_pic = equ_pic;
            }

            public void setExp_date(String exp_date) {
                this.exp_date = exp_date;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public void setTip_msg(String tip_msg) {
                this.tip_msg = tip_msg;
            }


        }
    }
}
