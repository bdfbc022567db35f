/*
 * Asks whether the signed-in owner has bookmarked one news item, passing session, info id and type
 * as separate arguments to HttpPostService.getOwnInfoIsCollectApi. Caching is off with both cookie
 * times zero and no progress dialog, and the listener given to the constructor is handed to
 * BaseApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询资讯是否已收藏
 */
public class OwnerInfoIsCollectApi extends BaseApi {
    private String session;
    private String infoId;
    /**
     * type is sent with infoId exactly as set; nothing here restricts its values.
     */
    private String type;

    public OwnerInfoIsCollectApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/info/userInfoIsCollect");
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getOwnInfoIsCollectApi(getSession(), getInfoId(), getType());
    }
}
