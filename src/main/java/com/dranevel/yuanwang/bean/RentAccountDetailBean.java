/*
 * Holds a list of records plus secure and timeline ints. Each ContentBean stores finance_money,
 * the money_at and money_date strings and a remark, all as text, with no validation or conversion
 * in any getter or setter.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentAccountDetailBean extends GeneralBean {

    /**
     * Null until setContent runs; an empty list and an unset one are distinct states for callers.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }





    public static class ContentBean   {
        /**
         * A String amount, so totals across records require parsing each entry and handling null
         * first.
         */
        private String finance_money;
        private String money_at;
        private String money_date;
        private String money_remark;

        public String getFinance_money() {
            return finance_money;
        }

        public void setFinance_money(String finance_money) {
            this.finance_money = finance_money;
        }

        public String getMoney_at() {
            return money_at;
        }

        public void setMoney_at(String money_at) {
            this.money_at = money_at;
        }

        public String getMoney_date() {
            return money_date;
        }

        public void setMoney_date(String money_date) {
            this.money_date = money_date;
        }

        public String getMoney_remark() {
            return money_remark;
        }

        public void setMoney_remark(String money_remark) {
            this.money_remark = money_remark;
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
