/*
 * Holds a list of directory entries, each a ContentBean with a dir_filename, an is_dir flag and a
 * file_size, all stored as strings, plus the inherited return fields.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class LocalPatternDirBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String dir_filename;
        private String is_dir;

        public String getDir_filename() {
            return dir_filename;
        }

        public void setDir_filename(String dir_filename) {
            this.dir_filename = dir_filename;
        }

        public String getIs_dir() {
            return is_dir;
        }

        public void setIs_dir(String is_dir) {
            this.is_dir = is_dir;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        /**
         * It is declared after its accessors, which Java allows. As a String, the size must be
         * parsed before any arithmetic.
         */
        private String file_size;
    }
}
