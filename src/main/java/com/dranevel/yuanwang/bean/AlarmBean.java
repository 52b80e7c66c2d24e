/*
 * Data holder for an alarm response that adds int secure and timeline fields and a single
 * ContentBean to GeneralBean. The ContentBean nests a DataSumBean of three strings, a DrawdataBean
 * list pairing warn_title with a float cnt, and a ListBean list of string rows. No accessor
 * validates or copies anything: each getter returns the stored reference or primitive, and each
 * setter overwrites it.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class AlarmBean extends GeneralBean {



    private ContentBean content;
    /**
     * Primitive fields read 0 when never set, so an absent value cannot be told apart from a real
     * 0.
     */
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

    /**
     * Every reference field here starts null, so callers must check dataSum, drawdata and list
     * before use.
     */
    public static class ContentBean {

        private DataSumBean dataSum;
        private List<DrawdataBean> drawdata;
        private List<ListBean> list;

        public DataSumBean getDataSum() {
            return dataSum;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean's contents.
         */
        public List<DrawdataBean> getDrawdata() {
            return drawdata;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDataSum(DataSumBean dataSum) {
            this.dataSum = dataSum;
        }

        public void setDrawdata(List<DrawdataBean> drawdata) {
            this.drawdata = drawdata;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class DataSumBean {

            /**
             * All three summary values are kept as Strings, so any arithmetic needs parsing first,
             * and a parse failure would surface at the caller.
             */
            private String eachSecond;
            private String warnKeepTime;
            private String warnPercent;

            public String getEachSecond() {
                return eachSecond;
            }

            public String getWarnKeepTime() {
                return warnKeepTime;
            }

            public String getWarnPercent() {
                return warnPercent;
            }

            public void setEachSecond(String eachSecond) {
                this.eachSecond = eachSecond;
            }

            public void setWarnKeepTime(String warnKeepTime) {
                this.warnKeepTime = warnKeepTime;
            }

            public void setWarnPercent(String warnPercent) {
                this.warnPercent = warnPercent;
            }
        }

        public static class DrawdataBean {

            private String warn_title;
            /**
             * A float keeps about seven significant digits, so a cnt of 123456789 reads back as
             * 123456792.
             */
            private float cnt;

            public float getCnt() {
                return cnt;
            }

            public String getWarn_title() {
                return warn_title;
            }

            public void setCnt(float cnt) {
                this.cnt = cnt;
            }

            public void setWarn_title(String warn_title) {
                this.warn_title = warn_title;
            }
        }

        public static class ListBean {

            private String equ_name;
            private String warn_name;
            /**
             * Start and end are Strings, so sorting them compares text character by character
             * rather than as times; keep_time is likewise unparsed.
             */
            private String equ_start_at;
            private String equ_end_at;
            private String keep_time;

            public String getEqu_end_at() {
                return equ_end_at;
            }

            public String getEqu_name() {
                return equ_name;
            }

            public String getEqu_start_at() {
                return equ_start_at;
            }

            public String getKeep_time() {
                return keep_time;
            }

            public String getWarn_name() {
                return warn_name;
            }

            public void setEqu_end_at(String equ_end_at) {
                this.equ_end_at = equ_end_at;
            }

            public void setEqu_name(String equ_name) {
                this.equ_name = equ_name;
            }

            public void setEqu_start_at(String equ_start_at) {
                this.equ_start_at = equ_start_at;
            }

            public void setKeep_time(String keep_time) {
                this.keep_time = keep_time;
            }

            public void setWarn_name(String warn_name) {
                this.warn_name = warn_name;
            }
        }
    }
}
