/*
 * Collects the fields of an order submission and sends all nine as positional arguments to
 * getReservationService on a Retrofit-created HttpPostService. The constructor fixes the settings,
 * with both cookie times at 0 and the progress flag on. Callers fill the fields through the
 * setters. getObservable reads them only when it runs, so every setter call must come before it.
 * Any field left unset goes out as null.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Function:（选择完项目之后）确定提交订单
 */
public class OrderSelectSubmitSelectApi extends BaseApi{
    public OrderSelectSubmitSelectApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(true);
        // The account is read once, at construction, so the method string keeps the account that
        // was current when this object was made.
        setMothed(UserHelper.getInstance().getUserAccount()+"/own/order/reservationService");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    //	当前用户的 ID+session
    private String session;
    //	服务的店铺id
    private String storeId;
    //车主车辆 id
    private String ownerCarId;
    //	服务的项目
    private String storeServices;
    //	预约的时间
    private String serviceTime;
    //	服务备注
    private String note;
    /**
     * This class passes the three package strings on unchanged. It never parses or checks them, so
     * their format is set entirely by whoever calls the setters.
     */
    private String goodsPackageItems;
    private String servicePackageItems;
    private String userPackageItems;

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

    public String getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public String getStoreServices() {
        return storeServices;
    }

    public void setStoreServices(String storeServices) {
        this.storeServices = storeServices;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getGoodsPackageItems() {
        return goodsPackageItems;
    }

    public void setGoodsPackageItems(String goodsPackageItems) {
        this.goodsPackageItems = goodsPackageItems;
    }

    public String getServicePackageItems() {
        return servicePackageItems;
    }

    public void setServicePackageItems(String servicePackageItems) {
        this.servicePackageItems = servicePackageItems;
    }

    public String getUserPackageItems() {
        return userPackageItems;
    }

    public void setUserPackageItems(String userPackageItems) {
        this.userPackageItems = userPackageItems;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        // The arguments are positional, so their order must match the parameter order of
        // getReservationService. Every argument is a String, so swapping two of them would still
        // compile yet pair each value with the wrong parameter.
        return httpService.getReservationService(getSession(),getStoreId(),getOwnerCarId(),getStoreServices(),
                getServiceTime(),getNote(),getGoodsPackageItems(),getServicePackageItems(),getUserPackageItems());
    }
}
