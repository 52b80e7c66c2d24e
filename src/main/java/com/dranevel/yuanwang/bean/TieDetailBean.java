/*
 * One post's details, all as strings: title, text, a wap url, share url and share image, plate,
 * author nickname, phone, photo and account id, timeline, and the is_over and click_status values.
 */
package com.dranevel.yuanwang.bean;

public class TieDetailBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        private String content;
        private String wapUrl;
        private String shareUrl;
        private String shareImg;
        private String plate;
        private String nickname;
        /**
         * is_over and click_status are strings, not booleans or ints, so callers must compare them
         * as text.
         */
        private String is_over;
        private String phone;
        /**
         * Also a string here, unlike the long timeline in SystemMsgBean.
         */
        private String timeline;
        private String account_id;
        private String account_photo;
        private String click_status;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getPlate() {
            return plate;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIs_over() {
            return is_over;
        }

        public String getPhone() {
            return phone;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_photo() {
            return account_photo;
        }

        public String getClick_status() {
            return click_status;
        }
    }
}
