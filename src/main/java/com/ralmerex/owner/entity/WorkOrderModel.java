/*
 * Holds one work order as a serializable bean made mostly of String fields, with nested beans for
 * its goods lines, attached service lines, custom item lines and coupons. Three summary getters
 * walk the matching line list, write each line as a name, the letter x and its count, join the
 * lines with commas, and cache the text in a String field that starts empty. A later call returns
 * that cached text while it is non-empty, so replacing a list after the first build leaves the
 * summary unchanged until the matching setAll setter resets it to the empty string.
 * getStoreBookingNumber is the only other getter that changes its value on the way out: it turns
 * empty or zero values into the empty string and passes the rest through StringUtils.getNum.
 */
package com.ralmerex.owner.entity;

import com.ralmerex.owner.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested bean also implements Serializable, so a whole order and its line lists can go
 * through Java serialization, provided the list objects held in the fields are serializable
 * themselves; the three cached summary strings are written along with the rest.
 */
public class WorkOrderModel implements Serializable {

    /**
     * The class never derives this from serviceTime or the reverse, so whoever fills the bean must
     * set each one separately.
     */
    private String convertServiceTime;
    /**
     * Status values here are plain strings, and no method in this class compares or changes them,
     * so their allowed codes come from whatever fills the bean.
     */
    private String withdrawalStatus;
    private String supWithdrawalStatus;
    private String orderStatus;
    private String payStatus;
    private String userDelFlag;
    /**
     * Money amounts in this class are text, except the two deposit fields below, which are
     * doubles; callers must parse the text before doing any arithmetic with it.
     */
    private String payAmount;
    private String needInvoice;
    private String ownerId;
    private String ownerCarId;
    /**
     * A single string kept apart from serviceItemsList; neither the service summary nor any setter
     * fills one from the other.
     */
    private String serviceList;
    private String orderNumber;
    private String userOrderId;

    private String createUserId;
    private String createTime;
    private String licenseNumber;
    private String orderEmps;//施工人员 ,
    private String chName;//车牌号省简称 ,
    private String dealWithUserId;
    private String freight;
    private String totalPrice;
    private String actualAmount;//实际支付金额 店铺确定订单后计算的 ,
    private String shippingAddress;
    private String shippingAddressName;
    private String shippingAddressContact;
    /**
     * Coupons attached to the order. No code here sums them, so discountAmountMoney and
     * discountAmount are not computed from this list.
     */
    private List<UserCouponsListBean> userCouponsList;
    private String discountAmountMoney;//优惠券优惠多少钱
    /**
     * Unlike the other amounts, these two are primitive doubles, so an order whose value was never
     * set reports 0.0 rather than null.
     */
    private double actualDepositAmount;//实付定金
    private double payedDepositAmount;//实付定金
    private String orderType;
    private String orderSubType;
    private String inspectionResult;
    private String serviceTime;
    private String note;
    private String relateStoreId;
    private String storeNote;
    private String endTime;
    /**
     * Primitive long, so an order without a value reports 0.
     */
    private long openTime;
    private String delFlag;
    private String cancelFlag;
    private String depositRefund;
    private String pushUserId;
    /**
     * Kept as an int here, while the nested line and coupon beans hold storeId as a String;
     * converting between the two is left to callers, and an unset value reads as 0.
     */
    private int storeId;
    private String storeName;
    private String dispatchTime;
    private String pickStoreEmployeesId;
    private String storeEmployeesId;
    private String discountAmount;
    /**
     * Filled only through its setter; unlike the three summary fields below, it is not built from
     * the item lists.
     */
    private String orderItemNameStr;
    /**
     * Raw text as received; reads go through getStoreBookingNumber, which hides empty and zero
     * values.
     */
    private String storeBookingNumber;
    /**
     * Source for getGoodsName. It may be null, in which case the goods summary stays empty.
     */
    private List<GoodItemListBean> goodsItemList;
    /**
     * Source for getAllServiceName, which labels each entry with its serviceName rather than its
     * itemName.
     */
    private List<ServiceItemsListBean> serviceItemsList;//附带服务订单列表
    /**
     * Source for getAllCustomName, which uses each entry's itemName and count.
     */
    private List<CustomItemListBean> customItemList;

    /**
     * Cache for getGoodsName. It starts as the empty string so the first concatenation puts
     * nothing in front of the first item, and the empty value also marks the summary as not yet
     * built.
     */
    private String allGoodsName = "";
    /**
     * Cache for getAllServiceName, following the same empty-means-unbuilt rule as allGoodsName.
     */
    private String allServiceName = "";
    /**
     * Cache for getAllCustomName, following the same empty-means-unbuilt rule as allGoodsName.
     */
    private String allCustomName = "";

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDiscountAmountMoney() {
        return discountAmountMoney;
    }

    public void setDiscountAmountMoney(String discountAmountMoney) {
        this.discountAmountMoney = discountAmountMoney;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDepositRefund() {
        return depositRefund;
    }

    public void setDepositRefund(String depositRefund) {
        this.depositRefund = depositRefund;
    }

    public String getConvertServiceTime() {
        return convertServiceTime;
    }

    public void setConvertServiceTime(String convertServiceTime) {
        this.convertServiceTime = convertServiceTime;
    }

    public String getOrderItemNameStr() {
        return orderItemNameStr;
    }

    public void setOrderItemNameStr(String orderItemNameStr) {
        this.orderItemNameStr = orderItemNameStr;
    }

    /**
     * Builds the goods summary on first use and stores it in allGoodsName, whereas getAllGoodsName
     * only returns whatever is stored there.
     */
    public String getGoodsName() {
        // Once the summary is non-empty it is returned unchanged, even if goodsItemList has been
        // replaced since it was built.
        if (allGoodsName != null && !allGoodsName.isEmpty()) {
            return allGoodsName;
        }
        // With no list the method skips building and returns the cache, which is still empty at
        // this point.
        if (goodsItemList != null) {
            for (WorkOrderModel.GoodItemListBean listBean : goodsItemList) {
                // Each line adds its itemName, not its goodsName, then x, the count text as stored
                // and a comma; lines (Oil, 2) and (Filter, 1) give Oilx2,Filterx1, once the step
                // below cuts the trailing comma.
                allGoodsName = allGoodsName + listBean.getItemName() + "x" + listBean.getCount() + ",";
            }
            // An empty list adds nothing, so there is no trailing comma to drop and the length
            // check keeps substring from being called on empty text; with entries, only the final
            // comma is removed.
            if (allGoodsName.length() > 0)
                allGoodsName = allGoodsName.substring(0, allGoodsName.length() - 1);
        }
        return allGoodsName;
    }

    /**
     * Builds the service summary with the same cache and trim rules as getGoodsName, but labels
     * each line with serviceName, the template name, and not with itemName.
     */
    public String getAllServiceName() {
        if (allServiceName != null && !allServiceName.isEmpty()) {
            return allServiceName;
        }
        // A null serviceItemsList leaves the summary empty and it is tried again on the next call.
        if (serviceItemsList != null) {
            for (WorkOrderModel.ServiceItemsListBean listBean : serviceItemsList) {
                // An entry with serviceName Care and count 1 adds Carex1, before the trailing
                // comma is cut.
                allServiceName = allServiceName + listBean.getServiceName() + "x" + listBean.getCount() + ",";
            }
            // Cuts only the final comma; on an empty list nothing was appended and the check skips
            // the cut.
            if (allServiceName.length() > 0)
                allServiceName = allServiceName.substring(0, allServiceName.length() - 1);
        }
        return allServiceName;
    }

    /**
     * Builds the custom item summary from itemName and count, following the same cache and trim
     * rules as getGoodsName.
     */
    public String getAllCustomName() {
        if (allCustomName != null && !allCustomName.isEmpty()) {
            return allCustomName;
        }
        if (customItemList != null) {
            for (WorkOrderModel.CustomItemListBean listBean : customItemList) {
                // An entry named Wash with count 3 adds Washx3, before the trailing comma is cut
                // below.
                allCustomName = allCustomName + listBean.getItemName() + "x" + listBean.getCount() + ",";
            }
            // The check matters for an empty list, where nothing was appended and there is no
            // comma to remove.
            if (allCustomName.length() > 0)
                allCustomName = allCustomName.substring(0, allCustomName.length() - 1);
        }
        return allCustomName;
    }

    /**
     * 商品信息
     */
    public static class GoodItemListBean implements Serializable {

        private String addUserId;

        private String orderItemId;
        private String orderId;
        private String goodsId;
        private String goodsCode;
        private String specGroupKey;
        private String price;
        private String depositAmount;
        private String freight;
        private String discountPrice;
        private String receivingTime;
        private String shipAddressId;
        private String itemType;//1- 商品  2 - 服务  3 - 自定义服务项目
        private String itemTypeId;//itemType类型对应的id
        /**
         * The outer getGoodsName prints this value for each line, so it is what shows in the
         * order's goods summary.
         */
        private String itemName;//itemType类型对应的名称
        /**
         * Kept as text and copied unformatted into the summary, so values 2 and 2.0 print
         * differently there.
         */
        private String count;
        /**
         * A String here, while the outer order stores storeId as an int.
         */
        private String storeId;
        private String status;
        private String delFlag;
        private String createTime;
        private String shipTime;
        private String modifyTime;
        private String carAccId;

        /**
         * 0无操作（不需要安装）
         * 1已预约安装时间（需要安装）
         * 2已完成安装（货到付款必须安装）
         */
        private String installStatus;
        private String installTime;
        private String note;
        private String needService;
        private String recommendValue;
        private String logo;
        private String costPrice;
        private String unitId;
        private String logisticsStatus;
        private String logisticsTemplateId;
        private String logisticsCompany;
        private String logisticsContact;
        private String goodsActivityId;//商品活动代码

        /**
         * 如果是期初货的order 则fromGoodsId
         * 与goodsId不相同
         */
        private String fromGoodsId;
        private String logisticsNumber;
        private String supProfits;
        private String stoProfits;
        /**
         * count, totalCount and remainingCount are independent strings; the bean computes none of
         * them from the others, and only count feeds the outer goods summary.
         */
        private String totalCount;
        private String userPackageId;
        private String servicePrice;
        private String serviceInstallStoreId;
        private String purchaseOrderId;
        private String sysPurchasePrice;

        private String description;
        private String priceValue;
        private String sysProfits;
        private String deliveryWayId;
        private String categoryId;
        private String toStorePrice;
        private String goodsBrandId;
        private String goodsDetails;
        private String goodsBriefCode;
        /**
         * Not the label used by the outer goods summary, which reads itemName instead.
         */
        private String goodsName;
        private String goodsLogo;
        private String remainingCount;
        private String belongsType;
        private String belongsTypeId;
        private String sort;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public String getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(String goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getGoodsBriefCode() {
            return goodsBriefCode;
        }

        public void setGoodsBriefCode(String goodsBriefCode) {
            this.goodsBriefCode = goodsBriefCode;
        }

        public String getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(String remainingCount) {
            this.remainingCount = remainingCount;
        }

        public String getSupProfits() {
            return supProfits;
        }

        public void setSupProfits(String supProfits) {
            this.supProfits = supProfits;
        }

        public String getUserPackageId() {
            return userPackageId;
        }

        public void setUserPackageId(String userPackageId) {
            this.userPackageId = userPackageId;
        }

        public String getNeedService() {
            return needService;
        }

        public void setNeedService(String needService) {
            this.needService = needService;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCarAccId() {
            return carAccId;
        }

        public void setCarAccId(String carAccId) {
            this.carAccId = carAccId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRecommendValue() {
            return recommendValue;
        }

        public void setRecommendValue(String recommendValue) {
            this.recommendValue = recommendValue;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getAddUserId() {
            return addUserId;
        }

        public void setAddUserId(String addUserId) {
            this.addUserId = addUserId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getServiceInstallStoreId() {
            return serviceInstallStoreId;
        }

        public void setServiceInstallStoreId(String serviceInstallStoreId) {
            this.serviceInstallStoreId = serviceInstallStoreId;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getPurchaseOrderId() {
            return purchaseOrderId;
        }

        public void setPurchaseOrderId(String purchaseOrderId) {
            this.purchaseOrderId = purchaseOrderId;
        }

        public String getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(String installStatus) {
            this.installStatus = installStatus;
        }

        public String getSysPurchasePrice() {
            return sysPurchasePrice;
        }

        public void setSysPurchasePrice(String sysPurchasePrice) {
            this.sysPurchasePrice = sysPurchasePrice;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public void setGoodsLogo(String goodsLogo) {
            this.goodsLogo = goodsLogo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLogisticsTemplateId() {
            return logisticsTemplateId;
        }

        public void setLogisticsTemplateId(String logisticsTemplateId) {
            this.logisticsTemplateId = logisticsTemplateId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getStoProfits() {
            return stoProfits;
        }

        public void setStoProfits(String stoProfits) {
            this.stoProfits = stoProfits;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getLogisticsContact() {
            return logisticsContact;
        }

        public void setLogisticsContact(String logisticsContact) {
            this.logisticsContact = logisticsContact;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(String goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        /**
         * onTime and offTime are declared at the end of the class; Java lets methods use fields
         * declared later, so these accessors work as written.
         */
        public String getOnTime() {
            return onTime;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getToStorePrice() {
            return toStorePrice;
        }

        public void setToStorePrice(String toStorePrice) {
            this.toStorePrice = toStorePrice;
        }

        public String getBelongsType() {
            return belongsType;
        }

        public void setBelongsType(String belongsType) {
            this.belongsType = belongsType;
        }

        public String getShipAddressId() {
            return shipAddressId;
        }

        public void setShipAddressId(String shipAddressId) {
            this.shipAddressId = shipAddressId;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getSysProfits() {
            return sysProfits;
        }

        public void setSysProfits(String sysProfits) {
            this.sysProfits = sysProfits;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getFromGoodsId() {
            return fromGoodsId;
        }

        public void setFromGoodsId(String fromGoodsId) {
            this.fromGoodsId = fromGoodsId;
        }

        public String getPriceValue() {
            return priceValue;
        }

        public void setPriceValue(String priceValue) {
            this.priceValue = priceValue;
        }

        public String getDeliveryWayId() {
            return deliveryWayId;
        }

        public void setDeliveryWayId(String deliveryWayId) {
            this.deliveryWayId = deliveryWayId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(String logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Declared after the accessors that use them; a field's position in the class has no
         * effect on its behaviour.
         */
        private String offTime;
        private String onTime;

    }

    /**
     * 订单客户服务项
     */
    public static class CustomItemListBean implements Serializable {

        private String orderItemId;
        private String orderId;
        private String price;
        private String discountPrice;
        /**
         * Shares the item type codes listed here with the other two line beans, but this class
         * reads none of them when building summaries.
         */
        private String itemType;//1- 商品  2 - 服务  3 - 自定义服务项目
        private String itemName;//itemType类型对应的名称
        private String itemTypeId;
        /**
         * Copied as text into the outer custom item summary after the x that follows itemName.
         */
        private String count;
        private String depositAmount;//报价金额
        private String logo;

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Has both itemName and serviceName; only serviceName and count feed the outer service
     * summary.
     */
    public static class ServiceItemsListBean implements Serializable {//套保养订单服务 , 即服务模版

        private String userPackageId;
        private String needService;

        private String orderItemId;//订单项ID
        private String orderId;//订单ID
        private String price;//加价金额
        private String itemType;//1- 商品  2 - 服务  3 - 自定义服务项目
        private String itemName;//服务项目名称
        private String itemTypeId;//itemType类型对应的id
        private String serviceName;//服务模版名称
        private String count;//数量
        private String addUserId;
        private String shipAddressId;
        private String receivingTime;
        private String shipTime;
        private String discountPrice;
        private String freight;
        private String sysProfits;
        /**
         * Only this line bean carries a reservation price; like the other amounts it is stored as
         * text and never parsed here.
         */
        private String reservationPrice;
        private String goodsActivityId;
        private String installStatus;
        private String installTime;
        private String note;
        private String logo;
        private String depositAmount;//金额
        private String supProfits;
        private String stoProfits;
        /**
         * totalCount and remainingCount are stored separately from count and are not derived from
         * it in this bean.
         */
        private String totalCount;
        private String deliveryWayId;
        private String sysPurchasePrice;
        private String logisticsStatus;
        private String logisticsCompany;
        private String logisticsContact;
        private String logisticsNumber;
        private String toStorePrice;
        private String servicePrice;
        private String serviceInstallStoreId;
        private String remainingCount;
        private String specGroupKey;


        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getStoProfits() {
            return stoProfits;
        }

        public void setStoProfits(String stoProfits) {
            this.stoProfits = stoProfits;
        }

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getLogisticsContact() {
            return logisticsContact;
        }

        public void setLogisticsContact(String logisticsContact) {
            this.logisticsContact = logisticsContact;
        }

        public String getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(String remainingCount) {
            this.remainingCount = remainingCount;
        }

        public String getSupProfits() {
            return supProfits;
        }

        public void setSupProfits(String supProfits) {
            this.supProfits = supProfits;
        }

        public String getUserPackageId() {
            return userPackageId;
        }

        public void setUserPackageId(String userPackageId) {
            this.userPackageId = userPackageId;
        }

        public String getNeedService() {
            return needService;
        }

        public void setNeedService(String needService) {
            this.needService = needService;
        }

        public String getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(String goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        /**
         * The outer service summary does not read this value; it uses getServiceName.
         */
        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getToStorePrice() {
            return toStorePrice;
        }

        public void setToStorePrice(String toStorePrice) {
            this.toStorePrice = toStorePrice;
        }

        public String getShipAddressId() {
            return shipAddressId;
        }

        public void setShipAddressId(String shipAddressId) {
            this.shipAddressId = shipAddressId;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
        }

        public String getAddUserId() {
            return addUserId;
        }

        public void setAddUserId(String addUserId) {
            this.addUserId = addUserId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getSysProfits() {
            return sysProfits;
        }

        public void setSysProfits(String sysProfits) {
            this.sysProfits = sysProfits;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getReservationPrice() {
            return reservationPrice;
        }

        public void setReservationPrice(String reservationPrice) {
            this.reservationPrice = reservationPrice;
        }

        public String getDeliveryWayId() {
            return deliveryWayId;
        }

        public void setDeliveryWayId(String deliveryWayId) {
            this.deliveryWayId = deliveryWayId;
        }

        /**
         * Supplies each label in getAllServiceName; a null serviceName would appear there as the
         * text null, since Java string concatenation prints null that way.
         */
        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public String getServiceInstallStoreId() {
            return serviceInstallStoreId;
        }

        public void setServiceInstallStoreId(String serviceInstallStoreId) {
            this.serviceInstallStoreId = serviceInstallStoreId;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(String installStatus) {
            this.installStatus = installStatus;
        }

        public String getSysPurchasePrice() {
            return sysPurchasePrice;
        }

        public void setSysPurchasePrice(String sysPurchasePrice) {
            this.sysPurchasePrice = sysPurchasePrice;
        }

        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(String logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }
    }

    /**
     * A coupon record delivered with the order. Every value, including denomination, disCount and
     * minimum, is a string, and nothing in this class validates or applies them.
     */
    public static class UserCouponsListBean implements Serializable {

        private String userWalletId;
        private String couponsId;
        private String couponsCode;
        private String description;
        private String storeId;
        private String useType;
        private String denomination;
        private String status;
        /**
         * Start and end times are kept as text, so comparing them for validity is left to callers.
         */
        private String startTime;
        private String endTime;
        private String useTime;
        private String useForGoods;
        private String createUserId;
        private String disCount;
        private String createTime;
        private String couponsGroupId;
        private String couponsGroupName;
        private String minimum;
        private String storeServiceId;
        private String useForService;

        private String couponsName;

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getDisCount() {
            return disCount;
        }

        public void setDisCount(String disCount) {
            this.disCount = disCount;
        }

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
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

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public String getDenomination() {
            return denomination;
        }

        public void setDenomination(String denomination) {
            this.denomination = denomination;
        }

        public String getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(String userWalletId) {
            this.userWalletId = userWalletId;
        }

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public void setCouponsGroupName(String couponsGroupName) {
            this.couponsGroupName = couponsGroupName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(String storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getUseForGoods() {
            return useForGoods;
        }

        public void setUseForGoods(String useForGoods) {
            this.useForGoods = useForGoods;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCouponsGroupId() {
            return couponsGroupId;
        }

        public void setCouponsGroupId(String couponsGroupId) {
            this.couponsGroupId = couponsGroupId;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getUseForService() {
            return useForService;
        }

        public void setUseForService(String useForService) {
            this.useForService = useForService;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * orderType and orderSubType are opaque strings here; no method in this class branches on
     * either one.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSubType() {
        return orderSubType;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRelateStoreId() {
        return relateStoreId;
    }

    public void setRelateStoreId(String relateStoreId) {
        this.relateStoreId = relateStoreId;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public String getShippingAddressContact() {
        return shippingAddressContact;
    }

    public void setShippingAddressContact(String shippingAddressContact) {
        this.shippingAddressContact = shippingAddressContact;
    }

    /**
     * Returns the stored value; totalPrice is not computed here from the item lines, freight or
     * discounts.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;

    }

    public String getShippingAddressName() {
        return shippingAddressName;
    }

    public void setShippingAddressName(String shippingAddressName) {
        this.shippingAddressName = shippingAddressName;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * orderStatus, payStatus and cancelFlag are each written only by their own setter, and no
     * method keeps them consistent with one another.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(String withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * delFlag and userDelFlag are separate fields with separate setters, and this class does not
     * tie one to the other.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * Returns 0.0 until setActualDepositAmount is called, because the field is a primitive double.
     */
    public double getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(double actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Returns 0 until setOpenTime is called, because the field is a primitive long.
     */
    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getSupWithdrawalStatus() {
        return supWithdrawalStatus;
    }

    public void setSupWithdrawalStatus(String supWithdrawalStatus) {
        this.supWithdrawalStatus = supWithdrawalStatus;
    }

    /**
     * Also a primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    public double getPayedDepositAmount() {
        return payedDepositAmount;
    }

    public void setPayedDepositAmount(double payedDepositAmount) {
        this.payedDepositAmount = payedDepositAmount;
    }

    public String getStoreNote() {
        return storeNote;
    }

    public void setStoreNote(String storeNote) {
        this.storeNote = storeNote;
    }

    public String getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    /**
     * A stored string, not computed from payAmount, totalPrice or the discount fields.
     */
    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * Returns 0 for an order whose store was never set, because the field is a primitive int.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreEmployeesId() {
        return storeEmployeesId;
    }

    public void setStoreEmployeesId(String storeEmployeesId) {
        this.storeEmployeesId = storeEmployeesId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getPickStoreEmployeesId() {
        return pickStoreEmployeesId;
    }

    public void setPickStoreEmployeesId(String pickStoreEmployeesId) {
        this.pickStoreEmployeesId = pickStoreEmployeesId;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    /**
     * Filters the raw booking number before it is shown: null or empty text, and any value that
     * parses to zero such as 0 or 0.00, give the empty string; anything else is passed on through
     * StringUtils.getNum.
     */
    public String getStoreBookingNumber() {
        // The || short circuit lets Double.parseDouble run only after the emptiness check passes;
        // text that is not a number makes it throw NumberFormatException, which this getter does
        // not catch.
        if (StringUtils.isEmpty(storeBookingNumber) || (Double.parseDouble(storeBookingNumber) == 0)) {
            return "";
        }
        // Reached only for a non-empty value that parsed to something other than zero, for example
        // 12 or 3.5.
        return StringUtils.getNum(storeBookingNumber);
    }

    /**
     * Stores the raw text unchanged; filtering happens only when the value is read through the
     * getter.
     */
    public void setStoreBookingNumber(String storeBookingNumber) {
        this.storeBookingNumber = storeBookingNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderEmps() {
        return orderEmps;
    }

    public void setOrderEmps(String orderEmps) {
        this.orderEmps = orderEmps;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getDealWithUserId() {
        return dealWithUserId;
    }

    public void setDealWithUserId(String dealWithUserId) {
        this.dealWithUserId = dealWithUserId;
    }

    /**
     * Returns the stored summary without building it, so before getGoodsName has run this gives
     * the empty string even when goodsItemList has entries.
     */
    public String getAllGoodsName() {
        return allGoodsName;
    }

    /**
     * Overwrites the cache read by getGoodsName: a non-empty value is returned from then on
     * instead of text built from the list, while the empty string makes the next getGoodsName call
     * rebuild it.
     */
    public void setAllGoodsName(String allGoodsName) {
        this.allGoodsName = allGoodsName;
    }

    /**
     * Returns the list held by the bean itself, so entries added through it reach the summary only
     * while allGoodsName is still empty.
     */
    public List<GoodItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    /**
     * Replacing the list does not clear allGoodsName; if a summary was already built, set
     * allGoodsName to the empty string so getGoodsName rebuilds it from the new list.
     */
    public void setGoodsItemList(List<GoodItemListBean> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public List<CustomItemListBean> getCustomItemList() {
        return customItemList;
    }

    /**
     * Like setGoodsItemList, this leaves allCustomName untouched, so a summary already built keeps
     * describing the old list.
     */
    public void setCustomItemList(List<CustomItemListBean> customItemList) {
        this.customItemList = customItemList;
    }

    public List<ServiceItemsListBean> getServiceItemsList() {
        return serviceItemsList;
    }

    /**
     * Leaves allServiceName untouched; clear it with setAllServiceName so that getAllServiceName
     * reads the new list.
     */
    public void setServiceItemsList(List<ServiceItemsListBean> serviceItemsList) {
        this.serviceItemsList = serviceItemsList;
    }

    public List<UserCouponsListBean> getUserCouponsList() {
        return userCouponsList;
    }

    /**
     * Replaces the coupon list only; no discount or amount field is recalculated here.
     */
    public void setUserCouponsList(List<UserCouponsListBean> userCouponsList) {
        this.userCouponsList = userCouponsList;
    }

    /**
     * There is no plain getter for this cache; getAllServiceName both reads and builds it, so a
     * non-empty value set here takes the place of text built from serviceItemsList.
     */
    public void setAllServiceName(String allServiceName) {
        this.allServiceName = allServiceName;
    }

    /**
     * getAllCustomName returns a non-empty value set here instead of building from customItemList,
     * and the empty string makes its next call rebuild.
     */
    public void setAllCustomName(String allCustomName) {
        this.allCustomName = allCustomName;
    }

}
