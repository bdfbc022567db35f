/*
 * Requests the chain's branch stores open for booking, sent along with two position strings. The
 * session, store id and the gprsX and gprsY strings go into a map, null entries are removed, and
 * the map is passed to HttpPostService.getBranchStoreApi. Caching is off. The progress dialog is
 * on by default, and setProgress lets the caller change that.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 预约：可选的连锁门店（按距离）
 */
public class OwnerStoreBespokeApi extends BaseApi {
    private String session;
    private String storeId;
    /**
     * gprsX and gprsY are passed through untouched; this class does not parse or check them.
     */
    private String gprsX;
    private String gprsY;

    public OwnerStoreBespokeApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/order/branchStore");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    /**
     * Whether a progress dialog shows while the stores load.
     */
    public void setProgress(boolean progress) {
        // Calling it with false overrides the true value set by the constructor.
        setShowProgress(progress);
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

    public String getGprsX() {
        return gprsX;
    }

    public void setGprsX(String gprsX) {
        this.gprsX = gprsX;
    }

    public String getGprsY() {
        return gprsY;
    }

    public void setGprsY(String gprsY) {
        this.gprsY = gprsY;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("storeId", getStoreId());
        map.put("gprsX", getGprsX());
        // If either position value is unset, its key is dropped and the request still goes out
        // with the rest.
        map.put("gprsY", getGprsY());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getBranchStoreApi(map);
    }
}
