/*
 * Loads one page of a store's case-show list with caching on. The constructor fixes the caching
 * flag, the cookie times and the cache page. The setters supply the request body, which
 * getObservable packs into a map for HttpPostService.getCaseShowApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店案例展示列表
 *
 * Cached per page: the page given to the constructor names the cache entry.
 */
public class CaseShowApi extends BaseApi {

    private String session;
    private String storeId;
    private String page;
    private String size;

    /**
     * cachePage is separate from the page field. Nothing here links it to the value set later
     * through setPage.
     */
    public CaseShowApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/caseShowsList");
        setCookieNetWorkTime(0);
        // 60*60*24*7 is 604800, the number of seconds in seven days, while the networked time
        // stays 0.
        setCookieNoNetWorkTime(60*60*24*7);
        setmCachePage(cachePage);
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
        // All four keys are always put. A field whose setter was never called goes into the map as
        // a null value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("session", getSession());
        params.put("storeId", getStoreId());
        params.put("page", getPage());
        params.put("size", getSize());
        return httpPostService.getCaseShowApi(params);
    }
}
