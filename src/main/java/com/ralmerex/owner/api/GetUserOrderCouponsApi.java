/*
 * Loads the user's coupons: the caller passes a prepared map through setMap, and getObservable
 * forwards it to HttpPostService.getUserOrderCoupons.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class GetUserOrderCouponsApi extends BaseApi {

    /**
     * Empty until setMap is called; the stored reference is what gets sent.
     */
    private HashMap<String,Object> map = new HashMap<>();

    public GetUserOrderCouponsApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);

        setCache(true);
        // The account prefix is fixed when the object is constructed.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/orders/getUserCoupons");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);

        setShowProgress(true);
        // Apart from the method path, these constructor settings match CollectFreightApi's.
        setCancel(false);
    }

    public void setMap(HashMap<String, Object> map) { this.map = map; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.getUserOrderCoupons(map);
    }
}
