/*
 * Requests the hot search words with no parameters: getObservable passes a new, empty map to
 * HttpPostService.getHotWords. The constructor turns caching off and progress on and never calls
 * setMothed.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class HotWordsApi extends BaseApi {
    public HotWordsApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCookieNetWorkTime(0);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // This map stays empty because the class has no fields or setters to fill it.
        HashMap maps = new HashMap();
        return httpPostService.getHotWords(maps);
    }
}
