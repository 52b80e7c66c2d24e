/*
 * Groups two separate reply shapes, ManageBean and BindBean, as static nested classes under an
 * outer class that declares no fields of its own. Each shape carries its own returnInfo and
 * returnNo strings, two ints and a content payload: ManageBean a list of company records, BindBean
 * a single object with one int. Neither nested shape extends GeneralBean, so neither has what the
 * outer class inherits. The content classes inside both are inner, not static, so each instance is
 * tied to an enclosing ManageBean or BindBean.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * The outer class adds nothing to GeneralBean; the working types are the two nested ones below.
 */
public class ScanServerCodeBean extends GeneralBean {
    /**
     * Static, so it can be created with new ScanServerCodeBean.ManageBean() without an outer
     * instance.
     */
    public static class ManageBean {
        /**
         * Null until set; the getter returns this same list, so changes made through it alter the
         * bean.
         */
        private List<ContentBean> content;
        /**
         * Both return fields are Strings held as given; nothing here interprets them.
         */
        private String            returnInfo;
        private String            returnNo;
        private int               secure;
        private int               timeline;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getReturnInfo() {
            return returnInfo;
        }

        public String getReturnNo() {
            return returnNo;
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

        public void setReturnInfo(String returnInfo) {
            this.returnInfo = returnInfo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public void setSecure(int secure) {
            this.secure = secure;
        }

        public void setTimeline(int timeline) {
            this.timeline = timeline;
        }

        /**
         * Inner class, not static: outside ManageBean, a new instance needs an enclosing one, as
         * in manageBean.new ContentBean(). It has the same ten String fields as
         * ScanServerCodeBean2.ContentBean but is a distinct type, so values move between them only
         * by copying.
         */
        public class ContentBean {
            private String company_area;
            private String company_city;
            private String company_code;
            private String company_name;
            private String company_phone;
            private String company_type;
            private String company_username;
            /**
             * Every field is a String, so any numeric use of equ_nums or level needs parsing by
             * the caller.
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

    /**
     * Static like ManageBean; it matches ScanServerCodeBean1 in shape but holds its own returnInfo
     * and returnNo and does not extend GeneralBean.
     */
    public static class BindBean {
        private ContentBean content;
        private String      returnInfo;
        private String      returnNo;
        private int         secure;
        private int         timeline;

        public ContentBean getContent() {
            return content;
        }

        public String getReturnInfo() {
            return returnInfo;
        }

        public String getReturnNo() {
            return returnNo;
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

        public void setReturnInfo(String returnInfo) {
            this.returnInfo = returnInfo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public void setSecure(int secure) {
            this.secure = secure;
        }

        public void setTimeline(int timeline) {
            this.timeline = timeline;
        }

        /**
         * Also an inner class, so creating one outside BindBean needs bindBean.new ContentBean();
         * cmpcnt reads 0 until set.
         */
        public class ContentBean {
            private int cmpcnt;

            public int getCmpcnt() {
                return cmpcnt;
            }

            public void setCmpcnt(int cmpcnt) {
                this.cmpcnt = cmpcnt;
            }
        }
    }
}
