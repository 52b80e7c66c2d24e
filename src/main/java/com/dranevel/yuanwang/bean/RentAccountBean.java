/*
 * Holds one ContentBean with an account_money string and a charge_list, plus secure and timeline
 * ints. Each ChargeListBean entry stores charge, sent and total amounts and a stop message, all as
 * Strings. Nothing here sums the entries or checks that total_money matches the other amounts;
 * getters and setters only read and assign.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentAccountBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }



    public static class ContentBean {
        /**
         * A String amount, as in PackageDelayDataBean.ContentBean, so arithmetic needs parsing; if
         * it holds a decimal such as "12.50", Integer.parseInt rejects it and a decimal parser is
         * needed.
         */
        private String account_money;




        public String getAccount_money() {
            return account_money;
        }

        public void setAccount_money(String account_money) {
            this.account_money = account_money;
        }

        public List<ChargeListBean> getCharge_list() {
            return charge_list;
        }

        public void setCharge_list(List<ChargeListBean> charge_list) {
            this.charge_list = charge_list;
        }

        /**
         * Null until setCharge_list runs; the getter returns this same list object.
         */
        private List<ChargeListBean> charge_list;

        public static class ChargeListBean {
            private String charge_money;
            private String sent_money;
            private String stop_msg;
            private String total_money;

            public String getCharge_money() {
                return charge_money;
            }

            public void setCharge_money(String charge_money) {
                this.charge_money = charge_money;
            }

            public String getSent_money() {
                return sent_money;
            }

            public void setSent_money(String sent_money) {
                this.sent_money = sent_money;
            }

            public String getStop_msg() {
                return stop_msg;
            }

            public void setStop_msg(String stop_msg) {
                this.stop_msg = stop_msg;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }
    }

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
