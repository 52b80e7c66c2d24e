/*
 * Holds a nested response as mutable data: the outer bean keeps two ints and one ContentBean,
 * ContentBean keeps a list of CmplistBean, and each CmplistBean keeps two strings and a list of
 * MemberListBean with four string fields. Every method only stores or returns a field, so nothing
 * is checked, defaulted or copied. Fields read back as null, or 0 for the ints, until they are
 * set.
 */
package com.dranevel.yuanwang.bean.oldrent;

import com.dranevel.yuanwang.bean.GeneralBean;

import java.util.List;

public class AuthUserListBean extends GeneralBean {

    /**
     * Stays null until setContent runs, so a caller reading getContent().getCmplist() must check
     * both levels for null.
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

    public static class ContentBean {
        /**
         * The getter returns this same list object, so any edit made through it changes the bean's
         * own state.
         */
        private List<CmplistBean> cmplist;

        public List<CmplistBean> getCmplist() {
            return cmplist;
        }

        public void setCmplist(List<CmplistBean> cmplist) {
            this.cmplist = cmplist;
        }

        public static class CmplistBean {

            private String cmp_name;
            /**
             * This list is also returned by reference and is null until set. The bean does nothing
             * to replace null with an empty list.
             */
            private List<MemberListBean> member_list;
            private String rentcode;

            public String getCmp_name() {
                return cmp_name;
            }

            public List<MemberListBean> getMember_list() {
                return member_list;
            }

            public String getRentcode() {
                return rentcode;
            }

            public void setCmp_name(String cmp_name) {
                this.cmp_name = cmp_name;
            }

            public void setMember_list(List<MemberListBean> member_list) {
                this.member_list = member_list;
            }

            public void setRentcode(String rentcode) {
                this.rentcode = rentcode;
            }

            public static class MemberListBean {

                /**
                 * All four member fields are plain strings with no format check, and any value set
                 * comes back unchanged.
                 */
                private String cust_mobile;
                private String cust_name;
                private String cust_type;
                private String member_id;

                public String getCust_mobile() {
                    return cust_mobile;
                }

                public String getCust_name() {
                    return cust_name;
                }

                public String getCust_type() {
                    return cust_type;
                }

                public String getMember_id() {
                    return member_id;
                }

                public void setCust_mobile(String cust_mobile) {
                    this.cust_mobile = cust_mobile;
                }

                public void setCust_name(String cust_name) {
                    this.cust_name = cust_name;
                }

                public void setCust_type(String cust_type) {
                    this.cust_type = cust_type;
                }

                public void setMember_id(String member_id) {
                    this.member_id = member_id;
                }
            }
        }
    }
}
