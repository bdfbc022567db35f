/*
 * Requests the owner's package cards usable when booking at one store. The session and int store
 * id set on the instance go as two separate arguments to HttpPostService.getPackageApi, and the
 * constructor turns caching on without a progress dialog.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 预约时可选的本人在门店的套餐卡
 */
public class OrderOwnerPackageSelectApi extends BaseApi {

    private String session;
    /**
     * An int, unlike the String store ids of the other requests; left unset it stays 0, and 0 is
     * sent.
     */
    private int storeId;

    public OrderOwnerPackageSelectApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/userPackages");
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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getPackageApi(getSession(), getStoreId());
    }
}
