/*
 * Fetches the details of one package card sold by a store. Session, store id and package id are
 * put in a map, the unset ones are removed, and the map is passed to
 * HttpPostService.getOwnPacStoreServicePackageInfoApi. Caching is off, both cookie times are zero,
 * and a progress dialog is shown while the request runs.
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
 * 门店套餐卡详情
 */
public class OwnerPacStoreServicePackageInfoApi extends BaseApi {
    private String session;
    private String storeId;
    /**
     * If left unset the map drops it, and the request goes out with session and store only.
     */
    private String servicePackageId;

    public OwnerPacStoreServicePackageInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/pac/storeServicePackageInf");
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

    public String getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // A fresh map on each call, so calling getObservable again after changing fields sends
        // only the new values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("storeId", getStoreId());
        map.put("servicePackageId", getServicePackageId());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getOwnPacStoreServicePackageInfoApi(map);
    }
}
