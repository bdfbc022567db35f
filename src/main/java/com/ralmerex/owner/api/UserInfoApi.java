/*
 * Fetches the user's profile by passing the session string directly to
 * HttpPostService.getOwnUserInfoApi, with a progress indicator shown and caching on.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Description: 用户信息
 */
public class UserInfoApi extends BaseApi {
    private String session;

    public UserInfoApi(HttpOnNextListener listener,  RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        setCache(true);
        // The account prefix is read once, when the object is constructed.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/userInfo");
        setCookieNetWorkTime(0);
        // Evaluates to 2592000, which is thirty days if the unit is seconds.
        setCookieNoNetWorkTime(60*60*24*30);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService request = retrofit.create(HttpPostService.class);

        // The session is passed as is, and it is null if setSession was never called.
        return request.getOwnUserInfoApi(getSession());
    }
}
