/*
 * Response holder whose content is a list of ContentBean rows, each with six String fields, next
 * to int secure and timeline values. The getters return stored references directly, and the
 * setters replace them without checks.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class BankBean extends GeneralBean {



    private int secure;
    private int timeline;
    /**
     * Null until set, and returned as the same list object, so an empty list and a never-set field
     * look different to callers: empty versus null.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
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

    public static class ContentBean {

        private String bank;
        /**
         * bank_card is a String, so leading zeros survive as given; nothing here formats it.
         */
        private String bank_card;
        private String bank_name;
        private String bank_uname;
        private String turn_bank;
        /**
         * turn_bank_img is likewise plain text, with no loading or checking done here.
         */
        private String turn_bank_img;

        public String getBank() {
            return bank;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_uname() {
            return bank_uname;
        }

        public String getTurn_bank() {
            return turn_bank;
        }

        public String getTurn_bank_img() {
            return turn_bank_img;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_uname(String bank_uname) {
            this.bank_uname = bank_uname;
        }

        public void setTurn_bank(String turn_bank) {
            this.turn_bank = turn_bank;
        }

        public void setTurn_bank_img(String turn_bank_img) {
            this.turn_bank_img = turn_bank_img;
        }
    }
}
