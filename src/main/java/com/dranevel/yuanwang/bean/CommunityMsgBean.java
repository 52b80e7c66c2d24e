/*
 * Response holder adding an int amount, an int timeline and a list of ContentBean entries to
 * GeneralBean. Each entry holds nine String fields and a long timeline, all set and read through
 * plain accessors with no checks or copies.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class CommunityMsgBean extends GeneralBean {



    /**
     * amount is kept apart from content, so nothing here ties it to the list's size, and the two
     * can differ.
     */
    private int amount;
    private int timeline;
    private List<ContentBean> content;

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Each entry's identifiers stay Strings, so equality checks need equals rather than numeric
     * comparison.
     */
    public static class ContentBean {


        private String account_id;
        private String account_photo;
        private String cid;
        private String content;
        private String discuss_id;
        private String id;
        private String nickname;
        /**
         * status is free text, and nothing here restricts its values.
         */
        private String status;
        /**
         * The entry timeline is a long while the outer one is an int. An int tops out at
         * 2147483647, so a value such as 3000000000 fits only the long.
         */
        private long timeline;
        private String user_id;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_photo() {
            return account_photo;
        }

        public String getCid() {
            return cid;
        }

        public String getContent() {
            return content;
        }

        public String getDiscuss_id() {
            return discuss_id;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStatus() {
            return status;
        }

        public long getTimeline() {
            return timeline;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAccount_photo(String account_photo) {
            this.account_photo = account_photo;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscuss_id(String discuss_id) {
            this.discuss_id = discuss_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeline(long timeline) {
            this.timeline = timeline;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
