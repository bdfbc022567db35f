/*
 * Requests the owner's car data by passing a caller-supplied parameter map to getOwnerCars on a
 * Retrofit-created HttpPostService. It holds no typed fields, so the caller alone decides which
 * keys and values are sent.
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
 * Function: 获取车主车辆信息
 */

public class OwnerCarApi extends BaseApi {
    public OwnerCarApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/cars");
        setCookieNetWorkTime(0);
        // 1*24*60*60 is 86400, one day in seconds.
        setCookieNoNetWorkTime(1 * 24 * 60 * 60);
        setShowProgress(true);
    }

    /**
     * The map starts empty, so a request made before setMap is called passes no entries. setMap
     * keeps the caller's map object itself, so changes the caller makes later show up in the
     * request.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.getOwnerCars(map);
    }
}
