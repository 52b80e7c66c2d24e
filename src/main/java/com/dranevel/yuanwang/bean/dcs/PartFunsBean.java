/*
 * Plain data holder whose content is a list of Content entries rather than a single object. Each
 * entry groups a type_list of TypeList items under a type_id, type_str, part_idx and dping. The
 * secure and timeline integers sit alongside, and the classes only read and write fields.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class PartFunsBean extends GeneralBean {
    private int secure;
    private int timeline;
    /**
     * A List, so a missing value leaves it null rather than empty.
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

    public static class Content {
        /**
         * type_id and part_idx default to 0 when never set.
         */
        private int type_id;
        private int part_idx;
        private String type_str;
        /**
         * Starts at -1 instead of the usual int default of 0, so an entry whose dping was never
         * set reads -1; code comparing it against 0 must account for that.
         */
        private int dping = -1;
        private List<TypeList> type_list;

        public int getDping() {
            return dping;
        }

        public int getPart_idx() {
            return part_idx;
        }

        public int getType_id() {
            return type_id;
        }

        public List<TypeList> getType_list() {
            return type_list;
        }

        public String getType_str() {
            return type_str;
        }

        public void setDping(int dping) {
            this.dping = dping;
        }

        public void setPart_idx(int part_idx) {
            this.part_idx = part_idx;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_list(List<TypeList> type_list) {
            this.type_list = type_list;
        }

        public void setType_str(String type_str) {
            this.type_str = type_str;
        }

        /**
         * One item within a Content's type_list; fun_id and fun_code are Strings while is_selected
         * is a primitive int.
         */
        public static class TypeList {
            private String fun_name;
            private String fun_code;
            private String fun_id;
            /**
             * Primitive int, so an unset value reads 0 and can never be null.
             */
            private int is_selected;

            public String getFun_code() {
                return fun_code;
            }

            public String getFun_id() {
                return fun_id;
            }

            public String getFun_name() {
                return fun_name;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setFun_code(String fun_code) {
                this.fun_code = fun_code;
            }

            public void setFun_id(String fun_id) {
                this.fun_id = fun_id;
            }

            public void setFun_name(String fun_name) {
                this.fun_name = fun_name;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
