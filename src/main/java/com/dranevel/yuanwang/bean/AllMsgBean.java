/*
 * Response holder adding an int content, an int timeline and a String userdel to GeneralBean, with
 * plain getters and setters.
 */
package com.dranevel.yuanwang.bean;


public class AllMsgBean extends GeneralBean{



    /**
     * Explicitly 0, matching the int default, until a setter runs.
     */
    private int content = 0;
    private int timeline;

    private String userdel;

    public int getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public String getUserdel() {
        return userdel;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setUserdel(String userdel) {
        this.userdel = userdel;
    }

}
