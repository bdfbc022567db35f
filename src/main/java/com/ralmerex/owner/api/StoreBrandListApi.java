/*
 * Builds the request for the brand list of a store's goods, optionally narrowed by category and
 * goods name. getObservable copies the four string fields into a map, removes the nulls and passes
 * the map to getStoreBrandsListApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店商品的品牌列表
 */
public class StoreBrandListApi extends BaseApi {
    private String session;
    private String storeId;
    private String categoryId;
    private String goodsName;

    public StoreBrandListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        // Caching is on here, but the name given to setMothed is fixed. None of storeId,
        // categoryId or goodsName is added to it, unlike the paged lists in this package that
        // append a page value.
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/storeGoodsBrandList");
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("storeId", getStoreId());
        map.put("categoryId", getCategoryId());
        // goodsName is sent as set, with no trimming; an empty string is kept as a parameter
        // because only null values are removed below.
        map.put("goodsName", getGoodsName());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getStoreBrandsListApi(map);
    }
}
