/*
 * Holds a search result as a list of ContentBean entries plus secure and timeline ints. Each entry
 * carries part identifiers, a name, an int part_vkind and a nested fun_list whose FunListBean
 * items hold only a name string. Getters return the stored references and setters replace them;
 * nothing is validated or derived.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class PartSearchDataBean extends GeneralBean {

    /**
     * Null, not empty, until setContent runs, so code that iterates it must guard against null.
     */
    private List<ContentBean> content;

    private int secure;
    private int timeline;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getSecure() {
        return secure;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {

        /**
         * Second level of nesting: each result entry has its own list of named items, which can be
         * null even when the outer list is not.
         */
        private List<FunListBean> fun_list;
        private String parent_number;
        private String part_name;
        private String part_number;
        /**
         * The only numeric field in an entry; it reads 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int part_vkind;
        private String part_xhao;

        public List<FunListBean> getFun_list() {
            return fun_list;
        }

        public void setFun_list(List<FunListBean> fun_list) {
            this.fun_list = fun_list;
        }

        public String getParent_number() {
            return parent_number;
        }

        public void setParent_number(String parent_number) {
            this.parent_number = parent_number;
        }

        public String getPart_name() {
            return part_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public String getPart_number() {
            return part_number;
        }

        public void setPart_number(String part_number) {
            this.part_number = part_number;
        }

        public int getPart_vkind() {
            return part_vkind;
        }

        public void setPart_vkind(int part_vkind) {
            this.part_vkind = part_vkind;
        }

        public String getPart_xhao() {
            return part_xhao;
        }

        public void setPart_xhao(String part_xhao) {
            this.part_xhao = part_xhao;
        }

        public static class FunListBean {

            private String fun_name;

            public String getFun_name() {
                return fun_name;
            }

            public void setFun_name(String fun_name) {
                this.fun_name = fun_name;
            }
        }
    }
}
