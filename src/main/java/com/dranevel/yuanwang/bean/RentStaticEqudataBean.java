/*
 * Holds one equipment status reply: the outer object has two ints and a Content holding an
 * equipment code, status strings and int flags. Two fields start with values other than Java's
 * defaults, so a value never set stays distinguishable from zero or null.
 */
package com.dranevel.yuanwang.bean;

public class RentStaticEqudataBean extends GeneralBean {
    private Content content;
    private int     secure;
    private int     timeline;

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

    /**
     * Static nested; it is named Content rather than ContentBean, so code moving between these
     * beans must use the right nested type name.
     */
    public static class Content {
        private String equ_code;
        private String equ_status_str;
        private int    is_exp;
        /**
         * Starts as "-" rather than null, so getLastest_uptime is non-null until a null is
         * explicitly set.
         */
        private String lastest_uptime  = "-";
        /**
         * Starts at -1 instead of Java's default 0, so a status that was never assigned can be
         * told apart from a received 0.
         */
        private int    mac_status      = -1;
        private String mac_status_str;
        /**
         * Plain int with no range check; reads 0 until set.
         */
        private int    power;

        public String getEqu_code() {
            return equ_code;
        }

        public String getEqu_status_str() {
            return equ_status_str;
        }

        public int getIs_exp() {
            return is_exp;
        }

        public String getLastest_uptime() {
            return lastest_uptime;
        }

        public int getMac_status() {
            return mac_status;
        }

        public String getMac_status_str() {
            return mac_status_str;
        }

        public int getPower() {
            return power;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }

        public void setEqu_status_str(String equ_status_str) {
            this.equ_status_str = equ_status_str;
        }

        public void setIs_exp(int is_exp) {
            this.is_exp = is_exp;
        }

        public void setLastest_uptime(String lastest_uptime) {
            this.lastest_uptime = lastest_uptime;
        }

        public void setMac_status(int mac_status) {
            this.mac_status = mac_status;
        }

        public void setMac_status_str(String mac_status_str) {
            this.mac_status_str = mac_status_str;
        }

        public void setPower(int power) {
            this.power = power;
        }
    }
}
