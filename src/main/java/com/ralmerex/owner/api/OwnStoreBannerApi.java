/*
 * Loads the carousel images for a store's home page by passing session and store id to
 * HttpPostService.getOwnStoreBannerApi. The constructor turns caching on and keeps the progress
 * dialog hidden. The method path it sets is prefixed only by the account, and the store id is not
 * part of it.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店首页轮播图
 */
public class OwnStoreBannerApi extends BaseApi {
    private String session;
    /**
     * Sent as given, null included; no check runs before the call.
     */
    private String storeId;

    public OwnStoreBannerApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/getOwnerBanner");
        setCookieNetWorkTime(0);
        // Offline the cached reply is used for a week: 7 * 24 * 60 * 60 seconds.
        setCookieNoNetWorkTime(7 * 24 * 60 * 60);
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
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getOwnStoreBannerApi(getSession(), getStoreId());
    }
}
