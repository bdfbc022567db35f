/*
 * Describes one request for an info item's detail data. The constructor fixes the request settings
 * and the method name, callers fill infoId and session through the setters, and getObservable
 * turns them into a call on HttpPostService.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 比价资讯详情数据
 */
public class PriceRatioInfoDataApi extends BaseApi {
    private String session;
    private String infoId;

    public PriceRatioInfoDataApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        // The name given to setMothed is the value from UserHelper's getUserAccount with this path
        // appended, read once when the object is built.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/info/infoData");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Arguments are positional: infoId goes first and session second, so they must stay in the
        // order that getOwnInfoDataApi declares.
        return httpPostService.getOwnInfoDataApi(getInfoId(), getSession());
    }
}
