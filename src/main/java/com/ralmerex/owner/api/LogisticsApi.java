/*
 * Fetches logistics information for one order. Callers set session and userOrderId, and then
 * getObservable sends both in a map to HttpPostService.getLogisticsInfoApi. The constructor only
 * turns caching off and progress on, leaving setMothed and the cookie times uncalled.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 订单查询物流
 */

public class LogisticsApi extends BaseApi {
    public LogisticsApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener,rxAppCompatActivity);
        setCache(false);
        setShowProgress(true);
    }
    private String session;
    private String userOrderId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> maps = new HashMap<>();
        // Both keys are put with no checks, so an unset session or order id is sent as a null
        // value. Set both before the request is built.
        maps.put("session",getSession());
        maps.put("userOrderId",getUserOrderId());
        return httpPostService.getLogisticsInfoApi(maps);
    }
}
