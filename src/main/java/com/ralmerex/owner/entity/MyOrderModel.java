/*
 * Holds one order as a flat set of ids, amounts, times and string-coded statuses, plus three lists
 * of line items typed by the nested goods, service and custom bean classes. Nearly every member is
 * a plain get/set pair with no checks, so any string or number is stored as given. The three name
 * methods build one display string per list by joining item names and keep it in a field. The
 * matching list must therefore be set before the first call, and a later list change goes unseen
 * once that field is non-empty. The order and all three beans implement Serializable.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的model
 */
public class MyOrderModel  implements Serializable {

    /**
     * Unset int ids read 0, so a stored 0 cannot be told apart from an id that was never set.
     */
    private int ownerId;     //车主id
    private int storeId;
    private int createUserId;
    private String needInvoice;      //是否需要发票？1：是，0：否
    private String orderStatus;                          // 订单的状态 0下单;1在仓;2配送;3到店;4安装;5完工
    private String orderType;       //配送方式，1：线上发货  、 2：到店自提（服务项才会到店自提） 、 3：安装店配送
    private double totalPrice;       //订单总价格
    private double actualAmount;       //商品类  ， 服务类订单的实际金额
    private String orderNumber;
    private String note;
    private String userDelFlag;     //用户是否删除了该条订单
    /**
     * Kept apart from payedDepositAmount below; no method here compares the two or derives one
     * from the other.
     */
    private double actualDepositAmount;
    private double payedDepositAmount;
    private String chName;          //渠道名
    private String orderEmps;     //订单人员

    private String payStatus;       //订单的支付状态，0：未支付，1：已支付，2，支付中

    private long createTime;
    /**
     * A plain String held separately from serviceItemsList; nothing here converts between the two.
     */
    private String serviceList;
    /**
     * A separate flag from userDelFlag above; the class stores both without relating them.
     */
    private String delFlag;
    private List<CustomItemListBean> customItemList;    //自定义项list
    private List<ServiceItemBean> serviceItemsList;      //服务项list
    private List<GoodItemListBean> goodsItemList;       //商品项list
    private int ownerCarId;
    private String licenseNumber;
    private long openTime;

    /**
     * These three fields cache the joined names built by getGoodsName, getAllServiceName and
     * getAllCustomName. None has a setter, so each starts null and only those methods fill it.
     */
    private String allGoodsName;
    private String allServiceName;
    private String allCustomName;
    private String unPaidDepositTime;       //未支付订金的截止时间


    /**
     * The deadline is kept as the text it was given; nothing here parses or checks it.
     */
    public String getUnPaidDepositTime() {
        return unPaidDepositTime;
    }

    public void setUnPaidDepositTime(String unPaidDepositTime) {
        this.unPaidDepositTime = unPaidDepositTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public List<ServiceItemBean> getServiceItemsList() {
        return serviceItemsList;
    }

    /**
     * Replacing the list does not clear allServiceName, so getAllServiceName keeps returning the
     * old joined names if they were already non-empty.
     */
    public void setServiceItemsList(List<ServiceItemBean> serviceItemsList) {
        this.serviceItemsList = serviceItemsList;
    }

    private long serviceTime;          //服务的时间
    private String storeBookingNumber;
    private int userOrderId;                //用户订单的id
    private double payAmount;           //总价


    public String getStoreBookingNumber() {
        return storeBookingNumber;
    }

    public void setStoreBookingNumber(String storeBookingNumber) {
        this.storeBookingNumber = storeBookingNumber;
    }


    public double getPayedDepositAmount() {
        return payedDepositAmount;
    }

    public void setPayedDepositAmount(double payedDepositAmount) {
        this.payedDepositAmount = payedDepositAmount;
    }

    /**
     * Returns the goods names joined with no separator, built once from goodsItemList. For goods
     * named A and B the first call stores and returns AB, and later calls return AB without
     * reading the list again. The name comes from each bean's goodsName, not its itemName.
     */
    public String getGoodsName() {
        if(allGoodsName != null && !allGoodsName.isEmpty())  //如果存在了就不在拼接了
            return allGoodsName;
        // Turning null into the empty string lets the += below start from nothing rather than from
        // the text null.
        if (allGoodsName == null)
            allGoodsName = "";
        // goodsItemList must be non-null here or the loop throws NullPointerException. If the list
        // is empty, or every name is empty, the cache stays empty and the next call walks the list
        // again.
        for (GoodItemListBean goodItemListBean : goodsItemList){    //将每个商品的名称拼接起来
            allGoodsName += goodItemListBean.getGoodsName();
        }
        // The joined string stays in the field, so it is also written out when the order is
        // serialized.
        return allGoodsName;
    }

    /**
     * Same lazy join as getGoodsName, over serviceItemsList and each bean's serviceName; with
     * services X and Y the first call stores and returns XY.
     */
    public String getAllServiceName() {
        if(allServiceName != null && !allServiceName.isEmpty())  //如果存在了就不在拼接了
            return allServiceName;
        if (allServiceName == null)
            allServiceName = "";
        // serviceItemsList must be non-null while the cache is empty; the service bean's itemName
        // is not used here.
        for (ServiceItemBean serviceItemBean : serviceItemsList){        //将每个服务的名称拼接起来
            allServiceName += serviceItemBean.getServiceName();
        }
        return allServiceName;
    }

    /**
     * Same lazy join over customItemList, reading each custom bean's itemName; a list holding only
     * P yields P and fixes the cache at P.
     */
    public String getAllCustomName() {
        if(allCustomName != null && !allCustomName.isEmpty())  //如果存在了就不在拼接了
            return allCustomName;
        if (allCustomName == null)
            allCustomName = "";
        // customItemList must be non-null while the cache is empty, or the loop throws
        // NullPointerException.
        for (CustomItemListBean customItemListBean : customItemList){   //将每个自定义项的名称拼接起来
            allCustomName += customItemListBean.getItemName();
        }
        return allCustomName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Any string is stored; the codes listed at the field are not checked, and the same holds for
     * orderType and payStatus.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public double getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(double actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }

    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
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

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public String getOrderEmps() {
        return orderEmps;
    }

    public void setOrderEmps(String orderEmps) {
        this.orderEmps = orderEmps;
    }

    /**
     * Returns the held list itself, so adding to it changes this order, yet a non-empty
     * allCustomName is not rebuilt after such a change.
     */
    public List<CustomItemListBean> getCustomItemList() {
        return customItemList;
    }

    public void setCustomItemList(List<CustomItemListBean> customItemList) {
        this.customItemList = customItemList;
    }

    public List<GoodItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<GoodItemListBean> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * 渠道名（服务项）
     * @return      名称
     */
    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    /**
     * One custom line item holding name, type, owning order and line ids, price, discount price,
     * count and deposit, with amounts as double. getAllCustomName on the order reads only its
     * itemName.
     */
    public static class CustomItemListBean implements Serializable {

        private double depositAmount;       //订金
        private String itemName;
        private String itemType;
        private int orderId;
        private int orderItemId;
        /**
         * price and discountPrice sit side by side; nothing here derives one from the other or
         * multiplies either by count.
         */
        private double price;
        private double discountPrice;
        private int count;
        private String itemTypeId;
        private String logo;

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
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

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            this.orderItemId = orderItemId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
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
     * One goods line item with the same fields as the custom bean plus goodsId, goodsCode and
     * goodsName. The order's getGoodsName joins goodsName, so itemName plays no part in that
     * string.
     */
    public static class GoodItemListBean implements Serializable{


        private int goodsId;
        private String goodsCode;
        private String goodsName;
        private double depositAmount;       //订金
        private String itemName;
        private String itemType;
        private int orderId;
        private int orderItemId;
        private double price;
        private double discountPrice;
        private int count;
        private String itemTypeId;
        private String logo;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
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

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            this.orderItemId = orderItemId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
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
     * One service line item carrying pricing, profit shares, counts, delivery, logistics and
     * install details. Unlike the goods and custom beans, every amount here is an int, so a value
     * with a fractional part cannot be held. getAllServiceName on the order reads only
     * serviceName.
     */
    public static class ServiceItemBean implements Serializable{


        private int deliveryWayId;      //快递公司类型？   如果是上门安装：1000 ， 快递配送：1001  ， 到店安装：1002
        private String serviceName;     //服务的名字
        private String itemType;
        private int orderId;
        /**
         * shipTime, installTime and receivingTime are int, unlike the long times on the order;
         * nothing here converts between them.
         */
        private int shipTime;            //送货日期
        private int freight;             //邮费
        private int discountPrice;
        /**
         * stoProfits, supProfits and sysProfits are stored apart; no sum or check ties them to
         * price.
         */
        private int stoProfits;
        private int installTime;        //安装日期
        /**
         * totalCount, remainingCount and count are independent ints; nothing here keeps
         * remainingCount within totalCount.
         */
        private int totalCount;
        private String logisticsContact;            // 快递联系电话    物流公司联系电话
        private int remainingCount;
        private int supProfits;
        private int userPackageId;
        private String needService;
        private int goodsActivityId;
        /**
         * Separate from serviceName above; only serviceName feeds getAllServiceName.
         */
        private String itemName;                //服务名字
        private int price;
        private String logisticsCompany;        // 快递公司名称
        private String logo;
        private int toStorePrice;
        private int shipAddressId;
        private String itemTypeId;
        private String logisticsNumber;         //快递单号
        private int depositAmount;              //订金
        private int receivingTime;              //收货时间
        private int addUserId;
        private int orderItemId;
        private int sysProfits;
        private int count;
        private int reservationPrice;       //上门/到店 服务的预定金额


        private String logisticsStatus;     //物流状态，1：待发送，2：未送货，3：已送货，4：待安装
        private int serviceInstallStoreId;        //到店安装门店id
        private String specGroupKey;              //规格的项
        private int servicePrice;            //安装价格
        private String note;                     //服务项的备注
        private String installStatus;           // 安装状态	安装总状态：待安装、已安装、部分安装
        private int sysPurchasePrice;          //供应链采购价格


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

        public int getShipTime() {
            return shipTime;
        }

        public void setShipTime(int shipTime) {
            this.shipTime = shipTime;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getStoProfits() {
            return stoProfits;
        }

        public void setStoProfits(int stoProfits) {
            this.stoProfits = stoProfits;
        }

        public int getInstallTime() {
            return installTime;
        }

        public void setInstallTime(int installTime) {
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

        public int getSupProfits() {
            return supProfits;
        }

        public void setSupProfits(int supProfits) {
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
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

        public int getToStorePrice() {
            return toStorePrice;
        }

        public void setToStorePrice(int toStorePrice) {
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

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        public int getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(int receivingTime) {
            this.receivingTime = receivingTime;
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

        public int getSysProfits() {
            return sysProfits;
        }

        public void setSysProfits(int sysProfits) {
            this.sysProfits = sysProfits;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getReservationPrice() {
            return reservationPrice;
        }

        public void setReservationPrice(int reservationPrice) {
            this.reservationPrice = reservationPrice;
        }

        /**
         * Returns the raw int code; setDeliveryWayId accepts any value, not only the codes in the
         * field note.
         */
        public int getDeliveryWayId() {
            return deliveryWayId;
        }

        public void setDeliveryWayId(int deliveryWayId) {
            this.deliveryWayId = deliveryWayId;
        }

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

        public int getServiceInstallStoreId() {
            return serviceInstallStoreId;
        }

        public void setServiceInstallStoreId(int serviceInstallStoreId) {
            this.serviceInstallStoreId = serviceInstallStoreId;
        }

        public int getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(int servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(String installStatus) {
            this.installStatus = installStatus;
        }

        public int getSysPurchasePrice() {
            return sysPurchasePrice;
        }

        public void setSysPurchasePrice(int sysPurchasePrice) {
            this.sysPurchasePrice = sysPurchasePrice;
        }

        /**
         * Returns the raw string code; the setter checks none of the codes in the field note.
         */
        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(String logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }
    }

}
