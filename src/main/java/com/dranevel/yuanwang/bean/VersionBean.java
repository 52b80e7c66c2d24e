/*
 * Version response with app_version, app_detail, download_url and up_must, all strings.
 */
package com.dranevel.yuanwang.bean;

public class VersionBean extends GeneralBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String app_version;
        private String app_detail;
        private String download_url;
        /**
         * A string, not a boolean, so callers test it by comparing text.
         */
        private String up_must;

        public String getApp_version() {
            return app_version;
        }

        public String getApp_detail() {
            return app_detail;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUp_must() {
            return up_must;
        }
    }
}
