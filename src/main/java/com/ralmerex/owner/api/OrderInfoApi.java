/*
 * Fetches the details of one goods order by orderId, passing session and orderId to
 * HttpPostService.getOrderInfoDetailApi when the request is built.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商品订单详情
 */
public class OrderInfoApi extends BaseApi {

    private String session;
    /**
     * Kept as a String and forwarded unchanged; an unset id is passed to the service method as
     * null.
     */
    private String orderId;

    public OrderInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        // Shows progress and keeps no cache, with both cookie times zero, like the other
        // order-detail requests here.
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/orderInfo");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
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
        return httpPostService.getOrderInfoDetailApi(getSession(), getOrderId());
    }
}
