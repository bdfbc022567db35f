/*
 * Fetches one service item of a store by sending session, storeId and storeServiceId as a map to
 * getScopeBusinessDetailApi on a Retrofit-created HttpPostService. The constructor sets the
 * progress flag, turns caching off and sets the network time only. All three fields are read when
 * getObservable runs.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *功能描述
 *获取商家服务项目详情
 */
public class ScopeBusinessDetailApi extends BaseApi {
    public ScopeBusinessDetailApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        // This constructor sets no method string and no no-network time.
        setCookieNetWorkTime(0);
    }

    //	当前用户的 ID+session
    private String session;
    //商铺id
    private String storeId;
    //商铺的服务项目id
    private String storeServiceId;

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

    public String getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(String storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // A new map is built on each call, holding whatever the three fields contain at that
        // moment. Null entries are possible.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("session", getSession());
        hashMap.put("storeId", getStoreId());
        hashMap.put("storeServiceId", getStoreServiceId());
        return httpService.getScopeBusinessDetailApi(hashMap);
    }
}
