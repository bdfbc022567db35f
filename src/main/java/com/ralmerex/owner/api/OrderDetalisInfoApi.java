/*
 * Fetches the full details of one work order, looked up by order number rather than by order id,
 * by passing session and orderNumber to HttpPostService.myOrderInf.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 工单详情
 */
public class OrderDetalisInfoApi extends BaseApi {

    private String session;
    /**
     * An order number, not the userOrderId that the other work-order requests use; nothing here
     * converts between the two.
     */
    private String orderNumber;

    public OrderDetalisInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        // Shows progress, and caching is off. Both cookie times are zero.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/myOrderInf");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.myOrderInf(getSession(), getOrderNumber());
    }
}
