/*
 * Response holder whose content is a single String rather than a nested type, with int secure and
 * timeline fields that read 0 until set.
 */
package com.dranevel.yuanwang.bean;


public class BaseBean extends GeneralBean{



    private String content;
    private int secure;
    private int timeline;

    public String getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

}
