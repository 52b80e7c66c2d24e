/*
 * Response whose content carries only a photo string. Both content and photo stay null until
 * filled.
 */
package com.dranevel.yuanwang.bean;

public class PersonInfoBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
