/*
 * Requests a store's goods list through getBrandsListApi, optionally filtered by goods name,
 * category and goods activity. storeId is always sent. session, goodsName, categoryId and
 * goodsActivityId are each added only when non-empty, so unset filters never reach the request. A
 * progress display is shown and caching is off.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class BrandListApi extends BaseApi {

    private String session;
    private String storeId;
    private String goodsName;
    private String categoryId;
    private String goodsActivityId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    /**
     * Every parameter is set through the setters before getObservable is called; the constructor
     * only sets the request options.
     */
    public BrandListApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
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
        // Builds the request map on each call from the current field values, so changing a filter
        // and sending again uses the new value.
        HashMap<String, Object> param = new HashMap<>();
        if(!TextUtils.isEmpty(getSession()))
            param.put("session", getSession());
        // storeId is unconditional and is sent as a null entry if never set.
        param.put("storeId", getStoreId());
        // Example: storeId "7", goodsName "tyre" and an empty categoryId give a map of storeId and
        // goodsName only, plus session when one is set.
        if(!TextUtils.isEmpty(getGoodsName()))
            param.put("goodsName", getGoodsName());
        if(!TextUtils.isEmpty(getCategoryId()))
            param.put("categoryId", getCategoryId());
        if(!TextUtils.isEmpty(getGoodsActivityId()))
            param.put("goodsActivityId", getGoodsActivityId());
        Observable observable = httpPostService.getBrandsListApi(param);
        return observable;
    }
}
