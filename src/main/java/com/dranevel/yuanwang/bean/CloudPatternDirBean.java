/*
 * Gson-filled list of a device's cloud pattern files. Each file has a name and a size, both kept
 * as text.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Cloud pattern files of a device.
 */
public class CloudPatternDirBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The field names match the JSON keys, because Gson maps them by name and no annotations
         * rename them.
         */
        private String flower_name;
        private String file_size;

        public String getFlower_name() {
            return flower_name;
        }

        public String getFile_size() {
            return file_size;
        }
    }
}
