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
 * 我的优惠券列表（按状态：normal 可用，used 已使用，hasExpired 已过期）
 */
public class OwnCouponsListApi extends BaseApi {
    private String session;
    private String status;
    private String page;
    private String size;
    private String closeMall;

    public OwnCouponsListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage, String cacheStatus) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The method name is also the cache key: each status tab and page keeps its own cached reply.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/couponList" + cacheStatus + cachePage);
        setCookieNetWorkTime(0);
        // Offline the cached reply is used for a week: 7 * 24 * 60 * 60 seconds.
        setCookieNoNetWorkTime(7 * 24 * 60 * 60);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getCloseMall() {
        return closeMall;
    }

    public void setCloseMall(String closeMall) {
        this.closeMall = closeMall;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("status", getStatus());
        map.put("page", getPage());
        map.put("size", getSize());
        map.put("closeMall", getCloseMall());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getOwnCouponListApi(map);
    }
}
