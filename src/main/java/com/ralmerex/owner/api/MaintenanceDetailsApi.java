/*
 * Sends a caller-built parameter map to HttpPostService.getMaintenanceDetails on
 * "/own/manual/maintain". The path's account prefix is fixed at construction, and caching is on
 * with both cookie times at 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceDetailsApi extends BaseApi {

    /**
     * Starts empty, so a request built without setMap sends no parameters.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public MaintenanceDetailsApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/maintain");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);
    }

    /**
     * Stores the caller's map itself without copying it, so changes the caller makes before
     * getObservable runs end up in the request.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceDetails(map);
    }
}
