/*
 * Each constructor copies the wallet id, names, store service id, remaining count, end time and
 * picked flag from its source bean and fixes cardType, so a single list can hold all three kinds.
 * The picked flag is copied once, so later changes on either object do not reach the other. price
 * is set by none of the constructors and stays 0.0 until setPrice is called.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * A card the user can spend on the balance payment: a time card (cardType 0), a cycle card (1) or
 * a service voucher (2), built from the matching entry of PrePayBalancePaymentModel.
 */
public class PickCardEntity implements Serializable {
    private int cardType;
    private int userWalletId;
    private String cardName;
    private String serviceName;
    private int storeServiceId;
    private int leftCount;
    private long endTime;
    private double price;
    private boolean picked;

    /**
     * Time card source: cardType becomes 0 and leftCount comes straight from the bean.
     */
    public PickCardEntity(PrePayBalancePaymentModel.TimeCardListBean bean) {
        this.cardType = 0;
        this.userWalletId = bean.getUserWalletId();
        this.cardName = bean.getCardName();
        this.serviceName = bean.getServiceName();
        this.storeServiceId = bean.getStoreServiceId();
        this.leftCount = bean.getLeftCount();
        this.endTime = bean.getEndTime();
        this.picked = bean.isPicked();
    }

    /**
     * Cycle card source: the same copy as the time card case, with cardType 1.
     */
    public PickCardEntity(PrePayBalancePaymentModel.CycleCardListBean bean) {
        this.cardType = 1;
        this.userWalletId = bean.getUserWalletId();
        this.cardName = bean.getCardName();
        this.serviceName = bean.getServiceName();
        this.storeServiceId = bean.getStoreServiceId();
        this.leftCount = bean.getLeftCount();
        this.endTime = bean.getEndTime();
        this.picked = bean.isPicked();
    }

    /**
     * A service voucher is spent whole, so it counts as one use left.
     */
    public PickCardEntity(PrePayBalancePaymentModel.CouponsListBean bean) {
        this.cardType = 2;
        this.userWalletId = bean.getUserWalletId();
        // couponsName fills cardName, since the coupon bean has no cardName.
        this.cardName = bean.getCouponsName();
        this.serviceName = bean.getServiceName();
        this.storeServiceId = bean.getStoreServiceId();
        this.leftCount = 1;
        this.endTime = bean.getEndTime();
        this.picked = bean.isPicked();
    }

    public int getCardType() {
        return cardType;
    }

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

    public double getPrice() {
        return price;
    }

    /**
     * setPrice is the only way price gets a value.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isPicked() {
        return picked;
    }

    /**
     * setPicked changes only this entity, not the bean it was built from.
     */
    public void setPicked(boolean picked) {
        this.picked = picked;
    }
}
