/*
 * Holds one page of forum posts as a list of ContentBean entries, with amount, secure and timeline
 * ints, on top of the return code, return info and centertip inherited from GeneralBean. Callers
 * read the posts through getContent. Each ContentBean holds only strings, except photo, which is a
 * list of strings. Nothing here checks or converts values; every setter stores exactly what it is
 * given.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class ForumDataBean extends GeneralBean {

    private int secure;
    private int timeline;
    /**
     * An int, so a value that was never set reads 0, which looks the same as a real zero. It is
     * stored apart from content and is not derived from the list size.
     */
    private int amount;
    /**
     * getContent hands back this same list object, so adding to or removing from it changes the
     * bean. It stays null until setContent is called.
     */
    private List<ContentBean> content;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Ids, timeline and flags such as click_status and is_over are all strings, so callers must
     * compare or parse them as text.
     */
    public static class ContentBean {

        private String account_id;
        private String title;
        private String content;
        private String click_status;
        private String is_over;
        private String cid;
        private String id;
        private String timeline;
        private String nickname;
        private String account_photo;
        /**
         * best starts as "0" and phone starts as empty, so on a fresh entry these two getters
         * return non-null strings, while every other field starts null. Passing null to their
         * setters removes that guarantee.
         */
        private String best = "0";
        private List<String> photo;
        private String phone="";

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

        public String getClick_status() {
            return click_status;
        }

        public void setClick_status(String click_status) {
            this.click_status = click_status;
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

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getBest() {
            return best;
        }

        public void setBest(String best) {
            this.best = best;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
