/*
 * Holds one refund request on an order, with the goods, buyer, amounts, status text and refusal
 * details, plus a list of ResListBean entries attached to that request. Every member is a plain
 * field with a getter and setter and no checks, so values come back exactly as set, or as Java
 * defaults: 0 for numbers and null for Strings and for resList. Field declarations are interleaved
 * with accessors; Java lets a method use a field declared below it, so this order has no effect.
 * Nothing here computes refund totals from price, count, freight or the profit fields; each is
 * stored independently.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ReturnOrderInfoModel {
    /**
     * fromGoodsId and goodsId are separate ints and are never compared by this class.
     */
    private int fromGoodsId;
    private String goodsName;
    private String applyRefundsReason;
    /**
     * refundsStatus and orderStatus are Strings, so callers compare the exact text; both are null
     * until set.
     */
    private String refundsStatus;
    /**
     * price, freight, discountPrice, servicePrice, applyRefundsAmount and refundsAmount are
     * separate doubles; no member relates them, so a refundsAmount larger than applyRefundsAmount
     * is stored as given.
     */
    private double price;
    private String refundsType;
    private String nickName;
    private String orderNumber;
    /**
     * count and refundCount are distinct ints; both default to 0, and neither is checked against
     * the other.
     */
    private int count;

    private String applyRefundsNote;

    /**
     * This getter is declared apart from its setter further down; both read and write the same
     * applyRefundsNote field.
     */
    public String getApplyRefundsNote() {
        return applyRefundsNote;
    }

    /**
     * The sysProfits, supProfits and stoProfits values are kept as separate doubles, with no total
     * or share check between them.
     */
    private double sysProfits;
    private double supProfits;
    private double stoProfits;

    public double getStoProfits() {
        return stoProfits;
    }

    public void setStoProfits(double stoProfits) {
        this.stoProfits = stoProfits;
    }

    public double getSupProfits() {
        return supProfits;
    }

    public void setSupProfits(double supProfits) {
        this.supProfits = supProfits;
    }

    public double getSysProfits() {
        return sysProfits;
    }

    public void setSysProfits(double sysProfits) {
        this.sysProfits = sysProfits;
    }

    public void setApplyRefundsNote(String applyRefundsNote) {
        this.applyRefundsNote = applyRefundsNote;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    /**
     * An unset refundCount reads 0, which cannot be told apart from an explicit 0.
     */
    private int refundCount;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    private int goodsId;
    private String specValue;
    private double freight;
    private String userLogo;
    private double applyRefundsAmount;
    /**
     * orderTime, refundsAmountTime and createTime are longs stored as given; no ordering between
     * them is enforced.
     */
    private long orderTime;

    public String getNeedService() {
        return needService;
    }

    public void setNeedService(String needService) {
        this.needService = needService;
    }

    /**
     * needService and source are free Strings; this class gives them no fixed set of values.
     */
    private String needService;
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public double getApplyRefundsAmount() {
        return applyRefundsAmount;
    }

    public void setApplyRefundsAmount(double applyRefundsAmount) {
        this.applyRefundsAmount = applyRefundsAmount;
    }

    public String getApplyRefundsReason() {
        return applyRefundsReason;
    }

    public void setApplyRefundsReason(String applyRefundsReason) {
        this.applyRefundsReason = applyRefundsReason;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getRefundsStatus() {
        return refundsStatus;
    }

    public void setRefundsStatus(String refundsStatus) {
        this.refundsStatus = refundsStatus;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRefundsType() {
        return refundsType;
    }

    public void setRefundsType(String refundsType) {
        this.refundsType = refundsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFromGoodsId() {
        return fromGoodsId;
    }

    public void setFromGoodsId(int fromGoodsId) {
        this.fromGoodsId = fromGoodsId;
    }

    private long refundsAmountTime;
    private int storeId;

    public long getRefundsAmountTime() {
        return refundsAmountTime;
    }

    public void setRefundsAmountTime(long refundsAmountTime) {
        this.refundsAmountTime = refundsAmountTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * specValue and specGroupKey are stored separately; no member derives one from the other.
     */
    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public void setSpecGroupKey(String specGroupKey) {
        this.specGroupKey = specGroupKey;
    }

    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getRefuseNote() {
        return refuseNote;
    }

    public void setRefuseNote(String refuseNote) {
        this.refuseNote = refuseNote;
    }

    private String specGroupKey;
    private int userOrderId;
    /**
     * refuseNote and refuseReason are two distinct fields; setting one leaves the other unchanged.
     */
    private String refuseNote;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private long createTime;

    private double discountPrice;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public int getRefundsOrderId() {
        return refundsOrderId;
    }

    public void setRefundsOrderId(int refundsOrderId) {
        this.refundsOrderId = refundsOrderId;
    }

    public double getRefundsAmount() {
        return refundsAmount;
    }

    public void setRefundsAmount(double refundsAmount) {
        this.refundsAmount = refundsAmount;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    private double servicePrice;
    private int refundsOrderId;
    private double refundsAmount;
    private String goodsLogo;
    private String refuseReason;
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Null until setResList; the getter returns the same List reference, so changes a caller makes
     * to it are seen here too.
     */
    private List<ResListBean> resList;

    public List<ResListBean> getResList() {
        return resList;
    }

    public void setResList(List<ResListBean> resList) {
        this.resList = resList;
    }

    /**
     * Static nested class describing one entry tied to a refund request; its refundsOrderId is its
     * own field, not read from the outer model, and is not kept in step with the outer
     * refundsOrderId.
     */
    public static class ResListBean {
        private int refundsOrderId;
        private int refundsOrderResId;
        /**
         * resTypeContent and resType are separate Strings and are not checked against each other.
         */
        private String resTypeContent;

        public String getResTypeContent() {
            return resTypeContent;
        }

        public void setResTypeContent(String resTypeContent) {
            this.resTypeContent = resTypeContent;
        }

        private String resType;
        /**
         * sort is stored as given; this class never orders resList by it, so any ordering by sort
         * falls to the caller.
         */
        private int sort;
        private String resUrl;
        /**
         * resUrl and thumbnailUrl are independent Strings; either may be null while the other is
         * set.
         */
        private String thumbnailUrl;

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }

        public int getRefundsOrderId() {
            return refundsOrderId;
        }

        public void setRefundsOrderId(int refundsOrderId) {
            this.refundsOrderId = refundsOrderId;
        }

        public int getRefundsOrderResId() {
            return refundsOrderResId;
        }

        public void setRefundsOrderResId(int refundsOrderResId) {
            this.refundsOrderResId = refundsOrderResId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }


        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
