/*
 * Fetches the goods category tree for the platform mall or a store. The constructor turns caching
 * on and uses goodsType as the cache page, and getObservable sends storeId and, when present,
 * session.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商城或门店的商品分类
 *
 * goodsType (0 the platform mall, otherwise the store's goods) keeps the two category trees
 * in separate cache entries.
 */
public class HotShopClassifyApi extends BaseApi {

    private String session;
    private String storeId;

    public HotShopClassifyApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, int goodsType) {
        super(listener, rxAppCompatActivity);
        // Unlike the other cached list requests here, this one shows progress.
        setShowProgress(true);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/mallCategoryList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(60*60*24*7);
        // goodsType + "" turns the int into its decimal text; for example, 0 gives "0" and 3 gives
        // "3".
        setmCachePage(goodsType + "");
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
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(getSession()))
            params.put("session", getSession());
        // storeId is not part of the cache page, only goodsType, so two stores with the same
        // goodsType share one cache page value.
        params.put("storeId", getStoreId());
        return httpPostService.getHotShopClassifyApi(params);
    }
}
