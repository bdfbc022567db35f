/*
 * Requests the data for editing one delivery address, identified by userLocationId, with caching
 * on.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 收货地址编辑：取省市区列表
 */
public class EditUserLocationApi extends BaseApi {

    private String session;
    private String userLocationId;

    public EditUserLocationApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        // Unlike the other order and detail requests in this package, this one turns caching on
        // while also showing progress.
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/editUserLocation");
        setCookieNetWorkTime(0);
        // 60*60*24*30 is 2592000, the number of seconds in thirty days, longer than the seven-day
        // value the list requests use. No setmCachePage call is made here, unlike the paged
        // requests.
        setCookieNoNetWorkTime(60*60*24*30);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserLocationId() {
        return userLocationId;
    }

    public void setUserLocationId(String userLocationId) {
        this.userLocationId = userLocationId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getEditUserLocationApi(getSession(), getUserLocationId());
    }
}
