/*
 * Carries one article record: text fields, author and owner names, display flags, and counts such
 * as praise, comment, report and view numbers. Each field is reached through a getter and a setter
 * with no validation, so every value is exactly what the last setter call gave it. The class is
 * Serializable and has a toString that prints most fields as one line of text.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the value placed in employeesName is
 * serializable too, because that field is typed Object and is not transient.
 */
public class HeadLineModel implements Serializable{


    /**
     * The field keeps the "is" prefix while its accessors are isCollect and setCollect. Tools that
     * map by accessor therefore see a property named collect, and tools that map by field see
     * isCollect. Renaming either side changes the name one kind of tool reads or writes.
     */
    private boolean isCollect;
    private int createUserId;           //创建人id
    private String content;             //文章内容
    private String toStore;             //文章归属目的地
    private int infoId;                 //文章id
    private int infoBaseId;             //文章归属id
    /**
     * The counts are plain ints. Nothing here increments them, so they change only through their
     * setters.
     */
    private int praiseCount;            //点赞数量
    /**
     * showInBanner, allowComment, showFlag, useNickName and top hold flag codes as text rather
     * than booleans, so any string the filler supplies is stored as is.
     */
    private String showInBanner;        //是否在banner内显示
    private String infoBaseName;        //文章归属名称
    private String nickName;            //文章作者名称
    private String allowComment;        //是否开放评论
    private String title;               //文章标题
    private String showFlag;            //是否公布
    private int commentCount;           //评论数量
    private String useNickName;         //是否是对外昵称
    private String coverUrl;            //缩略图路径
    private Object employeesName;       //员工名称
    private String top;
    /**
     * A raw long with no unit conversion here; an instance whose creation time was never set reads
     * 0.
     */
    private long createTime;              //文章创建日期
    private String toOwner;             //文章面向用户
    private String from;                //文章从哪引入
    private int reportCount;            //举报数量
    private int viewCount;              //浏览量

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

    /**
     * Returns the stored object as is. In toString it is printed through its own toString, or as
     * null.
     */
    public Object getEmployeesName() {
        return employeesName;
    }

    public void setEmployeesName(Object employeesName) {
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

    /**
     * Builds one line from every field except isCollect. Text fields are wrapped in single quotes,
     * and null text prints as the word null inside them: a title of Tips and an unset from give
     * title='Tips' and from='null'. Numbers and employeesName print without quotes. The full
     * content is included, so the result grows with the article's length.
     */
    @Override
    public String toString() {
        return "HeadLineModel{" +
                "createUserId=" + createUserId +
                ", toStore='" + toStore + '\'' +
                ", infoId=" + infoId +
                ", infoBaseId=" + infoBaseId +
                ", praiseCount=" + praiseCount +
                ", showInBanner='" + showInBanner + '\'' +
                ", infoBaseName='" + infoBaseName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", allowComment='" + allowComment + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", showFlag='" + showFlag + '\'' +
                ", commentCount=" + commentCount +
                ", useNickName='" + useNickName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", employeesName=" + employeesName +
                ", top='" + top + '\'' +
                ", createTime=" + createTime +
                ", toOwner='" + toOwner + '\'' +
                ", from='" + from + '\'' +
                ", reportCount=" + reportCount +
                ", viewCount=" + viewCount +
                '}';
    }
}
