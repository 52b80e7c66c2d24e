/*
 * Holds one Content record with a site address, distance and radius ints, an lng and lat pair kept
 * as Strings, a latest-time String and a list of SiteDetail points. Data goes in through the
 * setters and comes out through getContent, then getSite_detail, then each point's getters. Only
 * SiteDetail declares Serializable, so single points can be written with Java serialization, while
 * Content and this bean do not declare it.
 */
package com.dranevel.yuanwang.bean;

import java.io.Serializable;
import java.util.List;

public class RentEquPosdataBean extends GeneralBean {


    private int secure;
    private int timeline;
    /**
     * Null until setContent is called; callers must check it before reading nested fields.
     */
    private Content content;

    public int getSecure() {
        return secure;
    }

    public Content getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class Content {
        private int warn_circle;
        private int site_unusual;
        private String site_address;
        private int out_distance;
        /**
         * lng and lat are Strings here, whereas RentMapStaticSiteBean keeps its lng and lat as
         * doubles, so moving values between the two needs parsing and handling of text that is not
         * a number.
         */
        private String lng;
        private String lat;
        private int is_done;
        /**
         * Kept as the raw String it was set with; no parsing or format check happens here.
         */
        private String lastest_uptime;
        /**
         * Stored and returned by reference, so the caller and this record share one list; null
         * until set.
         */
        private List<SiteDetail> site_detail;

        public int getWarn_circle() {
            return warn_circle;
        }

        public int getSite_unusual() {
            return site_unusual;
        }

        public String getSite_address() {
            return site_address;
        }

        public int getOut_distance() {
            return out_distance;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public int getIs_done() {
            return is_done;
        }

        public String getLastest_uptime() {
            return lastest_uptime;
        }

        public List<SiteDetail> getSite_detail() {
            return site_detail;
        }

        public void setWarn_circle(int warn_circle) {
            this.warn_circle = warn_circle;
        }

        public void setSite_unusual(int site_unusual) {
            this.site_unusual = site_unusual;
        }

        public void setSite_address(String site_address) {
            this.site_address = site_address;
        }

        public void setOut_distance(int out_distance) {
            this.out_distance = out_distance;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setIs_done(int is_done) {
            this.is_done = is_done;
        }

        public void setLastest_uptime(String lastest_uptime) {
            this.lastest_uptime = lastest_uptime;
        }

        public void setSite_detail(List<SiteDetail> site_detail) {
            this.site_detail = site_detail;
        }

        /**
         * Its fields are ints and Strings, both of which Java serialization can write; it declares
         * no serialVersionUID, so the runtime computes one from the class shape, and changing its
         * fields changes that id.
         */
        public static class SiteDetail implements Serializable {
            /**
             * warn_sign and is_gps are raw ints with no range check; unset, they read as 0.
             */
            private int warn_sign;
            private String lng;
            private String lat;
            private int is_gps;

            public int getWarn_sign() {
                return warn_sign;
            }

            public String getLng() {
                return lng;
            }

            public String getLat() {
                return lat;
            }

            public int getIs_gps() {
                return is_gps;
            }

            public void setWarn_sign(int warn_sign) {
                this.warn_sign = warn_sign;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setIs_gps(int is_gps) {
                this.is_gps = is_gps;
            }
        }
    }
}
