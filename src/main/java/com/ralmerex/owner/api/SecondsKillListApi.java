/*
 * Fetches a seckill list by building a parameter map and passing it to getSeckillList on a
 * Retrofit-created HttpPostService. time, belongsType and belongsTypeId are sent on every call.
 * Session and storeId are sent only when a session is present, so the same class serves callers
 * with or without a session. The caller sets the fields first, and getObservable reads them when
 * it builds the map.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取秒杀列表
 */
public class SecondsKillListApi extends BaseApi {
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public String getBelongsTypeId() {
        return belongsTypeId;
    }

    public void setBelongsTypeId(String belongsTypeId) {
        this.belongsTypeId = belongsTypeId;
    }

    public SecondsKillListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCookieNetWorkTime(0);
    }

    //	当前用户的 ID+session
    private String session;
    //店铺id
    private String storeId;
    /**
     * time is passed through as a raw String. Nothing here checks its format.
     */
    private String time;
    //当前活动所属场所的类型
    private String belongsType;
    //当前活动所属场所的ID
    private String belongsTypeId;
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        //没有session时不传session和storeId
        if (!TextUtils.isEmpty(getSession())){
            hashMap.put("session", getSession());
            hashMap.put("storeId", getStoreId());
        }
        // These three keys go in unconditionally, so an unset field is sent as a null value.
        hashMap.put("time",getTime());
        hashMap.put("belongsType",getBelongsType());
        hashMap.put("belongsTypeId",getBelongsTypeId());
        return httpService.getSeckillList(hashMap);
    }
}
