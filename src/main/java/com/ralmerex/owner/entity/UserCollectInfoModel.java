/*
 * Holds a list of collected info entries, each with id, title, content, cover image url, creation
 * time and view count. There are no setters, so the values are only what was filled into the
 * fields from outside the class.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class UserCollectInfoModel {
    private List<ListBean> list;

    /**
     * Null when nothing filled the field, since it has no initializer.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int infoId;
        private String title;
        private String content;
        private String coverUrl;
        private long createTime;
        private int viewCount;

        public int getInfoId() {
            return infoId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
