/*
 * Cancels a user order by calling HttpPostService.getOrderCancle with the session, order id and
 * store id set by the caller. The constructor fixes the "/own/order/cancel" path from the user
 * account, turns caching off and progress on, and sets both cookie times to 0. All three setters
 * must run before getObservable, which reads the fields at that moment.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class OrderCancleApi extends BaseApi {
    private String storeId;
    private String session;
    private String userOrderId;


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * The user account in the path is read once here, so build a new instance after the account
     * changes.
     */
    public OrderCancleApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/cancel");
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The arguments are positional, in the order session, userOrderId, storeId, so this order
        // must match the parameter order of getOrderCancle. Unset values are passed as null.
        return httpPostService.getOrderCancle(getSession(), getUserOrderId(), getStoreId());
    }
}
