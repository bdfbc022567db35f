/*
 * Serializable snapshot of a balance payment: totals, the deposit already paid, the tail amount
 * still owed, the store balance, a per-service amount map and three lists of things the user can
 * spend. Each list bean keeps a picked flag with a setter, and PickCardEntity copies time card,
 * cycle card and coupon beans into one card type. tailAmount is the only top-level field with a
 * setter, so the owed amount can change while the other totals stay as received.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrePayBalancePaymentModel implements Serializable {
    private double totalPrice;
    private double payedDepositAmount;
    /**
     * tailAmount is stored, not computed; nothing here keeps it equal to totalPrice minus
     * payedDepositAmount, so 300.0 and 100.0 do not force it to 200.0.
     */
    private double tailAmount;
    private double storeBalance;
    /**
     * serviceMap maps string keys to Double values; get on a missing key returns null, and
     * unboxing that null into a double throws NullPointerException.
     */
    private Map<String, Double> serviceMap;
    private List<CouponsListBean> couponsList;
    private List<TimeCardListBean> timeCardList;
    /**
     * Any of the three lists is null if never set, so check before iterating.
     */
    private List<CycleCardListBean> cycleCardList;

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getPayedDepositAmount() {
        return payedDepositAmount;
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

    public Map<String, Double> getServiceMap() {
        return serviceMap;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public List<TimeCardListBean> getTimeCardList() {
        return timeCardList;
    }

    public List<CycleCardListBean> getCycleCardList() {
        return cycleCardList;
    }

    /**
     * A coupon with type, name, service, minimum, denomination and discount; couponsType is a free
     * string, and the class applies none of these amounts itself.
     */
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

        public String getCouponsType() {
            return couponsType;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public double getMinimum() {
            return minimum;
        }

        public double getDenomination() {
            return denomination;
        }

        public double getDisCount() {
            return disCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }

    /**
     * Time card the user can pick; CycleCardListBean has the same fields, and a PickCardEntity
     * tells the two apart only by the cardType its constructor set.
     */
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

        public String getCardName() {
            return cardName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        /**
         * Changing picked here does not update a PickCardEntity already built from this bean.
         */
        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }

    /**
     * Cycle card the user can pick; a PickCardEntity built from it gets cardType 1.
     */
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

        public String getCardName() {
            return cardName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isPicked() {
            return picked;
        }

        /**
         * As with the time card, a PickCardEntity built earlier keeps its own copied picked flag.
         */
        public void setPicked(boolean picked) {
            this.picked = picked;
        }
    }
}
