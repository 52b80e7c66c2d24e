/*
 * Holds the reply to a rent-code scan: two ints and a single ContentBean pairing an equipment code
 * with an order id, both kept as Strings and passed through unchanged.
 */
package com.dranevel.yuanwang.bean;

public class ScanRentCodeBean extends GeneralBean {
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
     * Static nested; both strings stay null until set, so callers must check them before use.
     */
    public static class ContentBean {
        private String equ_code;
        private String zl_order_id;

        public String getEqu_code() {
            return equ_code;
        }

        public String getZl_order_id() {
            return zl_order_id;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }

        public void setZl_order_id(String zl_order_id) {
            this.zl_order_id = zl_order_id;
        }
    }
}
