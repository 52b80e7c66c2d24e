/*
 * Holds a payment-success reply as nested beans: the outer object has two ints and one
 * ContentBean, which holds two amount strings and a list of PayListBean entries. Values pass
 * through untouched. The delay and stop fields are kept as Strings, so no duration or date parsing
 * happens here and callers must do any conversion.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentPaySuccBean extends GeneralBean {
    /**
     * Null until set; reading getContent().getPay_list() needs a null check at both levels.
     */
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
         * Amounts are Strings, so adding or comparing them requires the caller to parse them and
         * decide what blank or malformed text means.
         */
        private String account_money;
        /**
         * The getter returns this same list object, so changes made through it alter the bean.
         */
        private List<PayListBean> pay_list;
        private String pay_money;

        public String getAccount_money() {
            return account_money;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setAccount_money(String account_money) {
            this.account_money = account_money;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        /**
         * Static nested element type of pay_list; each entry is independent and has no link back
         * to its ContentBean.
         */
        public static class PayListBean {
            /**
             * The three delay fields are separate Strings with no rule tying them together; the
             * bean does not keep them consistent with each other or with stop_at.
             */
            private String delay_days;
            private String delay_hours;
            private String delay_time;
            private String equ_code;
            private String equ_lock_code;
            private String stop_at;

            public String getDelay_days() {
                return delay_days;
            }

            public String getDelay_hours() {
                return delay_hours;
            }

            public String getDelay_time() {
                return delay_time;
            }

            public String getEqu_code() {
                return equ_code;
            }

            public String getEqu_lock_code() {
                return equ_lock_code;
            }

            public String getStop_at() {
                return stop_at;
            }

            public void setDelay_days(String delay_days) {
                this.delay_days = delay_days;
            }

            public void setDelay_hours(String delay_hours) {
                this.delay_hours = delay_hours;
            }

            public void setDelay_time(String delay_time) {
                this.delay_time = delay_time;
            }

            public void setEqu_code(String equ_code) {
                this.equ_code = equ_code;
            }

            public void setEqu_lock_code(String equ_lock_code) {
                this.equ_lock_code = equ_lock_code;
            }

            public void setStop_at(String stop_at) {
                this.stop_at = stop_at;
            }
        }
    }
}
