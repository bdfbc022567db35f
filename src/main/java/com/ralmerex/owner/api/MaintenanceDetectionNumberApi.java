/*
 * Sends a caller-built parameter map to HttpPostService.getMaintenanceDetectionNumber on
 * "/own/manual/maintainNum". The path takes the user account read at construction, and caching is
 * on with both cookie times set to 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceDetectionNumberApi extends BaseApi {

    /**
     * Empty until setMap replaces it, so with no setMap call the request goes out without
     * parameters.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public MaintenanceDetectionNumberApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/maintainNum");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);
    }

    /**
     * Replaces the field with the caller's own map object, so later edits to that map before the
     * request is built are sent too.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceDetectionNumber(map);
    }
}
