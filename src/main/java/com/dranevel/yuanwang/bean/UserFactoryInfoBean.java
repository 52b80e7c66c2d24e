/*
 * Response whose content holds one company_name string. ChatPresenter hands this content to the
 * chat view only on a "0000" code.
 */
package com.dranevel.yuanwang.bean;

public class UserFactoryInfoBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String company_name;

        public String getCompany_name() {
            return company_name;
        }
    }
}
