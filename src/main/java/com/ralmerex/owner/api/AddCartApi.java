package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.utils.MyLog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 加入购物车
 */

public class AddCartApi extends BaseApi {
    private String session;
    private String goodsId;
    private String specGroupKey;
    private String count;
    private String needService;
    private String serviceInstallStoreId;
    private String deliveryWayId;
    private String fromType;
    private String fromTypeId;
    public String getFromType() {
        return fromType;
    }
    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
    public String getFromTypeId() {
        return fromTypeId;
    }
    public void setFromTypeId(String fromTypeId) {
        this.fromTypeId = fromTypeId;
    }

    private String shoppingCartId;

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getNeedService() {
        return needService;
    }

    public void setNeedService(String needService) {
        this.needService = needService;
    }

    /**
     * Fields are set through the setters after construction and read only when getObservable runs.
     */
    public AddCartApi(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
        setCache(true);
        setCookieNetWorkTime(0);
        setShowProgress(true);
    }

    public String getSession() {
        return session;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public void setSpecGroupKey(String specGroupKey) {
        this.specGroupKey = specGroupKey;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getServiceInstallStoreId() {
        return serviceInstallStoreId;
    }

    public void setServiceInstallStoreId(String serviceInstallStoreId) {
        this.serviceInstallStoreId = serviceInstallStoreId;
    }

    public String getDeliveryWayId() {
        return deliveryWayId;
    }

    public void setDeliveryWayId(String deliveryWayId) {
        this.deliveryWayId = deliveryWayId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The map is raw-typed; every value put into it is a String.
        HashMap map = new HashMap<>();
        // These four keys are always present, so a value that was never set is sent as a null
        // entry under its key.
        map.put("session",getSession());
        map.put("goodsId",getGoodsId());
        map.put("count",getCount());
        map.put("needService",getNeedService());
        // Each optional key is skipped when null or empty: with only specGroupKey set to "k1", the
        // map gains specGroupKey but no shoppingCartId, serviceInstallStoreId, deliveryWayId,
        // fromType or fromTypeId.
        if(!TextUtils.isEmpty(getSpecGroupKey()))
        map.put("specGroupKey",getSpecGroupKey());
        if(!TextUtils.isEmpty(getShoppingCartId()))
        map.put("shoppingCartId",getShoppingCartId());
        if(!TextUtils.isEmpty(getServiceInstallStoreId()))
        map.put("serviceInstallStoreId",getServiceInstallStoreId());
        if(!TextUtils.isEmpty(getDeliveryWayId()))
        map.put("deliveryWayId",getDeliveryWayId());
        if(!TextUtils.isEmpty(getFromType()))
        map.put("fromType",getFromType());
        if(!TextUtils.isEmpty(getFromTypeId()))
        map.put("fromTypeId",getFromTypeId());
        // Logs the full map, session included, before the request observable is created, so it is
        // written even if the call later fails.
        MyLog.e("yang","加入购物车成功=="+map.toString());
        Observable observable = httpPostService.getModifyCart(map);
        return observable;
    }
}
