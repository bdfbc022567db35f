/*
 * Builds the request that saves a delivery address, either creating one or updating the one named
 * by userLocationId. Callers set the nine string fields through the setters before the request
 * runs. getObservable copies them into a parameter map under keys matching the field names, drops
 * the unset ones and hands the map to OwnShopSaveUserLocationApi.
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
 * 新增或修改收货地址（userLocationId 为空时新增）
 */
public class SaveUserLocationApi extends BaseApi {
    private String session;
    /**
     * A null id drops this key from the map altogether, while an empty string is still sent as an
     * empty value, so the two are not the same for the add case the class comment describes.
     */
    private String userLocationId;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String detailLocation;
    private String contact;
    private String contactUser;
    private String isDefault;

    public SaveUserLocationApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        // Unlike the list loaders in this package, this write request turns setShowProgress on;
        // caching is off and both cookie times are zero.
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/saveUserLocation");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserLocationId() {
        return userLocationId;
    }

    public void setUserLocationId(String userLocationId) {
        this.userLocationId = userLocationId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    public void setDetailLocation(String detailLocation) {
        this.detailLocation = detailLocation;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // A fresh map is built on each call, so values set after one request take effect on the
        // next call of getObservable.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        map.put("userLocationId", getUserLocationId());
        map.put("provinceId", getProvinceId());
        map.put("cityId", getCityId());
        map.put("areaId", getAreaId());
        map.put("detailLocation", getDetailLocation());
        map.put("contact", getContact());
        map.put("contactUser", getContactUser());
        map.put("isDefault", getIsDefault());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        // The removal above matches only null through equals, so empty strings survive; with every
        // field null the map reaches the service empty.
        return httpPostService.OwnShopSaveUserLocationApi(map);
    }
}
