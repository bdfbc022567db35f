/*
 * Builds the request for the stores that can install a given goods item, paged and filtered.
 * Setters fill eight string fields. getObservable copies each into a map under its own field name,
 * strips the nulls and passes the map to getInstallStore.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 可安装商品的服务门店列表（按距离）
 */
public class SelectStoreApi extends BaseApi {
    private String session;
    /**
     * gprsX and gprsY go out as the same strings the caller set; no parsing or range check happens
     * here.
     */
    private String gprsX;
    private String gprsY;
    /**
     * page and size are strings too, so any number formatting is up to the caller; an unset one is
     * simply left out of the request.
     */
    private String page;
    private String size;
    private String goodsId;
    private String type;
    private String name;

    public SelectStoreApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // This list request keeps setShowProgress off and, unlike the cached lists in this
        // package, also leaves caching off with zero cookie times.
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/installServiceStoreList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getGprsX() {
        return gprsX;
    }

    public void setGprsX(String gprsX) {
        this.gprsX = gprsX;
    }

    public String getGprsY() {
        return gprsY;
    }

    public void setGprsY(String gprsY) {
        this.gprsY = gprsY;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Keys equal the field names, so gprsX is sent under "gprsX". Because nulls are removed
        // afterwards, none of the eight keys is guaranteed to be present.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("gprsX", getGprsX());
        map.put("gprsY", getGprsY());
        map.put("page", getPage());
        map.put("size", getSize());
        map.put("goodsId", getGoodsId());
        map.put("type", getType());
        map.put("name", getName());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getInstallStore(map);
    }
}
