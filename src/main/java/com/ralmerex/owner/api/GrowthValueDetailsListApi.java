/*
 * Fetches one page of the owner's growth-value history. The setters supply session, page and size,
 * and getObservable passes them by position to HttpPostService.getGrowthValue, with caching off
 * and no progress indicator.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 成长值明细列表
 */
public class GrowthValueDetailsListApi extends BaseApi {

    private String session;
    /**
     * Page and size stay strings and are not parsed or bounded here; for example, page "1" and
     * size "20" are sent exactly as given.
     */
    private String page;
    private String size;

    public GrowthValueDetailsListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/getOwnerGrowthValueList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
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
        // Unlike the cached list requests, caching is off here and no cache page is set.
        return httpPostService.getGrowthValue(getSession(), getPage(), getSize());
    }
}
