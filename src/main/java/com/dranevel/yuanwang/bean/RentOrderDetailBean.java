/*
 * Holds one ContentBean record for an order, with customer and date Strings, several int counts
 * and flags, display text and a list of EquListBean entries. The only behaviour beyond plain
 * storage is the Gson @JsonAdapter on ht_type, which makes Gson handle that one field through
 * IntTypeAdapter whenever this class is read or written with Gson. Callers walk getContent, then
 * getEqu_list, then each entry, checking for null at each level, since nothing here fills them in.
 */
package com.dranevel.yuanwang.bean;

import com.google.gson.annotations.JsonAdapter;
import com.dranevel.yuanwang.bean.adapter.IntTypeAdapter;

import java.util.List;

public class RentOrderDetailBean extends GeneralBean {

    private int secure;
    private int timeline;
    /**
     * Null until setContent is called.
     */
    private ContentBean content;

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String cust_mobile;
        private String nickname;
        private String ht_start_date;
        private String ht_stop_date;
        /**
         * Kept as a String; callers doing arithmetic must parse it first.
         */
        private String ht_total_money;
        private int equ_nums;
        /**
         * equ_nums and equ_nums_title are stored separately with nothing keeping them in step, so
         * the title text can disagree with the count if only one is updated.
         */
        private String equ_nums_title;
        private int equ_exp_nums;
        private String submit_title;
        private String contact_msg;
        /**
         * Gson applies IntTypeAdapter to this field alone; setHt_type and getHt_type bypass it, so
         * values set in code are stored as given, and only reading or writing through Gson goes
         * through the adapter.
         */
        @JsonAdapter(IntTypeAdapter.class)
        private int ht_type;
        /**
         * is_htpay and is_single_pay are raw ints with no range check; unset, they read as 0.
         */
        private int is_htpay;
        private int is_single_pay;
        private String ht_number;
        private int order_status;
        /**
         * Nothing ties equ_pay_nums to equ_nums or to the size of equ_list; each is stored
         * independently.
         */
        private int equ_pay_nums;
        /**
         * Shared by reference with callers of setEqu_list and getEqu_list; null until set.
         */
        private List<EquListBean> equ_list;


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

        public int getEqu_nums() {
            return equ_nums;
        }

        public String getEqu_nums_title() {
            return equ_nums_title;
        }

        public int getEqu_exp_nums() {
            return equ_exp_nums;
        }

        public String getSubmit_title() {
            return submit_title;
        }

        public String getContact_msg() {
            return contact_msg;
        }

        public int getHt_type() {
            return ht_type;
        }

        public int getIs_htpay() {
            return is_htpay;
        }

        public int getIs_single_pay() {
            return is_single_pay;
        }

        public String getHt_number() {
            return ht_number;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getEqu_pay_nums() {
            return equ_pay_nums;
        }

        public List<EquListBean> getEqu_list() {
            return equ_list;
        }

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

        public void setEqu_nums(int equ_nums) {
            this.equ_nums = equ_nums;
        }

        public void setEqu_nums_title(String equ_nums_title) {
            this.equ_nums_title = equ_nums_title;
        }

        public void setEqu_exp_nums(int equ_exp_nums) {
            this.equ_exp_nums = equ_exp_nums;
        }

        public void setSubmit_title(String submit_title) {
            this.submit_title = submit_title;
        }

        public void setContact_msg(String contact_msg) {
            this.contact_msg = contact_msg;
        }

        public void setHt_type(int ht_type) {
            this.ht_type = ht_type;
        }

        public void setIs_htpay(int is_htpay) {
            this.is_htpay = is_htpay;
        }

        public void setIs_single_pay(int is_single_pay) {
            this.is_single_pay = is_single_pay;
        }

        public void setHt_number(String ht_number) {
            this.ht_number = ht_number;
        }

        public void setEqu_list(List<EquListBean> equ_list) {
            this.equ_list = equ_list;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setEqu_pay_nums(int equ_pay_nums) {
            this.equ_pay_nums = equ_pay_nums;
        }


        /**
         * Separate from RentContractDetailBean.Content.EquList, though several field names are the
         * same, so values must be copied field by field to move between them; this type adds
         * equ_lock_code, equ_money, exp_date_num and tip_msg and lacks is_lnglat, warn_id and
         * warn_msg.
         */
        public static class EquListBean {
            private String equ_code;
            private String equ_lock_code;
            private String equ_pic;
            /**
             * A raw int with no range check; an entry that never had it set reads 0.
             */
            private int is_expire;
            /**
             * A String, so summing amounts across entries needs each value parsed, and text that
             * is not a number must be handled by the caller.
             */
            private String equ_money;
            private String exp_date;
            /**
             * Stored as a String, not a number, so comparing or adding it needs parsing first.
             */
            private String exp_date_num;
            private String tip_msg;

            public String getEqu_code() {
                return equ_code;
            }

            public String getEqu_lock_code() {
                return equ_lock_code;
            }

            public String getEqu_pic() {
                return equ_pic;
            }

            public int getIs_expire() {
                return is_expire;
            }

            public String getEqu_money() {
                return equ_money;
            }

            public String getExp_date() {
                return exp_date;
            }

            public String getExp_date_num() {
                return exp_date_num;
            }

            public String getTip_msg() {
                return tip_msg;
            }

            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public void setEqu_lock_code(String equ_lock_code) {
                this.equ_lock_code = equ_lock_code;
            }

            public void setEqu_pic(String equ_pic) {
                this.equ_pic = equ_pic;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public void setEqu_money(String equ_money) {
                this.equ_money = equ_money;
            }

            public void setExp_date(String exp_date) {
                this.exp_date = exp_date;
            }

            public void setExp_date_num(String exp_date_num) {
                this.exp_date_num = exp_date_num;
            }

            public void setTip_msg(String tip_msg) {
                this.tip_msg = tip_msg;
            }
        }
    }
}
