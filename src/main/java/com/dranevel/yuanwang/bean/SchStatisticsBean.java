/*
 * Holds a statistics reply in two views over nested beans. drawData is a flat list of string key
 * and float value pairs, while list groups SchDetailBean records under a sch_date string. The
 * outer object adds two int fields and one ContentBean. Nothing links the two lists, so their
 * lengths and order are whatever was set, and the beans never check one against the other. All
 * classes only store and return values.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class SchStatisticsBean extends GeneralBean {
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
        /**
         * Both lists stay null until set; the getters return the stored lists themselves.
         */
        private List<DrawDataBean> drawData;
        private List<ListBean> list;

        public List<DrawDataBean> getDrawData() {
            return drawData;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDrawData(List<DrawDataBean> drawData) {
            this.drawData = drawData;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested pair: xkey stays a String and yval is a float, which holds about seven
         * significant decimal digits, so more precise values are rounded when stored.
         */
        public static class DrawDataBean {
            private String xkey;
            private float yval;

            public String getXkey() {
                return xkey;
            }

            public float getYval() {
                return yval;
            }

            public void setXkey(String xkey) {
                this.xkey = xkey;
            }

            public void setYval(float yval) {
                this.yval = yval;
            }
        }

        /**
         * One group per sch_date string; the date is kept as text and never parsed, so sorting on
         * it gives string order unless the caller converts it.
         */
        public static class ListBean {
            private String sch_date;
            private List<SchDetailBean> sch_detail;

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
             * Start and end times are Strings, with no check that sch_stime comes before
             * sch_etime; sch_sumpieces is a plain int that reads 0 until set.
             */
            public static class SchDetailBean {
                private String sch_cust_name;
                private String sch_etime;
                private String sch_id;
                private String sch_stime;
                private int sch_sumpieces;

                public String getSch_cust_name() {
                    return sch_cust_name;
                }

                public String getSch_etime() {
                    return sch_etime;
                }

                public String getSch_id() {
                    return sch_id;
                }

                public String getSch_stime() {
                    return sch_stime;
                }

                public int getSch_sumpieces() {
                    return sch_sumpieces;
                }

                public void setSch_cust_name(String sch_cust_name) {
                    this.sch_cust_name = sch_cust_name;
                }

                public void setSch_etime(String sch_etime) {
                    this.sch_etime = sch_etime;
                }

                public void setSch_id(String sch_id) {
                    this.sch_id = sch_id;
                }

                public void setSch_stime(String sch_stime) {
                    this.sch_stime = sch_stime;
                }

                public void setSch_sumpieces(int sch_sumpieces) {
                    this.sch_sumpieces = sch_sumpieces;
                }
            }
        }
    }
}
