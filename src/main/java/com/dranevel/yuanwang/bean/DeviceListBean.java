/*
 * Gson model of one device-list page. It carries a map of device ids to names, a joined id string,
 * the selected and total counts, and the machines of the page with their group names. Apart from
 * setCheck, nothing is written after parsing, and any part the JSON omits stays null.
 */
package com.dranevel.yuanwang.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Device list page with the totals and id/name map of all matching devices.
 */
public class DeviceListBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * LinkedHashMap keeps the entries in the order Gson read them from the JSON object, so
         * iterating follows the server's order.
         */
        private LinkedHashMap<String, String> devarr;
        /**
         * The ids arrive as one string; any splitting is left to the caller.
         */
        private String equIds;
        private TotalBean total;
        private List<MaclistBean> maclist;

        public LinkedHashMap<String, String> getDevarr() {
            return devarr;
        }

        public String getEquIds() {
            return equIds;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<MaclistBean> getMaclist() {
            return maclist;
        }

        public static class TotalBean {

            /**
             * Both counts arrive as strings, so callers must parse them, and a missing key leaves
             * null rather than 0.
             */
            private String selectNums;
            private String totalNums;

            public String getSelectNums() {
                return selectNums;
            }

            public String getTotalNums() {
                return totalNums;
            }
        }

        /** check is the local selection state, not a server field. */
        public static class MaclistBean {

            private String equ_id;
            private String equ_devid;
            private String equ_name;
            private String equ_ip;
            /**
             * Status is the raw text from the server; no meaning is attached to its values here.
             */
            private String equ_status;
            private String equ_member;
            private String doing_flower;
            /**
             * Null when the JSON has no equ_group, so reading the group names needs a null check
             * first.
             */
            private EquGroupBean equ_group;
            /**
             * A primitive boolean, so it reads false for every machine Gson creates until setCheck
             * changes it.
             */
            private boolean check;

            public String getEqu_id() {
                return equ_id;
            }

            public String getEqu_devid() {
                return equ_devid;
            }

            public String getEqu_name() {
                return equ_name;
            }

            public String getEqu_ip() {
                return equ_ip;
            }

            public String getEqu_status() {
                return equ_status;
            }

            public String getEqu_member() {
                return equ_member;
            }

            public String getDoing_flower() {
                return doing_flower;
            }

            public EquGroupBean getEqu_group() {
                return equ_group;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class EquGroupBean {

                private String group1_name;
                private String group2_name;

                public String getGroup1_name() {
                    return group1_name;
                }

                public String getGroup2_name() {
                    return group2_name;
                }
            }
        }
    }
}
