/*
 * Builds one request that passes the caller's session string to getOrderCarsApi on a
 * Retrofit-created HttpPostService and returns the resulting Observable. The constructor fixes the
 * request settings once. The caller then sets the session, and getObservable reads it only when
 * the request is built.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function:车主车辆信息(选车)
 */
public class OrderOwnerCarsApi extends BaseApi{
    public OrderOwnerCarsApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The account is read once, at construction, so this method string keeps that value even
        // if the signed-in account changes later.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/cars");
        setCookieNetWorkTime(0);
        // 1*7*24*60*60 multiplies out to 604800, one week counted in seconds.
        setCookieNoNetWorkTime(1 * 7 * 24 * 60 * 60);
    }

    //	当前用户的 ID+session
    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.getOrderCarsApi(getSession());
    }
}
