/*
 * Response holder that wraps one ContentBean with int secure and timeline values. The ContentBean
 * mixes ints, doubles and Strings for its money and count values and carries a list of FqDataBean
 * rows. Nothing here computes or cross-checks those values, so any consistency between them rests
 * on whoever sets them.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class ContractOrderDetailBean extends GeneralBean {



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



    /**
     * Reference fields start null and numeric ones 0, so a never-set all_fenqi_money reads 0.0,
     * the same as a real zero.
     */
    public static class ContentBean {

        /**
         * need_pay_money is an int while account_money is a String. Comparing them means parsing
         * account_money first, and because the setter takes an int, any fractional part is lost
         * before the value is stored.
         */
        private int need_pay_money;
        private String account_money;
        private String ht_start_date;
        private int all_qishu;
        /**
         * Doubles are binary fractions, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004,
         * which matters if these values are added up or shown unrounded.
         */
        private double all_fenqi_money;
        /**
         * over_qishu is an int like all_qishu, and nothing enforces that it stays within
         * all_qishu.
         */
        private int over_qishu;
        private double over_fenqi_money;
        private String equ_nums;
        /**
         * The same list object is returned and stored, so edits through either reference show up
         * in the bean.
         */
        private List<FqDataBean> fq_data;

        public String getAccount_money() {
            return account_money;
        }

        public double getAll_fenqi_money() {
            return all_fenqi_money;
        }

        public int getAll_qishu() {
            return all_qishu;
        }

        public String getEqu_nums() {
            return equ_nums;
        }

        public List<FqDataBean> getFq_data() {
            return fq_data;
        }

        public String getHt_start_date() {
            return ht_start_date;
        }

        public int getNeed_pay_money() {
            return need_pay_money;
        }

        public double getOver_fenqi_money() {
            return over_fenqi_money;
        }

        public int getOver_qishu() {
            return over_qishu;
        }

        public void setAccount_money(String account_money) {
            this.account_money = account_money;
        }

        public void setAll_fenqi_money(double all_fenqi_money) {
            this.all_fenqi_money = all_fenqi_money;
        }

        public void setAll_qishu(int all_qishu) {
            this.all_qishu = all_qishu;
        }

        public void setEqu_nums(String equ_nums) {
            this.equ_nums = equ_nums;
        }

        public void setFq_data(List<FqDataBean> fq_data) {
            this.fq_data = fq_data;
        }

        public void setHt_start_date(String ht_start_date) {
            this.ht_start_date = ht_start_date;
        }

        public void setNeed_pay_money(int need_pay_money) {
            this.need_pay_money = need_pay_money;
        }

        public void setOver_fenqi_money(double over_fenqi_money) {
            this.over_fenqi_money = over_fenqi_money;
        }

        public void setOver_qishu(int over_qishu) {
            this.over_qishu = over_qishu;
        }

        /**
         * One row of fq_data. Its money and date stay as unparsed Strings, so ordering rows by
         * date compares text.
         */
        public static class FqDataBean {

            private String fq_number;
            private String fq_order_money;
            private String fq_order_date;
            /**
             * fq_status is an int code and fq_status_msg a separate String, and nothing here keeps
             * the two in step.
             */
            private int fq_status;
            private String fq_status_msg;

            public String getFq_number() {
                return fq_number;
            }

            public String getFq_order_date() {
                return fq_order_date;
            }

            public String getFq_order_money() {
                return fq_order_money;
            }

            public int getFq_status() {
                return fq_status;
            }

            public String getFq_status_msg() {
                return fq_status_msg;
            }

            public void setFq_number(String fq_number) {
                this.fq_number = fq_number;
            }

            public void setFq_order_date(String fq_order_date) {
                this.fq_order_date = fq_order_date;
            }

            public void setFq_order_money(String fq_order_money) {
                this.fq_order_money = fq_order_money;
            }

            public void setFq_status(int fq_status) {
                this.fq_status = fq_status;
            }

            public void setFq_status_msg(String fq_status_msg) {
                this.fq_status_msg = fq_status_msg;
            }
        }
    }
}
