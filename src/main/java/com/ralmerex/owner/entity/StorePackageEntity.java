/*
 * Models a response holding a list of service packages, each of which can sit in a multi-type
 * expandable list built with the BaseRecyclerViewAdapterHelper library. The outer class only holds
 * the list. DataBean is one package and acts as a level-0 group row that reports item type 0. The
 * nested ItemListBean describes one entry of a package and reports item type 1. An adapter built
 * on that library reads getItemType and getLevel to choose layouts and handle expansion; every
 * other member is plain get/set state with no validation.
 */
package com.ralmerex.owner.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level holder. data stays null until setData is called, so callers must check it before
 * iterating.
 */
public class StorePackageEntity {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The sub-items inherited from AbstractExpandableItem are typed EnpandableStorePackageEntity,
     * so they form a separate collection from itemList. Nothing in this class copies itemList
     * entries into them, and the adapter expands a row from the inherited sub-item list, not from
     * itemList.
     */
    public static class DataBean extends AbstractExpandableItem<EnpandableStorePackageEntity> implements MultiItemEntity {

        private String note;
        /**
         * ownerShowFlag, isBindGiving, isBindPush, packageType and status are kept as strings
         * rather than booleans or enums, so checks must compare their exact text.
         */
        private String ownerShowFlag;
        private int createUserId;
        /**
         * originalPrice and price are independent doubles, and no discount or relation between
         * them is computed here. Double arithmetic on them can carry binary rounding; for example,
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double originalPrice;
        private String isBindGiving;
        private int fixTimeType;
        private int storeId;
        private String packageType;
        private int servicePackageId;
        private String employeesName;
        private int validityType;
        private int fixTimeValue;
        private String isBindPush;
        private double giveAmount;
        /**
         * createTime, startTime and endTime are stored as raw long values; any formatting or
         * comparison with the current time happens outside this class.
         */
        private long createTime;
        private double price;
        private String logo;
        private long startTime;
        private String packageName;
        private long endTime;
        private int singleUsrMaxCount;
        private String status;
        /**
         * Entries belonging to this package. The field is null unless set, and the setter stores
         * the given list instance, which the getter returns without copying.
         */
        private List<ItemListBean> itemList;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOwnerShowFlag() {
            return ownerShowFlag;
        }

        public void setOwnerShowFlag(String ownerShowFlag) {
            this.ownerShowFlag = ownerShowFlag;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getIsBindGiving() {
            return isBindGiving;
        }

        public void setIsBindGiving(String isBindGiving) {
            this.isBindGiving = isBindGiving;
        }

        public int getFixTimeType() {
            return fixTimeType;
        }

        public void setFixTimeType(int fixTimeType) {
            this.fixTimeType = fixTimeType;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public int getServicePackageId() {
            return servicePackageId;
        }

        public void setServicePackageId(int servicePackageId) {
            this.servicePackageId = servicePackageId;
        }

        public String getEmployeesName() {
            return employeesName;
        }

        public void setEmployeesName(String employeesName) {
            this.employeesName = employeesName;
        }

        public int getValidityType() {
            return validityType;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
        }

        public int getFixTimeValue() {
            return fixTimeValue;
        }

        public void setFixTimeValue(int fixTimeValue) {
            this.fixTimeValue = fixTimeValue;
        }

        public String getIsBindPush() {
            return isBindPush;
        }

        public void setIsBindPush(String isBindPush) {
            this.isBindPush = isBindPush;
        }

        public double getGiveAmount() {
            return giveAmount;
        }

        public void setGiveAmount(double giveAmount) {
            this.giveAmount = giveAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getSingleUsrMaxCount() {
            return singleUsrMaxCount;
        }

        public void setSingleUsrMaxCount(int singleUsrMaxCount) {
            this.singleUsrMaxCount = singleUsrMaxCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;

        }

        /**
         * One entry inside a package. It implements MultiItemEntity but not IExpandable, so it has
         * no level or sub-items of its own.
         */
        public static class ItemListBean implements MultiItemEntity{

            private String itemId;
            private String itemName;
            private String itemType;
            private double price;
            private String specValue;
            private int count;
            /**
             * unlimitedCount and count are stored side by side. Nothing here changes count when
             * unlimitedCount is true, so both are reported exactly as given.
             */
            private boolean unlimitedCount;
            private String logo;
            private int servicePackageItemId;
            private int servicePackageId;
            private String specGroupKey;


            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * The string itemType field is exposed as getMItemType because MultiItemEntity already
             * claims getItemType() with an int return. Java cannot have two no-argument methods
             * with the same name that differ only in return type.
             */
            public String getMItemType() {
                return itemType;
            }

            /**
             * Paired setter for the string itemType. Property-based mappers will not match this
             * pair to the name itemType, whereas mapping by field name does.
             */
            public void setMItemType(String itemType) {
                this.itemType = itemType;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isUnlimitedCount() {
                return unlimitedCount;
            }

            public void setUnlimitedCount(boolean unlimitedCount) {
                this.unlimitedCount = unlimitedCount;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getServicePackageItemId() {
                return servicePackageItemId;
            }

            public void setServicePackageItemId(int servicePackageItemId) {
                this.servicePackageItemId = servicePackageItemId;
            }


            public int getServicePackageId() {
                return servicePackageId;
            }

            public void setServicePackageId(int servicePackageId) {
                this.servicePackageId = servicePackageId;
            }

            public String getSpecGroupKey() {
                return specGroupKey;
            }

            public void setSpecGroupKey(String specGroupKey) {
                this.specGroupKey = specGroupKey;
            }

            // child item type in the expandable list
            @Override
            public int getItemType() {
                // Constant 1 for every entry, regardless of the string itemType field, so all
                // entries share one view type.
                return 1;
            }
        }

        // package (group) item type in the expandable list
        @Override
        public int getItemType() {
            // Constant 0 for every package, which keeps package rows on a different view type from
            // entries, which use 1.
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 places each package on the top tier of the adapter's expandable hierarchy.
            return 0;
        }
    }
}
