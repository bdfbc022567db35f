/*
 * Requests share content for the current user through HttpPostService.getShareContent, using the
 * session set by the caller. The path is built from the user account at construction, with caching
 * on and both cookie times at 0.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class LuckDrawApi extends BaseApi {
    private String session;
    public LuckDrawApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener,rxAppCompatActivity);
        setCache(true);
        setShowProgress(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/shop/getShareContent");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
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
        // No map is used here: the session is the only argument and is passed as it stands, even
        // if it was never set.
        return httpPostService.getShareContent(getSession());
    }
}
