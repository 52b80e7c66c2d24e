/*
 * Holds a reply whose content is a single int, cmpcnt, next to two int fields; it matches BindBean
 * in ScanServerCodeBean in shape but extends GeneralBean and has no returnInfo or returnNo of its
 * own.
 */
package com.dranevel.yuanwang.bean;

public class ScanServerCodeBean1 extends GeneralBean {
    private ContentBean content;
    private int secure;
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {
        private int cmpcnt;

        public int getCmpcnt() {
            return cmpcnt;
        }

        public void setCmpcnt(int cmpcnt) {
            this.cmpcnt = cmpcnt;
        }
    }
}
