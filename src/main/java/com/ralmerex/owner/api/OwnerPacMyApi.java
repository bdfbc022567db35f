/*
 * Requests one page of the owner's package cards in the card wallet, optionally filtered by store
 * and name. Setters fill five string fields. getObservable copies them into a map under the same
 * names, drops the unset ones and hands the map to HttpPostService.getOwnPacMyApi. The constructor
 * enables caching with a per-page key and no progress dialog.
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
 * 卡券包：我的套餐卡列表
 */
public class OwnerPacMyApi extends BaseApi {
    private String session;
    private String storeId;
    /**
     * Name filter; left null it is removed from the map and no filter is sent, but an empty string
     * is not null and is still sent.
     */
    private String packageName;
    private String page;
    private String size;

    public OwnerPacMyApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The method name is also the cache key: each page keeps its own cached reply.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/pac/my" + cachePage);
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // A new map on each call, so a field set back to null between calls is not carried over
        // from an earlier request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("storeId", getStoreId());
        map.put("packageName", getPackageName());
        map.put("page", getPage());
        map.put("size", getSize());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getOwnPacMyApi(map);
    }
}
