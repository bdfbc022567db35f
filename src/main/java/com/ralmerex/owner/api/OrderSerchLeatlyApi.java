/*
 * Requests the frequently used service tags for a store's booking search page. Session, store id
 * and size go as separate arguments to HttpPostService.getOderSerchLeatly. Its call override runs
 * BaseApi's own call first and then returns the whole BaseResultEntity rather than its data,
 * matching the Object type parameter.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 预约搜索页的常用服务标签
 *
 * The listener of this request takes the whole reply (its caller reads getData() itself), so the
 * reply is handed on as it is once BaseApi's flag check has passed.
 */
public class OrderSerchLeatlyApi extends BaseApi<Object> {

    private String session;
    private String storeId;
    /**
     * Number of tags asked for, sent as a string with no range check.
     */
    private String size;

    public OrderSerchLeatlyApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/userFavoriteServices");
        setCookieNetWorkTime(0);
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public Object call(BaseResultEntity<Object> httpResult) {
        // The return value of super.call is discarded; the reply is returned only when super.call
        // completes normally, so whatever super.call does on a failed flag still applies here.
        super.call(httpResult);
        return httpResult;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getOderSerchLeatly(getSession(), getStoreId(), getSize());
    }
}
