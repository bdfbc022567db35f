/*
 * Builds the goods list request for one supplier. It carries the same paging, filter and session
 * fields as the store list, plus supplierId, and calls HttpPostService.getSupGoodsListApi on
 * "/own/shop/getSupGoodsList". Values are read from the fields only when getObservable runs, and
 * each call builds a new map, so setters must come first.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class HotShopSupplierListApi extends BaseApi {
    /**
     * The one field that the store and goods search requests lack; it is always sent.
     */
    private String supplierId;
    private String page;
    private String size;
    private String storeId;
    private String categoryId;
    private String goodsBrandId;
    private String goodsName;
    private String queryField;
    private String session;
    private String goodsActivityId;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsBrandId() {
        return goodsBrandId;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getQueryField() {
        return queryField;
    }

    public void setQueryField(String queryField) {
        this.queryField = queryField;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    /**
     * The account prefix is fixed when the object is built. The third argument is passed to
     * setmCachePage unchanged, and progress is off.
     */
    public HotShopSupplierListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String string) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/getSupGoodsList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(604800);
        setmCachePage(string);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> maps = new HashMap<>();
        // The null-or-empty check decides both keys. For example, session null with storeId "5"
        // sends neither session nor storeId.
        if (!TextUtils.isEmpty(getSession())) {
            maps.put("session", getSession());
            maps.put("storeId", getStoreId());
        }
        // page, size and queryField are put whatever their value, including null.
        maps.put("page", getPage());
        maps.put("size", getSize());
        maps.put("queryField", getQueryField());
        // Unlike the filters below, supplierId has no emptiness check, so an unset supplier is
        // sent as a null value.
        maps.put("supplierId", getSupplierId());
        // Each remaining filter is added only when non-empty. goodsName "tyre" with the rest unset
        // adds just goodsName.
        if (!TextUtils.isEmpty(getGoodsName()))
            maps.put("goodsName", getGoodsName());
        if (!TextUtils.isEmpty(getGoodsBrandId()))
            maps.put("goodsBrandId", getGoodsBrandId());
        if (!TextUtils.isEmpty(getCategoryId()))
            maps.put("categoryId", getCategoryId());
        if (!TextUtils.isEmpty(getGoodsActivityId()))
            maps.put("goodsActivityId", getGoodsActivityId());

        return httpPostService.getSupGoodsListApi(maps);
    }
}
