/*
 * Requests the owner's account info, with the session as the only argument and no progress
 * display. Results are cached, and the request path starts with the stored user account.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class AccontInfoApi extends BaseApi {

    private String session;

    public AccontInfoApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The path is built once, when the object is created, from the account held by UserHelper
        // at that moment.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/info/accountInfo");
        setCookieNetWorkTime(0);
        // The product is 2,592,000, that is 30 × 24 × 60 × 60; the network-time value just above
        // is 0.
        setCookieNoNetWorkTime(60 * 60 * 24 * 30);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        Observable observable = httpPostService.getOwnAccountInfoApi(getSession());
        return observable;
    }
}
