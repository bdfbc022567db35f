/*
 * Fetches growth-value details, sending only the session string as a single argument to
 * HttpPostService.getGrowthValueDetails.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：成长值详情接口
 */

public class GrowthValueDetailsApi extends BaseApi {
    private String session;

    public GrowthValueDetailsApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        setCache(true);
        // Only caching, the progress display and a zero online time are configured; no offline
        // time or method path is set.
        setCookieNetWorkTime(0);
    }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The session is read at call time, so setSession has to come before the request is built.
        return httpService.getGrowthValueDetails(getSession());
    }
}
