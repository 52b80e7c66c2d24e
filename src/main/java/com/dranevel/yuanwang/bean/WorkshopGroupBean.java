/*
 * Two-level tree of groups. Each top-level entry has a group_id, a group_name and a sons list. The
 * sons have the same two fields but no deeper list.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Workshops with their groups.
 */
public class WorkshopGroupBean extends GeneralBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String group_id;
        private String group_name;
        /**
         * Stays null when not set, so code walking the tree must check it before iterating.
         */
        private List<SonsBean> sons;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<SonsBean> getSons() {
            return sons;
        }

        public static class SonsBean {

            private String group_id;
            private String group_name;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }
        }
    }
}
