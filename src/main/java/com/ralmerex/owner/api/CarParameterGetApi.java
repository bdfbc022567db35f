/*
 * Sends a caller-supplied parameter map to getOwnCarParameter, with no caching and a progress
 * display.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取车主车辆参数
 */

@Deprecated
public class CarParameterGetApi extends BaseApi {

    /**
     * Starts as an empty map; setMap replaces the reference, so later changes the caller makes to
     * its own map are seen when the request is built.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public CarParameterGetApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setCache(false);
        setShowProgress(true);
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        Observable observable = httpPostService.getOwnCarParameter(this.map);
        return observable;
    }
}
