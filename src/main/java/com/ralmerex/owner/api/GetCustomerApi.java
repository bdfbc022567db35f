/*
 * Asks which customer-service chat account to contact for a store. The caller sets session,
 * storeId, type and userOrderId, and getObservable hands all four, in that order, to
 * HttpPostService.getCustomerApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 取客服的聊天账号：type 为 goods（商品咨询）或 order（订单咨询）
 */
public class GetCustomerApi extends BaseApi {

    private String session;
    private String storeId;
    /**
     * Passed through without any check; this class accepts any string for type.
     */
    private String type;
    /**
     * Passed in every call, so a request that never sets it passes null to the service method.
     */
    private String userOrderId;

    public GetCustomerApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/getCustomer");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
        // The argument order must follow the service method's parameters. The four Strings can be
        // swapped without a compile error.
        return httpPostService.getCustomerApi(getSession(), getStoreId(), getType(), getUserOrderId());
    }
}
