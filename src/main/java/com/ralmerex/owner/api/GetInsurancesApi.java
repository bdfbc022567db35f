/*
 * Loads insurance company data with no request parameters; only the cache policy and method path
 * set in the constructor shape the call.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 保险公司数据
 */

public class GetInsurancesApi extends BaseApi {

    public GetInsurancesApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/manual/insurances");
        // Taking seconds as the unit GetMallStatusApi's note uses, 3600 and 86400 are one hour and
        // one day.
        setCookieNetWorkTime(3600);
        setCookieNoNetWorkTime(86400);
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService=retrofit.create(HttpPostService.class);
        return httpService.GetInsurances();
    }
}
