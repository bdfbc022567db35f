/*
 * Describes one coupon tied to goods as a Serializable bean of plain fields: its id, code,
 * amounts, end time and string status. Setters store their argument and getters return it
 * unchanged. The one unusual part is that denomination has two setters, one taking a double and
 * one taking an int, and both write the same double field.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class GoodsCouponEntity implements Serializable {

    private int couponsId;
    private String couponsCode;
    private int createUserId;
    /**
     * Both setDenomination overloads write here; an int argument such as 5 is widened and stored
     * as 5.0.
     */
    private double denomination;   //优惠金额
    private double disCount;    //折扣
    private int storeId;
    private int couponsGroupId;
    private String couponsName; //优惠券名称
    private double  minimum;        //最小金额
    private long endTime;         //结束日期
    private long createTime;
    private String useType;
    private String status;
    private String description;
    /**
     * A String, unlike the int ids above, so it keeps whatever text form the caller set.
     */
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Java picks this overload for double, float and long arguments, since none of those can widen
     * to int. For example, setDenomination(10L) stores 10.0 through this method.
     */
    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public int getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public double getDenomination() {
        return denomination;
    }

    /**
     * Java chooses this overload for int, short, byte and char arguments, because widening to int
     * is preferred over widening to double. setDenomination(3) stores 3.0, the same value
     * setDenomination(3.0) would store.
     */
    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCouponsGroupId() {
        return couponsGroupId;
    }

    public void setCouponsGroupId(int couponsGroupId) {
        this.couponsGroupId = couponsGroupId;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
