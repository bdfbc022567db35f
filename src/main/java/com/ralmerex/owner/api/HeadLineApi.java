/*
 * Loads a page of hot news items. Callers set session, page and size, and getObservable puts all
 * three into a new map for HttpPostService.getHeadLinesListApi. The constructor also passes its
 * cachePage string to setmCachePage, alongside a one-week offline time and no progress display.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：热点资讯的网络请求接口
 */

public class HeadLineApi extends BaseApi{
    private String session;
    private String page;
    private String size;

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    public String getSize() { return size; }

    public void setSize(String size) { this.size = size; }

    public String getPage() { return page; }

    public void setPage(String page) { this.page = page; }

    /**
     * page and size are Strings, so a request with page "2" and size "10" sends exactly those
     * strings.
     */
    public HeadLineApi(HttpOnNextListener listener, RxAppCompatActivity context, String cachePage) {
        super(listener, context);

        setShowProgress(false);      //是否需要进度条
        setCache(true);             //是否需要缓存
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/info/headLinesList");

        setCookieNetWorkTime(0);             //有网络的情况下，多长时间请求一次 ， <=0 不管时间的长短都会请求
        // 60*60*24*7 = 604800, one week when counted in seconds.
        setCookieNoNetWorkTime(60*60*24*7); //没有网络的情况下，请求上次缓存时间，缓存一周的数据
        setmCachePage(cachePage);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> map = new HashMap<>();
        // All three keys are put even when unset, giving null values.
        map.put("session",getSession());
        map.put("page",getPage());
        map.put("size",getSize());
        return httpService.getHeadLinesListApi(map);
    }
}
