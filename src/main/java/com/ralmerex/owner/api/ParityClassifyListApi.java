/*
 * Requests the category list for one goods activity by passing the session and goodsActivityId, in
 * that order, to mallRatioCategoryList on a Retrofit-created HttpPostService. The constructor
 * turns caching on but sets both cookie times to 0. The caller sets both fields before
 * getObservable runs.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function: 比价商城分类列表
 */
public class ParityClassifyListApi extends BaseApi{
    public ParityClassifyListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(true);
        // The account is read once, at construction, and the method string keeps that value.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/shop/mallRatioCategoryList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    //	用户ID+session
    private String session;
    //	商品活动的ID
    private String goodsActivityId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The session is read from the field directly and the activity id through its getter. Both
        // give the current field value. The argument order, session first, must match
        // mallRatioCategoryList.
        return httpService.mallRatioCategoryList(session, getGoodsActivityId());
    }
}
