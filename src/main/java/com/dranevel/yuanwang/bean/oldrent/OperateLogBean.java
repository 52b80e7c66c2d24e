/*
 * Mutable holder for a list of ContentBean log entries plus two ints, where each entry has four
 * string fields. The getters and setters only pass references through, so null stays null and
 * lists are shared, not copied.
 */
package com.dranevel.yuanwang.bean.oldrent;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class OperateLogBean extends GeneralBean {

    private int timeline;
    private int secure;
    /**
     * Null until setContent runs, and the entries stay in whatever order the setter supplied.
     */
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

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stored as a string rather than a date type, so nothing here parses it, and sorting on it
         * would compare text.
         */
        private String mark_at;
        private String rent_name;
        private String cust_name;
        private String remark;

        public String getMark_at() {
            return mark_at;
        }

        public String getRent_name() {
            return rent_name;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setMark_at(String mark_at) {
            this.mark_at = mark_at;
        }

        public void setRent_name(String rent_name) {
            this.rent_name = rent_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
