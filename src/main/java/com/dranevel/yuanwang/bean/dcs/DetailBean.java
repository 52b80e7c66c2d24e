/*
 * Plain data holder whose top level carries secure and timeline integers beside a ContentBean.
 * That ContentBean nests lists three levels deep: SlistBeanX groups hold SlistBean entries, and
 * those entries hold FunListBean items. No class does more than get and set fields, so code
 * walking the tree must null-check each list and the array itself, since none of them has a
 * default.
 */
package com.dranevel.yuanwang.bean.dcs;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class DetailBean extends GeneralBean {
    private ContentBean content;
    /**
     * Primitive, so it reads 0 when never set rather than null.
     */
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
     * Holds the scalar strings, a count, the two tag lists, the int array authnodes and the
     * top-level slist; every non-primitive field starts as null.
     */
    public static class ContentBean {
        private String cardcode;
        private String equ_code;
        private String jxc_name;
        private String mac_img;
        private String stol_title;
        /**
         * Stored independently of slist, so nothing here keeps it equal to the number of entries
         * in that list or its sublists.
         */
        private int total_nums;
        private List<SlistBeanX> slist;
        private List<String> keytags;
        private List<String> xhaotags;
        private int[] authnodes;

        /**
         * Returns the stored array itself, not a copy, so writes by the caller into it change this
         * bean.
         */
        public int[] getAuthnodes() {
            return authnodes;
        }

        public String getCardcode() {
            return cardcode;
        }

        public String getEqu_code() {
            return equ_code;
        }

        public String getJxc_name() {
            return jxc_name;
        }

        public List<String> getKeytags() {
            return keytags;
        }

        public String getMac_img() {
            return mac_img;
        }

        /**
         * Top level of the nesting; each SlistBeanX in it owns its own slist of SlistBean entries.
         */
        public List<SlistBeanX> getSlist() {
            return slist;
        }

        public String getStol_title() {
            return stol_title;
        }

        public int getTotal_nums() {
            return total_nums;
        }

        public List<String> getXhaotags() {
            return xhaotags;
        }

        public void setAuthnodes(int[] authnodes) {
            this.authnodes = authnodes;
        }

        public void setCardcode(String cardcode) {
            this.cardcode = cardcode;
        }

        public void setEqu_code(String equ_code) {
            this.equ_code = equ_code;
        }

        public void setJxc_name(String jxc_name) {
            this.jxc_name = jxc_name;
        }

        public void setKeytags(List<String> keytags) {
            this.keytags = keytags;
        }

        public void setMac_img(String mac_img) {
            this.mac_img = mac_img;
        }

        public void setSlist(List<SlistBeanX> slist) {
            this.slist = slist;
        }

        public void setStol_title(String stol_title) {
            this.stol_title = stol_title;
        }

        public void setTotal_nums(int total_nums) {
            this.total_nums = total_nums;
        }

        public void setXhaotags(List<String> xhaotags) {
            this.xhaotags = xhaotags;
        }

        /**
         * Middle level of the tree: a titled group with a count and its own slist. Its stol_title
         * is a separate field from the ContentBean one of the same name.
         */
        public static class SlistBeanX {
            private int stol_nums;
            private String stol_title;
            private List<SlistBean> slist;

            public List<SlistBean> getSlist() {
                return slist;
            }

            public int getStol_nums() {
                return stol_nums;
            }

            public String getStol_title() {
                return stol_title;
            }

            public void setSlist(List<SlistBean> slist) {
                this.slist = slist;
            }

            public void setStol_nums(int stol_nums) {
                this.stol_nums = stol_nums;
            }

            public void setStol_title(String stol_title) {
                this.stol_title = stol_title;
            }

            /**
             * Leaf entry of the group lists; its String fields start as empty strings, so reading
             * one that was never set gives "" rather than null.
             */
            public static class SlistBean {
                private String part_number = "";
                private String part_name = "";
                private String part_xhao = "";
                /**
                 * Unlike the strings beside it, this int has no explicit initialiser and defaults
                 * to 0.
                 */
                private int part_vkind;
                private String parent_number = "";
                /**
                 * The only non-primitive field of this class without an initialiser, so it stays
                 * null until set.
                 */
                private List<FunListBean> fun_list;
                private String unable_set = "";

                public List<FunListBean> getFun_list() {
                    return fun_list;
                }

                public String getParent_number() {
                    return parent_number;
                }

                public String getPart_name() {
                    return part_name;
                }

                public String getPart_number() {
                    return part_number;
                }

                public int getPart_vkind() {
                    return part_vkind;
                }

                public String getPart_xhao() {
                    return part_xhao;
                }

                public String getUnable_set() {
                    return unable_set;
                }

                public void setFun_list(List<FunListBean> fun_list) {
                    this.fun_list = fun_list;
                }

                /**
                 * Passing null to this or any other String setter here replaces the empty-string
                 * default, so getters can still return null after a setter call.
                 */
                public void setParent_number(String parent_number) {
                    this.parent_number = parent_number;
                }

                public void setPart_name(String part_name) {
                    this.part_name = part_name;
                }

                public void setPart_number(String part_number) {
                    this.part_number = part_number;
                }

                public void setPart_vkind(int part_vkind) {
                    this.part_vkind = part_vkind;
                }

                public void setPart_xhao(String part_xhao) {
                    this.part_xhao = part_xhao;
                }

                public void setUnable_set(String unable_set) {
                    this.unable_set = unable_set;
                }

                /**
                 * Innermost item of the tree, one per entry in a SlistBean's fun_list, holding
                 * fun_name and is_chosed.
                 */
                public static class FunListBean {
                    private String fun_name;
                    /**
                     * Boxed Integer, unlike the int fields elsewhere in this file, so it stays
                     * null when never set; unboxing that null into an int throws
                     * NullPointerException.
                     */
                    private Integer is_chosed;

                    public String getFun_name() {
                        return fun_name;
                    }

                    public Integer getIs_chosed() {
                        return is_chosed;
                    }

                    public void setFun_name(String fun_name) {
                        this.fun_name = fun_name;
                    }

                    public void setIs_chosed(Integer is_chosed) {
                        this.is_chosed = is_chosed;
                    }
                }
            }
        }
    }
}
