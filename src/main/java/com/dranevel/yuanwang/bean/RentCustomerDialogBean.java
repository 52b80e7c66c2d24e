/*
 * Holds a list of two-field Content records, each only a cust_id and a nickname, with the same
 * secure and timeline ints as the sibling beans; all members store and return values unchanged.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class RentCustomerDialogBean extends GeneralBean {

    private int secure;
    private int timeline;

    /**
     * Shared by reference with whoever calls setContent or getContent; null until set.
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

        public String getCust_id() {
            return cust_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
