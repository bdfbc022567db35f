/*
 * Builds the goods search request: callers fill paging, filter and session fields through the
 * setters, then getObservable copies them into a fresh parameter map and passes it to
 * HttpPostService.getHotShopGoodsListApi. The constructor fixes the request path from the current
 * user account and sets progress, cache and cookie options on BaseApi. Fields are read only when
 * getObservable runs, so every setter must be called before the request is built, and a later call
 * picks up any values changed in between.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 这里是所有商品列表的搜索
 */

public class HotShopGoodsListApi extends BaseApi {

    //第几页 商品拉去
    private String page;
    //每页数量
    private String size;
    //门店ID
    private String storeId;
    //商品类目
    private String categoryId;
    //品牌
    private String goodsBrandId;
    //商品名称
    private String goodsName;
    //查询方式
    private String queryField;
    /**
     * Gates the store scope: when this is null or empty, neither session nor storeId is sent.
     */
    private String session;
    //活动商品ID
    private String goodsActivityId;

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsBrandId() {
        return goodsBrandId;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getQueryField() {
        return queryField;
    }

    public void setQueryField(String queryField) {
        this.queryField = queryField;
    }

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

    /**
     * The user account is read once here, so an existing instance keeps the path of the account
     * that was current when it was built. The third argument goes unchanged to setmCachePage.
     */
    public HotShopGoodsListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String string) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/searchGoods");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(604800);
        setmCachePage(string);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> maps = new HashMap<>();
        // TextUtils.isEmpty is true for null and "", so storeId rides on session. With session
        // "abc" and storeId null, both keys go in and storeId holds null; with session "", neither
        // key goes in.
        if (!TextUtils.isEmpty(getSession())) {
            maps.put("session", getSession());
            maps.put("storeId", getStoreId());
        }
        // page, size and queryField are always put, even when null, unlike the optional filters
        // below.
        maps.put("page", getPage());
        maps.put("size", getSize());
        maps.put("queryField", getQueryField());
        // Each filter is added only when non-empty. For example, goodsName "oil", goodsBrandId ""
        // and categoryId null give a map of page, size, queryField and goodsName, plus the session
        // keys if a session is set.
        if (!TextUtils.isEmpty(getGoodsName()))
            maps.put("goodsName", getGoodsName());
        if (!TextUtils.isEmpty(getGoodsBrandId()))
            maps.put("goodsBrandId", getGoodsBrandId());
        if (!TextUtils.isEmpty(getCategoryId()))
            maps.put("categoryId", getCategoryId());
        if (!TextUtils.isEmpty(getGoodsActivityId()))
            maps.put("goodsActivityId", getGoodsActivityId());

        return httpPostService.getHotShopGoodsListApi(maps);
    }
}
