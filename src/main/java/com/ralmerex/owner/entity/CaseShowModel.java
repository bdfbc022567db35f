package com.ralmerex.owner.entity;

import java.util.List;

public class CaseShowModel {

    private List<MyList> list;

    public List<MyList> getList() {
        return list;
    }

    public void setList(List<MyList> list) {
        this.list = list;
    }

    /**
     * A case show article. createTime is the time in milliseconds, as text.
     */
    public static class MyList {

        private int infoId;
        private String title;
        private String content;
        private String createTime;
        private boolean isPraise;    //是否已点赞
        private List<ResListBean> resList;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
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

        public boolean isPraise() {
            return isPraise;
        }

        public void setPraise(boolean praise) {
            this.isPraise = praise;
        }

        public List<ResListBean> getResList() {
            return resList;
        }

        public void setResList(List<ResListBean> resList) {
            this.resList = resList;
        }

        public static class ResListBean {

            private String infoResType;    //pic=图片
            private String thumbnailUrl;

            public String getInfoResType() {
                return infoResType;
            }

            public void setInfoResType(String infoResType) {
                this.infoResType = infoResType;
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
