/*
 * List of messages, each with id, title, text, photo, status, a numeric timeline and a click_url.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class SystemMsgBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String title;
        private String content;
        private String photo;
        private String status;
        /**
         * A long here, while the post beans keep their timeline as a string.
         */
        private long timeline;
        private String click_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter in this bean. A caller can change one message's status in place in the
         * held list without reloading it.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public long getTimeline() {
            return timeline;
        }

        public String getClick_url() {
            return click_url;
        }
    }
}
