/*
 * Holds a single detail record: one ContentBean with a file_url and two lists, base and param.
 * Both lists use the same BaseBean key/val pair type, so either can be read as an ordered list of
 * string pairs. Outer secure and timeline ints sit beside the content.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PatternTransDetailBean extends GeneralBean {


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String file_url;

        public List<BaseBean> getBase() {
            return base;
        }

        public void setBase(List<BaseBean> base) {
            this.base = base;
        }

        /**
         * Shares the BaseBean type with param, so a change to BaseBean changes the shape of both
         * lists.
         */
        private List<BaseBean> base;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public List<BaseBean> getParam() {
            return param;
        }

        public void setParam(List<BaseBean> param) {
            this.param = param;
        }

        private List<BaseBean> param;

        /**
         * A key/val pair of strings; two entries with the same key stay separate, because the
         * lists keep entries in order without merging them.
         */
        public static class BaseBean {
            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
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
