/*
 * Holds one info record: praise, comment, view and report counters, display and publishing flags,
 * the creator id, and a collected flag. It is Serializable, so a record can pass through Java
 * serialization. Every member is plain get/set state with no checks.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure. Adding
 * or changing fields changes that value, and previously serialized instances then fail to
 * deserialize.
 */
public class StrategyListModel implements Serializable{

    /**
     * infoId and infoBaseId are separate ints, and nothing here keeps them in step.
     */
    private int infoId;
    private int infoBaseId;
    private int praiseCount;
    /**
     * showInBanner, allowComment, showFlag, top, toOwner and toStore are strings rather than
     * booleans, so checks must compare their exact text.
     */
    private String showInBanner;
    private String allowComment;// 是否允许评论
    private String title;
    private String content;
    private String showFlag;
    private int commentCount;
    private String useNickName;
    private String coverUrl;
    private String top;// 是否置顶
    /**
     * Raw long value; formatting is left to callers.
     */
    private long createTime;
    private String toOwner;
    private String from;
    private int reportCount;
    private int viewCount;
    private int createUserId;// 创建人
    private String toStore;// 是否发布到门店
    /**
     * Because the boolean is named isCollect, its accessors are isCollect() and setCollect().
     * Bean-style mappers therefore see a property named collect, while field-based mapping uses
     * isCollect, so the two conventions produce different keys.
     */
    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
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
