package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrePayBalancePaymentModel implements Serializable {
    private double totalPrice;
    private double payedDepositAmount;
    private double tailAmount;
    private double storeBalance;
    private Map<String, Double> serviceMap;
    private List<CouponsListBean> couponsList;
    private List<TimeCardListBean> timeCardList;
    private List<CycleCardListBean> cycleCardList;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayedDepositAmount() {
        return payedDepositAmount;
    }

    public void setPayedDepositAmount(double payedDepositAmount) {
        this.payedDepositAmount = payedDepositAmount;
    }

    public double getTailAmount() {
        return tailAmount;
    }

    public void setTailAmount(double tailAmount) {
        this.tailAmount = tailAmount;
    }

    public double getStoreBalance() {
        return storeBalance;
    }

    public void setStoreBalance(double storeBalance) {
        this.storeBalance = storeBalance;
    }

    public Map<String, Double> getServiceMap() {
        return serviceMap;
    }

    public void setServiceMap(Map<String, Double> serviceMap) {
        this.serviceMap = serviceMap;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<CouponsListBean> couponsList) {
        this.couponsList = couponsList;
    }

    public List<TimeCardListBean> getTimeCardList() {
        return timeCardList;
    }

    public void setTimeCardList(List<TimeCardListBean> timeCardList) {
        this.timeCardList = timeCardList;
    }

    public List<CycleCardListBean> getCycleCardList() {
        return cycleCardList;
    }

    public void setCycleCardList(List<CycleCardListBean> cycleCardList) {
        this.cycleCardList = cycleCardList;
    }

    public static class CouponsListBean implements Serializable {
        private int userWalletId;
        private String couponsType;
        private String couponsName;
        private String serviceName;
        private int storeServiceId;
        private double minimum;
        private double denomination;
        private double disCount;
        private long endTime;
        private boolean picked;

        public int getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(int userWalletId) {
            this.userWalletId = userWalletId;
        }

        public String getCouponsType() {
            return couponsType;
        }

        public void setCouponsType(String couponsType) {
            this.couponsType = couponsType;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

        public double getDisCount() {
            return disCount;
        }

        public void setDisCount(double disCount) {
            this.disCount = disCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }

    public static class TimeCardListBean implements Serializable {
        private int userWalletId;
        private String cardName;
        private String serviceName;
        private int storeServiceId;
        private int leftCount;
        private long endTime;
        private boolean picked;

        public int getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(int userWalletId) {
            this.userWalletId = userWalletId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public void setLeftCount(int leftCount) {
            this.leftCount = leftCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }

    public static class CycleCardListBean implements Serializable {
        private int userWalletId;
        private String cardName;
        private String serviceName;
        private int storeServiceId;
        private int leftCount;
        private long endTime;
        private boolean picked;

        public int getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(int userWalletId) {
            this.userWalletId = userWalletId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public void setLeftCount(int leftCount) {
            this.leftCount = leftCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }
}
