/*
 * Serializable bean for one published item in a feed: ids of the item, its base entry and its
 * creator, title, subtitle, content, cover and home page links, display flags and counters. The
 * flags top, showFlag, allowComment, toOwner, toStore and showInBanner are Strings whose sample
 * values are display text, so code testing them must compare against those exact strings rather
 * than booleans. Only isCollect is a real boolean.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class FindCarInfoModel implements Serializable {

    /**
     * createTime : 1515064940293
     * toOwner : 公开可见
     * from :
     * isCollect : false
     * reportCount : 0
     * showFlag : 显示
     * title :
     * infoId : 404
     * useNickName :
     * viewCount : 8
     * top : 置顶
     * allowComment : 允许评论
     * praiseCount : 0
     * commentCount : 0
     * subTitle : 副标题
     * homePageUrl : www
     */
    private int createUserId;
    /**
     * infoBaseId and infoBaseName are stored side by side with no lookup between them.
     */
    private int infoBaseId;
    /**
     * A long kept as given; the sample value has thirteen digits, which would overflow an int.
     */
    private long createTime;
    private String infoBaseName;
    private String coverUrl;
    private String employeesName;
    private int infoId;
    private String content;
    private String top;
    /**
     * The accessor pair is isCollect and setCollect, so tools that go through accessors see a
     * property named collect, while field-based JSON mapping uses the name isCollect.
     */
    private boolean isCollect;
    /**
     * from, title and useNickName are empty strings in the sample, so callers should expect empty
     * text as well as null.
     */
    private String from;
    private String title;
    private String toStore;
    /**
     * The sample toOwner is a display phrase, not a code, so any check on it depends on that exact
     * text.
     */
    private String toOwner;
    private String useNickName;
    private String nickName;
    private String subTitle;
    private String showInBanner;
    /**
     * Stored as given; the sample value www is not a full link, so no URL format can be assumed.
     */
    private String homePageUrl;
    private String showFlag;
    private String allowComment;
    /**
     * Counters are ints starting at 0; the class never increments them, so a new like or view
     * shows only after a setter call or a reload.
     */
    private int reportCount;
    private int viewCount;
    private int praiseCount;
    private int commentCount;

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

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

    public String getInfoBaseName() {
        return infoBaseName;
    }

    public void setInfoBaseName(String infoBaseName) {
        this.infoBaseName = infoBaseName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getEmployeesName() {
        return employeesName;
    }

    public void setEmployeesName(String employeesName) {
        this.employeesName = employeesName;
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
