/*
 * Fetches the count shown on the shopping-cart badge for one store. Callers set session, storeId
 * and closeMall before the request is built. getObservable passes the three values, in that order,
 * to HttpPostService.getCarCountApi, while the constructor fixes the cache policy and the method
 * path.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：购物车角标数量的接口
 */

public class CartCountApi extends BaseApi{
    private String storeId;
    private String session;
    private String closeMall;

    public String getStoreId() { return storeId; }

    public void setStoreId(String storeId) { this.storeId = storeId; }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    public String getCloseMall() { return closeMall; }

    public void setCloseMall(String closeMall) { this.closeMall = closeMall; }

    public CartCountApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);

        setShowProgress(false);      //是否需要进度条
        setCache(true);             //是否需要缓存
        // The account prefix is read once here, so a later account change does not alter this
        // instance's path.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/shop/getShoppingCartCount");

        setCookieNetWorkTime(0);             //有网络的情况下，多长时间请求一次 ， <=0 不管时间的长短都会请求
        // 60*60*24*30 = 2592000, the same figure GetMallStatusApi's note labels as 30 days.
        setCookieNoNetWorkTime(60*60*24*30); //没有网络的情况下，请求上次缓存时间，数据存一个月
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.getCarCountApi(getSession(),getStoreId(),getCloseMall());
    }
}
