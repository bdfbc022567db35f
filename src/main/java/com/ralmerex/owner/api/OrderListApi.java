/*
 * Builds the paged order-list request. The caller sets session, store, page and status through the
 * setters, then BaseApi calls getObservable with a Retrofit instance, which packs the fields into
 * a parameter map for HttpPostService.getOrderListApi. The constructor fixes the request options
 * before any setter runs: no progress dialog, caching on, and a cache entry named by tab plus
 * page.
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
 * 商品订单列表：status 为空时取全部订单
 *
 * Each tab caches its own pages: the tab name and the page given to the constructor name the
 * cache entry.
 */
public class OrderListApi extends BaseApi {

    private String session;
    private String storeId;
    private String pageNumber;
    private String pageSize;
    private String status;

    public OrderListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage, String tab) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/orderList");
        setCookieNetWorkTime(0);
        // 60*60*24*30 is 2,592,000 seconds, thirty days, against the 60*60*24*7 week used by the
        // other cached requests here.
        setCookieNoNetWorkTime(60*60*24*30);
        // The tab comes first, so tab "paid" with page "2" gives "paid2"; without the tab, page 2
        // of two tabs would name the same entry.
        setmCachePage(tab + cachePage);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A fresh service proxy is made on each call from the Retrofit passed in.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("session", getSession());
        // Only the list of all orders is limited to the bound store.
        if (!TextUtils.isEmpty(getStoreId()))
            params.put("storeId", getStoreId());
        // These three are put without a check, so a null page, size or status stays in the map as
        // a null value, unlike storeId above.
        params.put("pageNumber", getPageNumber());
        params.put("pageSize", getPageSize());
        params.put("status", getStatus());
        return httpPostService.getOrderListApi(params);
    }
}
