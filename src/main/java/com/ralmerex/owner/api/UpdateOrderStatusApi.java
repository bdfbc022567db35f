/*
 * Builds the request that changes a shop order's status, such as confirming receipt or deleting
 * it. The caller sets session, type and orderId, and getObservable passes them in that order to
 * getOwnOrdersUpdateStatusApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 修改商城订单状态（如确认收货、删除订单）
 */
public class UpdateOrderStatusApi extends BaseApi {
    private String session;
    /**
     * Which change to make is chosen by this string alone; no values are defined or checked here.
     */
    private String type;
    private String orderId;

    public UpdateOrderStatusApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // Like the other write requests in this package, this one turns setShowProgress on and
        // leaves caching off.
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/updateOrderStatus");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getOwnOrdersUpdateStatusApi(getSession(), getType(), getOrderId());
    }
}
