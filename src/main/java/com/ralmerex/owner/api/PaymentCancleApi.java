/*
 * Tells the server that an online payment for an order did not finish, sending session, order id
 * and store id positionally to HttpPostService.getPaymentCancle. Caching is off, both cookie times
 * are zero and no progress dialog appears.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 支付取消：告知服务器线上支付未完成
 */
public class PaymentCancleApi extends BaseApi {
    private String session;
    /**
     * userOrderId and storeId are passed in that order; both are strings, so swapping them would
     * still compile and send each value in the other's place.
     */
    private String userOrderId;
    private String storeId;

    public PaymentCancleApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/onlinePayFailed");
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
        // Each field is sent as set, null included, since no map or removal step comes before the
        // call.
        return httpPostService.getPaymentCancle(getSession(), getUserOrderId(), getStoreId());
    }
}
