/*
 * Fetches banner data for the find-activity screen with the session as the only argument, with no
 * progress display and no caching. Both cookie times are set to 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取轮播图到找活动
 */

public class BannerToFindActivityApi extends BaseApi {


    private String session;
    public BannerToFindActivityApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The session is passed as it is, null included; no emptiness check is made here.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        Observable observable = httpPostService.getBannerToActivityApi(getSession());
        return observable;
    }
}
