/*
 * Holds one cart item together with its spec and delivery choices as plain mutable data: a single
 * GoodsBean that may carry an installation store, a list of GoodsListBean entries, a list of spec
 * groups that each hold their own values, and a list of delivery options. Every class here is only
 * fields with getters and setters, with no constructor logic, validation or computed values. A
 * fresh instance therefore reads 0, 0.0, false or null in each field until its setters run. Lists
 * and nested beans are stored and returned by reference, and nothing keeps any two fields
 * consistent with each other.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * Top-level container whose four fields all start as null, so a caller must check a list before
 * iterating it; for example, getGoodsList().size() on a new instance throws NullPointerException.
 */
public class CartGoodsSpecModel {
    /**
     * The one item this model describes, kept apart from the entries in goodsList; no code here
     * copies values between the two.
     */
    private GoodsBean goods;
    private List<GoodsListBean> goodsList;
    /**
     * Spec groups, each holding its own nested list of values with per-value selected flags.
     */
    private List<SelectedSpecListBean> selectedSpecList;
    /**
     * Delivery options; more than one may have selected set to true, since nothing here limits the
     * choice to a single option.
     */
    private List<DeliveryWayListBean> deliveryWayList;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Returns the list object the model holds, not a copy, so adding or removing entries through
     * it changes this model directly.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the given reference as is: passing null clears the field, and later changes to the
     * caller's list show up here.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<SelectedSpecListBean> getSelectedSpecList() {
        return selectedSpecList;
    }

    public void setSelectedSpecList(List<SelectedSpecListBean> selectedSpecList) {
        this.selectedSpecList = selectedSpecList;
    }

    public List<DeliveryWayListBean> getDeliveryWayList() {
        return deliveryWayList;
    }

    public void setDeliveryWayList(List<DeliveryWayListBean> deliveryWayList) {
        this.deliveryWayList = deliveryWayList;
    }

    /**
     * One cart item with its count, ids, names, spec text, prices, flags and an optional nested
     * store. The numeric ids are ints while goodsSpecId and specGroupKey are Strings, so comparing
     * them with the int specValuesId in SpecValueListBean needs a conversion.
     */
    public static class GoodsBean {
        /**
         * Plain int with no bounds; zero or a negative count is stored unchanged.
         */
        private int count;
        /**
         * Because int fields default to 0, an id of 0 cannot be told apart from an id that was
         * never set.
         */
        private int goodsId;
        private String goodsName;
        private String goodsSpec;
        private String goodsSpecId;
        private String goodsSpecValue;
        private String logo;
        private int logisticsTemplateId;
        private String specGroupKey;
        private String unitName;
        private boolean postageFree;
        /**
         * The two prices sit side by side, and no method here adds them or multiplies by count.
         * With count 3 and goodsSpecValuesPrice 10.5, the total 31.5 exists only if a caller
         * computes it.
         */
        private double goodsSpecValuesPrice;
        private double servicePrice;
        /**
         * install is a boolean while needService is a String, and no code ties one to the other.
         */
        private boolean install;
        private int shoppingCartId;
        /**
         * Null until setInstallStore is called, and independent of serviceInstallStoreId: setting
         * either one leaves the other as it was.
         */
        private InstallStoreBean installStore;
        private String needService;
        private int serviceInstallStoreId;

        public int getServiceInstallStoreId() {
            return serviceInstallStoreId;
        }

        /**
         * Changes only this id; the storeId inside installStore keeps its old value.
         */
        public void setServiceInstallStoreId(int serviceInstallStoreId) {
            this.serviceInstallStoreId = serviceInstallStoreId;
        }

        public boolean isPostageFree() {
            return postageFree;
        }

        public void setPostageFree(boolean postageFree) {
            this.postageFree = postageFree;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsSpecValue() {
            return goodsSpecValue;
        }

        public void setGoodsSpecValue(String goodsSpecValue) {
            this.goodsSpecValue = goodsSpecValue;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        /**
         * May return null, so check it before reading store fields such as getStoreId().
         */
        public InstallStoreBean getInstallStore() {
            return installStore;
        }

        public void setInstallStore(InstallStoreBean installStore) {
            this.installStore = installStore;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public String getNeedService() {
            return needService;
        }

        /**
         * Any String is kept, including null or empty; no set of allowed values is enforced.
         */
        public void setNeedService(String needService) {
            this.needService = needService;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        /**
         * Sets only the item's own service price; InstallStoreBean has a separate servicePrice
         * field that this does not touch.
         */
        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public boolean isInstall() {
            return install;
        }

        public void setInstall(boolean install) {
            this.install = install;
        }

        public double getGoodsSpecValuesPrice() {
            return goodsSpecValuesPrice;
        }

        public void setGoodsSpecValuesPrice(double goodsSpecValuesPrice) {
            this.goodsSpecValuesPrice = goodsSpecValuesPrice;
        }

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        /**
         * Stores the id with no check against any cart; 0 is accepted like any other value.
         */
        public void setShoppingCartId(int shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getLogisticsTemplateId() {
            return logisticsTemplateId;
        }

        /**
         * Holds only the template id; no template data is looked up and no fee is computed here.
         */
        public void setLogisticsTemplateId(int logisticsTemplateId) {
            this.logisticsTemplateId = logisticsTemplateId;
        }

        /**
         * Store details nested in a cart item. It has the same store field names and types as
         * ChainStoresModel, plus isTest, servicePrice and smsSuffix, but no min field. No code
         * here converts between the two classes.
         */
        public static class InstallStoreBean {
            private String description;
            private String delFlag;
            /**
             * gprsX and gprsY are plain doubles that default to 0.0, so an unset position reads as
             * 0.0, 0.0.
             */
            private double gprsX;
            private String storeStatus;
            private double gprsY;
            private String wifiPass;
            private String storeLocation;
            /**
             * The service start and stop times are kept as Strings while createTime and auditTime
             * are longs; nothing here parses or compares any of them.
             */
            private String serviceStopTime;
            private double balance;
            private String serviceStartTime;
            private String wifiName;
            private String serviceStatus;
            private String auditNote;
            private String storeName;
            private String share;
            private int smsCount;
            private int storeId;
            private int userId;
            private int auditUserId;
            private long createTime;
            private long auditTime;
            private String isTest;
            private double servicePrice;
            private String stroeLogo;
            private String auditStatus;
            private String carWashStatus;
            private String smsSuffix;
            private String serviceNumber;
            /**
             * Int id that defaults to 0; it is not linked to any other store object held in this
             * model.
             */
            private int superStoreId;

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

            /**
             * Declared between accessors. Field order in a class body does not change behaviour,
             * because every method sees every field.
             */
            private String userAgreement;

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

            /**
             * Accepts any double, including negative values and NaN.
             */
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

            /**
             * Plain counter with no bounds; nothing here raises or lowers it.
             */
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

            /**
             * Returns the raw String; nothing here turns it into a boolean.
             */
            public String getIsTest() {
                return isTest;
            }

            public void setIsTest(String isTest) {
                this.isTest = isTest;
            }

            /**
             * The store's own price, kept apart from GoodsBean.servicePrice; setting one never
             * updates the other.
             */
            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }

            public String getStroeLogo() {
                return stroeLogo;
            }

            public void setStroeLogo(String stroeLogo) {
                this.stroeLogo = stroeLogo;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getCarWashStatus() {
                return carWashStatus;
            }

            /**
             * Stores the status String exactly as given, with no check against a set of known
             * values.
             */
            public void setCarWashStatus(String carWashStatus) {
                this.carWashStatus = carWashStatus;
            }
        }
    }

    /**
     * A list entry that shares seven fields with GoodsBean (goodsName, goodsSpecId, logo,
     * specGroupKey, unitName, goodsSpecValuesPrice, goodsSpec). It adds a value count and
     * member-price data, and nothing here links an entry to the GoodsBean through any shared
     * field.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String goodsSpecId;
        /**
         * Int count, 0 when never set, and never compared with the size of any list in this model.
         */
        private int goodsSpecValueCount;
        private String logo;
        private String specGroupKey;
        private String unitName;
        /**
         * storeMemberPrice and haveMemberPriceFlag are set independently: a false flag does not
         * clear the price, and a price of 0.0 does not clear the flag.
         */
        private double storeMemberPrice;
        private boolean haveMemberPriceFlag;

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

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Declared in the middle of the accessors; its position has no effect on behaviour.
         */
        private double goodsSpecValuesPrice;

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

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public int getGoodsSpecValueCount() {
            return goodsSpecValueCount;
        }

        public void setGoodsSpecValueCount(int goodsSpecValueCount) {
            this.goodsSpecValueCount = goodsSpecValueCount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        /**
         * Declared after the accessors that use it, which Java allows because fields are visible
         * to every method of the class whatever their order.
         */
        private String goodsSpec;
    }

    /**
     * One spec group: an int id, a name, and the list of values that may be chosen for it.
     */
    public static class SelectedSpecListBean {
        private int specId;
        private String specName;
        /**
         * Null until set; reading an unset list through getSpecValueList and iterating it throws
         * NullPointerException.
         */
        private List<SpecValueListBean> specValueList;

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

        public void setSpecValueList(List<SpecValueListBean> specValueList) {
            this.specValueList = specValueList;
        }

        /**
         * One selectable value. Its specId repeats the parent group's id, and nothing keeps the
         * two equal.
         */
        public static class SpecValueListBean {
            private int specId;
            private String specValue;
            private int specValuesId;
            /**
             * Any number of values in one group can be true at once, because setting one never
             * clears its siblings.
             */
            private boolean selected;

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

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this value; to keep a single choice per group, the caller must reset
             * the other values in the same list.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * One delivery option with location ids and three parallel sets of amounts and prices, for
     * number, weight and volume, each with default and increase amounts and matching prices. No
     * fee is computed from them here.
     */
    public static class DeliveryWayListBean {
        private String address;
        private int cityId;
        private int deliveryWayId;
        /**
         * The number amounts are ints while the weight and volume amounts are doubles, so only the
         * number fields drop fractions.
         */
        private int numberDefault;
        private int numberIncrease;
        private double numberDefaultPrice;
        private double numberIncreasePrice;
        private int provinceId;
        /**
         * Int id that defaults to 0 and is not checked against deliveryWayId or any other option.
         */
        private int superDeliveryWayId;
        private double volumeDefault;
        private double volumeIncrease;
        private double volumeDefaultPrice;
        private double volumeIncreasePrice;
        private double weightDefault;
        private double weightIncrease;
        private double weightIncreasePrice;
        private double weightDefaultPrice;
        private String name;
        private int areaId;
        /**
         * belongsType and belongsTypeId are Strings even though the other ids in this class are
         * ints.
         */
        private String belongsType;
        private String belongsTypeId;
        private boolean selected;

        public double getWeightIncreasePrice() {
            return weightIncreasePrice;
        }

        public void setWeightIncreasePrice(double weightIncreasePrice) {
            this.weightIncreasePrice = weightIncreasePrice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public double getNumberDefaultPrice() {
            return numberDefaultPrice;
        }

        /**
         * No range check; negative or zero prices are stored as given.
         */
        public void setNumberDefaultPrice(double numberDefaultPrice) {
            this.numberDefaultPrice = numberDefaultPrice;
        }

        public int getDeliveryWayId() {
            return deliveryWayId;
        }

        public void setDeliveryWayId(int deliveryWayId) {
            this.deliveryWayId = deliveryWayId;
        }

        public double getVolumeIncrease() {
            return volumeIncrease;
        }

        public void setVolumeIncrease(double volumeIncrease) {
            this.volumeIncrease = volumeIncrease;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public double getVolumeDefaultPrice() {
            return volumeDefaultPrice;
        }

        public void setVolumeDefaultPrice(double volumeDefaultPrice) {
            this.volumeDefaultPrice = volumeDefaultPrice;
        }

        public double getWeightDefault() {
            return weightDefault;
        }

        public void setWeightDefault(double weightDefault) {
            this.weightDefault = weightDefault;
        }

        public int getSuperDeliveryWayId() {
            return superDeliveryWayId;
        }

        public void setSuperDeliveryWayId(int superDeliveryWayId) {
            this.superDeliveryWayId = superDeliveryWayId;
        }

        public int getNumberIncrease() {
            return numberIncrease;
        }

        /**
         * Zero is stored as is; nothing here divides by this value.
         */
        public void setNumberIncrease(int numberIncrease) {
            this.numberIncrease = numberIncrease;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public double getNumberIncreasePrice() {
            return numberIncreasePrice;
        }

        public void setNumberIncreasePrice(double numberIncreasePrice) {
            this.numberIncreasePrice = numberIncreasePrice;
        }

        public int getNumberDefault() {
            return numberDefault;
        }

        public void setNumberDefault(int numberDefault) {
            this.numberDefault = numberDefault;
        }

        public double getWeightIncrease() {
            return weightIncrease;
        }

        public void setWeightIncrease(double weightIncrease) {
            this.weightIncrease = weightIncrease;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getVolumeDefault() {
            return volumeDefault;
        }

        public void setVolumeDefault(double volumeDefault) {
            this.volumeDefault = volumeDefault;
        }

        public String getBelongsType() {
            return belongsType;
        }

        public void setBelongsType(String belongsType) {
            this.belongsType = belongsType;
        }

        public double getVolumeIncreasePrice() {
            return volumeIncreasePrice;
        }

        public void setVolumeIncreasePrice(double volumeIncreasePrice) {
            this.volumeIncreasePrice = volumeIncreasePrice;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public double getWeightDefaultPrice() {
            return weightDefaultPrice;
        }

        public void setWeightDefaultPrice(double weightDefaultPrice) {
            this.weightDefaultPrice = weightDefaultPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Marks only this option; the other entries in deliveryWayList keep their own flags.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
