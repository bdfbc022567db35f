package com.ralmerex.owner.entity;

import java.util.List;

public class StoreActivityModel {
    private List<StoreList> list;

    public List<StoreList> getList() {
        return list;
    }

    public void setList(List<StoreList> list) {
        this.list = list;
    }

    public static class StoreList {
        private int activityId;
        private String title;
        private String content;
        private String createTime;
        private List<ResList> resList;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ResList> getResList() {
            return resList;
        }

        public void setResList(List<ResList> resList) {
            this.resList = resList;
        }

        public static class ResList {
            private String resType;
            private String thumbnailUrl;

            public String getResType() {
                return resType;
            }

            public void setResType(String resType) {
                this.resType = resType;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }
}
