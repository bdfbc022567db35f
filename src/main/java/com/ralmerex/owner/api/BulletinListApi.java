/*
 * Fetches one page of a store's bulletin list. Callers fill in session, storeId, page and size
 * through the setters, and getObservable passes the four values by position to
 * HttpPostService.getBulletinList, with caching off and no progress indicator.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店公告列表
 */
public class BulletinListApi extends BaseApi {

    private String session;
    private String storeId;
    /**
     * Page and size are kept as strings and passed on unparsed; this class does no range check.
     */
    private String page;
    private String size;

    public BulletinListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/bulletinList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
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
        // The argument order must match getBulletinList's parameters: session, storeId, page,
        // size. All four are Strings, so a swapped order still compiles.
        return httpPostService.getBulletinList(getSession(), getStoreId(), getPage(), getSize());
    }
}
