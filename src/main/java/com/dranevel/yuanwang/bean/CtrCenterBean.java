/*
 * Response holder wrapping one Content object with int secure and timeline values. Content holds
 * five String fields whose names end in nums, plus a list of strings in alern_desc, all exposed
 * through plain getters and setters.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;


public class CtrCenterBean extends GeneralBean {



    private Content content;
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
     * Unlike sibling beans, the nested type here is named Content rather than ContentBean; its
     * fields start null until set.
     */
    public static class Content {

        /**
         * These values are Strings, so no total is derived from the others here, and any
         * arithmetic on them needs parsing that can fail on non-numeric text.
         */
        private String total_equ_nums;
        private String unusual_equ_nums;
        private String exp_equ_nums;
        private String rent_cust_nums;
        private String free_equ_nums;


        /**
         * getAlern_desc returns this list object itself, null until set, so callers should check
         * for null and know that edits change the bean.
         */
        private List<String> alern_desc;

        public List<String> getAlern_desc() {
            return alern_desc;
        }

        public String getExp_equ_nums() {
            return exp_equ_nums;
        }

        public String getFree_equ_nums() {
            return free_equ_nums;
        }

        public String getRent_cust_nums() {
            return rent_cust_nums;
        }

        public String getTotal_equ_nums() {
            return total_equ_nums;
        }

        public String getUnusual_equ_nums() {
            return unusual_equ_nums;
        }

        public void setAlern_desc(List<String> alern_desc) {
            this.alern_desc = alern_desc;
        }

        public void setExp_equ_nums(String exp_equ_nums) {
            this.exp_equ_nums = exp_equ_nums;
        }

        public void setFree_equ_nums(String free_equ_nums) {
            this.free_equ_nums = free_equ_nums;
        }

        public void setRent_cust_nums(String rent_cust_nums) {
            this.rent_cust_nums = rent_cust_nums;
        }

        public void setTotal_equ_nums(String total_equ_nums) {
            this.total_equ_nums = total_equ_nums;
        }

        public void setUnusual_equ_nums(String unusual_equ_nums) {
            this.unusual_equ_nums = unusual_equ_nums;
        }
    }
}
