/*
 * Holds one coupon's data as a serializable bean: every field is private with a public getter and
 * setter, and no method checks or converts a value. All fields are text except useType, so
 * amounts, limits, ratios and times arrive as strings that callers must parse themselves. The
 * class implements Serializable without declaring serialVersionUID, so the runtime derives one
 * from the class shape, and adding or removing a field changes it.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class OrderCouponsListModel implements Serializable {

    private String couponsId;//优惠券ID

    private String description;//描述信息
    /**
     * Amounts such as discountAmount, minimum, denomination and disCount are kept as String, so
     * parse them before comparing or summing them; a null or empty string is stored exactly as
     * given.
     */
    private String discountAmount;//折扣金额
    private String couponsCode;//优惠券代码
    private String minimum;//最小用量

    private String storeId;//专卖店ID
    /**
     * The only boolean field; it defaults to false when never set, and its getter is isUseType
     * rather than getUseType, following the JavaBeans naming rule for boolean properties.
     */
    private boolean useType;//是否通用
    private String couponsName;//优惠券名称
    private String denomination;//面值(多少优惠券)

    private String couponsGroupName;//优惠券类型名称
    /**
     * Times here are strings, while OrderInfoDetailModel keeps its times as long values, so moving
     * a time between the two needs explicit parsing or formatting.
     */
    private String createTime;//创建时间
    private String useTime;//使用时间
    private String startTime;//优惠券开始时间

    private String endTime;//优惠券结束时间
    private String couponsGroupId;//优惠券类型ID
    private String useForService;//是否可用于服务
    private String useForGoods;//是否可用于商品

    private String status;//状态
    private String createUserId;//创建人ID
    private String disCount;//折扣比例
    private String useTypeName;//使用类型名称


    public String getCreateUserId(){return createUserId;}

   public void setCreateUserId(String  createUserId){this.createUserId =createUserId;}

   public String getDisCount(){return disCount;}

   public void setDisCount(String  disCount){this.disCount =disCount;}

   public String getUseTypeName(){return useTypeName;}

   public void setUseTypeName(String  useTypeName){this.useTypeName =useTypeName;}



    public String getCouponsId(){return couponsId;}

    public void setCouponsId(String couponsId){this.couponsId =couponsId;}



    public String getDescription(){return description;}

    public void setDescription(String description){this.description =description;}

    public String getDiscountAmount(){return discountAmount;}

    public void setDiscountAmount(String discountAmount){this.discountAmount =discountAmount;}

    public String getCouponsCode(){return couponsCode;}

    public void setCouponsCode(String couponsCode){this.couponsCode =couponsCode;}

    public String getStoreId(){return storeId;}

    public void setStoreId(String storeId){this.storeId =storeId;}

    public boolean isUseType(){return useType;}

    public void setUseType(boolean useType){this.useType =useType;}

    public String getCouponsName(){return couponsName;}

    public void setCouponsName(String couponsName){this.couponsName =couponsName;}

    public String getDenomination(){return denomination;}

    public void setDenomination(String denomination){this.denomination =denomination;}

    public String getCouponsGroupName(){return couponsGroupName;}

    public void setCouponsGroupName(String couponsGroupName){this.couponsGroupName =couponsGroupName;}

    public String getCreateTime(){return createTime;}

    public void setCreateTime(String createTime){this.createTime =createTime;}

    public String getUseTime(){return useTime;}

    public void setUseTime(String useTime){this.useTime =useTime;}

    public String getStartTime(){return startTime;}

    public void setStartTime(String startTime){this.startTime =startTime;}

    public String getEndTime(){return endTime;}

    public void setEndTime(String endTime){this.endTime =endTime;}

    public String getCouponsGroupId(){return couponsGroupId;}

    public void setCouponsGroupId(String couponsGroupId){this.couponsGroupId =couponsGroupId;}

    public String getMinimum(){return minimum;}

    public void setMinimum(String minimum){this.minimum =minimum;}

    public String getUseForService(){return useForService;}

    public void setUseForService(String useForService){this.useForService =useForService;}

    public String getUseForGoods(){return useForGoods;}

    public void setUseForGoods(String useForGoods){this.useForGoods =useForGoods;}

    public String getStatus(){return status;}

    public void setStatus(String status){this.status =status;}


    /**
     * Static nested, so it can be created without an OrderCouponsListModel instance; it declares
     * no fields, so a serialized instance carries no data of its own.
     */
    public static class GoodsIdBean implements Serializable {
    }
}
