/*
 * Uploads collected city freight data: the caller supplies the whole parameter map through setMap,
 * and getObservable passes that map unchanged to HttpPostService.collectFreight.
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
 * Describe:  城市运费采集上传接口
 */

public class CollectFreightApi extends BaseApi {

    /**
     * Starts empty, so without setMap the request goes out with no parameters.
     */
    private HashMap<String,Object> map = new HashMap<>();

    public CollectFreightApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);

        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount()+"/pub/collectFreight");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);

        setShowProgress(true);
        // Among these requests, setCancel(false) appears only here and in GetUserOrderCouponsApi.
        setCancel(false);
    }

    /**
     * The reference is stored, not copied, so changes the caller makes to the map before the
     * request is built are sent.
     */
    public void setMap(HashMap<String, Object> map) { this.map = map; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.collectFreight(map);
    }
}
