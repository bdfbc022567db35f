/*
 * Fetches the official service phone number; it takes no parameters, and getObservable calls
 * HttpPostService.GetSystemService directly.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 官方客服电话
 */

public class GetSystemServiceApi extends BaseApi {

    public GetSystemServiceApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setCache(false);
        // The path is fixed from the account at construction time.
        setMothed(UserHelper.getInstance().getUserAccount()+"/pub/sysServiceNumber");
        // An online time of 3600 (one hour in seconds) is paired here with caching off and an
        // offline time of zero.
        setCookieNetWorkTime(3600);
        setCookieNoNetWorkTime(0);
        setShowProgress(true);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService=retrofit.create(HttpPostService.class);
        return httpService.GetSystemService();
    }
}
