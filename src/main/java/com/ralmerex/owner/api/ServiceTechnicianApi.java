/*
 * Fetches the technicians for one store and service time by sending session, storeId and
 * serviceTime as a map to getServiceTechnicianApi on a Retrofit-created HttpPostService. The
 * constructor turns caching on and sets a week-long no-network time. The caller sets all three
 * fields before getObservable builds the map.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function: 获取服务技师
 */

public class  ServiceTechnicianApi extends BaseApi {
    public ServiceTechnicianApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(true);
        // The account is read once, at construction, and the method string keeps it.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/order/empsTask");
        setCookieNetWorkTime(0);
        // 1*7*24*60*60 gives 604800, one week in seconds.
        setCookieNoNetWorkTime(1 * 7 * 24 * 60 * 60);
    }

//	session	当前用户的 ID+session
    private String session;
    private String storeId;
    /**
     * serviceTime is sent as the raw String the caller set. This class does not parse or check it.
     */
    private String serviceTime;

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

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // A new map per call captures the current field values. Unset fields go in as null values.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("session",getSession());
        hashMap.put("storeId",getStoreId());
        hashMap.put("serviceTime",getServiceTime());
        return httpService.getServiceTechnicianApi(hashMap);
    }
}
