/*
 * Holds a page of case show articles. Each article has its text, its like state and a list of
 * attached resources with type and thumbnail.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class CaseShowModel {

    private List<MyList> list;

    public List<MyList> getList() {
        return list;
    }

    /**
     * A case show article. createTime is the time in milliseconds, as text.
     */
    public static class MyList {

        private int infoId;
        private String title;
        private String content;
        /**
         * Kept as text, so it must be parsed before any date formatting.
         */
        private String createTime;
        private boolean isPraise;    //是否已点赞
        /**
         * Resources attached to the article; the type says which are pictures.
         */
        private List<ResListBean> resList;

        public int getInfoId() {
            return infoId;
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

        public boolean isPraise() {
            return isPraise;
        }

        /**
         * Changes only the like flag held in this object.
         */
        public void setPraise(boolean praise) {
            isPraise = praise;
        }

        public List<ResListBean> getResList() {
            return resList;
        }

        /**
         * One resource of an article: its type and its thumbnail address.
         */
        public static class ResListBean {

            private String infoResType;    //pic=图片
            private String thumbnailUrl;

            public String getInfoResType() {
                return infoResType;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }
        }
    }
}
