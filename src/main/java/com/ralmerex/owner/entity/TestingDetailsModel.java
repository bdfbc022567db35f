/*
 * Holds the detail record of a vehicle-inspection order as plain fields with getters and setters,
 * plus nested types that give its contents a tree shape and two item lists. The tree runs from
 * categoryList through CategoryModel (expandable, level 0, item type 0) to InspectionModel
 * (expandable, level 1, item type 1) to ItemModel (leaf, item type 2). Each ItemModel carries its
 * own option values and uploaded media records. OrderItemModel entries fill the separate goods and
 * service lists, and it is the only nested type that is Serializable. Most fields are Strings even
 * when they hold a code, count, price or time, and apart from the two list-size helpers no method
 * checks or converts anything: setters store what they get and getters return it unchanged.
 */
package com.ralmerex.owner.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 验车详情数据
 */

public class TestingDetailsModel {

    /**
     * Kept as text, unlike serviceMileage, which is an int. Any arithmetic between the two needs
     * this value parsed first, and it is null until set.
     */
    private String currentMileage;//当前公里数

    /**
     * The code is a String, so match it with checks such as "1".equals(orderType). Using == on
     * strings compares references and can miss equal values built at runtime.
     */
    private String orderType;//订单类型(1.预约上门验车 2.自送门店验车 3.普通订单有单号 4.线下订单 0:预约验车)

    private String createUserId;//创建的用户id

    private String orderNumber;//订单单号

    /**
     * Stored as a single String; this class does not split or parse it.
     */
    private String inspectionResult;//车检结果(车辆照片)

    private String shippingCityId;//运输市

    private String storeName;//门店名称

    private String licenseNumber;//营业执照

    private String openTime;//开店时间

    private String chName;//商超名称

    private String superUserOrderId;//父级(超级订单)id

    /**
     * Holds "1" or "2" as text rather than a boolean, so a null value is neither yes nor no and
     * callers must handle it as a third case.
     */
    private String isShippingToStore;//是否是运送到门店(1:是 2：否)

    private String shippingAreaId;//运输地区Id

    private String storeId;//门店id

    private String pickStoreEmployeesId;//取车员工id

    private String dispatchTime;//派单时间

    private String realName;//负责人真实姓名

    private String storeBookingNumber;//门店预约单号

    private String memberNumber;//会员单号

    /**
     * All time fields in this class except serviceTime are Strings with no format enforced here.
     * Sorting or comparing them as text only gives time order if every value uses the same
     * fixed-width format.
     */
    private String createTime;//创建时间

    private String cancelTime;//取消时间

    /**
     * Uses 1/0 for yes/no, while isShippingToStore uses 1/2, so the two flags cannot share one
     * check.
     */
    private String needInvoice;//是否需要发票 1:需要 0:不需要

    private String constructionStartTime;//施工开始时间

    private String shippingAddress;//运输地址

    private String endTime;//完工时间

    /**
     * Compared as text like the other code fields. A null return means the value was never set,
     * which is different from "0".
     */
    private String payStatus;//支付状态（0 待支付|1 支付成功|2 部分支付|3部分完成支付）

    private String dealWithUserId;//处理的员工id

    private String storeEmployeesId;//门店员工id

    /**
     * The only long field. As a primitive it reads 0 rather than null when never set, so 0 cannot
     * be told apart from a missing time.
     */
    private long serviceTime;//预约时间

    private String shippingProvinceId;//运输省

    private String userOrderId;//订单ids

    private String chassisNumber;//底盘号

    private String phone;//联系方式

    private String inSettlementUserId;//入账用户id

    private String ownerCarId;//车辆id

    private String name;//名称

    private String note;//描述

    /**
     * One String, even though it may carry several ids. Any splitting is left to the caller.
     */
    private String relateStoreId;//关联门店ids

    private String shippingAddressContact;//收货人

    /**
     * Another text code; compare it with equals rather than by parsing.
     */
    private String cancelType;//取消订单类型 1用户取消 2 系统取消 3 管理员取消 4 商家取消

    private String shippingAddressName;//收货地址名称

    /**
     * Order-level freight as text. It is independent of the freight field on each OrderItemModel,
     * and nothing here sums or checks one against the other.
     */
    private String freight;//运费

    /**
     * The codes include negative values such as "-1" and "-2" stored as strings. A numeric range
     * check needs Integer.parseInt first, which throws on null or non-numeric text.
     */
    private String orderStatus;//订单状态(0.待付款 1待验车（已付款） 2已验车(待提交) 3待提交（线上支付） 4已提交(待报价) 5已报价（待确认）6已确认（待申请退款） 7客户已退款（待门店确认）8已退款 0.待分配 -1已取消 -2超时取消)

    /**
     * Uses the same 0/1 encoding as the delFlag fields of the nested category, item and option
     * types.
     */
    private String delFlag;// 0：正常，1：已删除

    /**
     * Root of the inspection tree. Each CategoryModel holds InspectionModel children, which hold
     * ItemModel leaves. It is null until set, so guard before iterating.
     */
    private List<CategoryModel> categoryList;

    private String inSettlementTime;//入账时间

    /**
     * Another text code. orderType and orderSubType are independent fields, and nothing here keeps
     * them consistent.
     */
    private String orderSubType;//订单子类型(1.加装 2.维修 3.验车 4.洗车 5.普通订单 6.其他订单)

    private String imageSrc;

    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from a real zero mileage.
     */
    private int serviceMileage;

    /**
     * Stored as one String; splitting it into separate names is left to the caller.
     */
    private String employeesNames;//商家负责人的名字
    /**
     * 商品列表
     */
    private List<OrderItemModel> orderGoodsList;
    /**
     * 维修项列表
     */
    private List<OrderItemModel> orderServiceList;

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getServiceMileage() {
        return serviceMileage;
    }

    public void setServiceMileage(int serviceMileage) {
        this.serviceMileage = serviceMileage;
    }

    /**
     * Returns the goods count without making callers null-check the list. A null list gives 0, and
     * a list of three entries gives 3. getOrderGoodsList itself still returns null when nothing
     * was set.
     */
    public int getOrderGoodsListSize() {
        if (orderGoodsList == null) {
            return 0;
        }
        return orderGoodsList.size();
    }

    /**
     * Same rule as getOrderGoodsListSize, applied to the service list. An empty list and a missing
     * list both yield 0, so the result cannot tell them apart.
     */
    public int getOrderServiceListSize() {
        if (orderServiceList == null) {
            return 0;
        }
        return orderServiceList.size();
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes this
     * model. It may be null, unlike the size helper.
     */
    public List<OrderItemModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up in this model too.
     */
    public void setOrderGoodsList(List<OrderItemModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public List<OrderItemModel> getOrderServiceList() {
        return orderServiceList;
    }

    public void setOrderServiceList(List<OrderItemModel> orderServiceList) {
        this.orderServiceList = orderServiceList;
    }

    /**
     * Returns the same list object the model holds. Edits made through this reference change the
     * model's tree directly.
     */
    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    /**
     * Replaces the whole tree root at once. Passing null makes later iteration over
     * getCategoryList fail unless callers check for null.
     */
    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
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

    public String getShippingCityId() {
        return shippingCityId;
    }

    public void setShippingCityId(String shippingCityId) {
        this.shippingCityId = shippingCityId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getInSettlementTime() {
        return inSettlementTime;
    }

    public void setInSettlementTime(String inSettlementTime) {
        this.inSettlementTime = inSettlementTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getSuperUserOrderId() {
        return superUserOrderId;
    }

    public void setSuperUserOrderId(String superUserOrderId) {
        this.superUserOrderId = superUserOrderId;
    }

    public String getIsShippingToStore() {
        return isShippingToStore;
    }

    public void setIsShippingToStore(String isShippingToStore) {
        this.isShippingToStore = isShippingToStore;
    }

    public String getShippingAreaId() {
        return shippingAreaId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStoreBookingNumber() {
        return storeBookingNumber;
    }

    public void setStoreBookingNumber(String storeBookingNumber) {
        this.storeBookingNumber = storeBookingNumber;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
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

    public String getConstructionStartTime() {
        return constructionStartTime;
    }

    public void setConstructionStartTime(String constructionStartTime) {
        this.constructionStartTime = constructionStartTime;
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

    public String getStoreEmployeesId() {
        return storeEmployeesId;
    }

    public void setStoreEmployeesId(String storeEmployeesId) {
        this.storeEmployeesId = storeEmployeesId;
    }

    /**
     * Returns 0 when no time was set, because the field is a primitive long.
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getShippingProvinceId() {
        return shippingProvinceId;
    }

    public void setShippingProvinceId(String shippingProvinceId) {
        this.shippingProvinceId = shippingProvinceId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInSettlementUserId() {
        return inSettlementUserId;
    }

    public void setInSettlementUserId(String inSettlementUserId) {
        this.inSettlementUserId = inSettlementUserId;
    }

    public String getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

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

    public String getEmployeesNames() {
        return employeesNames;
    }

    public void setEmployeesNames(String employeesNames) {
        this.employeesNames = employeesNames;
    }

    /**
     * Top level of the expandable tree. Through MultiItemEntity, getItemType tells the
     * com.chad.library multi-type adapter which layout to use. Through AbstractExpandableItem,
     * getLevel gives the depth used when expanding and collapsing. Both are fixed at 0 for every
     * instance.
     */
    public static class CategoryModel extends AbstractExpandableItem<InspectionModel> implements MultiItemEntity {

        /**
         * Text code; compare with equals, for example "1".equals(belongsType), rather than relying
         * on a numeric parse.
         */
        private String belongsType;//所属类型 1：车辆检查项  2：工程品类 3：维修项

        /**
         * The sort order arrives as a String, so sorting by it directly is lexicographic: "10"
         * comes before "9". Parse it to a number first if numeric order is needed.
         */
        private String sort;//排序

        private String delFlag;//是否删除 0：正常，1：已删除

        /**
         * Holds only the id of the owning type, not a reference to it; resolving it is up to the
         * caller.
         */
        private String belongsTypeId;//所属类型id

        private String carInspectionCategoryId;//车检项目品类ID

        private String carInspectionCategoryName;//车检项目品类名称（门店巡检。。。。，门店远程救援，维修项，等工程品类）

        private String createTime;//创建时间

        private String createUserId;//创建人ID

        private String lastUpdateUserId;//最后更新人Id

        private String lastUpdateTime;//最后更新时间

        /**
         * Held apart from the sub-item list kept by AbstractExpandableItem. Setting this field
         * does not change that list, and changing that list does not change this one.
         */
        private List<InspectionModel> inspectionList;

        /**
         * Returns the stored reference, possibly null. Changes made through it affect this
         * category directly.
         */
        public List<InspectionModel> getInspectionList() {
            return inspectionList;
        }

        public void setInspectionList(List<InspectionModel> inspectionList) {
            this.inspectionList = inspectionList;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCarInspectionCategoryName() {
            return carInspectionCategoryName;
        }

        public void setCarInspectionCategoryName(String carInspectionCategoryName) {
            this.carInspectionCategoryName = carInspectionCategoryName;
        }

        public String getCarInspectionCategoryId() {
            return carInspectionCategoryId;
        }

        public void setCarInspectionCategoryId(String carInspectionCategoryId) {
            this.carInspectionCategoryId = carInspectionCategoryId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public String getBelongsType() {
            return belongsType;
        }

        public void setBelongsType(String belongsType) {
            this.belongsType = belongsType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        /**
         * Always 0, marking every category as the first of the three view types (0 category, 1
         * inspection, 2 item). The value must match a type the adapter maps to a layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Depth 0 in the expandable tree. InspectionModel returns 1, which places inspections one
         * level below categories.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Middle level of the tree, under CategoryModel and above ItemModel, with type and level both
     * fixed at 1. It links to its category only through the carInspectionCategoryId string and
     * holds no reference to a parent object.
     */
    public static class InspectionModel extends AbstractExpandableItem<ItemModel> implements MultiItemEntity {

        private String carInspectionCategoryId;//车检项目品类Id

        private String carInspectionCategoryName;//车检项目名称

        private String createTime;//创建时间

        private String carInspectionName;//车检名称

        private String carInspectionId;//车检id

        private String createUserId;//创建用户id

        private String lastUpdateUserId;//最后更新人Id

        /**
         * The leaf entries for this inspection. Like inspectionList, it is separate from the base
         * class's sub-item list and may be null.
         */
        private List<ItemModel> itemList;

        /**
         * Returns the stored list reference, so callers that change it change this inspection's
         * items.
         */
        public List<ItemModel> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemModel> itemList) {
            this.itemList = itemList;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCarInspectionCategoryName() {
            return carInspectionCategoryName;
        }

        public void setCarInspectionCategoryName(String carInspectionCategoryName) {
            this.carInspectionCategoryName = carInspectionCategoryName;
        }

        public String getCarInspectionCategoryId() {
            return carInspectionCategoryId;
        }

        public void setCarInspectionCategoryId(String carInspectionCategoryId) {
            this.carInspectionCategoryId = carInspectionCategoryId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarInspectionName() {
            return carInspectionName;
        }

        public void setCarInspectionName(String carInspectionName) {
            this.carInspectionName = carInspectionName;
        }

        public String getCarInspectionId() {
            return carInspectionId;
        }

        public void setCarInspectionId(String carInspectionId) {
            this.carInspectionId = carInspectionId;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        /**
         * Always 1, the view type between categories (0) and items (2).
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Depth 1, one below CategoryModel's 0.
         */
        @Override
        public int getLevel() {
            return 1;
        }
    }

    /**
     * Leaf of the tree. It implements MultiItemEntity but not AbstractExpandableItem, so it has no
     * children or level of its own and cannot expand. Its answer data lives in itemValueList for
     * options and ownerInspectionResList for uploaded media.
     */
    public static class ItemModel implements MultiItemEntity {

        private String carInspectionId;//车检id

        private String sort;//排序

        private String delFlag;//是否删除 0：正常，1：已删除

        /**
         * Holds the parent item's id as text only. Nesting between items is expressed through this
         * id, not through object references.
         */
        private String superCarInspectionItemId;//所属父级id 车检子级必传

        /**
         * Decides how the item is answered. The values are text codes, so check them with equals.
         */
        private String chooseType;//选择方式 1.单选 2.多选 3.数字 4.文本 5.范围 7.上传

        private String carInspectionItemId;//车检项目品类Id

        private String createUserId;//创建用户id

        private String lastUpdateUserId;//最后更新人Id

        private String createTime;//创建时间

        private String carInspectionItemName;//车检项目名称

        /**
         * Stored, not computed. It is not derived from itemValueList or ownerInspectionResList, so
         * it changes only when setStatus is called.
         */
        private String status;// 1：已应答，0：未应答

        private String referenceStandard;//参考标准

        /**
         * Media uploaded for this item. Each entry refers to the item and the order only by id
         * strings.
         */
        private List<OwnerInspectionResModel> ownerInspectionResList;

        /**
         * Options offered for this item. Each entry carries its own selected flag and entered
         * value.
         */
        private List<ItemValueModel> itemValueList;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored reference, which may be null when no media was set.
         */
        public List<OwnerInspectionResModel> getOwnerInspectionResList() {
            return ownerInspectionResList;
        }

        public void setOwnerInspectionResList(List<OwnerInspectionResModel> ownerInspectionResList) {
            this.ownerInspectionResList = ownerInspectionResList;
        }

        /**
         * Returns the stored reference, which may be null. Toggling an entry's status through it
         * changes this item's data in place.
         */
        public List<ItemValueModel> getItemValueList() {
            return itemValueList;
        }

        public void setItemValueList(List<ItemValueModel> itemValueList) {
            this.itemValueList = itemValueList;
        }

        public String getCarInspectionItemId() {
            return carInspectionItemId;
        }

        public void setCarInspectionItemId(String carInspectionItemId) {
            this.carInspectionItemId = carInspectionItemId;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public String getCarInspectionId() {
            return carInspectionId;
        }

        public void setCarInspectionId(String carInspectionId) {
            this.carInspectionId = carInspectionId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getSuperCarInspectionItemId() {
            return superCarInspectionItemId;
        }

        public void setSuperCarInspectionItemId(String superCarInspectionItemId) {
            this.superCarInspectionItemId = superCarInspectionItemId;
        }

        public String getChooseType() {
            return chooseType;
        }

        public void setChooseType(String chooseType) {
            this.chooseType = chooseType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarInspectionItemName() {
            return carInspectionItemName;
        }

        public void setCarInspectionItemName(String carInspectionItemName) {
            this.carInspectionItemName = carInspectionItemName;
        }

        public String getReferenceStandard() {
            return referenceStandard;
        }

        public void setReferenceStandard(String referenceStandard) {
            this.referenceStandard = referenceStandard;
        }

        /**
         * Always 2, the third view type after categories (0) and inspections (1). There is no
         * getLevel override because this class does not extend AbstractExpandableItem.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * One option of an ItemModel. The option text is in carInspectionItemValue and the entered
     * value is in val. It implements no adapter interface.
     */
    public static class ItemValueModel {

        private String carInspectionItemId;//车检项目品类Id

        private String carInspectionItemValue;//车检选项值

        private String createUserId;//创建用户id

        private String lastUpdateUserId;//最后更新人Id

        private String createTime;//创建时间

        private String sort;//排序

        private String delFlag;//是否删除 0：正常，1：已删除

        private String carInspectionItemValueId;//车检项目选项值Id

        private String lastUpdateTime;//最后更新时间

        /**
         * status and val are separate fields. status records whether the option is selected, and
         * val holds the entered value; setting one does not update the other.
         */
        private String status;// 1：已选择，0：待选择

        private String val;//选择的值

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getCarInspectionItemId() {
            return carInspectionItemId;
        }

        public void setCarInspectionItemId(String carInspectionItemId) {
            this.carInspectionItemId = carInspectionItemId;
        }

        public String getCarInspectionItemValue() {
            return carInspectionItemValue;
        }

        public void setCarInspectionItemValue(String carInspectionItemValue) {
            this.carInspectionItemValue = carInspectionItemValue;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCarInspectionItemValueId() {
            return carInspectionItemValueId;
        }

        public void setCarInspectionItemValueId(String carInspectionItemValueId) {
            this.carInspectionItemValueId = carInspectionItemValueId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Record of one uploaded photo or video for an item, holding both a full resource url and a
     * thumbnail url. Its item and order are referenced only by id strings.
     */
    public static class OwnerInspectionResModel {

        private String carInspectionItemId;//车检品项id

        private String ownerInspectionResId;//车检资源  上传照片，上传视频

        private String thumbnailUrl;//缩略图

        private String resUrl;//车检信息资源地址

        private String context;//上传信息内容

        /**
         * Text code; compare it with equals before choosing how to handle resUrl.
         */
        private String infoResType;//上传信息资源类型(1视频 2照片)

        private String userOrderId;//订单id

        /**
         * sort is a String here as elsewhere, so ordering by it directly is lexicographic ("10"
         * before "9").
         */
        private String sort;//排序

        public String getUserOrderId() {
            return userOrderId;
        }

        public void setUserOrderId(String userOrderId) {
            this.userOrderId = userOrderId;
        }

        public String getOwnerInspectionResId() {
            return ownerInspectionResId;
        }

        public void setOwnerInspectionResId(String ownerInspectionResId) {
            this.ownerInspectionResId = ownerInspectionResId;
        }

        public String getCarInspectionItemId() {
            return carInspectionItemId;
        }

        public void setCarInspectionItemId(String carInspectionItemId) {
            this.carInspectionItemId = carInspectionItemId;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getInfoResType() {
            return infoResType;
        }

        public void setInfoResType(String infoResType) {
            this.infoResType = infoResType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }

    /**
     * One line of the order. The same class is used for both orderGoodsList and orderServiceList.
     * It is Serializable, so an entry can travel through Java serialization, for example in an
     * Android Bundle. The enclosing TestingDetailsModel and the other nested types are not
     * Serializable, so a whole detail record cannot be passed that way.
     */
    public static class OrderItemModel implements Serializable {

        /**
         * Because one class serves both lists, this field, rather than the list an entry sits in,
         * identifies its kind once entries are mixed.
         */
        private String itemType;//订单:1:配件 2:维修项
        /**
         * 商品状态：1出库待发货，2已出库待签收，3已签收，4未签收，5已拒收，0待出库
         */
        private String logisticsStatus;
        /**
         * 配件的图片
         */
        private String resUrl;

        /**
         * One of three image fields (resUrl, goodsLogo, logo). They are set independently, and
         * nothing here falls back from one to another.
         */
        private String goodsLogo;
        /**
         * 添加用户id
         */
        private String addUserId;
        /**
         * 分类id
         */
        private String belongsTypeId;

        /**
         * Text flag; compare it with equals.
         */
        private String borrowedFlag;

        /**
         * count, remainingCount and totalCount are all Strings. Compare or subtract them only
         * after parsing, and parsing throws on null or non-numeric text.
         */
        private String count;
        /**
         * 1送货上门2到店自提
         */
        private String deliveryWayId;

        /**
         * The money fields, such as depositAmount, discountPrice, price and servicePrice, are
         * Strings. Summing them needs parsing first, and BigDecimal keeps decimal amounts exact
         * where double would round.
         */
        private String depositAmount;

        private String discountPrice;

        /**
         * Separate from the order-level freight in TestingDetailsModel; the two are not linked
         * here.
         */
        private String freight;

        private String goodsActivityId;

        /**
         * Text status like the other status fields; compare it with equals.
         */
        private String installStatus;

        private String installTime;

        private String itemName;

        private String itemTypeId;

        private String logisticsCompany;

        private String logisticsContact;

        private String logisticsNumber;

        private String logo;

        private String needService;

        private String note;

        private String orderId;

        private String orderItemId;

        private String price;

        /**
         * Times here, like receivingTime, shipTime and installTime, are Strings. No format is
         * enforced, so text order matches time order only for fixed-width values.
         */
        private String receivingTime;
        /**
         * 剩余数量
         */
        private String remainingCount;

        private String serviceInstallStoreId;

        private String servicePrice;

        private String shipAddressId;

        private String shipTime;

        private String specGroupKey;

        private String specValue;

        private String specValuesId;

        private String stoProfits;

        /**
         * storeId and serviceInstallStoreId are independent fields, and this class does not relate
         * them.
         */
        private String storeId;

        private String supProfits;

        private String sysProfits;

        private String sysPurchasePrice;

        private String toStorePrice;

        private String totalCount;

        private String userPackageId;

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public void setGoodsLogo(String goodsLogo) {
            this.goodsLogo = goodsLogo;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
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

        public String getBorrowedFlag() {
            return borrowedFlag;
        }

        public void setBorrowedFlag(String borrowedFlag) {
            this.borrowedFlag = borrowedFlag;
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

        public String getSpecValuesId() {
            return specValuesId;
        }

        public void setSpecValuesId(String specValuesId) {
            this.specValuesId = specValuesId;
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
         * Returns the raw text. A caller that needs a number must handle null and parse failures
         * itself.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDeliveryWayId() {
            return deliveryWayId;
        }

        public void setDeliveryWayId(String deliveryWayId) {
            this.deliveryWayId = deliveryWayId;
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

        /**
         * Returns the text code as set. A null return means it was never set, which is different
         * from the "0" code.
         */
        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(String logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }
    }
}
