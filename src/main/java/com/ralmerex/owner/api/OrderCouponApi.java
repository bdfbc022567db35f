/*
 * Lists the coupons usable when paying a work order. The caller sets session, userOrderId and
 * storeId, which are passed, in that order, to HttpPostService.getSelectCoupons.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 工单支付时可用的优惠券
 */
public class OrderCouponApi extends BaseApi {

    private String session;
    private String userOrderId;
    private String storeId;

    public OrderCouponApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // Shows progress, and caching is off. Both cookie times are zero.
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/selectCoupons");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The order here is session, userOrderId, storeId, unlike GetCustomerApi, which puts
        // storeId before the order id. All are Strings, so a swap compiles.
        return httpPostService.getSelectCoupons(getSession(), getUserOrderId(), getStoreId());
    }
}
