/*
 * Mutable holder for a list of ContentBean entries next to three ints, where each entry carries
 * three strings and one int. The accessors only store and return fields, so the list is shared
 * with whoever sets or reads it and may be null.
 */
package com.dranevel.yuanwang.bean.oldrent;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class OldRentFactoryBean extends GeneralBean {

    private int timeline;
    private int secure;
    /**
     * Read as 0 until setIsauth runs, like the other ints.
     */
    private int isauth;
    private List<ContentBean> content;

    public int getTimeline() {
        return timeline;
    }

    public int getSecure() {
        return secure;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public void setContent(List<ContentBean> contentBeans) {
        this.content = contentBeans;
    }

    public static class ContentBean {

        private String cmp_name;
        private String data_id;
        private String ctype;
        /**
         * Declared as an int, so any integer can be stored, and an entry that was never set
         * reports 0.
         */
        private int is_set;

        public String getCmp_name() {
            return cmp_name;
        }

        public String getData_id() {
            return data_id;
        }

        public String getCtype() {
            return ctype;
        }

        public int getIs_set() {
            return is_set;
        }

        public void setCmp_name(String cmp_name) {
            this.cmp_name = cmp_name;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setIs_set(int is_set) {
            this.is_set = is_set;
        }
    }
}
