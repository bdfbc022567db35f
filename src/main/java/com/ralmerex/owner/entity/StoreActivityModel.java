/*
 * Holds a list of activities, each with an int id, a title, content, a String createTime and a
 * list of resources giving a type and a thumbnail url.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class StoreActivityModel {
    private List<StoreList> list;

    public List<StoreList> getList() {
        return list;
    }

    public static class StoreList {
        private int activityId;
        private String title;
        private String content;
        /**
         * createTime is a String, so sorting by it is text order, and it must be parsed before any
         * date arithmetic.
         */
        private String createTime;
        private List<ResList> resList;

        public int getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<ResList> getResList() {
            return resList;
        }

        public static class ResList {
            /**
             * resType is free text; nothing here limits its values, so readers compare it with
             * equals and allow for null.
             */
            private String resType;
            private String thumbnailUrl;

            public String getResType() {
                return resType;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }
        }
    }
}
