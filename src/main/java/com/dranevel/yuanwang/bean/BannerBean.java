/*
 * Response holder with an int timeline and a list of ContentBean entries, each a String photo and
 * a String id; unlike several sibling beans, it has no secure field.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class BannerBean extends GeneralBean{



    private int timeline;
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Both fields start null; id stays a String, so numeric ids are compared as text.
     */
    public static class ContentBean {

        private String photo;
        private String id;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

    }
}
