/*
 * Gson model of transfer payment records. Each record has a way, amount, payer name, mark, date,
 * failure remark and an int check status.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Transfer (offline payment) records and their check state.
 */
public class ExamineBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String pay_way;
        /**
         * The amount is text, so parsing never rounds it; callers convert it if they need
         * arithmetic.
         */
        private String pay_money;
        private String pay_name;
        private String pay_mark;
        private String pay_date;
        private String fail_remark;
        /**
         * An int that reads 0 when the key is missing, so a missing status cannot be told apart
         * from a status of 0.
         */
        private int check_status;

        public String getPay_way() {
            return pay_way;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_mark() {
            return pay_mark;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getFail_remark() {
            return fail_remark;
        }

        public int getCheck_status() {
            return check_status;
        }
    }
}
