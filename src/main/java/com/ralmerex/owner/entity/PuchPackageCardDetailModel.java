package com.ralmerex.owner.entity;

import java.util.List;

public class PuchPackageCardDetailModel {
    private String userLogo;
    private String employeesName;
    private String phone;
    private int storeId;
    private String logo;
    private String packageName;
    private String note;
    private double price;
    private double originalPrice;
    private double giveAmount;
    private int validityType;
    private int fixTimeType;
    private int fixTimeValue;
    private long startTime;
    private long endTime;
    private List<ServicePackageItemListBean> servicePackageItemList;
    private List<CouponsListBean> couponsList;

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getEmployeesName() {
        return employeesName;
    }

    public void setEmployeesName(String employeesName) {
        this.employeesName = employeesName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(double giveAmount) {
        this.giveAmount = giveAmount;
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public int getFixTimeType() {
        return fixTimeType;
    }

    public void setFixTimeType(int fixTimeType) {
        this.fixTimeType = fixTimeType;
    }

    public int getFixTimeValue() {
        return fixTimeValue;
    }

    public void setFixTimeValue(int fixTimeValue) {
        this.fixTimeValue = fixTimeValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ServicePackageItemListBean> getServicePackageItemList() {
        return servicePackageItemList;
    }

    public void setServicePackageItemList(List<ServicePackageItemListBean> servicePackageItemList) {
        this.servicePackageItemList = servicePackageItemList;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<CouponsListBean> couponsList) {
        this.couponsList = couponsList;
    }

    public static class ServicePackageItemListBean {
        private String itemType;
        private String itemName;
        private double price;
        private int count;
        private String logo;
        private String specValue;
        private boolean unlimitedCount;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public void setUnlimitedCount(boolean unlimitedCount) {
            this.unlimitedCount = unlimitedCount;
        }
    }

    public static class CouponsListBean {
        private String couponsGroupName;
        private int couponsNum;

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public void setCouponsGroupName(String couponsGroupName) {
            this.couponsGroupName = couponsGroupName;
        }

        public int getCouponsNum() {
            return couponsNum;
        }

        public void setCouponsNum(int couponsNum) {
            this.couponsNum = couponsNum;
        }
    }
}
