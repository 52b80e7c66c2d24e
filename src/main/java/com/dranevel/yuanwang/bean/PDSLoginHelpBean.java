/*
 * Holds a list of help entries, each pairing a key with a url. The class offers only getters, so
 * content stays null until it is filled in.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Help links for the PDS login.
 */
public class PDSLoginHelpBean extends GeneralBean {

    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {

        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }
}
