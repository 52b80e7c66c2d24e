/*
 * Gson model of the choices offered by the device filter. It holds workshops by group1 id and
 * title, members by customer id and nickname, and entries of dataFlower by flower_name and
 * flower_pic. Everything is text and read-only, and a list the JSON omits stays null rather than
 * empty.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Choices offered by the device filter screen.
 */
public class DeviceScreenDataBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Only first-level ids and titles are listed; this response carries no second-level
         * groups.
         */
        private List<DataGroupBean> dataGroup;
        private List<DataMemberBean> dataMember;
        private List<DataFlowerBean> dataFlower;

        public List<DataGroupBean> getDataGroup() {
            return dataGroup;
        }

        public List<DataMemberBean> getDataMember() {
            return dataMember;
        }

        public List<DataFlowerBean> getDataFlower() {
            return dataFlower;
        }

        public static class DataGroupBean {

            private String group1_id;
            private String group1_title;

            public String getGroup1_id() {
                return group1_id;
            }

            public String getGroup1_title() {
                return group1_title;
            }
        }

        public static class DataMemberBean {

            /**
             * Members are keyed by cust_id, the same key that FactoryMemberBean uses.
             */
            private String cust_id;
            private String nickname;

            public String getCust_id() {
                return cust_id;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class DataFlowerBean {

            private String flower_name;
            /**
             * The picture value is kept exactly as sent; nothing here loads or checks it.
             */
            private String flower_pic;

            public String getFlower_name() {
                return flower_name;
            }

            public String getFlower_pic() {
                return flower_pic;
            }
        }
    }
}
