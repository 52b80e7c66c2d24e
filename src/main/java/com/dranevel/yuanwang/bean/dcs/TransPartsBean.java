/*
 * Plain data holder whose content is a list of Content entries, each carrying part_id, part_name,
 * part_number and part_xhao strings, next to the secure and timeline integers.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class TransPartsBean extends GeneralBean {
    /**
     * Primitive ints that default to 0.
     */
    private int secure;
    private int timeline;
    /**
     * Stays null, not empty, until setContent is called, so callers must check it before
     * iterating.
     */
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    /**
     * Has the same part fields as ExchangeBean's SlistBean plus part_id; all four lack
     * initialisers and read null until set.
     */
    public static class Content {
        private String part_id;
        private String part_name;
        private String part_number;
        private String part_xhao;

        public String getPart_id() {
            return part_id;
        }

        public String getPart_name() {
            return part_name;
        }

        public String getPart_number() {
            return part_number;
        }

        public String getPart_xhao() {
            return part_xhao;
        }

        public void setPart_id(String part_id) {
            this.part_id = part_id;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public void setPart_number(String part_number) {
            this.part_number = part_number;
        }

        public void setPart_xhao(String part_xhao) {
            this.part_xhao = part_xhao;
        }
    }
}
