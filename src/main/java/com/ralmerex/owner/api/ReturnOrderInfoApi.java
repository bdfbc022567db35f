/*
 * Fetches one refund order by passing the session and refundsOrderId, in that order, to
 * getOwnReturnOrdersInfoApi on a Retrofit-created HttpPostService. The constructor sets only the
 * progress flag and turns caching off. The caller must set both fields before getObservable reads
 * them.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 功能描述
 * 退单详情
 */

public class ReturnOrderInfoApi extends BaseApi {

    public ReturnOrderInfoApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
    }

    private String session;
    private String refundsOrderId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getRefundsOrderId() {
        return refundsOrderId;
    }

    public void setRefundsOrderId(String refundsOrderId) {
        this.refundsOrderId = refundsOrderId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Both arguments are Strings and matched by position, so their order must match the
        // service method's parameter order.
        return httpPostService.getOwnReturnOrdersInfoApi(getSession(),getRefundsOrderId());
    }
}
