/*
 * Publish-comment response whose content class is empty, so only inherited fields carry data.
 */
package com.dranevel.yuanwang.bean;

public class TiePublishCommentBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
    }
}
