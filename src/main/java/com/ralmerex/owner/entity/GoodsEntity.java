/*
 * Holds one goods record as a plain mutable bean: ids, prices, stock counts, install and delivery
 * choices, timestamps and a list of nested ItemFromList source entries. Each accessor reads or
 * writes only its own field. The one exception is the count pair, which clamps the quantity to at
 * least 1 on both write and read. No method copies values between related-looking fields, such as
 * deliveryWayId, deliveryWayName and the deliveryWay object, so callers set each one themselves.
 * The class declares Serializable, and its nested objects are held by reference.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品实体类
 */

public class GoodsEntity implements Serializable {

    /**
     * Ids, counts, prices and times here are primitives, so a value that was never set reads as 0
     * or false rather than null. The getters cannot tell an absent value from a real 0.
     */
    private int shoppingCartId;
    private int purchaseOrderId;//采购单id
    /**
     * goodsId, goodsBrandId and goodsSpecValuesId are long while the other ids are int. Casting
     * one of them to int keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    private long goodsId;
    private String goodsCode;//商品编码
    /**
     * goodsLogo and logo are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String goodsLogo;
    /**
     * belongsType and belongsTypeId are free-form Strings; no code here checks their values.
     */
    private String belongsType;
    private String belongsTypeId;
    private int storeId;
    private int fromGoodsId;
    private int categoryId;
    private String goodsName;
    private String chName;
    private String goodsBriefCode;
    private String description;
    private String delFlag;
    private int unitId;
    private long goodsBrandId;
    private long goodsSpecValuesId;
    private int recommendValue;
    private int carAccId;
    private String needService;
    private String specGroupKey;
    private String status;
    /**
     * All money values are double, so arithmetic on them is binary floating point: 0.1 + 0.2
     * yields 0.30000000000000004. Round totals before display or comparison.
     */
    private double servicePrice;
    private double price;
    private double costPrice;
    private int sort;
    /**
     * The accessors clamp this quantity to at least 1, but a fresh instance holds 0 here until
     * getCount or setCount runs.
     */
    private int count;
    /**
     * totalCount and remainingCount have no clamp and no link; nothing here keeps remainingCount
     * at or below totalCount.
     */
    private int totalCount;
    private int remainingCount;
    private String goodsSpec;
    /**
     * Kept apart from price; no method here chooses between the spec price, price,
     * storeMemberPrice or toStorePrice.
     */
    private double goodsSpecValuesPrice;
    private String goodsSpecId;
    private String goodsDetails;
    private String logo;
    private int collect;
    /**
     * The flag and storeMemberPrice are set independently, so a false flag does not clear a member
     * price that was already set.
     */
    private boolean haveMemberPriceFlag;//是否有会员专享价
    private double storeMemberPrice;
    private double toStorePrice;//后台设置到店价
    /**
     * These is-prefixed booleans are exposed through isSecKill/setSecKill and
     * isEverChooseInstall/setEverChooseInstall, so bean introspection names the properties secKill
     * and everChooseInstall.
     */
    private boolean isSecKill;//是否是秒杀
    private boolean isEverChooseInstall;//是否作过安装选择 默认为false
    /**
     * Timestamps are raw longs whose unit this class does not fix; each is 0 until set.
     */
    private long createTime;//创建时间
    private long modifyTime;//修改时间
    private long onTime;//上架时间
    private long offTime;//下架时间
    /**
     * needInstall and install are two independent flags with their own accessors.
     */
    private boolean needInstall;
    private String installStoreName;
    private boolean install;
    private boolean postageFree;
    private int deliveryWayId;
    private String deliveryWayName;
    private int logisticsTemplateId;
    private int serviceInstallStoreId;
    /**
     * store and deliveryWay are held by reference: the getter returns the same object the setter
     * received, so a change made through either side is seen by both.
     */
    private InstallStoreBean store;
    private DeliveryWayEntity deliveryWay;
    /**
     * These goods-level source fields are separate from the per-entry fromType and fromTypeId
     * inside itemFromList; nothing reconciles the two levels.
     */
    private String fromTypeId;
    private String fromType;
    private List<ItemFromList> itemFromList;

    /**
     * Non-static inner class: every instance carries a hidden reference to the GoodsEntity that
     * created it. It must be built as goods.new ItemFromList(), and serializing one also
     * serializes that enclosing goods.
     */
    public class ItemFromList implements Serializable {
        private String fromTypeId;
        /**
         * Unlike the outer count, this per-source quantity is not clamped, so 0 or negative values
         * are stored as given.
         */
        private int count;
        private String fromType;
        private String type;
        private int itemId;
        private int userOrderId;
        private long createTime;

        public int getUserOrderId() {
            return userOrderId;
        }

        public void setUserOrderId(int userOrderId) {
            this.userOrderId = userOrderId;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getFromType() {
            return fromType;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFromTypeId() {
            return fromTypeId;
        }

        public void setFromTypeId(String fromTypeId) {
            this.fromTypeId = fromTypeId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Returns the stored list itself, or null if none was set; adding to the returned list changes
     * this entity's list.
     */
    public List<ItemFromList> getItemFromList() {
        return itemFromList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setItemFromList(List<ItemFromList> itemFromList) {
        this.itemFromList = itemFromList;
    }

    public String getFromTypeId() {
        return fromTypeId;
    }

    public void setFromTypeId(String fromTypeId) {
        this.fromTypeId = fromTypeId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public boolean isEverChooseInstall() {
        return isEverChooseInstall;
    }

    public void setEverChooseInstall(boolean everChooseInstall) {
        isEverChooseInstall = everChooseInstall;
    }

    public boolean isHaveMemberPriceFlag() {
        return haveMemberPriceFlag;
    }

    public void setHaveMemberPriceFlag(boolean haveMemberPriceFlag) {
        this.haveMemberPriceFlag = haveMemberPriceFlag;
    }

    public double getStoreMemberPrice() {
        return storeMemberPrice;
    }

    public void setStoreMemberPrice(double storeMemberPrice) {
        this.storeMemberPrice = storeMemberPrice;
    }

    public double getToStorePrice() {
        return toStorePrice;
    }

    public void setToStorePrice(double toStorePrice) {
        this.toStorePrice = toStorePrice;
    }

    public boolean isSecKill() {
        return isSecKill;
    }

    public void setSecKill(boolean secKill) {
        isSecKill = secKill;
    }

    public boolean isNeedInstall() {
        return needInstall;
    }

    public void setNeedInstall(boolean needInstall) {
        this.needInstall = needInstall;
    }

    public String getInstallStoreName() {
        return installStoreName;
    }

    public void setInstallStoreName(String installStoreName) {
        this.installStoreName = installStoreName;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isPostageFree() {
        return postageFree;
    }

    public void setPostageFree(boolean postageFree) {
        this.postageFree = postageFree;
    }

    public int getDeliveryWayId() {
        return deliveryWayId;
    }

    public void setDeliveryWayId(int deliveryWayId) {
        this.deliveryWayId = deliveryWayId;
    }

    public int getServiceInstallStoreId() {
        return serviceInstallStoreId;
    }

    public void setServiceInstallStoreId(int serviceInstallStoreId) {
        this.serviceInstallStoreId = serviceInstallStoreId;
    }

    /**
     * Also repairs the field: a count below 1, such as the 0 of a fresh instance or a restored 0,
     * is rewritten to 1 before it is returned. A read can therefore change state.
     */
    public int getCount() {
        if(count<1){
            count = 1;
        }
        return count;
    }

    /**
     * Clamps before storing: setCount(0) or setCount(-2) stores 1, and setCount(3) stores 3.
     * Because the parameter is reassigned first, this path never writes a value below 1.
     */
    public void setCount(int count) {
        if(count<1){
            count = 1;
        }
        this.count = count;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsBrandId() {
        return goodsBrandId;
    }

    public void setGoodsBrandId(long goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public String getGoodsBriefCode() {
        return goodsBriefCode;
    }

    public void setGoodsBriefCode(String goodsBriefCode) {
        this.goodsBriefCode = goodsBriefCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned as stored; zero or negative values pass through unchanged, unlike getCount.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public String getNeedService() {
        return needService;
    }

    public void setNeedService(String needService) {
        this.needService = needService;
    }

    public int getCarAccId() {
        return carAccId;
    }

    public void setCarAccId(int carAccId) {
        this.carAccId = carAccId;
    }

    public long getOnTime() {
        return onTime;
    }

    public void setOnTime(long onTime) {
        this.onTime = onTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the stored price only; it does not apply member, spec or store prices, or multiply
     * by count.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRecommendValue() {
        return recommendValue;
    }

    public void setRecommendValue(int recommendValue) {
        this.recommendValue = recommendValue;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public double getGoodsSpecValuesPrice() {
        return goodsSpecValuesPrice;
    }

    public void setGoodsSpecValuesPrice(double goodsSpecValuesPrice) {
        this.goodsSpecValuesPrice = goodsSpecValuesPrice;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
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

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getFromGoodsId() {
        return fromGoodsId;
    }

    public void setFromGoodsId(int fromGoodsId) {
        this.fromGoodsId = fromGoodsId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public void setSpecGroupKey(String specGroupKey) {
        this.specGroupKey = specGroupKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(int purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public long getOffTime() {
        return offTime;
    }

    public void setOffTime(long offTime) {
        this.offTime = offTime;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLogisticsTemplateId() {
        return logisticsTemplateId;
    }

    public void setLogisticsTemplateId(int logisticsTemplateId) {
        this.logisticsTemplateId = logisticsTemplateId;
    }

    /**
     * Independent of deliveryWayId and deliveryWayName; setting the object does not copy its
     * values into those fields.
     */
    public DeliveryWayEntity getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(DeliveryWayEntity deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public long getGoodsSpecValuesId() {
        return goodsSpecValuesId;
    }

    public void setGoodsSpecValuesId(long goodsSpecValuesId) {
        this.goodsSpecValuesId = goodsSpecValuesId;
    }

    public String getDeliveryWayName() {
        return deliveryWayName;
    }

    public void setDeliveryWayName(String deliveryWayName) {
        this.deliveryWayName = deliveryWayName;
    }

    /**
     * May be null; the class never creates an InstallStoreBean itself.
     */
    public InstallStoreBean getStore() {
        return store;
    }

    public void setStore(InstallStoreBean store) {
        this.store = store;
    }
}
