/*
 * Reports a completed goods share to the server. The caller sets session and goodsId, which are
 * passed to HttpPostService.getGoodsShare when the request is built.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商品分享成功后通知服务器
 */
public class GoodsShareApi extends BaseApi {

    private String session;
    private String goodsId;

    public GoodsShareApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // No progress indicator and no caching for this report. Both cookie times are zero.
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/goodsShareSuccess");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // goodsId is read here, at call time, so setting it after the observable is built does not
        // change that call.
        return httpPostService.getGoodsShare(getSession(), getGoodsId());
    }
}
