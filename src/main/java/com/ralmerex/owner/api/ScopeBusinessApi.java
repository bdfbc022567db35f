/*
 * Fetches a store's service list by sending session and storeId as a map to getScopeBusinessApi on
 * a Retrofit-created HttpPostService. The constructor leaves the progress flag off, turns caching
 * on and sets a week-long no-network time. The caller sets both fields before getObservable builds
 * the map.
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
 * Function: 获取商家服务项目列表
 */
public class ScopeBusinessApi extends BaseApi {
    public ScopeBusinessApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The account is read once, at construction, so later account changes do not reach this
        // method string.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/serviceList");
        setCookieNetWorkTime(0);
        // 1*7*24*60*60 gives 604800, one week in seconds.
        setCookieNoNetWorkTime(1 * 7 * 24 * 60 * 60);
    }

    //	当前用户的 ID+session
    private String session;
    private String storeId;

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
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The map is rebuilt on each call. An unset field is put in as a null value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("session", getSession());
        hashMap.put("storeId", getStoreId());
        return httpService.getScopeBusinessApi(hashMap);
    }
}
