/*
 * Submits a review for a goods order. The caller sets the session and a ready-made JSON text, and
 * getObservable forwards both unchanged to HttpPostService.getCommentGoodsApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 评价商品订单：json 为 CommentGoodsModel 转成的文本
 */
public class CommentGoodsApi extends BaseApi {

    private String session;
    /**
     * Sent as an opaque string; this class neither builds nor checks the JSON, so the text reaches
     * the service method exactly as set.
     */
    private String json;

    public CommentGoodsApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // No progress indicator and no caching for this post. Both cookie times are zero.
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/commentGoods");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getCommentGoodsApi(getSession(), getJson());
    }
}
