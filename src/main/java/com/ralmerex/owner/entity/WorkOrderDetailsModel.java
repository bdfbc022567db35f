/*
 * Holds the full detail of one work order as a serializable data object. It keeps order-level text
 * fields for ids, times, statuses and amounts, nested lists of goods items, custom items, service
 * items and user coupons, and two payment breakdown beans, one for the deposit and one for the
 * balance. The service item type is shared by the package list and the standalone list. Almost
 * every value, amounts included, is kept as a String, so any arithmetic or comparison happens in
 * callers after parsing. Nearly all methods are plain accessors that store and return references
 * as given. Only getAllCustomName, which joins and caches custom item names, and
 * getStoreBookingNumber, which hides an empty or zero booking number, compute anything.
 */
package com.ralmerex.owner.entity;

import com.ralmerex.owner.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情实体类
 */
public class WorkOrderDetailsModel implements Serializable {
    /**
     * 工单创建时间
     */
    private String createTime;
    /**
     * 预约编号
     */
    private String storeBookingNumber;
    /**
     * 关联门店id
     */
    private String relateStoreId;
    /**
     * 商家名称
     */
    private String storeName;
    /**
     * 门店id
     */
    private String storeId;
    /**
     * 服务编号
     */
    private String serviceNumber;
    /**
     * 车辆详情id
     */
    private String ownerCarId;
    /**
     * 车牌号
     */
    private String licenseNumber;
    /**
     * 服务状态
     */
    private String orderStatus;
    /**
     * 付款状态
     */
    private String payStatus;
    /**
     * 接车时间
     */
    private String openTime;
    /**
     * 预估交车时间
     */
    private String endTime;
    /**
     * 接待
     */
    private String chName;
    /**
     * 优惠金额
     */
    private String discountAmount;
    /**
     * 商品项列表
     */
    private List<GoodsItemList> goodsItemList;
    /**
     * 自定义项列表
     */
    private List<CustomItemList> customItemList;
    /**
     * 套餐服务项列表
     */
    private List<ServiceItemsList> packageItemsList;
    /**
     * 单独服务项列表
     */
    private List<ServiceItemsList> serviceItemsList;
    /**
     * 货品合计费用
     */
    private String totalPrice;
    /**
     * 优惠金额备注
     */
    private String discountAmountMoney;
    /**
     * 优惠券列表
     */
    private List<UserCouponsList> userCouponsList;
    /**
     * 应付金额
     */
    private String actualAmount;
    /**
     * 实付金额
     */
    private String payAmount;
    /**
     * 接单操作人员id
     */
    private String pushUserId;
    /**
     * 卖家昵称
     */
    private String nickName;
    /**
     * 卖家备注
     */
    private String noteName;
    /**
     * 好友信息（手机号码与备注名）
     */
    private FriendMember friendMember;
    /**
     * 下单方的用户id
     */
    private String createUserId;
    /**
     * The fields from here down to withdrawalStatus have no descriptions of their own. Like the
     * documented fields above, they are held as String, deposit amounts, times and flags included.
     * Code that compares or adds them must parse the text first and must handle null, which is
     * each field's value until its setter runs.
     */
    private String actualDepositAmount;
    /**
     * Holds the balance payment broken down by channel as one BalancePayDetailBean. It stays null
     * until setBalancePayDetail is called, so a caller reading a channel amount through
     * getBalancePayDetail must check for null first.
     */
    private BalancePayDetailBean balancePayDetail;
    /**
     * cancelFlag, cancelTime, cancelType and cancelUserId are four independent strings. Nothing in
     * this class keeps them consistent with one another or with orderStatus, so setting one leaves
     * the others exactly as they were.
     */
    private String cancelFlag;
    private String cancelTime;
    private String cancelType;
    private String cancelUserId;
    private String constructionStopTime;
    private String convertServiceTime;
    /**
     * dealWithUserId, pushUserId, cancelUserId and createUserId are separate stored ids. Each has
     * its own getter and setter, and none is derived from or checked against another.
     */
    private String dealWithUserId;
    private String delFlag;
    /**
     * depositAmount, payedDepositAmount and actualDepositAmount are three separately stored
     * values. This class never computes one from the others, so a caller that changes one must
     * update the rest itself. DepositPayDetailBean and BalancePayDetailBean each carry their own
     * payedDepositAmount as well, so that figure can live in three places that are never
     * synchronised here.
     */
    private String depositAmount;
    /**
     * Holds the deposit payment breakdown as a DepositPayDetailBean. Like balancePayDetail, it is
     * null until its setter runs, and its contents are independent of the order-level deposit
     * fields.
     */
    private DepositPayDetailBean depositPayDetail;
    private String dispatchTime;
    /**
     * Order-level freight. ServiceItemsList, CustomItemList and GoodsItemList each carry their own
     * per-item freight, and this class never sums those item values into this field.
     */
    private String freight;
    private String inspectionResult;
    private String needInvoice;
    private String note;
    /**
     * orderNumber, serviceNumber and storeBookingNumber are stored separately. Only
     * storeBookingNumber is reshaped when read; the other two getters return exactly the text that
     * was set.
     */
    private String orderNumber;
    private String orderSettlementId;
    private String orderSubType;
    private String orderType;
    private String ownerId;
    private String payedDepositAmount;
    private String pickStoreEmployeesId;
    /**
     * serviceList is plain text and is unrelated in type to the serviceItemsList and
     * packageItemsList collections. No code in this class turns it into items or fills it from
     * them.
     */
    private String serviceList;
    private String serviceTime;
    private String shippingAddress;
    private String shippingAddressContact;
    private String shippingAddressName;
    private String storeNote;
    private String supWithdrawalStatus;
    private String unPaidDepositTime;
    private String userDelFlag;
    private String withdrawalStatus;

    /**
     * 拼接自定义项的“名称x数量”，结果缓存在allCustomName中
     */
    public String getAllCustomName() {
        // Cache check: once allCustomName holds a non-empty string it is returned as is, so items
        // later added to or changed in customItemList do not show up. Calling setAllCustomName
        // with an empty string clears the cache, and the next call then rebuilds from the current
        // list.
        if (allCustomName != null && !allCustomName.isEmpty()) {
            return allCustomName;
        }
        // When there is no list, the current value is returned untouched. That is the initial
        // empty string unless setAllCustomName stored something else first.
        if (customItemList == null) {
            return allCustomName;
        }
        // Each item appends its name, the letter x, its count and a comma, in list order. Java
        // string concatenation writes a null itemName or count as the text null. Example: items
        // (Wash, "1") and (Wax, "2") build "Washx1,Waxx2," before trimming.
        for (CustomItemList list : customItemList) {
            allCustomName = allCustomName + list.getItemName() + "x" + list.getCount() + ",";
        }
        // Drops the trailing comma left by the loop, so "Washx1,Waxx2," becomes "Washx1,Waxx2".
        // The length test matters for an empty list. In that case the loop appends nothing, the
        // length stays 0, and substring(0, -1) would throw StringIndexOutOfBoundsException.
        if (allCustomName.length() > 0) {
            allCustomName = allCustomName.substring(0, allCustomName.length() - 1);
        }
        // The built string stays in allCustomName, so the cache check returns it directly on later
        // calls. An empty list leaves an empty string, which fails the non-empty test, so each
        // such call walks the empty list again and still returns an empty string.
        return allCustomName;
    }

    /**
     * Replaces the value getAllCustomName works from. A non-empty string is returned verbatim from
     * then on, whatever customItemList holds. An empty string forces a rebuild on the next read.
     */
    public void setAllCustomName(String allCustomName) {
        this.allCustomName = allCustomName;
    }

    /**
     * 自定义项服务项目名称字符串（多项）
     */
    private String allCustomName = "";
    /**
     * 货品名称字符串（多件）
     */
    private String orderItemNameStr;

    /**
     * Returned exactly as set. Unlike allCustomName, nothing in this class builds it from
     * goodsItemList, so it stays null until a caller sets it.
     */
    public String getOrderItemNameStr() {
        return orderItemNameStr;
    }

    public void setOrderItemNameStr(String orderItemNameStr) {
        this.orderItemNameStr = orderItemNameStr;
    }

    /**
     * packageItemsList and serviceItemsList share the ServiceItemsList element type. Which list an
     * item sits in, not its class, is the only thing here separating package items from standalone
     * ones. The getter hands back the stored list itself, so edits made through it change this
     * model.
     */
    public List<ServiceItemsList> getPackageItemsList() {
        return packageItemsList;
    }

    /**
     * Stores the given list reference without copying it. Later changes the caller makes to that
     * list are therefore visible through getPackageItemsList.
     */
    public void setPackageItemsList(List<ServiceItemsList> packageItemsList) {
        this.packageItemsList = packageItemsList;
    }

    /**
     * Same element type as packageItemsList. getAllCustomName reads neither of these lists, only
     * customItemList.
     */
    public List<ServiceItemsList> getServiceItemsList() {
        return serviceItemsList;
    }

    /**
     * Keeps the caller's list reference as is. Passing null makes getServiceItemsList return null,
     * and nothing here substitutes an empty list.
     */
    public void setServiceItemsList(List<ServiceItemsList> serviceItemsList) {
        this.serviceItemsList = serviceItemsList;
    }

    /**
     * Each UserCouponsList entry carries its denomination, minimum and disCount as text. Nothing
     * in this class applies coupons or checks them against discountAmount, actualAmount or
     * totalPrice.
     */
    public List<UserCouponsList> getUserCouponsList() {
        return userCouponsList;
    }

    public void setUserCouponsList(List<UserCouponsList> userCouponsList) {
        this.userCouponsList = userCouponsList;
    }

    /**
     * This is the list getAllCustomName walks. The getter returns the same list object, so adding
     * items through it does not clear a string already cached in allCustomName.
     */
    public List<CustomItemList> getCustomItemList() {
        return customItemList;
    }

    /**
     * Replacing the list does not clear a non-empty allCustomName. getAllCustomName keeps
     * returning the string built from the old list until setAllCustomName is called with an empty
     * string.
     */
    public void setCustomItemList(List<CustomItemList> customItemList) {
        this.customItemList = customItemList;
    }

    /**
     * GoodsItemList stores needService and installStatus as strings. The fields of the same names
     * in ServiceItemsList and CustomItemList are primitive booleans, so code that handles all
     * three item types must treat these two differently.
     */
    public List<GoodsItemList> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<GoodsItemList> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    /**
     * Null until set. The bean's own payedDepositAmount is independent of this model's
     * payedDepositAmount.
     */
    public DepositPayDetailBean getDepositPayDetail() {
        return depositPayDetail;
    }

    public void setDepositPayDetail(DepositPayDetailBean depositPayDetail) {
        this.depositPayDetail = depositPayDetail;
    }

    /**
     * Per-channel amounts for the deposit payment, each in its own String field with a plain
     * getter and setter. No method totals the channels or checks them against payedDepositAmount.
     * Compared with BalancePayDetailBean it lacks actualAmount, creditCard, personHang, minimum
     * and the boolean isOfflinePay, and it is the only bean with depositRefund.
     */
    public static class DepositPayDetailBean implements Serializable {
        /**
         * Separate from the order-level payedDepositAmount and from the one in
         * BalancePayDetailBean. Setting any one of the three leaves the others unchanged.
         */
        private String payedDepositAmount;
        private String balancePay;
        private String creditPay;
        private String couponsPay;
        private String hang;
        private String offlinePay;
        private String aliPay;
        private String wxPay;
        private String cash;
        private String unionPay;
        private String mobile;
        /**
         * payTypeStr is stored alongside the channel amounts, but nothing here derives it from
         * which amounts are set. The two can therefore disagree if a caller updates only one of
         * them.
         */
        private String payTypeStr;
        private String payTime;
        /**
         * refundTime and depositRefund are set independently, so a refund time can be present
         * without a refund amount, or the reverse.
         */
        private String refundTime;
        private String depositRefund;

        public String getHang() {
            return hang;
        }

        public void setHang(String hang) {
            this.hang = hang;
        }

        public String getAliPay() {
            return aliPay;
        }

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }

        public String getWxPay() {
            return wxPay;
        }

        public void setWxPay(String wxPay) {
            this.wxPay = wxPay;
        }

        public String getUnionPay() {
            return unionPay;
        }

        public void setUnionPay(String unionPay) {
            this.unionPay = unionPay;
        }

        /**
         * In this bean offlinePay is only a String. In BalancePayDetailBean the same name also has
         * a boolean flag with overloaded setters.
         */
        public String getOfflinePay() {
            return offlinePay;
        }

        public void setOfflinePay(String offlinePay) {
            this.offlinePay = offlinePay;
        }

        public String getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(String balancePay) {
            this.balancePay = balancePay;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getCreditPay() {
            return creditPay;
        }

        public void setCreditPay(String creditPay) {
            this.creditPay = creditPay;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCouponsPay() {
            return couponsPay;
        }

        public void setCouponsPay(String couponsPay) {
            this.couponsPay = couponsPay;
        }

        /**
         * Only DepositPayDetailBean has a depositRefund accessor pair. Code reading refunds from
         * balancePayDetail will find no equivalent there.
         */
        public String getDepositRefund() {
            return depositRefund;
        }

        public void setDepositRefund(String depositRefund) {
            this.depositRefund = depositRefund;
        }

        public String getPayTypeStr() {
            return payTypeStr;
        }

        public void setPayTypeStr(String payTypeStr) {
            this.payTypeStr = payTypeStr;
        }

        /**
         * Returns the bean's own copy of the paid deposit. It is not read from or written back to
         * the model's payedDepositAmount.
         */
        public String getPayedDepositAmount() {
            return payedDepositAmount;
        }

        public void setPayedDepositAmount(String payedDepositAmount) {
            this.payedDepositAmount = payedDepositAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }
    }

    /**
     * Null until setFriendMember runs, so phone and note name must be read only after a null check
     * on the result.
     */
    public FriendMember getFriendMember() {
        return friendMember;
    }

    public void setFriendMember(FriendMember friendMember) {
        this.friendMember = friendMember;
    }

    /**
     * Pairs a phone number with a note name. Its noteName is a different field from the top-level
     * noteName, so getFriendMember().getNoteName() and getNoteName() can return different text.
     */
    public static class FriendMember implements Serializable {
        private String phone;
        private String noteName;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }
    }

    /**
     * storeName, storeId and relateStoreId are stored separately. None is looked up from another
     * inside this class.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * discountAmountMoney and discountAmount are two separate strings. Neither getter derives one
     * from the other, so a caller must set both when both are shown.
     */
    public String getDiscountAmountMoney() {
        return discountAmountMoney;
    }

    /**
     * Returned as stored. This class does not compare it with the coupon denominations in
     * userCouponsList or subtract it from totalPrice.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountAmountMoney(String discountAmountMoney) {
        this.discountAmountMoney = discountAmountMoney;
    }

    public String getConstructionStopTime() {
        return constructionStopTime;
    }

    public void setConstructionStopTime(String constructionStopTime) {
        this.constructionStopTime = constructionStopTime;
    }

    public String getConvertServiceTime() {
        return convertServiceTime;
    }

    public void setConvertServiceTime(String convertServiceTime) {
        this.convertServiceTime = convertServiceTime;
    }

    /**
     * serviceTime, convertServiceTime and constructionStopTime are independent strings. No
     * ordering between them is checked when they are set.
     */
    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    /**
     * Stored without reference to cancelFlag, so a cancel user id can be present while cancelFlag
     * is null or the reverse.
     */
    public String getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(String cancelUserId) {
        this.cancelUserId = cancelUserId;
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

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * One of the three deposit figures kept at order level. None is recomputed when another
     * changes.
     */
    public String getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(String actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    /**
     * payAmount and actualAmount are separate stored strings. The class never checks that the paid
     * amount matches the payable one.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getSupWithdrawalStatus() {
        return supWithdrawalStatus;
    }

    public void setSupWithdrawalStatus(String supWithdrawalStatus) {
        this.supWithdrawalStatus = supWithdrawalStatus;
    }

    /**
     * This top-level payedDepositAmount is distinct from the same-named fields in
     * DepositPayDetailBean and BalancePayDetailBean. Updating it does not touch either bean.
     */
    public String getPayedDepositAmount() {
        return payedDepositAmount;
    }

    public void setPayedDepositAmount(String payedDepositAmount) {
        this.payedDepositAmount = payedDepositAmount;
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

    /**
     * Returns the top-level noteName, not the one inside friendMember.
     */
    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    public String getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public String getUnPaidDepositTime() {
        return unPaidDepositTime;
    }

    public void setUnPaidDepositTime(String unPaidDepositTime) {
        this.unPaidDepositTime = unPaidDepositTime;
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

    public String getRelateStoreId() {
        return relateStoreId;
    }

    public void setRelateStoreId(String relateStoreId) {
        this.relateStoreId = relateStoreId;
    }

    public String getShippingAddressContact() {
        return shippingAddressContact;
    }

    public void setShippingAddressContact(String shippingAddressContact) {
        this.shippingAddressContact = shippingAddressContact;
    }

    /**
     * Returned exactly as set. It is not computed from the price or count of the items in
     * goodsItemList or the other item lists.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getShippingAddressName() {
        return shippingAddressName;
    }

    public void setShippingAddressName(String shippingAddressName) {
        this.shippingAddressName = shippingAddressName;
    }

    /**
     * Order-level freight only. Per-item freight values in the item lists are not added into it.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * orderStatus and payStatus are free text. This class defines no allowed values and enforces
     * no transitions between them.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOrderSettlementId() {
        return orderSettlementId;
    }

    public void setOrderSettlementId(String orderSettlementId) {
        this.orderSettlementId = orderSettlementId;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Null until set, like depositPayDetail. Its actualAmount field is separate from the model's
     * actualAmount.
     */
    public BalancePayDetailBean getBalancePayDetail() {
        return balancePayDetail;
    }

    public void setBalancePayDetail(BalancePayDetailBean balancePayDetail) {
        this.balancePayDetail = balancePayDetail;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    /**
     * The model's own actualAmount, independent of BalancePayDetailBean.actualAmount. The two
     * getters can return different values.
     */
    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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
     * 预约编号为空或为0时返回空串
     */
    public String getStoreBookingNumber() {
        // The emptiness test runs first, so Double.parseDouble only sees text that
        // StringUtils.isEmpty reported as present. Text that does not parse as a number, such as
        // "A12", makes parseDouble throw NumberFormatException out of this getter. Worked cases:
        // "0" and "0.00" both parse to 0.0 and fall through to the empty string, while "1024" goes
        // on to StringUtils.getNum.
        if (!StringUtils.isEmpty(storeBookingNumber) && Double.parseDouble(storeBookingNumber) != 0.0) {
            // Returns whatever StringUtils.getNum makes of the raw text, not the raw text itself.
            // Only values that parse to a non-zero number reach this line.
            return StringUtils.getNum(storeBookingNumber);
        }
        // Covers both a missing value and a numeric zero, so callers cannot tell an absent booking
        // number from one stored as zero.
        return "";
    }

    /**
     * Stores the raw text unchanged, and all filtering happens on read. As a result the stored
     * value and the getter's result can differ: "0" is stored, but an empty string is returned.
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

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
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
     * One service line, used both by packageItemsList and by serviceItemsList. Most fields are
     * strings, but needService and installStatus are primitive booleans that default to false. An
     * item whose flags were never set therefore reads false from isNeedService and isInstallStatus
     * rather than null. count, remainingCount and totalCount are text, and nothing here checks
     * that the remaining count stays within the total.
     */
    public static class ServiceItemsList implements Serializable {
        private String orderId;
        private String orderItemId;
        /**
         * 项目名称
         */
        private String itemName;
        /**
         * 份数
         */
        private String count;
        /**
         * 剩余份数
         */
        private String remainingCount;
        /**
         * 活动id
         */
        private String goodsActivityId;
        /**
         * 项目类型id
         */
        private String itemTypeId;
        /**
         * 规格
         */
        private String specName;
        /**
         * 单价
         */
        private String price;
        /**
         * 用户套餐ID
         */
        private String userPackageId;
        /**
         * 总份数
         */
        private String totalCount;
        /**
         * 物流公司
         */
        private String logisticsCompany;
        /**
         * 物流公司联系方式
         */
        private String logisticsContact;
        /**
         * 物流状态
         */
        private String logisticsStatus;
        /**
         * 物流单号
         */
        private String logisticsNumber;
        /**
         * 是否需要服务
         */
        private boolean needService;
        /**
         * 物流运费
         */
        private String freight;
        /**
         * 折扣后价格
         */
        private String discountPrice;


        /**
         * 门店-系统收益
         */
        private String stoProfits;
        /**
         * 供应商-系统收益
         */
        private String supProfits;
        /**
         * 系统收益
         */
        private String sysProfits;

        /**
         * 原价
         */
        private String originalPrice;
        /**
         * 套餐名称
         */
        private String packageName;
        /**
         * 图片
         */
        private String logo;

        /**
         * packageName exists only in this item type. CustomItemList has every other field of this
         * class but not this one.
         */
        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        /**
         * orderItemEmps is a single String rather than a collection, so any splitting into
         * separate entries is left to callers.
         */
        public String getOrderItemEmps() {
            return orderItemEmps;
        }

        public void setOrderItemEmps(String orderItemEmps) {
            this.orderItemEmps = orderItemEmps;
        }

        private String orderItemEmps;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        private String note;

        /**
         * itemType and itemTypeId are two separate strings. Setting one does not fill in the
         * other.
         */
        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        private String itemType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }


        /**
         * shipTime, installTime and receivingTime are independent strings. No order between
         * shipping, receiving and installing is enforced when they are set.
         */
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

        /**
         * discountPrice, price, originalPrice and reservationPrice are all stored separately as
         * text. None is computed from another in this class.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        /**
         * stoProfits, supProfits and sysProfits are stored side by side. This class never adds
         * them up or checks them against the price fields.
         */
        public String getStoProfits() {
            return stoProfits;
        }

        public void setStoProfits(String stoProfits) {
            this.stoProfits = stoProfits;
        }

        /**
         * 安装时间
         */
        private String installTime;

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        /**
         * totalCount, count and remainingCount are independent strings. Callers wanting the used
         * amount must parse and subtract them themselves.
         */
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

        /**
         * 发货时间
         */
        private String shipTime;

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

        /**
         * Primitive boolean, so it is never null and reads false until setNeedService(true) runs.
         * In GoodsItemList the same name is a String that can be null.
         */
        public boolean isNeedService() {
            return needService;
        }

        public void setNeedService(boolean needService) {
            this.needService = needService;
        }

        public String getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(String goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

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

        /**
         * toStorePrice is kept as text beside the other price fields and is not derived from them.
         */
        public String getToStorePrice() {
            return toStorePrice;
        }

        public void setToStorePrice(String toStorePrice) {
            this.toStorePrice = toStorePrice;
        }

        /**
         * 本门店使用提成
         */
        private String toStorePrice;
        /**
         * 货品领取地址id
         */
        private String shipAddressId;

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

        /**
         * 保证金
         */
        private String depositAmount;
        /**
         * 收货时间
         */
        private String receivingTime;
        /**
         * 操作人
         */
        private String addUserId;

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        /**
         * Per-item deposit, separate from every order-level deposit field. No code here sums item
         * deposits into the order.
         */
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

        /**
         * Returned as raw text. The same getter on CustomItemList feeds getAllCustomName, but this
         * one is not read by any method in this class.
         */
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
         * 预约价
         */
        private String reservationPrice;
        /**
         * 配件安装方式
         */
        private String deliveryWayId;
        /**
         * 服务项名字
         */
        private String serviceName;
        /**
         * 商品规格组主key
         */
        private String specGroupKey;

        /**
         * serviceName and itemName are two separate labels on the same item, and either can be
         * null independently.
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

        /**
         * 指定的安装门店id
         */
        private String serviceInstallStoreId;
        /**
         * 工时费
         */
        private String servicePrice;
        /**
         * 采购价
         */
        private String sysPurchasePrice;
        /**
         * Primitive boolean with the same default-false behaviour as needService. GoodsItemList
         * keeps its installStatus as a String instead.
         */
        private boolean installStatus;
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

        /**
         * Returns false for any item that never had setInstallStatus(true) called, since a
         * primitive boolean has no unset state.
         */
        public boolean isInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(boolean installStatus) {
            this.installStatus = installStatus;
        }
    }

    /**
     * One coupon attached to the order. denomination, minimum, disCount and the start, end and use
     * times are all text. This class neither applies the coupon nor checks that minimum is met or
     * that useTime falls between startTime and endTime.
     */
    public static class UserCouponsList implements Serializable {
        /**
         * 使用类型
         */
        private String useType;
        /**
         * 优惠券名称
         */
        private String couponsName;
        /**
         * 优惠券面值
         */
        private String denomination;
        /**
         * 钱包id
         */
        private String userWalletId;
        /**
         * 优惠券组
         */
        private String couponsGroupName;
        /**
         * 领券时间
         */
        private String createTime;
        /**
         * orderItemEmps appears on coupons too, again as a single String.
         */
        private String orderItemEmps;
        /**
         * 商户id
         */
        private String storeId;
        private String couponsGroupId;
        /**
         * 优惠券描述
         */
        private String description;
        /**
         * 使用条件（最低满多少钱）
         */
        private String minimum;
        /**
         * 优惠券Code
         */
        private String couponsCode;
        /**
         * 门店服务id
         */
        private String storeServiceId;
        /**
         * 使用商品id
         */
        private String useForGoods;
        /**
         * 使用服务id
         */
        private String useForService;
        /**
         * endTime has no description of its own. Together with startTime it is stored as text, and
         * the window is not validated.
         */
        private String endTime;
        /**
         * 使用时间
         */
        private String useTime;
        /**
         * 优惠券id
         */
        private String couponsId;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 优惠券状态
         */
        private String status;
        /**
         * 折扣
         */
        private String disCount;
        /**
         * 发券人
         */
        private String createUserId;

        public String getOrderItemEmps() {
            return orderItemEmps;
        }

        public void setOrderItemEmps(String orderItemEmps) {
            this.orderItemEmps = orderItemEmps;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        /**
         * disCount and denomination are separate fields. A coupon may carry either, both or
         * neither, and nothing here chooses between them.
         */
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

        /**
         * minimum is a String on coupons, while BalancePayDetailBean.minimum is a double. Code
         * moving a value between the two must convert it.
         */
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

        /**
         * Coupon status is free text. This class defines no states and does not relate status to
         * useTime.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Custom line items. getAllCustomName reads only getItemName and getCount from these entries.
     * The class has every field of ServiceItemsList except packageName. needService and
     * installStatus are primitive booleans here too, defaulting to false.
     */
    public static class CustomItemList implements Serializable {
        /**
         * 项目名称
         */
        private String itemName;
        /**
         * 份数
         */
        private String count;
        /**
         * 剩余份数
         */
        private String remainingCount;
        /**
         * 项目类型id
         */
        private String itemTypeId;
        /**
         * 单价
         */
        private String price;
        /**
         * 用户套餐ID
         */
        private String userPackageId;
        /**
         * 总份数
         */
        private String totalCount;
        /**
         * 物流公司
         */
        private String logisticsCompany;
        /**
         * 物流公司联系方式
         */
        private String logisticsContact;
        /**
         * 物流状态
         */
        private String logisticsStatus;
        /**
         * 物流单号
         */
        private String logisticsNumber;
        /**
         * 安装时间
         */
        private String installTime;
        /**
         * 发货时间
         */
        private String shipTime;
        /**
         * 是否需要服务
         */
        private boolean needService;
        /**
         * 物流运费
         */
        private String freight;
        /**
         * 折扣后价格
         */
        private String discountPrice;
        /**
         * 门店-系统收益
         */
        private String stoProfits;
        /**
         * 供应商-系统收益
         */
        private String supProfits;
        /**
         * 系统收益
         */
        private String sysProfits;
        /**
         * 本门店使用提成
         */
        private String toStorePrice;
        /**
         * 货品领取地址id
         */
        private String shipAddressId;
        /**
         * 保证金
         */
        private String depositAmount;
        /**
         * 收货时间
         */
        private String receivingTime;
        /**
         * 操作人
         */
        private String addUserId;
        /**
         * installStatus has no description. As a primitive boolean it reads false until set.
         */
        private boolean installStatus;
        /**
         * 预约价
         */
        private String reservationPrice;
        /**
         * 配件安装方式
         */
        private String deliveryWayId;
        /**
         * 服务项名字
         */
        private String serviceName;
        /**
         * 商品规格组主key
         */
        private String specGroupKey;
        /**
         * 指定的安装门店id
         */
        private String serviceInstallStoreId;
        /**
         * 工时费
         */
        private String servicePrice;
        /**
         * 采购价
         */
        private String sysPurchasePrice;
        /**
         * 活动id
         */
        private String goodsActivityId;
        /**
         * 工单id
         */
        private String orderId;
        private String orderItemId;
        /**
         * 规格名称
         */
        private String specName;
        /**
         * 原价
         */
        private String originalPrice;
        /**
         * 图片
         */
        private String logo;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        /**
         * Returns the single orderItemEmps string as stored. Its description calls it a collection
         * of ids, but it is not split here.
         */
        public String getOrderItemEmps() {
            return orderItemEmps;
        }

        public void setOrderItemEmps(String orderItemEmps) {
            this.orderItemEmps = orderItemEmps;
        }

        /**
         * 员工绩效id 集合
         */
        private String orderItemEmps;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        private String note;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        private String itemType;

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

        /**
         * Reads false until set, matching ServiceItemsList and unlike the String field in
         * GoodsItemList.
         */
        public boolean isNeedService() {
            return needService;
        }

        public void setNeedService(boolean needService) {
            this.needService = needService;
        }

        public String getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(String goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        /**
         * Used as the label in getAllCustomName. A null name appears there as the text null.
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

        /**
         * Placed after the x in getAllCustomName exactly as stored. A count of "2.0" therefore
         * shows as x2.0, and a null count shows as xnull.
         */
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

        public boolean isInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(boolean installStatus) {
            this.installStatus = installStatus;
        }
    }

    /**
     * One goods line. Besides order-item data such as logistics, prices and counts, it carries
     * catalogue data like goodsName, goodsCode, goodsBriefCode, categoryId, goodsBrandId,
     * costPrice and priceValue. Unlike the other two item types, needService and installStatus are
     * Strings here and can be null. All fields are independent, and none is computed from another.
     */
    public static class GoodsItemList implements Serializable {
        /**
         * 车辆配件
         */
        private String carAccId;
        /**
         * 物流公司
         */
        private String logisticsCompany;
        /**
         * 物流公司联系方式
         */
        private String logisticsContact;
        /**
         * 物流状态
         */
        private String logisticsStatus;
        /**
         * 物流单号
         */
        private String logisticsNumber;
        /**
         * 安装时间
         */
        private String installTime;
        /**
         * 发货时间
         */
        private String shipTime;
        /**
         * 是否需要服务
         */
        private String needService;
        /**
         * 物流运费
         */
        private String freight;
        /**
         * 折扣后价格
         */
        private String discountPrice;
        /**
         * 门店-系统收益
         */
        private String stoProfits;
        /**
         * 促销活动id
         */
        private String goodsActivityId;
        /**
         * 供应商-系统收益
         */
        private String supProfits;
        /**
         * 系统收益
         */
        private String sysProfits;
        /**
         * 本门店使用提成
         */
        private String toStorePrice;
        /**
         * 货品领取地址id
         */
        private String shipAddressId;
        /**
         * 保证金
         */
        private String depositAmount;
        /**
         * 收货时间
         */
        private String receivingTime;
        /**
         * 操作人
         */
        private String addUserId;
        /**
         * 配件安装方式
         */
        private String deliveryWayId;
        /**
         * 商品规格组主key
         */
        private String specGroupKey;
        /**
         * 指定的安装门店id
         */
        private String serviceInstallStoreId;
        /**
         * 工时费
         */
        private String servicePrice;
        /**
         * 采购价
         */
        private String sysPurchasePrice;
        /**
         * 工单id
         */
        private String orderId;
        /**
         * 商品简码
         */
        private String goodsBriefCode;
        /**
         * 运费模板id
         */
        private String logisticsTemplateId;
        /**
         * 分类ID
         */
        private String categoryId;
        /**
         * 品牌ID
         */
        private String goodsBrandId;
        /**
         * 推荐值
         */
        private String recommendValue;
        /**
         * 图片
         */
        private String logo;
        /**
         * 价格
         */
        private String price;
        /**
         * 上架时间
         */
        private String onTime;
        /**
         * 下架时间
         */
        private String offTime;
        /**
         * 所属类型id
         */
        private String belongsTypeId;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 价格规格值
         */
        private String priceValue;
        /**
         * 商品描述
         */
        private String goodsDetails;
        /**
         * 状态
         */
        private String status;
        /**
         * Per-item delete flag, separate from the model's own delFlag.
         */
        private String delFlag;
        /**
         * 成本价
         */
        private String costPrice;
        /**
         * 服务包含方式
         */
        private String belongsType;
        /**
         * 采购单id
         */
        private String purchaseOrderId;
        /**
         * 商品货号
         */
        private String goodsCode;
        /**
         * 来源商品id
         */
        private String fromGoodsId;
        /**
         * 单位id
         */
        private String unitId;
        /**
         * goodsId, fromGoodsId and carAccId are three separate ids on the same item. No link
         * between them is kept here.
         */
        private String goodsId;
        /**
         * 安装状态
         */
        private String installStatus;
        /**
         * 备注
         */
        private String note;
        private String sort;
        /**
         * count, totalCount and remainingCount are text, and no method here checks them against
         * one another.
         */
        private String count;
        private String createTime;
        private String description;
        /**
         * goodsLogo and logo are two separate image fields, and setting one leaves the other as it
         * was.
         */
        private String goodsLogo;
        /**
         * itemName and goodsName both exist on goods lines. getAllCustomName reads neither, since
         * it walks only customItemList.
         */
        private String itemName;
        private String itemType;
        private String itemTypeId;
        private String modifyTime;
        private String orderItemEmps;
        private String orderItemId;
        private String storeId;
        private String totalCount;
        private String userPackageId;

        public static class OrderItemEmpsBean {
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * 原价
         */
        private String originalPrice;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        /**
         * 规格名称
         */
        private String specName;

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

        /**
         * 剩余份数
         */
        private String remainingCount;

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

        /**
         * Returns a String that may be null. Callers must compare text rather than test a boolean,
         * unlike isNeedService on the other item types.
         */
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

        /**
         * String form of install status. It may be null, whereas isInstallStatus on the other item
         * types always returns a boolean.
         */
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

        /**
         * costPrice, sysPurchasePrice, price, discountPrice and originalPrice are all separate
         * strings. Margins are not computed in this class.
         */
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

        public String getOrderItemEmps() {
            return orderItemEmps;
        }

        public void setOrderItemEmps(String orderItemEmps) {
            this.orderItemEmps = orderItemEmps;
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
    }

    /**
     * Per-channel amounts for the balance payment, plus actualAmount, creditCard, personHang, a
     * numeric minimum and a boolean offline flag. No method totals the channels or checks them
     * against actualAmount.
     */
    public static class BalancePayDetailBean implements Serializable {
        private String actualAmount;
        private String aliPay;
        private String balancePay;
        private String cash;
        private String couponsPay;
        private String creditCard;
        private String creditPay;
        private String hang;
        /**
         * Boolean flag stored separately from the String offlinePay. Each has its own getter,
         * isOfflinePay for this field and getOfflinePay for the text, and they are never
         * synchronised.
         */
        private boolean isOfflinePay;
        /**
         * The only double field in this model. It defaults to 0.0 rather than null, so an unset
         * minimum cannot be told apart from a real zero.
         */
        private double minimum;
        private String mobile;
        private String offlinePay;
        private String payTime;
        private String payTypeStr;
        private String payedDepositAmount;
        private String personHang;
        private String refundTime;
        private String unionPay;
        private String wxPay;

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public String getPersonHang() {
            return personHang;
        }

        public void setPersonHang(String personHang) {
            this.personHang = personHang;
        }

        public String getHang() {
            return hang;
        }

        public void setHang(String hang) {
            this.hang = hang;
        }

        /**
         * Reads the boolean flag, false until set. getOfflinePay returns the separate String
         * field.
         */
        public boolean isOfflinePay() {
            return isOfflinePay;
        }

        /**
         * Overload taking a boolean. Java picks between this and the String overload by argument
         * type: setOfflinePay(true) sets the flag, and setOfflinePay("x") sets the text. A null
         * argument can only match the String version.
         */
        public void setOfflinePay(boolean isOfflinePay) {
            this.isOfflinePay = isOfflinePay;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getAliPay() {
            return aliPay;
        }

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }

        public String getWxPay() {
            return wxPay;
        }

        public void setWxPay(String wxPay) {
            this.wxPay = wxPay;
        }

        public String getUnionPay() {
            return unionPay;
        }

        public void setUnionPay(String unionPay) {
            this.unionPay = unionPay;
        }

        public String getOfflinePay() {
            return offlinePay;
        }

        /**
         * String overload of setOfflinePay. It changes only the text field and leaves the boolean
         * flag read by isOfflinePay untouched.
         */
        public void setOfflinePay(String offlinePay) {
            this.offlinePay = offlinePay;
        }

        public String getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(String balancePay) {
            this.balancePay = balancePay;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getCreditPay() {
            return creditPay;
        }

        public void setCreditPay(String creditPay) {
            this.creditPay = creditPay;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCouponsPay() {
            return couponsPay;
        }

        public void setCouponsPay(String couponsPay) {
            this.couponsPay = couponsPay;
        }

        /**
         * The balance bean's own paid-deposit figure, independent of the model's and of
         * DepositPayDetailBean's payedDepositAmount.
         */
        public String getPayedDepositAmount() {
            return payedDepositAmount;
        }

        public void setPayedDepositAmount(String payedDepositAmount) {
            this.payedDepositAmount = payedDepositAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayTypeStr() {
            return payTypeStr;
        }

        public void setPayTypeStr(String payTypeStr) {
            this.payTypeStr = payTypeStr;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }
    }
}
