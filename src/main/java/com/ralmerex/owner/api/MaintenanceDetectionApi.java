/*
 * Sends a caller-built parameter map to HttpPostService.getMaintenanceDetectionResult on
 * "/own/manual/maintainTest". It follows the same setup as the other manual requests: the account
 * prefix is read at construction, caching is on, and both cookie times are 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceDetectionApi extends BaseApi {

    /**
     * Defaults to an empty map, which is sent as it is when setMap is never called.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public MaintenanceDetectionApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/maintainTest");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);
    }

    /**
     * Keeps a reference to the caller's map, not a copy, so the map must hold its final entries by
     * the time getObservable runs.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceDetectionResult(map);
    }
}
