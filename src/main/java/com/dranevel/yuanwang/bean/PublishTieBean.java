/*
 * Holds one ContentBean with a title, text, an id, a list of photo strings and an int timeline,
 * plus outer secure and timeline ints. The inner timeline and the outer one are separate fields
 * with no link between them. Getters and setters pass values through unchanged.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PublishTieBean extends GeneralBean {

    private ContentBean content;


    public ContentBean getContent() {
        return content;
    }



    public void setContent(ContentBean content) {
        this.content = content;
    }


    public static class ContentBean {
        private String content;
        private String id;
        /**
         * Null until set; the getter returns the same list object, so edits made through it change
         * the bean.
         */
        private List<String> photo;
        /**
         * Separate from the outer timeline; setting one never touches the other.
         */
        private int timeline;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public int getTimeline() {
            return timeline;
        }

        public void setTimeline(int timeline) {
            this.timeline = timeline;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    private int secure;
    private int timeline;

    public int getSecure() {
        return secure;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }
}
