/*
 * A list of people, each with id, names, phone, photo, an is_bindmac number and a list of dated
 * schedule entries. Each entry pairs a date_tag string with a list of detail strings, so the data
 * nests three levels: response, person, dated entry.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Staff with today's and tomorrow's schedules.
 */
public class ScheduleListBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String cust_id;
        private String nickname;
        private String realname;
        private String phone;
        private String photo;
        /**
         * An int rather than a string, so it reads 0 when the response leaves it out.
         */
        private int is_bindmac;
        private List<SchDataBean> sch_data;

        public String getCust_id() {
            return cust_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public int getIs_bindmac() {
            return is_bindmac;
        }

        public List<SchDataBean> getSch_data() {
            return sch_data;
        }

        public static class SchDataBean {

            private String date_tag;
            /**
             * Each detail is a plain string with no format or count imposed here, and the list
             * stays null unless set.
             */
            private List<String> sch_detail;

            public String getDate_tag() {
                return date_tag;
            }

            public List<String> getSch_detail() {
                return sch_detail;
            }
        }
    }
}
