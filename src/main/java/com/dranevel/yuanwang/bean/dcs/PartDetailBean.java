/*
 * Plain data holder pairing secure and timeline integers with a Content object of five strings:
 * jxc_name, part_name, part_number, part_status_str and part_xhao. Nothing here validates or
 * derives values; each getter returns exactly what the matching setter last stored.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

public class PartDetailBean extends GeneralBean {
    private Content content;
    /**
     * Both ints default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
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

    /**
     * All five fields are Strings without initialisers and read null until set; part_status_str is
     * kept as a string, not a number.
     */
    public static class Content {
        private String jxc_name;
        private String part_name;
        private String part_number;
        private String part_status_str;
        private String part_xhao;

        public String getJxc_name() {
            return jxc_name;
        }

        public String getPart_name() {
            return part_name;
        }

        public String getPart_number() {
            return part_number;
        }

        public String getPart_status_str() {
            return part_status_str;
        }

        public String getPart_xhao() {
            return part_xhao;
        }

        public void setJxc_name(String jxc_name) {
            this.jxc_name = jxc_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public void setPart_number(String part_number) {
            this.part_number = part_number;
        }

        public void setPart_status_str(String part_status_str) {
            this.part_status_str = part_status_str;
        }

        public void setPart_xhao(String part_xhao) {
            this.part_xhao = part_xhao;
        }
    }
}
