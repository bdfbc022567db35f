/*
 * Builds the request for a store's service package list. The caller sets session and storeId, and
 * getObservable passes them positionally to getOwnStorePackageApi on a service created from the
 * given Retrofit.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店首页的套餐卡列表
 */
public class StorePackageApi extends BaseApi {
    private String session;
    private String storeId;

    public StorePackageApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        // The account value from UserHelper is read at construction, so an object built before the
        // account changes keeps the old prefix.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/getServicePackageList");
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // retrofit.create is called on every getObservable call rather than kept in a field.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getOwnStorePackageApi(getSession(), getStoreId());
    }
}
