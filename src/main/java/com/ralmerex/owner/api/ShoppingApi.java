/*
 * Fetches the cart by passing only the session string to getShoppingApi on a Retrofit-created
 * HttpPostService. Progress and caching are both off. The caller sets the session before
 * getObservable reads it.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *功能描述
 *获取购物车
 */
public class ShoppingApi extends BaseApi{

    public ShoppingApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        // This constructor sets no method string and no no-network time.
        setCookieNetWorkTime(0);
    }
    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // An unset session is passed as null.
        return  httpService.getShoppingApi(getSession());
    }
}
