/*
 * Asks for stores near a position. Callers set gprsX and gprsY as strings, and then getObservable
 * puts both in a map for HttpPostService.getNearStoreList on "/own/nearStores". It shows no
 * progress and uses no cache.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class NearStoreListApi extends BaseApi {
    private String gprsX;
    private String gprsY;

    public String getGprsX() {
        return gprsX;
    }

    public void setGprsX(String gprsX) {
        this.gprsX = gprsX;
    }

    public String getGprsY() {
        return gprsY;
    }

    public void setGprsY(String gprsY) {
        this.gprsY = gprsY;
    }

    public NearStoreListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/nearStores");
        setCookieNetWorkTime(0);
        // Unlike the other requests here, this one calls setCancel(false) on BaseApi.
        setCancel(false);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> maps = new HashMap<>();
        // Both coordinates are put unchecked, so an unset axis is sent as a null value. Set both
        // before the request is built.
        maps.put("gprsX" , getGprsX());
        maps.put("gprsY" , getGprsY());
        return httpPostService.getNearStoreList(maps);
    }


}
