/*
 * Gson model of forum categories, each an id and a title as text.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Forum categories.
 */
public class ForumCateBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
