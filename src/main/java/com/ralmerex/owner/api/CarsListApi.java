/*
 * Requests the list of the user's cars, sending only the session string. The constructor turns on
 * caching and the progress display, and getObservable hands the stored session to
 * HttpPostService.myCarsList.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class CarsListApi extends BaseApi {

    private String session;


    public CarsListApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setCache(true);
        // Zero is the value CartCountApi's note describes as requesting every time while online.
        setCookieNetWorkTime(0);
        setShowProgress(true);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.myCarsList(session);
    }
}
