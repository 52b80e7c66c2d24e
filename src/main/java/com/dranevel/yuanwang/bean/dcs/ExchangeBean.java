/*
 * Plain data holder: secure and timeline integers sit beside a ContentBean that carries a tips
 * string and a list of SlistBean entries. Each entry holds part_name, part_number and part_xhao
 * strings. No method does more than read or write a field.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class ExchangeBean extends GeneralBean {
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
     * Both fields start as null; slist is a List, so absent data yields null rather than an empty
     * list and callers must check it before iterating.
     */
    public static class ContentBean {
        private String tips;
        private List<SlistBean> slist;

        public List<SlistBean> getSlist() {
            return slist;
        }

        public String getTips() {
            return tips;
        }

        public void setSlist(List<SlistBean> slist) {
            this.slist = slist;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * Unlike the SlistBean nested in DetailBean, these String fields have no initialiser, so
         * unset ones read as null.
         */
        public static class SlistBean {
            private String part_name;
            private String part_number;
            private String part_xhao;

            public String getPart_name() {
                return part_name;
            }

            public String getPart_number() {
                return part_number;
            }

            public String getPart_xhao() {
                return part_xhao;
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
}
