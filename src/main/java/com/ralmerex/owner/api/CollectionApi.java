/*
 * Builds a collection request from four strings: session, collectType, collectTypeId and type.
 * getObservable copies them into a fresh HashMap under keys of the same names and sends it through
 * HttpPostService.getCollectionApi. Because the map is rebuilt on each call, the setters called
 * before getObservable decide the payload.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class CollectionApi extends BaseApi {

    private String collectType;
    private String collectTypeId;
    private String type;
    private String session;

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectTypeId() {
        return collectTypeId;
    }

    public void setCollectTypeId(String collectTypeId) {
        this.collectTypeId = collectTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public CollectionApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        setCache(true);
        setCookieNetWorkTime(0);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // Every key is put even when its value is null, so an unset field still appears in the map
        // with a null value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("collectType", getCollectType());
        map.put("collectTypeId", getCollectTypeId());
        map.put("type", getType());
        return httpService.getCollectionApi(map);
    }
}
