/*
 * Builds the request for a store's goods grouped by tag: session and storeId are set by the caller
 * and passed straight to getStoreGoodsListTagApi, with caching and the progress display both off.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店首页按标签分组的商品
 */
public class StoreGoodsListByTagApi extends BaseApi {
    private String session;
    private String storeId;

    public StoreGoodsListByTagApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/storeGoodsListByTag");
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
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Session comes first and storeId second here, the reverse of the id-first order used by
        // PriceRatioInfoDataApi, so keep each call in its service method's order.
        return httpPostService.getStoreGoodsListTagApi(getSession(), getStoreId());
    }
}
