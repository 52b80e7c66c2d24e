/*
 * Holds one Content record with two lng and lat pairs, a warning radius, an out distance, a site
 * address and an int flag, all stored as numbers except the address. Unlike the other beans, its
 * coordinate fields start at -1 and its two distances at 0 through initializers, so a Content made
 * by its no-argument constructor already has those values before any setter runs.
 */
package com.dranevel.yuanwang.bean;

public class RentMapStaticSiteBean extends GeneralBean {

    private Content content;
    private int secure;
    private int timeline;

    public Content getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class Content {
        // -1 marks a coordinate that has not been set
        private double lng = -1;
        /**
         * now_lng and now_lat form a second pair separate from lng and lat; all four start at -1,
         * so a caller checking for -1 can tell which pair was filled in.
         */
        private double now_lng = -1;
        private double lat = -1;
        private double now_lat = -1;
        /**
         * The explicit 0 matches Java's default for double, so it only makes the starting value
         * visible.
         */
        private double warn_circle = 0;
        private String site_address;
        private int site_unusual;
        private double out_distance = 0;


        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public double getNow_lat() {
            return now_lat;
        }

        public double getNow_lng() {
            return now_lng;
        }

        public double getOut_distance() {
            return out_distance;
        }

        public String getSite_address() {
            return site_address;
        }

        public int getSite_unusual() {
            return site_unusual;
        }

        public double getWarn_circle() {
            return warn_circle;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setNow_lat(double now_lat) {
            this.now_lat = now_lat;
        }

        public void setNow_lng(double now_lng) {
            this.now_lng = now_lng;
        }

        /**
         * Accepts an int and widens it into the double field, so 150 is stored as 150.0, and
         * getOut_distance returns that double.
         */
        public void setOut_distance(int out_distance) {
            this.out_distance = out_distance;
        }

        public void setSite_address(String site_address) {
            this.site_address = site_address;
        }

        public void setSite_unusual(int site_unusual) {
            this.site_unusual = site_unusual;
        }

        /**
         * Unlike setOut_distance, this takes a double directly, so a value such as 12.5 is kept as
         * is.
         */
        public void setWarn_circle(double warn_circle) {
            this.warn_circle = warn_circle;
        }
    }
}
