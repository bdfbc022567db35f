/*
 * Serializable bean for one base entry with ids, names, a type pair (createType text plus
 * createTypeId), a sort value and a url. In the sample superInfoBaseId refers to another entry's
 * infoBaseId, so entries can form a parent-child tree that this class only stores and never walks.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class FindStrategyModel implements Serializable {

    /**
     * infoBaseId : 1271
     * createTypeId : 154
     * createTime : 1512902838838
     * infoBaseType : 保养专题
     * infoBaseName : 保养大法 : 1·3·6·12·24·36等不同公里阶段怎么保养？
     * superInfoBaseId : 1255
     * createType : 新闻分类
     * sort : 0
     */

    private int createUserId;
    private int infoBaseId;
    private int createTypeId;
    private long createTime;
    private String infoBaseType;
    private String infoBaseName;
    /**
     * 0 when unset; nothing here checks that the referenced parent exists or that no cycle forms.
     */
    private int superInfoBaseId;
    private String createType;
    private int sort;
    /**
     * Not in the sample block and stays null unless set.
     */
    private String url;


    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getInfoBaseId() {
        return infoBaseId;
    }

    public void setInfoBaseId(int infoBaseId) {
        this.infoBaseId = infoBaseId;
    }

    public int getCreateTypeId() {
        return createTypeId;
    }

    public void setCreateTypeId(int createTypeId) {
        this.createTypeId = createTypeId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getInfoBaseType() {
        return infoBaseType;
    }

    public void setInfoBaseType(String infoBaseType) {
        this.infoBaseType = infoBaseType;
    }

    public String getInfoBaseName() {
        return infoBaseName;
    }

    public void setInfoBaseName(String infoBaseName) {
        this.infoBaseName = infoBaseName;
    }

    public int getSuperInfoBaseId() {
        return superInfoBaseId;
    }

    public void setSuperInfoBaseId(int superInfoBaseId) {
        this.superInfoBaseId = superInfoBaseId;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order; String fields are wrapped in single quotes
        // and a null prints as 'null', and a field added later shows up here only if it is
        // appended by hand.
        return "FindStrategyModel{" +
                "createUserId=" + createUserId +
                ", infoBaseId=" + infoBaseId +
                ", createTypeId=" + createTypeId +
                ", createTime=" + createTime +
                ", infoBaseType='" + infoBaseType + '\'' +
                ", infoBaseName='" + infoBaseName + '\'' +
                ", superInfoBaseId=" + superInfoBaseId +
                ", createType='" + createType + '\'' +
                ", sort=" + sort +
                ", url='" + url + '\'' +
                '}';
    }
}
