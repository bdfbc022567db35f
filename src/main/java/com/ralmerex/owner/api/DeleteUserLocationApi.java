/*
 * Deletes a saved delivery address by its id: session and userLocationId go as two positional
 * arguments to HttpPostService.OwnShopDeleteUserLocationApi, session first.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：删除收货地址
 */

public class DeleteUserLocationApi extends BaseApi {

    private String session;
    private String userLocationId;

    public String getUserLocationId() { return userLocationId; }

    public void setUserLocationId(String userLocationId) { this.userLocationId = userLocationId; }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    public DeleteUserLocationApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        // Caching is switched off, and no cookie times or method path are set in this constructor.
        setCache(false);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // Both arguments are Strings, so swapping their order would still compile; the order here
        // is the one the service call takes.
        return httpService.OwnShopDeleteUserLocationApi(getSession(),getUserLocationId());
    }
}
