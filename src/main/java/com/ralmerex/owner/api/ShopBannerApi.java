/*
 * Fetches banner data by calling getShopBannerApi on a Retrofit-created HttpPostService with no
 * arguments. The constructor supplies all the settings, including the only nonzero network time
 * among these requests.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取商城轮播图
 */

public class ShopBannerApi extends BaseApi {
    public ShopBannerApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(true);
        // The account is read once, at construction, to build the method string.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/ownersShopBanner");
        // The network time is 30, while the other requests here use 0. The no-network time of
        // 1*7*24*60*60 is 604800, one week in seconds.
        setCookieNetWorkTime(30);
        setCookieNoNetWorkTime(1 * 7 * 24 * 60 * 60);
    }
//    不需要参数

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // Nothing comes from the caller, so every instance sends the same request.
        return httpService.getShopBannerApi();
    }
}
