/*
 * Holds a list of Content records, each pairing a customer's identifying strings with three int
 * counts, alongside secure and timeline ints and the GeneralBean state. It only stores and returns
 * values: each getter hands back what its setter last received, and nothing relates the three
 * counts to each other.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentCustomerBean extends GeneralBean {

    private int secure;
    private int timeline;

    /**
     * The list reference is kept as passed, so callers share it with this bean; null until set.
     */
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class Content {
        private String cust_id;
        private String nickname;
        private String cust_mobile;
        /**
         * None of the three counts is checked against the others, so, for example, exp_equ_nums
         * may exceed total_equnums if that is what was stored; each defaults to 0.
         */
        private int total_equnums;
        private int exp_equ_nums;
        private int unusual_equnums;

        public String getCust_id() {
            return cust_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCust_mobile() {
            return cust_mobile;
        }

        public int getTotal_equnums() {
            return total_equnums;
        }

        public int getExp_equ_nums() {
            return exp_equ_nums;
        }

        public int getUnusual_equnums() {
            return unusual_equnums;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCust_mobile(String cust_mobile) {
            this.cust_mobile = cust_mobile;
        }

        public void setTotal_equnums(int total_equnums) {
            this.total_equnums = total_equnums;
        }

        public void setExp_equ_nums(int exp_equ_nums) {
            this.exp_equ_nums = exp_equ_nums;
        }

        public void setUnusual_equnums(int unusual_equnums) {
            this.unusual_equnums = unusual_equnums;
        }
    }
}
