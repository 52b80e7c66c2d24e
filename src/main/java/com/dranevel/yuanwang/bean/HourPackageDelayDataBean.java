/*
 * Carries one ContentBean payload, with secure and timeline ints and the fields inherited from
 * GeneralBean. The ContentBean holds an account_money string, a pay_total_money int, a pay_list of
 * PayListBean entries and a tcan_list of TcanListBean entries. The outer bean owns the
 * ContentBean, which in turn owns the two lists, and each getter returns the stored object itself,
 * so changes made through it show in the bean. Nothing is computed here; any total or balance a
 * caller needs comes from these stored values as given.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class HourPackageDelayDataBean extends GeneralBean {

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

        /**
         * account_money is text while pay_total_money below is an int. A caller comparing the two
         * must parse this string first and handle null before parsing.
         */
        private String account_money;
        private int pay_total_money;
        private List<PayListBean> pay_list;
        private List<TcanListBean> tcan_list;



        public String getAccount_money() {
            return account_money;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public int getPay_total_money() {
            return pay_total_money;
        }

        public List<TcanListBean> getTcan_list() {
            return tcan_list;
        }

        public void setAccount_money(String account_money) {
            this.account_money = account_money;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        public void setPay_total_money(int pay_total_money) {
            this.pay_total_money = pay_total_money;
        }

        public void setTcan_list(List<TcanListBean> tcan_list) {
            this.tcan_list = tcan_list;
        }

        /**
         * new_stop_at is the only int in this entry. new_delaytime, current_delaytime and
         * total_money are kept as strings, so any arithmetic on them needs parsing by the caller.
         */
        public static class PayListBean {

            private String equ_code;
            private int new_stop_at;
            private String new_delaytime;
            private String current_delaytime;
            private String total_money;

            public String getEqu_code() {
                return equ_code;
            }

            public int getNew_stop_at() {
                return new_stop_at;
            }

            public String getNew_delaytime() {
                return new_delaytime;
            }

            public String getCurrent_delaytime() {
                return current_delaytime;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public void setNew_stop_at(int new_stop_at) {
                this.new_stop_at = new_stop_at;
            }

            public void setNew_delaytime(String new_delaytime) {
                this.new_delaytime = new_delaytime;
            }

            public void setCurrent_delaytime(String current_delaytime) {
                this.current_delaytime = current_delaytime;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }

        /**
         * All five values are strings, including tcan_money and tcan_hour, so sums of prices or
         * hours need parsing. Nothing here stops two entries in tcan_list from sharing a tcan_id.
         */
        public static class TcanListBean {

            private String tcan_id;
            private String tcan_money;
            private String tcan_hour;
            private String tcan_title;
            private String tcan_desc;

            public String getTcan_id() {
                return tcan_id;
            }

            public String getTcan_money() {
                return tcan_money;
            }

            public String getTcan_hour() {
                return tcan_hour;
            }

            public String getTcan_title() {
                return tcan_title;
            }

            public String getTcan_desc() {
                return tcan_desc;
            }

            public void setTcan_id(String tcan_id) {
                this.tcan_id = tcan_id;
            }

            public void setTcan_money(String tcan_money) {
                this.tcan_money = tcan_money;
            }

            public void setTcan_hour(String tcan_hour) {
                this.tcan_hour = tcan_hour;
            }

            public void setTcan_title(String tcan_title) {
                this.tcan_title = tcan_title;
            }

            public void setTcan_desc(String tcan_desc) {
                this.tcan_desc = tcan_desc;
            }
        }
    }
}
