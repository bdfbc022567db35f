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
 * 我收藏的资讯或攻略（type：carInfo 资讯，strategy 攻略）
 */
public class UserCollectInfoApi extends BaseApi {
    private String session;
    private String page;
    private String size;
    private String type;

    public UserCollectInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cachePage, String cacheType) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        // The method name is also the cache key: each collection type and page keeps its own cached reply.
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/info/userCollectInfoList" + cacheType + cachePage);
        setCookieNetWorkTime(0);
        // Offline the cached reply is used for a week: 7 * 24 * 60 * 60 seconds.
        setCookieNoNetWorkTime(7 * 24 * 60 * 60);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("page", getPage());
        map.put("size", getSize());
        map.put("type", getType());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        return httpPostService.getUserCollectInfoApi(map);
    }
}
