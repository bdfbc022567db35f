/*
 * Sends a caller-built map to HttpPostService.getMaintenanceManual on a path the caller supplies.
 * Unlike the other manual requests, the path carries no user account prefix, and the offline
 * cookie time is 604800 instead of 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceManualApi extends BaseApi {

    private HashMap<String, Object> map = new HashMap<>();

    /**
     * url is passed to setMethod unchanged, so the caller must include any account prefix it
     * needs.
     */
    public MaintenanceManualApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String url) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(url);
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(604800);
        setShowProgress(true);
    }

    /**
     * Swaps in the caller's map by reference. An empty default map is sent if this is never
     * called.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceManual(map);
    }
}
