/*
 * Holds one record as a nested data object: the outer class carries a single InfoBean in info, and
 * InfoBean carries the record's fields, each reached through its own getter and setter pair.
 * Neither class has logic, checks or explicit constructors, so every value read back is exactly
 * what was last set, or the Java default of 0, false or null. Callers must set info before reading
 * through it, because getInfo returns null until setInfo is called.
 */
package com.ralmerex.owner.entity;

public class PriceRadioModel {

    /**
     * Null until setInfo is called; getInfo hands back this same reference, so changes made to the
     * returned InfoBean are visible through this model.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so an InfoBean can be created on its own without an outer
     * PriceRadioModel instance and then attached with setInfo.
     */
    public static class InfoBean {
        private String codeUrl;
        //创建者ID
        private int createUserId;
        private String toStore;
        /**
         * showInBanner, toOwner, top, showFlag and allowComment are Strings with no fixed set of
         * values in this class; they are null until set, and callers must compare their text
         * themselves.
         */
        private String showInBanner;
        /**
         * The accessors for this field are named isIsCollect and setIsCollect, formed from the
         * field name itself; it reads false until set.
         */
        private boolean isCollect;
        //赞次数
        private int praiseCount;
        //信息ID
        private int infoBaseId;
        //标题
        private String title;
        //内容
        private String content;
        //是否发布
        private String showFlag;
        private String toOwner;
        private String top;
        //浏览次数
        private int viewCount;
        private String from;
        /**
         * Counts such as praiseCount, viewCount, reportCount and commentCount are plain ints with
         * no bounds check, so a negative value is stored as given and an unset count reads 0, the
         * same as an explicit 0.
         */
        private int reportCount;
        private int infoId;
        /**
         * createTime and updateTime are longs kept as given; the class does no conversion and no
         * ordering check between them, so updateTime may hold a value smaller than createTime.
         */
        private long createTime;
        //评论总数
        private int commentCount;
        private String useNickName;
        private String coverUrl;
        private String allowComment;
        private long updateTime;

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getToStore() {
            return toStore;
        }

        public void setToStore(String toStore) {
            this.toStore = toStore;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getInfoBaseId() {
            return infoBaseId;
        }

        public void setInfoBaseId(int infoBaseId) {
            this.infoBaseId = infoBaseId;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getShowInBanner() {
            return showInBanner;
        }

        public void setShowInBanner(String showInBanner) {
            this.showInBanner = showInBanner;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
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

        public String getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getUseNickName() {
            return useNickName;
        }

        public void setUseNickName(String useNickName) {
            this.useNickName = useNickName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getToOwner() {
            return toOwner;
        }

        public void setToOwner(String toOwner) {
            this.toOwner = toOwner;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getReportCount() {
            return reportCount;
        }

        public void setReportCount(int reportCount) {
            this.reportCount = reportCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
