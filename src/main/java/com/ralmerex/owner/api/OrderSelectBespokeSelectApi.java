/*
 * Fetches a page of bookable service items for a store, filtered by search text. The five fields
 * set on the instance go in fixed order as separate arguments to HttpPostService.getBespokeApi.
 * The constructor enables caching under the account-prefixed method path and hides the progress
 * dialog.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 门店可预约的服务项目，serviceName 为搜索的文字
 */
public class OrderSelectBespokeSelectApi extends BaseApi {

    private String session;
    private String storeId;
    /**
     * page and size are strings passed through unchanged; nothing here checks that they are
     * numeric or positive.
     */
    private String page;
    private String size;
    private String serviceName;

    public OrderSelectBespokeSelectApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // Neither the page nor the search text is added to this path, unlike the list requests
        // that append a cachePage to theirs.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/serviceList");
        setCookieNetWorkTime(0);
        // 60*60*24*7 is 604,800 seconds, one week.
        setCookieNoNetWorkTime(60*60*24*7);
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getBespokeApi(getSession(), getStoreId(), getPage(), getSize(), getServiceName());
    }
}
