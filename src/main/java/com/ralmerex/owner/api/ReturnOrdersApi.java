/*
 * Fetches one page of refund orders by sending session, pageNumber and pageSize as a map to
 * getRetunOrdersApi on a Retrofit-created HttpPostService. The constructor turns caching on, sets
 * a thirty-day no-network time and stores the cache-page key supplied by the caller. The caller
 * sets the three fields, which getObservable copies into a new map each time it runs.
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
 * 功能描述
 * 退单列表接口
 */

public class ReturnOrdersApi extends BaseApi {
    /**
     * mCachePage is handed straight to setmCachePage. This class never reads it again, so it must
     * be known when the object is built.
     */
    public ReturnOrdersApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity, String mCachePage) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The account is read once, at construction, and stays in the method string.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/orders/returnOrders");
        setCookieNetWorkTime(0);
        // 30*24*60*60 gives 2592000, thirty days in seconds.
        setCookieNoNetWorkTime(30 * 24 * 60 * 60);
        setmCachePage(mCachePage);
    }

    private String session;
    /**
     * Page number and size are Strings sent exactly as given. Nothing here checks that they are
     * numeric or positive.
     */
    private String pageNumber;
    private String pageSize;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // A new map is built per call. Any field never set goes in as a null value.
        HashMap<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("session", getSession());
        stringHashMap.put("pageNumber", getPageNumber());
        stringHashMap.put("pageSize", getPageSize());
        return httpPostService.getRetunOrdersApi(stringHashMap);
    }
}
