/*
 * Holds a reply carrying a list of company records, each with ten String fields, next to two int
 * fields. It has the same record shape as ManageBean in ScanServerCodeBean, but extends
 * GeneralBean and has no returnInfo or returnNo of its own. Values are stored and returned
 * unchanged, and getContent returns the stored list itself.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class ScanServerCodeBean2 extends GeneralBean {
    /**
     * Null until set, which is distinct from an empty list; check before iterating.
     */
    private List<ContentBean> content;
    private int               secure;
    private int               timeline;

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

    /**
     * Static nested, so unlike ManageBean.ContentBean it needs no enclosing instance and can be
     * built with a plain new ScanServerCodeBean2.ContentBean().
     */
    public static class ContentBean {
        private String company_area;
        private String company_city;
        private String company_code;
        private String company_name;
        private String company_phone;
        private String company_type;
        private String company_username;
        /**
         * All ten fields are Strings, so equ_nums, is_default and level are never parsed here;
         * callers that compare or count with them must convert them and handle blank text
         * themselves.
         */
        private String equ_nums;
        private String is_default;
        private String level;

        public String getCompany_area() {
            return company_area;
        }

        public String getCompany_city() {
            return company_city;
        }

        public String getCompany_code() {
            return company_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCompany_username() {
            return company_username;
        }

        public String getEqu_nums() {
            return equ_nums;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLevel() {
            return level;
        }

        public void setCompany_area(String company_area) {
            this.company_area = company_area;
        }

        public void setCompany_city(String company_city) {
            this.company_city = company_city;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public void setCompany_username(String company_username) {
            this.company_username = company_username;
        }

        public void setEqu_nums(String equ_nums) {
            this.equ_nums = equ_nums;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
