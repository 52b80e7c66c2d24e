/*
 * Gson model of one factory's details: code, name, contact user and phone, type, city and area.
 * All are text, and each reads null when its key is missing. Content is kept beside whatever
 * GeneralBean maps.
 */
package com.dranevel.yuanwang.bean;

public class FactoryInfoBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Every field is read-only after parsing; there are no setters, so changes need a new
     * response.
     */
    public static class ContentBean {

        private String company_code;
        private String company_name;
        private String company_username;
        private String company_phone;
        private String company_type;
        private String company_city;
        private String company_area;

        public String getCompany_code() {
            return company_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_username() {
            return company_username;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCompany_city() {
            return company_city;
        }

        public String getCompany_area() {
            return company_area;
        }
    }
}
