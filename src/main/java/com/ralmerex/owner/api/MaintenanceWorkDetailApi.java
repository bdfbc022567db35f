/*
 * Sends a caller-built map to HttpPostService.getMaintenanceWorkDetail. The path is the same
 * "/own/manual/modelsManual" that MaintenanceManualDetailApi uses, prefixed with the user account
 * read at construction, and caching is on with both cookie times at 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class MaintenanceWorkDetailApi extends BaseApi {

    /**
     * Holds no entries until setMap supplies a map.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * The path must be kept in step with the service method getMaintenanceWorkDetail, which is
     * chosen separately in getObservable.
     */
    public MaintenanceWorkDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/modelsManual");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);
    }

    /**
     * Assigns the caller's map directly, with no copy, so its contents when getObservable runs are
     * what gets sent.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getMaintenanceWorkDetail(map);
    }
}
