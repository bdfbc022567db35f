/*
 * Sends session, storeId and userPackageId as one map to getOwnPacMyInfoApi on a Retrofit-created
 * HttpPostService. The constructor sets the progress flag, turns caching off and sets the network
 * time. It sets no method string or no-network time. The caller sets the three fields, and
 * getObservable copies them into a new map when it runs.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function: 卡券包我的卡券信息
 */

public class OwnerPacMyInfoApi extends BaseApi {


    public OwnerPacMyInfoApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCookieNetWorkTime(0);
    }

    private String session;
    private String storeId;
    private String userPackageId;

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

    public String getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // A new map is built on every call, so it reflects the fields at that moment. A field
        // never set is put in as a null value, which HashMap accepts.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("session", getSession());
        hashMap.put("storeId", getStoreId());
        hashMap.put("userPackageId", getUserPackageId());
        return httpService.getOwnPacMyInfoApi(hashMap);
    }
}
