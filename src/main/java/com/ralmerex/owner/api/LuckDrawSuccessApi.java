/*
 * Reports a successful share of a lucky-draw activity. The setters supply session, platform and
 * goodsActivityId, and getObservable passes them, in that order, to
 * HttpPostService.addUserLuckDrawCount.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 抽奖活动分享成功：服务器为用户加一次抽奖机会
 */
public class LuckDrawSuccessApi extends BaseApi {

    private String session;
    /**
     * Any string is accepted; this class keeps no list of platforms and does not check the value.
     */
    private String platform;
    private String goodsActivityId;

    public LuckDrawSuccessApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // No progress indicator and no caching. Both cookie times are zero.
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/addUserLuckDrawCount");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // All three arguments are Strings, so a swapped order still compiles; the order must match
        // the service method's parameters.
        return httpPostService.addUserLuckDrawCount(getSession(), getPlatform(), getGoodsActivityId());
    }
}
