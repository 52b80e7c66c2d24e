/*
 * Holds a schedule detail reply: one ContentBean names a customer and holds a sch_ids string and a
 * list of SchDataBean days, each day holding a list of start and end time pairs. Only sch_detail
 * has an initialiser, so it is the only list a newly built day already provides.
 */
package com.dranevel.yuanwang.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailBean extends GeneralBean {

    private ContentBean content;
    private int secure;
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {
        private String cust_id;
        private String cust_name;
        /**
         * A single String, not a list, and nothing keeps it in step with sch_data.
         */
        private String sch_ids;
        /**
         * Null until set, unlike the sch_detail list inside each day.
         */
        private List<SchDataBean> sch_data;

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public List<SchDataBean> getSch_data() {
            return sch_data;
        }

        public String getSch_ids() {
            return sch_ids;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setSch_data(List<SchDataBean> sch_data) {
            this.sch_data = sch_data;
        }

        public void setSch_ids(String sch_ids) {
            this.sch_ids = sch_ids;
        }

        public static class SchDataBean {
            private String sch_date;
            /**
             * Starts as an empty ArrayList, so getSch_detail is non-null for a freshly constructed
             * day and callers may add to the returned list directly; setSch_detail can still
             * replace it with null.
             */
            private List<SchDetailBean> sch_detail = new ArrayList<>();

            public String getSch_date() {
                return sch_date;
            }

            public List<SchDetailBean> getSch_detail() {
                return sch_detail;
            }

            public void setSch_date(String sch_date) {
                this.sch_date = sch_date;
            }

            public void setSch_detail(List<SchDetailBean> sch_detail) {
                this.sch_detail = sch_detail;
            }

            /**
             * Static nested pair of time strings; neither is parsed or checked for order, and both
             * stay null until set.
             */
            public static class SchDetailBean {
                private String e_time;
                private String s_time;

                public String getE_time() {
                    return e_time;
                }

                public String getS_time() {
                    return s_time;
                }

                public void setE_time(String e_time) {
                    this.e_time = e_time;
                }

                public void setS_time(String s_time) {
                    this.s_time = s_time;
                }
            }
        }
    }

}
