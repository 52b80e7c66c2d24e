/*
 * Holds one page of posts as a list of ContentBean entries, with amount, secure and timeline ints
 * and the inherited return fields. Each entry has seven strings: account_id, title, content, cid,
 * id, timeline and is_over. It lacks the nickname, photo, phone and click_status fields of the
 * collect and forum beans, so code that handles both kinds must cope with those being absent.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class MyPublishBean extends GeneralBean {

    private int secure;
    private int timeline;
    private int amount;
    private List<ContentBean> content;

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String account_id;
        private String title;
        private String content;
        private String cid;
        private String id;
        /**
         * This entry's timeline is a String while the outer timeline is an int. They are separate
         * values, and neither is derived from the other.
         */
        private String timeline;
        /**
         * is_over is text, so it is tested by string comparison; null means it was never set.
         */
        private String is_over;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public String getIs_over() {
            return is_over;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
        }
    }
}
