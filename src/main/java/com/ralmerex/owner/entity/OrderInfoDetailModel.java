/*
 * Holds one order and its line items as serializable beans, with each field private behind a
 * public getter and setter and no method that computes, validates or copies anything. The
 * order-level fields describe owner, store, status flags, money and a series of times, and
 * orderItems links to a list of OrderItemsBean holding per-item prices, profits, logistics and
 * after-sales state. Numeric fields are primitives, so a value never set reads as 0 or 0.0 and
 * cannot be told apart from a real zero. Status and yes/no flags are Strings, so they must be
 * compared with equals rather than ==.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfoDetailModel implements Serializable {
    private int ownerId;//车主ID
    /**
     * Times are held as long values with no unit fixed by this class; an unset time reads as 0, so
     * a missing time looks the same as a time of 0.
     */
    private long createTime;//订单创建时间
    private String phone;//车主手机号
    private long endTime;
    /**
     * Money is held as double, which cannot represent most decimal fractions exactly: 0.1 + 0.2
     * gives 0.30000000000000004, so round before displaying or comparing amounts such as total,
     * freight and denomination.
     */
    private double total;//总金额
    /**
     * Status values are free-form Strings; this class accepts any value, including null, without
     * checking it against a fixed set.
     */
    private String orderStatus;//订单状态
    private String withdrawalStatus;

    private String nickName;
    /**
     * pushUserId, storeEmployeesId, dealWithUserId and createUserId are int ids that read as 0
     * when absent, so a real id of 0 would be confused with an unset one.
     */
    private int pushUserId;
    private long payTime;//付款时间

    private int storeId;
    private int storeEmployeesId;
    private long installTime;
    private long commentTime;


    private int fromGoodsId;

    private long serviceTime;


    private double freight;
    private long receivingTime;

    private long shipTime;

    /**
     * goodsActivityId and fromGoodsId are plain int references; this bean does not load or check
     * the records they point to.
     */
    private int goodsActivityId;
    private String orderType;
    private String note;

    private String shippingAddressContact;
    private String orderNumber;
    /**
     * Yes/no flags like this one, delFlag, userDelFlag, cancelFlag and needInvoice are Strings
     * rather than booleans, so null is possible and tests must use equals, since == compares
     * references.
     */
    private String isShippingToStore;//是否到店
    private String shippingAddressName;

    private String orderSubType;//订单副类型
    private String userLogo;//用户头像
    private String delFlag;//是否删除

    private String userDelFlag;

    private String cancelFlag;
    /**
     * Held as double here but as String in OrderCouponsListModel, so copying a coupon's
     * denomination into an order means parsing it first, for example "20" becomes 20.0.
     */
    private double denomination;//面值
    private int dealWithUserId;
    /**
     * Serializing this object also serializes the list it refers to, so the concrete List class
     * and each OrderItemsBean must be serializable; ArrayList is, while a non-serializable list
     * type fails with NotSerializableException.
     */
    private List<OrderItemsBean> orderItems;

    private String shippingAddress;//当前订单收货地址
    private String payStatus;//支付状态

    private String needInvoice;//是否需要发票
    private long cancelTime;//取消时间
    /**
     * day is a long like the time fields; this class gives it no unit or range and stores whatever
     * is set, including negative values.
     */
    private long day;
    private String storeNote;//特别要求
    private int createUserId;//创建人id

    /**
     * Held as int here while OrderSelectSubmitMode keeps userOrderId as String, so passing the
     * value between them needs Integer.parseInt or String.valueOf; parsing non-numeric text throws
     * NumberFormatException.
     */
    private int userOrderId;
    private long nowTime;


    /**
     * nowTime has no logic attached; the class never fills it itself, so it holds 0 until
     * setNowTime is called.
     */
    public long getNowTime(){ return nowTime;}
    public void setNowTime(long nowTime){this.nowTime=nowTime;}

    public long getCancelTime(){return cancelTime;}
    public void setCancelTime(long cancelTime){this.cancelTime=cancelTime;}

    public long getPayTime(){return payTime;}
    public void setPayTime(long payTime){this.payTime=payTime;}

    public String getIsShippingToStore(){return isShippingToStore;}
    public void setIsShippingToStore(String isShippingToStore){this.isShippingToStore=isShippingToStore;}

    public String getOrderSubType(){return orderSubType;}
    public void setOrderSubType(String orderSubType){this.orderSubType=orderSubType;}

    public double getDenomination(){return denomination;}
    public void setDenomination(double denomination){this.denomination=denomination;}


    public long getInstallTime(){return installTime;}
    public void setInstallTime(long installTime){this.installTime=installTime;}

    public long getCommentTime(){return commentTime;}
    public void setCommentTime(long commentTime){this.commentTime=commentTime;}

    public int getFromGoodsId(){return fromGoodsId;}
    public void setFromGoodsId(int fromGoodsId){this.fromGoodsId=fromGoodsId;}

    public String getOrderType(){return orderType;}
    public void setOrderType(String orderType){this.orderType=orderType;}

    public String getNote(){return note;}
    public void setNote(String note){this.note=note;}

    public int getCreateUserId(){return createUserId;}
    public void setCreateUserId(int createUserId){this.createUserId=createUserId;}

    public String getOrderNumber(){return orderNumber;}
    public void setOrderNumber(String orderNumber){this.orderNumber=orderNumber;}

    public String getShippingAddressContact(){return shippingAddressContact;}
    public void setShippingAddressContact(String shippingAddressContact){this.shippingAddressContact=shippingAddressContact;}

    public String getShippingAddressName(){return shippingAddressName;}
    public void setShippingAddressName(String shippingAddressName){this.shippingAddressName=shippingAddressName;}

    public double getFreight(){return freight;}
    public void setFreight(double freight){this.freight=freight;}


    public long getShipTime(){return shipTime;}
    public void setShipTime(long shipTime){this.shipTime=shipTime;}

    public String getOrderStatus(){return orderStatus;}
    public void setOrderStatus(String orderStatus){this.orderStatus=orderStatus;}

    public String getWithdrawalStatus(){return withdrawalStatus;}
    public void setWithdrawalStatus(String withdrawalStatus){this.withdrawalStatus=withdrawalStatus;}

    public int getOwnerId(){return ownerId;}
    public void setOwnerId(int ownerId){this.ownerId=ownerId;}

    public String getDelFlag(){return delFlag;}
    public void setDelFlag(String delFlag){this.delFlag=delFlag;}

    public String getUserLogo(){return userLogo;}
    public void setUserLogo(String userLogo){this.userLogo=userLogo;}

    public String getCancelFlag(){return cancelFlag;}
    public void setCancelFlag(String cancelFlag){this.cancelFlag=cancelFlag;}

    public int getGoodsActivityId(){return goodsActivityId;}
    public void setGoodsActivityId(int goodsActivityId){this.goodsActivityId=goodsActivityId;}

    public String getUserDelFlag(){return userDelFlag;}
    public void setUserDelFlag(String userDelFlag){this.userDelFlag=userDelFlag;}

    public double getTotal(){return total;}
    public void setTotal(double total){this.total=total;}

    public String getStoreName(){return storeName;}
    public void setStoreName(String storeName){this.storeName=storeName;}

    public long getDay(){return day;}
    public void setDay(long day){this.day=day;}

    public long getReceivingTime(){return receivingTime;}
    public void setReceivingTime(long receivingTime){this.receivingTime=receivingTime;}

    public String getStoreNote(){return storeNote;}
    public void setStoreNote(String storeNote){this.storeNote=storeNote;}

    public String getNickName(){return nickName;}
    public void setNickName(String nickName){this.nickName=nickName;}

    public int getPushUserId(){return pushUserId;}
    public void setPushUserId(int pushUserId){this.pushUserId=pushUserId;}

    public int getStoreId(){return storeId;}
    public void setStoreId(int storeId){this.storeId=storeId;}

    public int getStoreEmployeesId(){return storeEmployeesId;}
    public void setStoreEmployeesId(int storeEmployeesId){this.storeEmployeesId=storeEmployeesId;}

    public long getServiceTime(){return serviceTime;}
    public void setServiceTime(long serviceTime){this.serviceTime=serviceTime;}

    public int getUserOrderId(){return userOrderId;}
    public void setUserOrderId(int userOrderId){this.userOrderId=userOrderId;}

    public long getCreateTime(){return createTime;}
    public void setCreateTime(long createTime){this.createTime=createTime;}

    public String getNeedInvoice(){return needInvoice;}
    public void setNeedInvoice(String needInvoice){this.needInvoice=needInvoice;}

    public String getPhone(){return phone;}
    public void setPhone(String phone){this.phone=phone;}

    public int getOwnerCarId(){return ownerCarId;}
    public void setOwnerCarId(int ownerCarId){this.ownerCarId=ownerCarId;}

    public String getShippingAddress(){return shippingAddress;}
    public void setShippingAddress(String shippingAddress){this.shippingAddress=shippingAddress;}

    public long getEndTime(){return endTime;}
    public void setEndTime(long endTime){this.endTime=endTime;}

    public String getPayStatus(){return payStatus;}
    public void setPayStatus(String payStatus){this.payStatus=payStatus;}

    public int getDealWithUserId(){return dealWithUserId;}
    public void setDealWithUserId(int dealWithUserId){this.dealWithUserId=dealWithUserId;}

    /**
     * These two fields come after the getters and setters that use them; Java lets methods refer
     * to fields declared anywhere in the class body, so the accessors above compile as written.
     */
    private int ownerCarId;//车辆ID
    private String storeName;//店铺名称



    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * order; it is null until setOrderItems is called.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list by the caller also change
     * this order's items; passing null is accepted.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Static nested, so items can be built and deserialized without an enclosing order; it
     * declares Serializable itself because serializing the outer list writes each element.
     */
    public static class OrderItemsBean implements Serializable {
        private int totalCount;//全部数量
        private String address;//地址
        /**
         * Per-item money fields (discountPrice, servicePrice, the three profit fields, freight,
         * originalPrice, depositAmount, price) are all double and default to 0.0; nothing here
         * sums them or checks them against each other.
         */
        private double discountPrice;//折扣价格
        private int addUserId;


        private int shipAddressId;
        private String unitName;//服务类型(规格)
        private double supProfits;//供货商利润
        private double servicePrice;//服务价格(安装费)

        private double stoProfits;//分店利润
        private double freight;//货到付款运费
        private String specGroupKey;//规格Key值
        private String refundsType;//维修类型

        private String specValue;//规格Value值
        private int deliveryWayId;//配送方式ID
        /**
         * orderId is a plain int; nothing in this class ties it to the enclosing order object or
         * checks that the two agree.
         */
        private int orderItemId;//订单商品ID
        private int orderId;

        /**
         * Item times, like the order's, are long values that read as 0 when unset.
         */
        private long receivingTime;//货到付款收货时间
        private String itemType;//订单类型
        private String shippingAddress;//订单商品地址
        private double originalPrice;//安装费原价
        private String installStatus;//安装状态
        private int serviceInstallStoreId;//安装店铺ID
        private String needService;//服务类型(是否要服务)
        private String logisticsStatus;//物流状态
        private String refundsStatus;//售后状态
        /**
         * Flags such as isRefund and needService, along with installStatus and the other status
         * fields, are Strings, so compare them with equals and allow for null.
         */
        private String isRefund;//是否退款
        private String logisticsCompany;//物流公司(货到付款物流公司)
        private String logisticsContact;//物流公司电话(货到付款物流电话)
        private String logisticsNumber;//货到付款物流编号
        private String note;//备注
        private String logo;//规格图片
        private double depositAmount;//定金额
        private int fromGoodsId;
        /**
         * count, totalCount and remainingCount are independent ints; no method keeps
         * remainingCount at or below count or totalCount, so callers must maintain any such
         * relation themselves.
         */
        private int count;//数量
        private double sysProfits;//系统利润
        private double price;//价格
        /**
         * Although named like an id, this is a String while the other item ids are int.
         */
        private String itemTypeId;//服务副类型,货到付款商品ID
        private int remainingCount;
        private int userPackageId;//服务包ID(车主不展示)
        private long shipTime;//发货时间

        private String itemName;//物品名称

        public int getOrderItemId(){return orderItemId;}
        public void setOrderItemId(int orderItemId){
            this.orderItemId=orderItemId;
        }

        public int getFromGoodsId(){return fromGoodsId;}
        public void setFromGoodsId(int fromGoodsId){
            this.fromGoodsId=fromGoodsId;
        }

        public String getRefundsType(){return refundsType;}
        public void setRefundsType(String refundsType){
            this.refundsType=refundsType;
        }

        public double getStoProfits(){return stoProfits;}
        public void setStoProfits(double stoProfits){
            this.stoProfits=stoProfits;
        }

        public double getSupProfits(){return supProfits;}
        public void setSupProfits(double supProfits){
            this.supProfits=supProfits;
        }

        public double getSysProfits(){return sysProfits;}
        public void setSysProfits(double sysProfits){
            this.sysProfits=sysProfits;
        }
        public String getRefundsStatus(){return refundsStatus;}
        public void setRefundsStatus(String refundsStatus){
            this.refundsStatus=refundsStatus;
        }

        public String getNote(){return note;}
        public void setNote(String note){
            this.note=note;
        }

        public String getItemType(){return itemType;}
        public void setItemType(String itemType){
            this.itemType=itemType;
        }


        public int getRemainingCount(){return remainingCount;}
        public void setRemainingCount(int remainingCount){
            this.remainingCount=remainingCount;
        }


        public String getSpecValue(){return specValue;}
        public void setSpecValue(String specValue){
            this.specValue=specValue;
        }

        public long getShipTime(){return shipTime;}
        public void setShipTime(long shipTime){
            this.shipTime=shipTime;
        }

        public double getFreight(){return freight;}
        public void setFreight(double freight){
            this.freight=freight;
        }


        public double getDiscountPrice(){return discountPrice;}
        public void setDiscountPrice(double discountPrice){
            this.discountPrice=discountPrice;
        }

        public int getTotalCount(){return totalCount;}
        public void setTotalCount(int totalCount){
            this.totalCount=totalCount;
        }




        public String getLogisticsContact(){return logisticsContact;}
        public void setLogisticsContact(String logisticsContact){
            this.logisticsContact=logisticsContact;
        }



        public int getUserPackageId(){return userPackageId;}
        public void setUserPackageId(int userPackageId){
            this.userPackageId=userPackageId;
        }

        public String getNeedService(){return needService;}
        public void setNeedService(String needService){
            this.needService=needService;
        }

    /**
     * Less indented than its neighbours but still inside OrderItemsBean, since the nested class's
     * closing brace comes after getOrderId; the same holds for getItemTypeId and
     * getLogisticsNumber.
     */
    public String getItemName(){return itemName;}
    public void setItemName(String itemName){
        this.itemName=itemName;
    }


        public double getPrice(){return price;}
        public void setPrice(double price){
            this.price=price;
        }



        public double getOriginalPrice(){return originalPrice;}
        public void setOriginalPrice(double originalPrice){
            this.originalPrice=originalPrice;
        }
        public String getLogisticsCompany(){return logisticsCompany;}
        public void setLogisticsCompany(String logisticsCompany){
            this.logisticsCompany=logisticsCompany;
        }
        public String getLogo(){return logo;}
        public void setLogo(String logo){
            this.logo=logo;
        }

        public int getShipAddressId(){return shipAddressId;}
        public void setShipAddressId(int shipAddressId){
            this.shipAddressId=shipAddressId;
        }


    public String getItemTypeId(){return itemTypeId;}
    public void setItemTypeId(String itemTypeId){
        this.itemTypeId=itemTypeId;
    }



    public String getLogisticsNumber(){return logisticsNumber;}
    public void setLogisticsNumber(String logisticsNumber){
        this.logisticsNumber=logisticsNumber;
    }
        public double getDepositAmount(){return depositAmount;}
        /**
         * Accepts any double, including negative values or NaN, without a check.
         */
        public void setDepositAmount(double depositAmount){
            this.depositAmount=depositAmount;
        }
        public long getReceivingTime(){return receivingTime;}
        public void setReceivingTime(long receivingTime){
            this.receivingTime=receivingTime;
        }

        public String getAddress(){return address;}
        public void setAddress(String address){this.address=address;}


        public String getUnitName(){return unitName;}
        public void setUnitName(String unitName){this.unitName=unitName;}

        public int getAddUserId(){return addUserId;}
        public void setAddUserId(int addUserId){this.addUserId=addUserId;}

        public int getCount(){return count;}
        public void setCount(int count){this.count=count;}

        public int getDeliveryWayId(){return deliveryWayId;}
        public void setDeliveryWayId(int deliveryWayId){this.deliveryWayId=deliveryWayId;}

        public String getSpecGroupKey(){return specGroupKey;}
        public void setSpecGroupKey(String specGroupKey){this.specGroupKey=specGroupKey;}

        /**
         * serviceInstallStoreId is separate from the outer order's storeId, so an item can hold a
         * different store id; nothing here makes the two agree.
         */
        public int getServiceInstallStoreId(){return serviceInstallStoreId;}
        public void setServiceInstallStoreId(int serviceInstallStoreId){this.serviceInstallStoreId=serviceInstallStoreId;}

        public double getServicePrice(){return servicePrice;}
        public void setServicePrice(double servicePrice){this.servicePrice=servicePrice;}

        public String getShippingAddress(){return shippingAddress;}
        public void setShippingAddress(String shippingAddress){this.shippingAddress=shippingAddress;}

        public String getInstallStatus(){return installStatus;}
        public void setInstallStatus(String installStatus){this.installStatus=installStatus;}

        public String getLogisticsStatus(){return logisticsStatus;}
        public void setLogisticsStatus(String logisticsStatus){this.logisticsStatus=logisticsStatus;}

        public String getIsRefund(){return isRefund;}
        public void setIsRefund(String isRefund){this.isRefund=isRefund;}

        public int getOrderId(){return orderId;}
        public void setOrderId(int orderId){this.orderId=orderId;}


    }
}
