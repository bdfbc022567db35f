/*
 * Sends a caller-built map to HttpPostService.setDefaultCar, with caching off and the progress
 * display on.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class DefaultCarApi extends BaseApi {

    /**
     * Defaults to an empty map; setMap replaces the reference rather than copying entries.
     */
    private HashMap<String,Object> map = new HashMap<>();

    public DefaultCarApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setCache(false);
        setShowProgress(true);
    }

    public void setMap(HashMap<String, Object> map) { this.map = map; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The map is passed as is, with no keys added here.
        return httpService.setDefaultCar(map);
    }

}
