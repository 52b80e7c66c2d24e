/*
 * Plain data holder with secure and timeline integers and a nested Content object whose two
 * strings, data_id and data_type, are read and written only through getters and setters.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

public class AddUnBindBean extends GeneralBean {
    private Content content;
    private int secure;
    private int timeline;

    public Content getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Static nested class, so it can be created without an AddUnBindBean instance; both fields
     * stay null until set.
     */
    public static class Content {
        private String data_id;
        private String data_type;

        public String getData_id() {
            return data_id;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }
    }
}
