/*
 * Gson model of downtime results. It has a sum block with work and stop percentages and durations,
 * and a list of stop records per machine with a start, an end and a kept time. The int timeline
 * sits beside content at the top level.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Downtime records with work/stop sums.
 */
public class DownTimeBean extends GeneralBean {

    private ContentBean content;
    /**
     * Reads 0 when the key is missing.
     */
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public static class ContentBean {

        private SumBean sum;
        private List<ListBean> list;

        public SumBean getSum() {
            return sum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class SumBean {

            /**
             * The percentages are parsed from JSON numbers as given; nothing here checks that work
             * and stop add up to 100.
             */
            private float workPercent;
            private float stopPercent;
            /**
             * The durations are text exactly as sent and are not parsed.
             */
            private String workTime;
            private String stopTime;

            public float getWorkPercent() {
                return workPercent;
            }

            public float getStopPercent() {
                return stopPercent;
            }

            public String getWorkTime() {
                return workTime;
            }

            public String getStopTime() {
                return stopTime;
            }
        }

        public static class ListBean {

            private String equ_name;
            private String flower_name;
            /**
             * Start and end times stay strings, so any date parsing or ordering falls to the
             * caller.
             */
            private String equ_start_at;
            private String equ_end_at;
            private String keep_time;

            public String getEqu_name() {
                return equ_name;
            }

            public String getFlower_name() {
                return flower_name;
            }

            public String getEqu_start_at() {
                return equ_start_at;
            }

            public String getEqu_end_at() {
                return equ_end_at;
            }

            public String getKeep_time() {
                return keep_time;
            }
        }
    }
}
