/*
 * Holds one page of posts as a list of ContentBean entries, with amount, secure and timeline ints
 * and the inherited return fields. Its ContentBean has the same fields as
 * ForumDataBean.ContentBean except best. Unlike that bean, no field here starts with a value, so
 * phone reads null when never set, where the forum bean gives an empty string.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class MyCollectBean extends GeneralBean {

    private int secure;
    private int timeline;
    /**
     * Stored apart from content; nothing here ties it to content.size().
     */
    private int amount;
    /**
     * getContent returns this same list, so edits made through it change the bean. It is null
     * until set.
     */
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

    /**
     * This type and ForumDataBean.ContentBean are distinct, so one cannot be assigned to the other
     * even though their fields overlap. Converting between them needs a field-by-field copy.
     */
    public static class ContentBean {

        private String account_id;
        private String title;
        private String content;
        private String is_over;
        private String cid;
        private String id;
        private String timeline;
        private String nickname;
        private String account_photo;
        private String phone;
        private String click_status;
        /**
         * The only non-String field in the entry. It is null when never set, so code that iterates
         * photos must check for null as well as for an empty list.
         */
        private List<String> photo;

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

        public String getIs_over() {
            return is_over;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccount_photo() {
            return account_photo;
        }

        public void setAccount_photo(String account_photo) {
            this.account_photo = account_photo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClick_status() {
            return click_status;
        }

        public void setClick_status(String click_status) {
            this.click_status = click_status;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
