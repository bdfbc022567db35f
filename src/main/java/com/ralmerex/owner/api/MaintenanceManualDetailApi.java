/*
 * Sends a caller-built map to HttpPostService.getMaintenanceManualDetail on
 * "/own/manual/modelsManual". The account prefix is read at construction, and caching is on with
 * both cookie times at 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceManualDetailApi extends BaseApi {

    /**
     * Empty by default, so parameters exist only after setMap.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * MaintenanceWorkDetailApi uses this same path with a different service method, so changing
     * the path here does not change it there.
     */
    public MaintenanceManualDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/modelsManual");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);
    }

    /**
     * The caller's map is kept by reference, so it should not be changed after the request starts.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceManualDetail(map);
    }
}
