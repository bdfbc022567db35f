package com.ralmerex.owner.entity;

import java.util.List;

public class UserOrderCoupon {
    private List<GoodsCouponEntity> systemList;
    private List<GoodsCouponEntity> storeList;
    private List<GoodsCouponEntity> transferList;

    public List<GoodsCouponEntity> getSystemList() {
        return systemList;
    }

    public void setSystemList(List<GoodsCouponEntity> systemList) {
        this.systemList = systemList;
    }

    public List<GoodsCouponEntity> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<GoodsCouponEntity> storeList) {
        this.storeList = storeList;
    }

    public List<GoodsCouponEntity> getTransferList() {
        return transferList;
    }

    public void setTransferList(List<GoodsCouponEntity> transferList) {
        this.transferList = transferList;
    }
}
