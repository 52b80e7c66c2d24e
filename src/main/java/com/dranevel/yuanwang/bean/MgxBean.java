/*
 * Wraps a single string, mgxfiles, inside one ContentBean payload, next to secure and timeline
 * ints and the inherited return fields. content stays null until setContent is called, so
 * getContent().getMgxfiles() needs a null check first.
 */
package com.dranevel.yuanwang.bean;

public class MgxBean extends GeneralBean {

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

        private String mgxfiles;

        public String getMgxfiles() {
            return mgxfiles;
        }

        public void setMgxfiles(String mgxfiles) {
            this.mgxfiles = mgxfiles;
        }
    }
}
