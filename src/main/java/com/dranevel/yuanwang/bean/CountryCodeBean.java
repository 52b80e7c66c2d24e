/*
 * Response holder listing ContentBean entries of three Strings each, with int secure and timeline
 * values; each entry's toString gives its name followed by its code.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class CountryCodeBean extends GeneralBean {



    private int secure;
    private int timeline;
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {

        private String c_code;
        private String c_name;
        private String c_tag;

        public String getC_code() {
            return c_code;
        }

        public String getC_name() {
            return c_name;
        }

        public String getC_tag() {
            return c_tag;
        }

        public void setC_code(String c_code) {
            this.c_code = c_code;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public void setC_tag(String c_tag) {
            this.c_tag = c_tag;
        }

        /**
         * Joins c_name, a space and c_code inside full-width parentheses, so name Chile with code
         * 56 gives "Chile （56）". A null field prints as the word null, and c_tag is left out.
         */
        @Override
        public String toString() {
            return c_name +" （"+c_code+"）";
        }
    }
}
