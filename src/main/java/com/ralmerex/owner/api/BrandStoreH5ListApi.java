/*
 * Requests a store's goods list for an H5 page through getStoreBrandsH5ListApi, with a progress
 * display and no caching. storeId is always put into the map. session and goodsActivityId are
 * added only when non-empty.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class BrandStoreH5ListApi extends BaseApi {

    private String session;
    private String storeId;
    private String goodsActivityId;

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BrandStoreH5ListApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCookieNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // A fresh map is built on each call; an unset storeId is still sent as a null entry, while
        // an empty session or activity id is left out.
        HashMap<String, Object> param = new HashMap<>();
        if(!TextUtils.isEmpty(getSession()))
            param.put("session", getSession());
        param.put("storeId", getStoreId());
        if(!TextUtils.isEmpty(getGoodsActivityId()))
            param.put("goodsActivityId", getGoodsActivityId());
        Observable observable = httpPostService.getStoreBrandsH5ListApi(param);
        return observable;
    }
}
