/*
 * Fetches a page of discover-page activities, optionally filtered by title. Both constructors turn
 * caching on with a no-network cookie time of 604800, which is seven days in seconds. Only the
 * three-argument constructor also sets a cache page. getObservable builds the body map at call
 * time.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 发现页活动列表
 *
 * The three-argument constructor also names the cache entry after the page.
 */
public class FindActivityListApi extends BaseApi {

    private String session;
    private String page;
    private String size;
    private String title;

    public FindActivityListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/info/activityListNew");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(60*60*24*7);
    }

    public FindActivityListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage) {
        // Chains to the two-argument constructor first, so setmCachePage runs after all the base
        // settings and is the only difference between the two constructors.
        this(listener, rxAppCompatActivity);
        setmCachePage(cachePage);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> params = new HashMap<>();
        // The list is public, so a visitor without a session asks without one.
        if (!TextUtils.isEmpty(getSession()))
            params.put("session", getSession());
        // Only session is optional. TextUtils.isEmpty is true for both null and "", so either one
        // drops that key, while page, size and title are put whatever their value.
        params.put("page", getPage());
        params.put("size", getSize());
        // An unset title goes into the map as a null value rather than being left out the way
        // session is.
        params.put("title", getTitle());
        return httpPostService.getOwnInfoActivityListApi(params);
    }
}
