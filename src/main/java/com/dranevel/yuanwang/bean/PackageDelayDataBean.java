/*
 * Holds a response payload as nested plain objects: an outer bean carrying one ContentBean plus
 * two int fields, secure and timeline, alongside whatever GeneralBean contributes. ContentBean
 * groups an account_money string, an int pay_total_money and two lists, one of PayListBean entries
 * and one of TcanListBean entries. Nothing is computed anywhere; each getter returns its field as
 * stored and each setter overwrites it, so values change only through the setters. A new object
 * starts with nulls and zeros everywhere except current_stop_date, which starts as "-".
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PackageDelayDataBean extends GeneralBean {

    /**
     * Null until setContent is called, so readers must check it before calling any ContentBean
     * getter.
     */
    private ContentBean content;


    public ContentBean getContent() {
        return content;
    }



    public void setContent(ContentBean content) {
        this.content = content;
    }



    public static class ContentBean {
        /**
         * account_money is a String while pay_total_money is an int, so the two cannot be added or
         * compared without parsing the string first.
         */
        private String account_money;
        private int pay_total_money;

        /**
         * Returns the list reference itself, so changes made through it alter the bean's own list;
         * it is null until setPay_list runs.
         */
        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        private List<PayListBean> pay_list;
        public String getAccount_money() {
            return account_money;
        }

        public int getPay_total_money() {
            return pay_total_money;
        }

        public List<TcanListBean> getTcan_list() {
            return tcan_list;
        }

        private List<TcanListBean> tcan_list;

        public void setAccount_money(String account_money) {
            this.account_money = account_money;
        }

        public void setPay_total_money(int pay_total_money) {
            this.pay_total_money = pay_total_money;
        }

        public void setTcan_list(List<TcanListBean> tcan_list) {
            this.tcan_list = tcan_list;
        }

        /**
         * One entry of pay_list; its money fields are ints that read 0 when unset, while its
         * messages and dates are Strings that read null.
         */
        public static class PayListBean {
            private String equ_code;

            private int place_money;
            private String place_msg;
            private int total_money;
            private int use_money;
            private String use_msg;

            public String getCurrent_stop_date() {
                return current_stop_date;
            }

            public void setCurrent_stop_date(String current_stop_date) {
                this.current_stop_date = current_stop_date;
            }

            /**
             * Starts as "-" rather than null, so a screen showing this value shows a dash when the
             * setter is never called; new_stop_date has no such default and stays null.
             */
            private String current_stop_date = "-";

            public String getEqu_code() {
                return equ_code;
            }



            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public String getNew_stop_date() {
                return new_stop_date;
            }

            public void setNew_stop_date(String new_stop_date) {
                this.new_stop_date = new_stop_date;
            }

            private String new_stop_date;

            public int getPlace_money() {
                return place_money;
            }

            public void setPlace_money(int place_money) {
                this.place_money = place_money;
            }

            public String getPlace_msg() {
                return place_msg;
            }

            public void setPlace_msg(String place_msg) {
                this.place_msg = place_msg;
            }

            public int getTotal_money() {
                return total_money;
            }

            public void setTotal_money(int total_money) {
                this.total_money = total_money;
            }

            public int getUse_money() {
                return use_money;
            }

            public void setUse_money(int use_money) {
                this.use_money = use_money;
            }

            public String getUse_msg() {
                return use_msg;
            }

            public void setUse_msg(String use_msg) {
                this.use_msg = use_msg;
            }
        }

        /**
         * One entry of tcan_list; every field here, including tcan_money, tcan_days and
         * delay_day_money, is a String, so numeric use needs parsing, and Integer.parseInt throws
         * NumberFormatException on a null or non-numeric value.
         */
        public static class TcanListBean {
            private String tcan_days;
            private String tcan_desc;
            private String tcan_id;
            private String tcan_money;
            private String tcan_title;
            private String delay_day_money;

            public String getDelay_day_money() {
                return delay_day_money;
            }

            public void setDelay_day_money(String delay_day_money) {
                this.delay_day_money = delay_day_money;
            }

            public String getTcan_days() {
                return tcan_days;
            }

            public void setTcan_days(String tcan_days) {
                this.tcan_days = tcan_days;
            }

            public String getTcan_desc() {
                return tcan_desc;
            }

            public void setTcan_desc(String tcan_desc) {
                this.tcan_desc = tcan_desc;
            }

            public String getTcan_id() {
                return tcan_id;
            }

            public void setTcan_id(String tcan_id) {
                this.tcan_id = tcan_id;
            }

            public String getTcan_money() {
                return tcan_money;
            }

            public void setTcan_money(String tcan_money) {
                this.tcan_money = tcan_money;
            }

            public String getTcan_title() {
                return tcan_title;
            }

            public void setTcan_title(String tcan_title) {
                this.tcan_title = tcan_title;
            }
        }
    }

    /**
     * Outer-level ints declared after the nested classes but belonging to PackageDelayDataBean;
     * both read 0 until set.
     */
    private int secure;
    private int timeline;

    public int getSecure() {
        return secure;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }
}
