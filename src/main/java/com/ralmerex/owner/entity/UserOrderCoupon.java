/*
 * Groups the coupons available for an order into three lists of GoodsCouponEntity: system, store
 * and transfer. Each list is null unless filled, since none has an initializer.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class UserOrderCoupon {
    private List<GoodsCouponEntity> systemList;
    private List<GoodsCouponEntity> storeList;
    private List<GoodsCouponEntity> transferList;

    public List<GoodsCouponEntity> getSystemList() {
        return systemList;
    }

    public List<GoodsCouponEntity> getStoreList() {
        return storeList;
    }

    public List<GoodsCouponEntity> getTransferList() {
        return transferList;
    }
}
