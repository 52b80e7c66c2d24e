/*
 * Carries one user record, a ContentBean with identity, contact, company and role fields and a
 * token, alongside secure, timeline and the return fields inherited from GeneralBean. Here
 * timeline is a String, while most other response beans here store it as an int. Every ContentBean
 * field is a String with no starting value, so anything that is never set reads null.
 */
package com.dranevel.yuanwang.bean;

public class LoginDataBean extends GeneralBean {

    private ContentBean content;
    private int secure;
    /**
     * A String here, so an unset value reads null rather than the 0 an int field would give.
     */
    private String timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    /**
     * Holds twenty-one String fields and no other state. None is initialised, so callers must
     * null-check a field before calling a method on it, or put a constant on the left of equals.
     */
    public static class ContentBean {

        private String nickname;
        private String phone;
        private String api_version;
        private String level;
        /**
         * Company details are spread over company_code, companyid and companyname, and nothing
         * here keeps the three consistent with each other.
         */
        private String company_code;
        private String role;
        /**
         * photourl and photo are independent strings; setting one does not change the other.
         */
        private String photourl;
        private String id;
        private String erpid;
        /**
         * Held as plain text and returned as is by getToken. Nothing here clears it, so it lasts
         * as long as the bean does.
         */
        private String token;
        private String zhiwu;
        /**
         * level, role, audit, status and idfysure are all strings, so checks on them are text
         * comparisons, and a number-like value such as "1" must be compared as "1", not 1.
         */
        private String audit;
        private String status;
        private String companyname;
        private String sex;
        private String birthday;
        private String companyid;
        private String realname;
        private String idfysure;
        private String photo;
        private String tolrole;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getApi_version() {
            return api_version;
        }

        public void setApi_version(String api_version) {
            this.api_version = api_version;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCompany_code() {
            return company_code;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getPhotourl() {
            return photourl;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getZhiwu() {
            return zhiwu;
        }

        public void setZhiwu(String zhiwu) {
            this.zhiwu = zhiwu;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTolrole() {
            return tolrole;
        }

        public void setTolrole(String tolrole) {
            this.tolrole = tolrole;
        }
    }
}
