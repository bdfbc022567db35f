/*
 * Claims one coupon group by passing the session and couponsGroupId, in that order, to
 * getReceiveCoupons on a Retrofit-created HttpPostService. Caching is off and both cookie times
 * are 0. The caller sets both fields before getObservable reads them.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 领取优惠券
 */
public class ReceivedCouponsApi extends BaseApi{

    public ReceivedCouponsApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        // The account is read once, at construction, so the method string does not follow later
        // account changes.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/receiveCoupons");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    //当前用户的session
    private String session;

    private String couponsGroupId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCouponsGroupId() {
        return couponsGroupId;
    }

    public void setCouponsGroupId(String couponsGroupId) {
        this.couponsGroupId = couponsGroupId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The arguments are positional Strings. Swapping them would compile but send each value in
        // the other's place.
        return httpService.getReceiveCoupons(getSession(),getCouponsGroupId());
    }
}
