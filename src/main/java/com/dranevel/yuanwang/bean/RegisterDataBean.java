/*
 * Holds one ContentBean of account details plus secure and timeline ints. The content carries
 * personal fields such as id, phone, nickname, realname, sex and birthday, company fields, role
 * and tolrole, level, audit, a token and api_version, all as Strings. Fields and getters are
 * declared in mixed order, which changes nothing. No method validates or transforms a value.
 */
package com.dranevel.yuanwang.bean;

public class RegisterDataBean extends GeneralBean {

    /**
     * Null until setContent runs, so reading any account field needs a null check first.
     */
    private ContentBean content;

    private int secure;

    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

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

    public static class ContentBean {

        /**
         * api_version is a String, so comparing versions as text orders "10" before "9"; each part
         * must be parsed before a numeric comparison.
         */
        private String api_version;
        private String companyname;
        private String birthday;
        private String phone;
        private String nickname;
        private String audit;
        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        /**
         * role and tolrole are independent fields; setting one leaves the other as it was.
         */
        private String role;
        private String photo;
        private String realname;
        private String idfysure;
        private String companyid;
        /**
         * Stored and returned as plain text, so any object holding this bean also holds the token.
         */
        private String token;
        private String id;
        /**
         * level is a String here, so an unset value reads null, not 0.
         */
        private String level;
        private String sex;
        private String zhiwu;

        public String getApi_version() {
            return api_version;
        }

        public void setApi_version(String api_version) {
            this.api_version = api_version;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdfysure() {
            return idfysure;
        }

        public void setIdfysure(String idfysure) {
            this.idfysure = idfysure;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getZhiwu() {
            return zhiwu;
        }

        public void setZhiwu(String zhiwu) {
            this.zhiwu = zhiwu;
        }

        public String getTolrole() {
            return tolrole;
        }

        public void setTolrole(String tolrole) {
            this.tolrole = tolrole;
        }

        private String tolrole;
    }
}
