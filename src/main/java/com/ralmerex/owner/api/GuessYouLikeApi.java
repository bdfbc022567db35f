/*
 * Loads a page of recommended goods, for a signed-in user or for a visitor. The constructor turns
 * caching on and sets a cache page, and getObservable builds the request map at call time.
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
 * 猜你喜欢的商品
 *
 * Cached per page: the page given to the constructor names the cache entry.
 */
public class GuessYouLikeApi extends BaseApi {

    private String session;
    private String page;
    private String size;

    public GuessYouLikeApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/guessYouLike");
        setCookieNetWorkTime(0);
        // 604800 is seven days counted in seconds.
        setCookieNoNetWorkTime(60*60*24*7);
        // cachePage is stored only for the cache. The page actually sent comes from setPage, and
        // nothing here checks that the two agree.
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> params = new HashMap<>();
        // session is left out when it is null or "", so a visitor's request has only page and
        // size, which are put even if unset.
        if (!TextUtils.isEmpty(getSession()))
            params.put("session", getSession());
        params.put("page", getPage());
        params.put("size", getSize());
        return httpPostService.getGuessYouLikeApi(params);
    }
}
