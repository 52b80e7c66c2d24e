/*
 * Mutable holder for two ints and a ContentBean whose only field is one string, data. The getters
 * and setters pass values straight through, with null and 0 as the unset values.
 */
package com.dranevel.yuanwang.bean.oldrent;

import com.dranevel.yuanwang.bean.GeneralBean;

public class DecodeBean extends GeneralBean {

    private int timeline;
    private int secure;
    private ContentBean content;

    public int getTimeline() {
        return timeline;
    }

    public int getSecure() {
        return secure;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stored and returned exactly as set, and no method here transforms it.
         */
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
