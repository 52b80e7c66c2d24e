/*
 * Gson model of the user's factories, each with a code, name, city, device count, level and a
 * default flag.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Factories of the user.
 */
public class FactoryInfoListBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String company_code;
        private String company_name;
        private String company_city;
        /**
         * The device count arrives as text, not a number.
         */
        private String equ_nums;
        private String level;
        /**
         * An int that reads 0 when the key is missing.
         */
        private int is_default;

        public String getCompany_code() {
            return company_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_city() {
            return company_city;
        }

        public String getEqu_nums() {
            return equ_nums;
        }

        public String getLevel() {
            return level;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
