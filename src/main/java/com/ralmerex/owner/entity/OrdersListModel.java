/*
 * Holds one page of order-list results for Java serialization: page metadata plus a list of
 * ListBean orders, each of which carries its own list of OrderItemsBean line items. None of the
 * three classes computes anything. Each getter returns whatever its setter last stored, or the
 * field's default when that setter was never called. A producer fills the tree through the
 * setters, and readers walk from getList to each order's getOrderItems. All three classes
 * implement Serializable, so the whole tree can pass through Java object serialization only if the
 * list objects placed in it are serializable as well.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 零配订单列表关联使用
 */

public class OrdersListModel implements Serializable {

    /**
     * Row count, page number, page count and page size are independent ints. Nothing here derives
     * one from another: with totalRow 45 and pageSize 20, getTotalPage returns whatever
     * setTotalPage stored, not 3. Each reads 0 when its setter was never called.
     */
    private int totalRow;
    private int pageNumber;
    /**
     * firstPage and lastPage are stored flags, not computed from pageNumber and totalPage. A
     * caller that stops paging on isLastPage therefore depends on the producer having set it. Both
     * default to false, so an unfilled model reports neither first nor last.
     */
    private boolean firstPage;
    private boolean lastPage;
    private int totalPage;
    private int pageSize;
    /**
     * Null until setList is called, so callers must check for null before iterating. Here null and
     * an empty list are different states.
     */
    private List<ListBean> list;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this model's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list as-is, without a copy, so later changes the caller makes to that
     * list show through getList. For serialization to succeed, the list's runtime class and every
     * element must be serializable too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order within the page. Like the outer class, it only stores values. Several names recur
     * in OrderItemsBean (fromGoodsId, freight, note, shippingAddress), but the order-level and
     * item-level ones are separate fields, and nothing here keeps them equal.
     */
    public static class ListBean implements Serializable{

        private String orderNumber;
        /**
         * createTime, endTime and serviceTime are raw long values. Any conversion to a date or
         * display text happens outside this class, and an unset one reads back as 0.
         */
        private long createTime;
        /**
         * Id fields are plain ints defaulting to 0, so an id that was never set cannot be told
         * apart from an id whose value is 0.
         */
        private int storeId;
        /**
         * Statuses and flags are Strings that are null when unset. Compare them by calling equals
         * on the expected constant rather than on the getter's result, which avoids a
         * NullPointerException, and never use ==.
         */
        private String orderStatus;
        private String needInvoice;
        private String payStatus;
        private String storeName;
        /**
         * total, freight and denomination are doubles, so sums of them carry binary rounding: 0.1
         * + 0.2 gives 0.30000000000000004. Round, or move to BigDecimal, before comparing or
         * showing amounts. Nothing here computes total from the items or from freight.
         */
        private double total;
        private String delFlag;
        private String cancelFlag;
        private String nickName;
        private String userDelFlag;
        private int ownerCarId;
        private String shippingAddress;
        private String orderType;
        private int dealWithUserId;
        private long endTime;
        /**
         * This order's own items, separate from the outer page list and null until setOrderItems
         * is called.
         */
        private List<OrderItemsBean> orderItems;
        private String shippingAddressContact;
        private String shippingAddressName;
        private String storeNote;
        private String supWithdrawalStatus;
        private int pushUserId;
        private int fromGoodsId;
        private int storeEmployeesId;
        private long serviceTime;
        private int userOrderId;
        private int ownerId;
        private int createUserId;
        private double freight;
        private String note;
        private String withdrawalStatus;
        private String orderSubType;
        private double denomination;//雷币面值
        /**
         * Held as a String, not a boolean. Because its accessors are getIsShippingToStore and
         * setIsShippingToStore, bean-style tools see a property named isShippingToStore that
         * matches the field.
         */
        private String isShippingToStore;

        public String getIsShippingToStore() {
            return isShippingToStore;
        }

        public void setIsShippingToStore(String isShippingToStore) {
            this.isShippingToStore = isShippingToStore;
        }

        public String getOrderSubType() {
            return orderSubType;
        }

        public void setOrderSubType(String orderSubType) {
            this.orderSubType = orderSubType;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getShippingAddressContact() {
            return shippingAddressContact;
        }

        public void setShippingAddressContact(String shippingAddressContact) {
            this.shippingAddressContact = shippingAddressContact;
        }

        public String getShippingAddressName() {
            return shippingAddressName;
        }

        public void setShippingAddressName(String shippingAddressName) {
            this.shippingAddressName = shippingAddressName;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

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

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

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

        public String getUserDelFlag() {
            return userDelFlag;
        }

        public void setUserDelFlag(String userDelFlag) {
            this.userDelFlag = userDelFlag;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getSupWithdrawalStatus() {
            return supWithdrawalStatus;
        }

        public void setSupWithdrawalStatus(String supWithdrawalStatus) {
            this.supWithdrawalStatus = supWithdrawalStatus;
        }

        public String getStoreNote() {
            return storeNote;
        }

        public void setStoreNote(String storeNote) {
            this.storeNote = storeNote;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPushUserId() {
            return pushUserId;
        }

        public void setPushUserId(int pushUserId) {
            this.pushUserId = pushUserId;
        }

        public int getFromGoodsId() {
            return fromGoodsId;
        }

        public void setFromGoodsId(int fromGoodsId) {
            this.fromGoodsId = fromGoodsId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStoreEmployeesId() {
            return storeEmployeesId;
        }

        public void setStoreEmployeesId(int storeEmployeesId) {
            this.storeEmployeesId = storeEmployeesId;
        }

        public long getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(long serviceTime) {
            this.serviceTime = serviceTime;
        }

        public int getUserOrderId() {
            return userOrderId;
        }

        public void setUserOrderId(int userOrderId) {
            this.userOrderId = userOrderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(String needInvoice) {
            this.needInvoice = needInvoice;
        }

        public int getOwnerCarId() {
            return ownerCarId;
        }

        public void setOwnerCarId(int ownerCarId) {
            this.ownerCarId = ownerCarId;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public int getDealWithUserId() {
            return dealWithUserId;
        }

        public void setDealWithUserId(int dealWithUserId) {
            this.dealWithUserId = dealWithUserId;
        }

        /**
         * Returns the stored item list reference, or null if setOrderItems was never called.
         * Changes to the returned list alter this order.
         */
        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        /**
         * Stores the given list without copying it, so the caller and this order then share one
         * list.
         */
        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }




        /**
         * One line item of an order. Its amounts (price, originalPrice, discountPrice,
         * toStorePrice, servicePrice, sysPurchasePrice, depositAmount, freight) are each set
         * separately. None is calculated here from another amount or from count, so price times
         * count is not derived anywhere in this class.
         */
        public static class OrderItemsBean implements Serializable{

            private int orderItemId;
            private String itemTypeId;
            private String itemName;
            private double price;
            /**
             * count, totalCount and remainingCount are independent. No setter checks that
             * remainingCount stays within totalCount or that any of them is non-negative.
             */
            private int count;
            private int totalCount;
            private int orderId;
            private int fromGoodsId;
            /**
             * refundsStatus and refundsType are free Strings: any text or null is accepted, and
             * nothing validates them against a fixed set.
             */
            private String refundsStatus;
            private String note;



            private String logo;
            private int goodsActivityId;
            private String specValue;
            private String chName;
            private String needService;
            private int shipAddressId;
            private String unitName;
            private String itemType;
            private int remainingCount;
            private int addUserId;
            /**
             * address and shippingAddress are two separate String fields on the item. Setting one
             * leaves the other untouched, and neither is linked to the order-level
             * shippingAddress.
             */
            private String address;//地址
            private String logisticsCompany;//物流公司
            private String logisticsStatus;//物流状态
            private String logisticsContact;//物流联系方式
            private String logisticsNumber;//物流单号
            private String installStatus;//是否安装
            private String shippingAddress;//服务地
            /**
             * Another String-typed flag. Its getter is getIsRefund, so its bean property name is
             * isRefund, the same as the field.
             */
            private String isRefund;//是否可退货
            private double depositAmount;//押金
            private double toStorePrice;
            private double freight;
            private double discountPrice;
            private String refundsType;
            private int deliveryWayId;
            private String specGroupKey;
            /**
             * sysProfits, stoProfits and supProfits are three separate doubles. Nothing here ties
             * their sum to price or to any other amount, and each defaults to 0.0.
             */
            private double sysProfits;
            private double stoProfits;
            private double supProfits;
            /**
             * shipTime, receivingTime and installTime are raw longs defaulting to 0. No order
             * between them is enforced, so each holds exactly what its setter received.
             */
            private long shipTime;
            private long receivingTime;
            private long installTime;
            private int serviceInstallStoreId;
            private double servicePrice;
            private double sysPurchasePrice;
            private int userPackageId;

            /**
             * Declared apart from the other amounts but handled the same way: stored and returned
             * unchanged, and 0.0 until set.
             */
            private double originalPrice;

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }
            public int getFromGoodsId() {
                return fromGoodsId;
            }

            public void setFromGoodsId(int fromGoodsId) {
                this.fromGoodsId = fromGoodsId;
            }

            public String getRefundsType() {
                return refundsType;
            }

            public void setRefundsType(String refundsType) {
                this.refundsType = refundsType;
            }

            public String getRefundsStatus() {
                return refundsStatus;
            }

            public void setRefundsStatus(String refundsStatus) {
                this.refundsStatus = refundsStatus;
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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public long getShipTime() {
                return shipTime;
            }

            public void setShipTime(long shipTime) {
                this.shipTime = shipTime;
            }

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public double getStoProfits() {
                return stoProfits;
            }

            public void setStoProfits(double stoProfits) {
                this.stoProfits = stoProfits;
            }

            public long getInstallTime() {
                return installTime;
            }

            public void setInstallTime(long installTime) {
                this.installTime = installTime;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public String getLogisticsContact() {
                return logisticsContact;
            }

            public void setLogisticsContact(String logisticsContact) {
                this.logisticsContact = logisticsContact;
            }

            public int getRemainingCount() {
                return remainingCount;
            }

            public void setRemainingCount(int remainingCount) {
                this.remainingCount = remainingCount;
            }

            public double getSupProfits() {
                return supProfits;
            }

            public void setSupProfits(double supProfits) {
                this.supProfits = supProfits;
            }

            public int getUserPackageId() {
                return userPackageId;
            }

            public void setUserPackageId(int userPackageId) {
                this.userPackageId = userPackageId;
            }

            public String getNeedService() {
                return needService;
            }

            public void setNeedService(String needService) {
                this.needService = needService;
            }

            public int getGoodsActivityId() {
                return goodsActivityId;
            }

            public void setGoodsActivityId(int goodsActivityId) {
                this.goodsActivityId = goodsActivityId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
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

            public double getToStorePrice() {
                return toStorePrice;
            }

            public void setToStorePrice(double toStorePrice) {
                this.toStorePrice = toStorePrice;
            }

            public int getShipAddressId() {
                return shipAddressId;
            }

            public void setShipAddressId(int shipAddressId) {
                this.shipAddressId = shipAddressId;
            }

            public String getItemTypeId() {
                return itemTypeId;
            }

            public void setItemTypeId(String itemTypeId) {
                this.itemTypeId = itemTypeId;
            }

            public String getChName() {
                return chName;
            }

            public void setChName(String chName) {
                this.chName = chName;
            }

            public String getLogisticsNumber() {
                return logisticsNumber;
            }

            public void setLogisticsNumber(String logisticsNumber) {
                this.logisticsNumber = logisticsNumber;
            }

            public double getDepositAmount() {
                return depositAmount;
            }

            public void setDepositAmount(double depositAmount) {
                this.depositAmount = depositAmount;
            }

            public long getReceivingTime() {
                return receivingTime;
            }

            public void setReceivingTime(long receivingTime) {
                this.receivingTime = receivingTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public int getAddUserId() {
                return addUserId;
            }

            public void setAddUserId(int addUserId) {
                this.addUserId = addUserId;
            }

            public int getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(int orderItemId) {
                this.orderItemId = orderItemId;
            }

            public double getSysProfits() {
                return sysProfits;
            }

            public void setSysProfits(double sysProfits) {
                this.sysProfits = sysProfits;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDeliveryWayId() {
                return deliveryWayId;
            }

            public void setDeliveryWayId(int deliveryWayId) {
                this.deliveryWayId = deliveryWayId;
            }

            public String getSpecGroupKey() {
                return specGroupKey;
            }

            public void setSpecGroupKey(String specGroupKey) {
                this.specGroupKey = specGroupKey;
            }

            public int getServiceInstallStoreId() {
                return serviceInstallStoreId;
            }

            public void setServiceInstallStoreId(int serviceInstallStoreId) {
                this.serviceInstallStoreId = serviceInstallStoreId;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }

            /**
             * Returns the String flag as stored; a caller wanting a boolean must compare it to an
             * expected value itself.
             */
            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getShippingAddress() {
                return shippingAddress;
            }

            public void setShippingAddress(String shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public String getInstallStatus() {
                return installStatus;
            }

            public void setInstallStatus(String installStatus) {
                this.installStatus = installStatus;
            }

            /**
             * Returns the stored double unchanged; no rounding or currency scaling is applied on
             * the way out.
             */
            public double getSysPurchasePrice() {
                return sysPurchasePrice;
            }

            public void setSysPurchasePrice(double sysPurchasePrice) {
                this.sysPurchasePrice = sysPurchasePrice;
            }

            public String getLogisticsStatus() {
                return logisticsStatus;
            }

            /**
             * Accepts any text, including null, without checking it. The item list as a whole ends
             * up exactly as the producer's setter calls left it.
             */
            public void setLogisticsStatus(String logisticsStatus) {
                this.logisticsStatus = logisticsStatus;
            }
        }
    }
}
