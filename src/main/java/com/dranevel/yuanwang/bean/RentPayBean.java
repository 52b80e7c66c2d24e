/*
 * Holds a rent-payment reply: alongside two int fields, a single ContentBean carries two order-id
 * strings, all stored and returned unchanged through getters and setters.
 */
package com.dranevel.yuanwang.bean;

public class RentPayBean extends GeneralBean {
    /**
     * Null until set; callers must check it before reading the order ids.
     */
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

    /**
     * Static nested, so it can be built on its own; both ids stay null if never set.
     */
    public static class ContentBean {
        private String paybill_order_id;
        private String tcan_order_id;

        public String getPaybill_order_id() {
            return paybill_order_id;
        }

        public String getTcan_order_id() {
            return tcan_order_id;
        }

        public void setPaybill_order_id(String paybill_order_id) {
            this.paybill_order_id = paybill_order_id;
        }

        public void setTcan_order_id(String tcan_order_id) {
            this.tcan_order_id = tcan_order_id;
        }
    }
}
