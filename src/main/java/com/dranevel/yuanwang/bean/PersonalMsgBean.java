/*
 * Holds a list of message records plus secure and timeline ints. Each ContentBean record stores
 * identifiers, a title and text, a click URL, a nickname and photo URL, status and type strings,
 * and one int, fws. Several record fields are declared after their getters and setters, which has
 * no effect on behavior. Getters return stored values and setters overwrite them.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PersonalMsgBean extends GeneralBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String aid;
        private String click_url;
        /**
         * Same name as the outer content list but a different type: here it is the text of one
         * record, while PersonalMsgBean.content is the list of records.
         */
        private String content;
        /**
         * The only int in a record; it reads 0 when not set.
         */
        private int fws;
        private String id;
        private String isqr;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFws() {
            return fws;
        }

        public void setFws(int fws) {
            this.fws = fws;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsqr() {
            return isqr;
        }

        public void setIsqr(String isqr) {
            this.isqr = isqr;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhotourl() {
            return photourl;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String nickname;
        private String photourl;
        private String status;
        /**
         * A String here, while the outer bean's timeline is an int, so the two cannot be compared
         * or assigned without conversion.
         */
        private String timeline;
        private String title;
        private String type_id;
        private String uid;
    }

    /**
     * Outer-level fields, separate from the record-level timeline string above.
     */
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
