/*
 * Gson model of the home page's device counts: total and online are ints, while output and alarm
 * arrive as text.
 */
package com.dranevel.yuanwang.bean;

/**
 * Device counts for the home page.
 */
public class DeviceTotalBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The int fields read 0 when the JSON omits them, so a missing count cannot be told apart
         * from a real zero.
         */
        private int total;
        private int online;
        private String output;
        private String alarm;

        public int getTotal() {
            return total;
        }

        public int getOnline() {
            return online;
        }

        public String getOutput() {
            return output;
        }

        public String getAlarm() {
            return alarm;
        }
    }
}
