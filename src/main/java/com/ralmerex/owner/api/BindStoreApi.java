/*
 * A request object that binds the user to a store. The caller sets session and storeId, and then
 * getObservable turns those two fields into a map that it hands to HttpPostService.getBindStore.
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
 * 绑定门店
 */
public class BindStoreApi extends BaseApi {

    private String session;
    private String storeId;

    public BindStoreApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // Asks for the progress indicator and turns caching off. Both cookie times are zero.
        setShowProgress(true);
        setCache(false);
        // The account is read once, here, so the path is fixed for this instance; an account "u"
        // gives "u/own/bind".
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/bind");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The fields are read at this moment, so setSession and setStoreId must be called before
        // the request is built.
        HashMap<String, Object> params = new HashMap<>();
        params.put("session", getSession());
        params.put("storeId", getStoreId());
        return httpPostService.getBindStore(params);
    }
}
