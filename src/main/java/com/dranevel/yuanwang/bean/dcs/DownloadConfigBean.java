/*
 * Plain data holder with secure and timeline integers and a ContentBean whose single String field,
 * confiles, is exposed through a getter and setter.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

public class DownloadConfigBean extends GeneralBean {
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

    /**
     * Content stays null until set, so calling getContent().getConfiles() on a bean without it
     * throws NullPointerException.
     */
    public static class ContentBean {
        private String confiles;

        public String getConfiles() {
            return confiles;
        }

        public void setConfiles(String confiles) {
            this.confiles = confiles;
        }
    }
}
