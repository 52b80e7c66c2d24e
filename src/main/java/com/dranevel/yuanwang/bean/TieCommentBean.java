/*
 * A post's comments: a cnt string alongside a list of entries with nickname, text, timeline and
 * account photo.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Comments of a post.
 */
public class TieCommentBean extends GeneralBean {

    /**
     * Kept apart from the list and as a string, so nothing here ties it to content.size(). Parse
     * it before any arithmetic.
     */
    private String cnt;
    private List<ContentBean> content;

    public String getCnt() {
        return cnt;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String nickname;
        private String content;
        private String timeline;
        private String account_photo;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getAccount_photo() {
            return account_photo;
        }
    }
}
