/*
 * Plain data holder with secure and timeline integers and a Content object of five strings:
 * data_id, data_type, equ_code, part_number and part_xhao. This Content shares data_id and
 * data_type with AddUnBindBean's Content but is a separate type, so the two cannot be assigned to
 * one another.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

public class CodeBean extends GeneralBean {
    private Content content;
    /**
     * Primitive ints, so an unset value reads 0 rather than null.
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
     * All fields are Strings without initialisers, so each reads null until its setter runs.
     */
    public static class Content {
        private String data_id;
        private String data_type;
        private String equ_code;
        private String part_number;
        private String part_xhao;

        public String getData_id() {
            return data_id;
        }

        public String getData_type() {
            return data_type;
        }

        public String getEqu_code() {
            return equ_code;
        }

        public String getPart_number() {
            return part_number;
        }

        public String getPart_xhao() {
            return part_xhao;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }

        public void setPart_number(String part_number) {
            this.part_number = part_number;
        }

        public void setPart_xhao(String part_xhao) {
            this.part_xhao = part_xhao;
        }
    }
}
