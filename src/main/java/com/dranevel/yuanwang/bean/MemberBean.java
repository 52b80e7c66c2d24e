/*
 * Gson model of chat contacts, each with an id, nickname, company name and photo as text; any
 * field the JSON omits reads null.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Chat contacts.
 */
public class MemberBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String nickname;
        private String company_name;
        private String photo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
