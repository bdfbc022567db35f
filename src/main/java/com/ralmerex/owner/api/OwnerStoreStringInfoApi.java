/*
 * Sends the same storeId map and method string as the store-info request, but with caching off.
 * The response comes from getOwnerStoreStringInfoApi instead. The caller sets storeId, and
 * getObservable reads it when it builds the map.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function: 获取店铺信息
 */

public class OwnerStoreStringInfoApi extends BaseApi {

    public OwnerStoreStringInfoApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        // The account is read once, at construction, so the method string does not follow later
        // account changes.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/storeInfo");
        setCookieNetWorkTime(0);
        // 1*7*24*60*60 gives 604800, one week in seconds. It is kept even though caching is turned
        // off above.
        setCookieNoNetWorkTime(1 * 7 * 24 * 60 * 60);
    }

    //店铺id
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // A new map is built on every call. An unset storeId goes in as a null value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", getStoreId());
        return httpService.getOwnerStoreStringInfoApi(hashMap);
    }
}
