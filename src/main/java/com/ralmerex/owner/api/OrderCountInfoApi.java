/*
 * Fetches the order count summary through HttpPostService.getOwnOrderCountInfoApi, passing the
 * session, store id and closeMall flag set by the caller. The path "/own/info/countInfo" takes the
 * user account read at construction. Caching is on with no progress shown, and the values are read
 * only when getObservable runs.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class OrderCountInfoApi extends BaseApi {
    private String storeId;
    private String session;
    private String closeMall;

    public OrderCountInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/info/countInfo");
        setCookieNetWorkTime(0);
        // 2592000 is larger than the 604800 offline value used by the shop list requests. The
        // network-time value stays 0.
        setCookieNoNetWorkTime(2592000);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCloseMall() {
        return closeMall;
    }

    public void setCloseMall(String closeMall) {
        this.closeMall = closeMall;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The argument order session, storeId, closeMall must match the parameter order of
        // getOwnOrderCountInfoApi. closeMall is a String and is passed as it stands, including
        // null when never set.
        return httpPostService.getOwnOrderCountInfoApi(getSession(), getStoreId(), getCloseMall());
    }
}
