/*
 * Describes one entry with an id, logo, name, category id, a sort value, a belongs type and id,
 * and a status. The fields are declared in three groups between the accessors, but all are
 * ordinary instance fields changed only through setters.
 */
package com.ralmerex.owner.entity;

public class SpecialModel {
    private int specialModelId;
    private String logo;
    private String specialModelName;
    private int goodsAttributesCategoryId;

    public int getGoodsAttributesCategoryId() {
        return goodsAttributesCategoryId;
    }

    public void setGoodsAttributesCategoryId(int goodsAttributesCategoryId) {
        this.goodsAttributesCategoryId = goodsAttributesCategoryId;
    }

    public String getSpecialModelName() {
        return specialModelName;
    }

    public void setSpecialModelName(String specialModelName) {
        this.specialModelName = specialModelName;
    }

    /**
     * belongsType and belongsTypeId are separate fields; setting one leaves the other unchanged,
     * so keeping them consistent is the caller's job.
     */
    private String belongsType;
    /**
     * Defaults to 0 and nothing here sorts by it, so entries never given a value all tie at 0.
     */
    private int sort;//排序
    private int belongsTypeId;

    public int getSpecialModelId() {
        return specialModelId;
    }

    public void setSpecialModelId(int specialModelId) {
        this.specialModelId = specialModelId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBelongsTypeId() {
        return belongsTypeId;
    }

    public void setBelongsTypeId(int belongsTypeId) {
        this.belongsTypeId = belongsTypeId;
    }

    private String status;//状态

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
