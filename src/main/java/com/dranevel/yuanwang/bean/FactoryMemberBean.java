/*
 * Gson model of a factory's members, each with a customer id, nickname, phone, photo and level,
 * all as text.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class FactoryMemberBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String cust_id;
        private String nickname;
        private String phone;
        private String photo;
        /**
         * Level is kept as the raw string sent, with no fixed set of values here.
         */
        private String level;

        public String getCust_id() {
            return cust_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLevel() {
            return level;
        }
    }
}
