/*
 * Fetches product detail. The caller sets any of session, goodsId, specGroupKey and storeId, and
 * getObservable builds a new map holding only the non-empty ones. That map goes to
 * HttpPostService.getGoodsDetailApi, so the server sees an absent key rather than an empty one.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：获取商品详细信息
 */

public class GoodsDetailApi extends BaseApi {
    private String session;
    private String goodsId;
    private String specGroupKey;
    private String storeId;

    public String getSpecGroupKey() { return specGroupKey; }

    public void setSpecGroupKey(String specGroupKey) { this.specGroupKey = specGroupKey; }

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public String getStoreId() { return storeId; }

    public void setStoreId(String storeId) { this.storeId = storeId; }

    public GoodsDetailApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        // Caching is on with an online time of zero, the same settings as GoodsSpecApi and
        // GoodsRemainCountApi.
        setCache(true);
        setCookieNetWorkTime(0);
    }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either skips the key. For example,
        // goodsId "42" with everything else unset gives the one-entry map {goodsId=42}.
        if (!TextUtils.isEmpty(getSession())) {
            map.put("session",getSession());
        }
        if (!TextUtils.isEmpty(getGoodsId())) {
            map.put("goodsId",getGoodsId());
        }
        if (!TextUtils.isEmpty(getSpecGroupKey())) {
            map.put("specGroupKey",getSpecGroupKey());
        }
        if (!TextUtils.isEmpty(getStoreId())) {
            map.put("storeId",getStoreId());
        }
        return httpService.getGoodsDetailApi(map);
    }
}
