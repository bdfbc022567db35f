/*
 * Queries a waiting status, passing a caller-supplied map to HttpPostService.getMallStatus with
 * caching and the progress display both off.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Describe:  开通城市商城之后等待开通状态接口
 */

public class GetMallStatusApi extends BaseApi {

    private HashMap<String, Object> map = new HashMap<>();

    public GetMallStatusApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setCache(false);
        //缓存时间，2592000:30天，86400:1天
        setCookieNetWorkTime(0);
        // The note above lists sample values in seconds (2592000 = 60*60*24*30); this request sets
        // zero for both times.
        setCookieNoNetWorkTime(0);
        setShowProgress(false);
    }

    /**
     * Replaces the default empty map with the caller's own reference.
     */
    public void setMap(HashMap<String, Object> map) { this.map = map; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.getMallStatus(map);
    }
}
