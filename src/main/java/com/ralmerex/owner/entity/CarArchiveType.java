/*
 * Holds one car file cost type as a mutable bean with its id, display name, creator id and sort
 * position, none of them validated.
 */
package com.ralmerex.owner.entity;

/**
 * 车辆档案的种类
 */

public class CarArchiveType {
    private int createUserId;
    private String typeName;
    /**
     * Reads 0 until set, and nothing here tells an unset id apart from a real id of 0.
     */
    private int carFilesCostTypeId;
    private int sort;

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getCarFilesCostTypeId() {
        return carFilesCostTypeId;
    }

    public void setCarFilesCostTypeId(int carFilesCostTypeId) {
        this.carFilesCostTypeId = carFilesCostTypeId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Lists all four fields with typeName single-quoted, so a null name prints as 'null'.
        return "CarArchiveType{" +
                "createUserId=" + createUserId +
                ", typeName='" + typeName + '\'' +
                ", carFilesCostTypeId=" + carFilesCostTypeId +
                ", sort=" + sort +
                '}';
    }
}
