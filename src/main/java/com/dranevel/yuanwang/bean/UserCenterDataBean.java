/*
 * Profile data for one account. It holds identity and company fields, sex and birthday,
 * api_version, idfysure, tolrole, notice and account_money, all as strings, plus three int counts.
 * Two of the counts come with a matching title string.
 */
package com.dranevel.yuanwang.bean;

public class UserCenterDataBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String nickname;
        private String realname;
        private String companyname;
        private String photo;
        private String company_code;
        private String sex;
        private String birthday;
        private String api_version;
        private String idfysure;
        private String tolrole;
        private String notice;
        /**
         * Money kept as a string, so any arithmetic needs an explicit parse first.
         */
        private String account_money;
        /**
         * Each title pairs with the int of the same stem: equ_pay_nums_title with equ_pay_nums,
         * and equ_exp_nums_title with equ_exp_nums. unusual_equ_nums has no title.
         */
        private String equ_pay_nums_title;
        private String equ_exp_nums_title;
        /**
         * The counts are ints and read 0 when not set, so a missing count looks the same as zero.
         */
        private int equ_pay_nums;
        private int equ_exp_nums;
        private int unusual_equ_nums;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCompany_code() {
            return company_code;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getApi_version() {
            return api_version;
        }

        public String getIdfysure() {
            return idfysure;
        }

        public String getTolrole() {
            return tolrole;
        }

        public String getNotice() {
            return notice;
        }

        public String getAccount_money() {
            return account_money;
        }

        public String getEqu_pay_nums_title() {
            return equ_pay_nums_title;
        }

        public String getEqu_exp_nums_title() {
            return equ_exp_nums_title;
        }

        public int getEqu_pay_nums() {
            return equ_pay_nums;
        }

        public int getEqu_exp_nums() {
            return equ_exp_nums;
        }

        public int getUnusual_equ_nums() {
            return unusual_equ_nums;
        }
    }
}
