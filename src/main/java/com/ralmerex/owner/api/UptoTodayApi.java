/*
 * Builds the request for the goods of a special activity such as today's offers. type picks the
 * activity and is also appended to the method name, and getObservable passes type and then session
 * to getUptoTodayApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 专题活动（今日特惠等）的商品
 */
public class UptoTodayApi extends BaseApi {
    private String session;
    private String type;

    public UptoTodayApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/activityOther");
        setCookieNetWorkTime(0);
        // Offline the cached reply is used for a week: 7 * 24 * 60 * 60 seconds.
        setCookieNoNetWorkTime(7 * 24 * 60 * 60);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // The name is rebuilt from the account and base path on each call, so calling setType
        // twice replaces the suffix instead of adding a second one. For type 1 the name ends in
        // activityOther1, and an object whose setType is never called keeps the unsuffixed name
        // from the constructor.
        this.type = type;
        // The method name is also the cache key, so each activity type keeps its own cached reply.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/activityOther" + type);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getUptoTodayApi(getType(), getSession());
    }
}
