/*
 * Requests the specification data of a product. On each getObservable call, session, goodsId,
 * specGroupKey and shoppingCartId are copied into a new map and sent to
 * HttpPostService.getGoodsSpec.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：商品规格请求
 */

public class GoodsSpecApi extends BaseApi{

    private String session;
    private String goodsId;
    private String shoppingCartId;
    private String specGroupKey;

    public String getSpecGroupKey() { return specGroupKey; }

    public void setSpecGroupKey(String specGroupKey) { this.specGroupKey = specGroupKey; }

    public String getShoppingCartId() { return shoppingCartId; }

    public void setShoppingCartId(String shoppingCartId) { this.shoppingCartId = shoppingCartId; }

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public GoodsSpecApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        setCache(true);
        // Caching is on and the online time is zero, the value CartCountApi's note reads as
        // requesting every time.
        setCookieNetWorkTime(0);
    }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> map = new HashMap<>();
        // All four keys are always present, unlike GoodsDetailApi, which drops empty values; an
        // unset setter leaves a null value under its key.
        map.put("session",getSession());
        map.put("goodsId",getGoodsId());
        map.put("specGroupKey",getSpecGroupKey());
        map.put("shoppingCartId",getShoppingCartId());
        return httpService.getGoodsSpec(map);
    }
}
