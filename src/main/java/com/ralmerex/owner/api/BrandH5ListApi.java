/*
 * Requests a supplier's goods list for an H5 page by building a parameter map and sending it
 * through getBrandsH5ListApi. supplierId is always put into the map. session and goodsActivityId
 * are added only when non-empty. A progress display is shown and caching is off.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class BrandH5ListApi extends BaseApi {

    /**
     * 族谱查询供应商商品列表
     */
    private String session;
    private String supplierId;
    private String goodsActivityId;

    /**
     * The fields are filled through the setters and read only when getObservable builds the map.
     */
    public BrandH5ListApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCookieNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // supplierId goes in even when null, while the other two keys are left out when null or
        // empty: a set supplier "s1" with an empty session gives a map holding only supplierId.
        HashMap<String, Object> param = new HashMap<>();
        if(!TextUtils.isEmpty(getSession()))
            param.put("session", getSession());
        param.put("supplierId", getSupplierId());
        if(!TextUtils.isEmpty(getGoodsActivityId()))
            param.put("goodsActivityId", getGoodsActivityId());
        Observable observable = httpPostService.getBrandsH5ListApi(param);
        return observable;
    }
}
