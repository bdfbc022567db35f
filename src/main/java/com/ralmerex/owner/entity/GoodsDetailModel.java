/*
 * Holds the data for one goods item as a plain mutable bean. At the top level it keeps price,
 * stock, timing and status fields. Nested static types cover the install store, the
 * per-combination spec groups (each with an optional seconds-kill activity) and the spec lists
 * with their values. Every method is a getter or setter that reads or writes one field directly,
 * with no validation, derivation or cross-field check, so the object is only as consistent as
 * whoever fills it. Nested objects and lists are held by reference, and no call order is required.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * Fields that are never set keep Java defaults: 0 or 0.0 for numbers, false for booleans and null
 * for references. So installStore, specGroupList, deliveryWayList and specList must be
 * null-checked before they are used or iterated.
 */
public class GoodsDetailModel {

    /**
     * A separate object from the storeId field below. Nothing keeps installStore.getStoreId()
     * equal to storeId, so the two can disagree if they are filled from different places.
     */
    private InstallStoreBean installStore;
    private int unitId;
    /**
     * costPrice, servicePrice and price are independent doubles. The class never derives one from
     * another: setting price to 99.0 leaves costPrice and servicePrice exactly as they were.
     */
    private double costPrice;
    private int goodsId;
    private int logisticsTemplateId;
    /**
     * The accessors for this field are isSupportLinePay() and setSupportLinePay(). Under JavaBeans
     * naming, the property derived from them is therefore supportLinePay, not isSupportLinePay,
     * and any tool that works through the accessors sees that shorter name.
     */
    private boolean isSupportLinePay;
    private String goodsDetails;
    private int carAccId;
    /**
     * onTime, createTime, modifyTime and offTime are plain longs. Nothing orders them, so an
     * offTime earlier than onTime is stored without complaint.
     */
    private long onTime;
    /**
     * belongsType, status, needService and delFlag are free Strings. No set of allowed values is
     * enforced, and null or an empty string is stored exactly as given.
     */
    private String belongsType;
    private String status;
    private long createTime;
    /**
     * remainingCount and totalCount are separate ints. Nothing keeps remainingCount between 0 and
     * totalCount; for example, remainingCount 12 with totalCount 10 is accepted as is.
     */
    private int remainingCount;
    private long modifyTime;
    private String needService;
    private int categoryId;
    private boolean isCollect;
    private double servicePrice;
    private int sort;
    /**
     * Unlike categoryId, storeId and the other ids here, which are ints, this id is a String.
     * Comparing it with those ids needs an explicit parse first.
     */
    private String belongsTypeId;
    private String categoryName;
    private boolean postageFree;
    private int storeId;
    private int recommendValue;
    /**
     * The model never changes this count on its own. It holds whatever value the last
     * setShoppingCartGoodsCount call stored.
     */
    private int shoppingCartGoodsCount;
    private int totalCount;
    private String goodsBrandName;
    private String chName;
    private String goodsCode;
    private String goodsLogo;
    private String goodsViewUrl;
    private long offTime;
    private double price;
    private String goodsName;
    /**
     * Holds one SpecGroupListBean per spec combination. specList below holds the spec dimensions
     * and their values. Neither list is checked against the other, so an entry's idGroup may name
     * values that specList does not contain.
     */
    private List<SpecGroupListBean> specGroupList;
    /**
     * DeliveryWayEntity is not imported, so the name resolves to a type in this same package.
     */
    private List<DeliveryWayEntity> deliveryWayList;
    private List<SpecListBean> specList;
    /**
     * Like every int id here, it reads 0 when never set. A stored 0 therefore cannot be told apart
     * from an id that was never filled in.
     */
    private int fromGoodsId;//车配-二级车配typeid
    /**
     * This flag and installStore are set by separate setters. install can be true while
     * installStore is still null, and the reverse is also possible.
     */
    private boolean install;
    private String delFlag;
    private String description;
    private int goodsBrandId;
    private String goodsBriefCode;
    private String templateName;
    private int purchaseOrderId;

    public boolean isSupportLinePay() {
        return isSupportLinePay;
    }

    public void setSupportLinePay(boolean supportLinePay) {
        isSupportLinePay = supportLinePay;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsBrandId() {
        return goodsBrandId;
    }

    public void setGoodsBrandId(int goodsBrandId) {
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public String getGoodsBrandName() {
        return goodsBrandName;
    }

    public void setGoodsBrandName(String goodsBrandName) {
        this.goodsBrandName = goodsBrandName;
    }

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

    /**
     * The getter is isIsCollect() and the setter setIsCollect(). The JavaBeans property derived
     * from them is therefore isCollect, unlike supportLinePay above, where the accessors drop the
     * is prefix.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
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

    public int getShoppingCartGoodsCount() {
        return shoppingCartGoodsCount;
    }

    public void setShoppingCartGoodsCount(int shoppingCartGoodsCount) {
        this.shoppingCartGoodsCount = shoppingCartGoodsCount;
    }

    /**
     * Returns the stored store object itself, not a copy, so setters called on the result change
     * this model's store.
     */
    public InstallStoreBean getInstallStore() {
        return installStore;
    }

    /**
     * Only the reference is replaced; no store fields are copied in. Passing null clears the
     * store.
     */
    public void setInstallStore(InstallStoreBean installStore) {
        this.installStore = installStore;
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

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(int purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public boolean isPostageFree() {
        return postageFree;
    }

    public void setPostageFree(boolean postageFree) {
        this.postageFree = postageFree;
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

    public String getGoodsViewUrl() {
        return goodsViewUrl;
    }

    public void setGoodsViewUrl(String goodsViewUrl) {
        this.goodsViewUrl = goodsViewUrl;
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
     * Returns the stored list itself. Adding or removing entries through it changes what later
     * calls to getSpecList return.
     */
    public List<SpecListBean> getSpecList() {
        return specList;
    }

    /**
     * Keeps the caller's list by reference. Any later change the caller makes to that list shows
     * up in this model too.
     */
    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<DeliveryWayEntity> getDeliveryWayList() {
        return deliveryWayList;
    }

    public void setDeliveryWayList(List<DeliveryWayEntity> deliveryWayList) {
        this.deliveryWayList = deliveryWayList;
    }

    /**
     * Returns the live list, or null if it was never set. Callers must check for null before
     * iterating.
     */
    public List<SpecGroupListBean> getSpecGroupList() {
        return specGroupList;
    }

    public void setSpecGroupList(List<SpecGroupListBean> specGroupList) {
        this.specGroupList = specGroupList;
    }

    /**
     * Some field names repeat ones on the outer model: storeId, servicePrice, description, delFlag
     * and createTime. Each is a field of its own, so setting servicePrice on the store leaves the
     * goods item's servicePrice unchanged.
     */
    public static class InstallStoreBean {

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCarWashStatus() {
            return carWashStatus;
        }

        public void setCarWashStatus(String carWashStatus) {
            this.carWashStatus = carWashStatus;
        }

        private String auditStatus;//审核状态
        private String carWashStatus;//洗车服务开启



        private String auditNote;
        private String storeName;
        private String share;
        private String userAgreement;
        private String wifiName;
        private String serviceNumber;
        private String storeLocation;
        private String stroeLogo;
        private String smsSuffix;
        /**
         * serviceStartTime and serviceStopTime are Strings, while createTime and auditTime are
         * longs. The time strings are neither parsed nor range-checked, so any text is stored.
         */
        private String serviceStopTime;
        private String description;
        private String storeStatus;
        /**
         * Held as a String rather than a boolean. Its accessors are getIsTest and setIsTest, which
         * makes the bean property isTest.
         */
        private String isTest;
        private String serviceStatus;
        private String delFlag;
        private String wifiPass;
        private String serviceStartTime;
        /**
         * These two are primitives, so an unset pair reads as 0.0 and 0.0 rather than null. That
         * value cannot be told apart from a stored zero.
         */
        private double gprsX;
        private double gprsY;
        private double balance;
        private int auditUserId;
        private int storeId;
        /**
         * superStoreId and storeId are independent ints. The class does not check that they differ
         * or that either is positive.
         */
        private int superStoreId;
        private int smsCount;
        private int userId;
        private long createTime;
        private long auditTime;

        private double servicePrice;

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public int getSuperStoreId() {
            return superStoreId;
        }

        public void setSuperStoreId(int superStoreId) {
            this.superStoreId = superStoreId;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(String serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        public String getSmsSuffix() {
            return smsSuffix;
        }

        public void setSmsSuffix(String smsSuffix) {
            this.smsSuffix = smsSuffix;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public double getGprsX() {
            return gprsX;
        }

        public void setGprsX(double gprsX) {
            this.gprsX = gprsX;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public double getGprsY() {
            return gprsY;
        }

        public void setGprsY(double gprsY) {
            this.gprsY = gprsY;
        }

        public String getWifiPass() {
            return wifiPass;
        }

        public void setWifiPass(String wifiPass) {
            this.wifiPass = wifiPass;
        }

        public String getStoreLocation() {
            return storeLocation;
        }

        public void setStoreLocation(String storeLocation) {
            this.storeLocation = storeLocation;
        }

        public String getServiceStopTime() {
            return serviceStopTime;
        }

        public void setServiceStopTime(String serviceStopTime) {
            this.serviceStopTime = serviceStopTime;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getAuditNote() {
            return auditNote;
        }

        public void setAuditNote(String auditNote) {
            this.auditNote = auditNote;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public int getSmsCount() {
            return smsCount;
        }

        public void setSmsCount(int smsCount) {
            this.smsCount = smsCount;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(int auditUserId) {
            this.auditUserId = auditUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public String getIsTest() {
            return isTest;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public String getStroeLogo() {
            return stroeLogo;
        }

        public void setStroeLogo(String stroeLogo) {
            this.stroeLogo = stroeLogo;
        }
    }

    /**
     * Holds one spec combination: its prices, stock, weight, volume and logo, plus an optional
     * SecondsKill. Like the outer class, its methods only store and return values.
     */
    public static class SpecGroupListBean {
        /**
         * This price, goodsSpecValuesPrice, servicePrice, msrp, toStorePrice and storeMemberPrice
         * are six separate doubles. The class holds no rule for choosing which of them is charged.
         */
        private double goodsSpecValuesPurchasePrice;
        private double goodsSpecValuesPrice;
        private double servicePrice;

        private boolean haveMemberPriceFlag;// 是否有分销价,true有, false 无
        /**
         * This price is not tied to haveMemberPriceFlag. Either can be set without the other, so a
         * false flag can sit beside a nonzero storeMemberPrice.
         */
        private double storeMemberPrice;// 店铺分销价格

        /**
         * Stays null until setSecondsKill is called. Code reading getKillPrice or the other
         * activity fields must check for null first.
         */
        private SecondsKill secondsKill;

        private int goodsId; // 商品ID
        /**
         * This is a long, while specValuesId below is an int, and the two are separate fields.
         * Neither setter fills the other, and an id above 2147483647 cannot be narrowed into
         * specValuesId without overflow.
         */
        private long goodsSpecValuesId; // 规格值ID
        private String specGroupKey; // 组合KEY
        private String goodsSpec; // 组合规格
        private String goodsSpecId; // 组合规格-ID,用下划线相连
        private String idGroup; // 规格ID组
        private double weight; // 重量
        private double volume; // 体积
        private double msrp; // 建议零售价
        private int goodsSpecValueCount; // 库存
        private String logo; // 商品组logo
        private double toStorePrice; // 门店库存价
        private int specValuesId;
        /**
         * Stored apart from specGroupKey. The class never compares the two, so any check of
         * whether they match has to be made by the caller.
         */
        private String fromSpecGroupKey;//上次下单的时候选择的规格（specGroupKey）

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

        public SecondsKill getSecondsKill() {
            return secondsKill;
        }

        /**
         * Passing null detaches the activity from this combination. No other field of the bean
         * changes.
         */
        public void setSecondsKill(SecondsKill secondsKill) {
            this.secondsKill = secondsKill;
        }

        public int getSpecValuesId() {
            return specValuesId;
        }

        public void setSpecValuesId(int specValuesId) {
            this.specValuesId = specValuesId;
        }

        public String getFromSpecGroupKey() {
            return fromSpecGroupKey;
        }

        public void setFromSpecGroupKey(String fromSpecGroupKey) {
            this.fromSpecGroupKey = fromSpecGroupKey;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public double getGoodsSpecValuesPurchasePrice() {
            return goodsSpecValuesPurchasePrice;
        }

        public void setGoodsSpecValuesPurchasePrice(double goodsSpecValuesPurchasePrice) {
            this.goodsSpecValuesPurchasePrice = goodsSpecValuesPurchasePrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public long getGoodsSpecValuesId() {
            return goodsSpecValuesId;
        }

        public void setGoodsSpecValuesId(long goodsSpecValuesId) {
            this.goodsSpecValuesId = goodsSpecValuesId;
        }

        public String getIdGroup() {
            return idGroup;
        }

        public void setIdGroup(String idGroup) {
            this.idGroup = idGroup;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public double getMsrp() {
            return msrp;
        }

        public void setMsrp(double msrp) {
            this.msrp = msrp;
        }

        public double getGoodsSpecValuesPrice() {
            return goodsSpecValuesPrice;
        }

        public void setGoodsSpecValuesPrice(double goodsSpecValuesPrice) {
            this.goodsSpecValuesPrice = goodsSpecValuesPrice;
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

        public int getGoodsSpecValueCount() {
            return goodsSpecValueCount;
        }

        /**
         * Any int is accepted, including a negative one. The value is also not linked to the outer
         * remainingCount or totalCount.
         */
        public void setGoodsSpecValueCount(int goodsSpecValueCount) {
            this.goodsSpecValueCount = goodsSpecValueCount;
        }
    }

    /**
     * Its specGroupKey is a field of its own. Nothing ensures it equals the specGroupKey of the
     * SpecGroupListBean that holds this object.
     */
    public static class SecondsKill {
        private int goodsActivityId;
        /**
         * totalCount, currentCount and joinUserCount are unrelated ints as far as this class goes.
         * For example, currentCount 15 with totalCount 10 is stored unchanged.
         */
        private int totalCount;//活动库存
        private int currentCount;//参加活动库存
        private int joinUserCount; // 参加活动人数
        /**
         * startTime and stopTime are plain longs. No check keeps startTime before stopTime, and
         * both read 0 until they are set.
         */
        private long startTime;
        private long stopTime;
        private double killPrice;//指定商品组, 成团的价格
        private String specGroupKey;//指定商品组
        private int activitySecondsKillId;//成团ID
        /**
         * Reads 0 when never set. Any interpretation of a 0 limit is left to the code that reads
         * it.
         */
        private int killLimit;//单个用户购买商品数量

        public int getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(int goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        public double getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(double killPrice) {
            this.killPrice = killPrice;
        }

        public int getActivitySecondsKillId() {
            return activitySecondsKillId;
        }

        public void setActivitySecondsKillId(int activitySecondsKillId) {
            this.activitySecondsKillId = activitySecondsKillId;
        }

        public int getCurrentCount() {
            return currentCount;
        }

        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStopTime() {
            return stopTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public int getJoinUserCount() {
            return joinUserCount;
        }

        public void setJoinUserCount(int joinUserCount) {
            this.joinUserCount = joinUserCount;
        }

        public int getKillLimit() {
            return killLimit;
        }

        public void setKillLimit(int killLimit) {
            this.killLimit = killLimit;
        }
    }

    /**
     * Holds one spec dimension with an id, a name and its values. specValueList stays null until
     * it is set.
     */
    public static class SpecListBean {

        private int specId;
        private List<SpecValueListBean> specValueList;
        private String specName;

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<SpecValueListBean> getSpecValueList() {
            return specValueList;
        }

        /**
         * Stores the caller's list by reference, so the caller's later edits to that list appear
         * here.
         */
        public void setSpecValueList(List<SpecValueListBean> specValueList) {
            this.specValueList = specValueList;
        }

        /**
         * Its specId repeats the parent SpecListBean's specId, but nothing checks that the two are
         * equal. Its specValuesId is an int, the same width as SpecGroupListBean.specValuesId.
         */
        public static class SpecValueListBean {

            private int specId;
            private int specValuesId;
            private String specValue;

            public int getSpecId() {
                return specId;
            }

            public void setSpecId(int specId) {
                this.specId = specId;
            }

            public int getSpecValuesId() {
                return specValuesId;
            }

            public void setSpecValuesId(int specValuesId) {
                this.specValuesId = specValuesId;
            }

            public String getSpecValue() {
                return specValue;
            }

            /**
             * The value text is stored as given, with no trimming and no null or empty check.
             */
            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }
        }
    }
}
