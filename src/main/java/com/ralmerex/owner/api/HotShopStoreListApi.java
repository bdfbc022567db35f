/*
 * Builds the goods list request for a single store. It takes the same paging, filter and session
 * fields as the goods search, but calls HttpPostService.getSupStoreGoodsListApi on the path
 * "/own/shop/getStoreGoodsList" and shows no progress. Setters must be called before
 * getObservable, which reads them into a new map on every call.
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

public class HotShopStoreListApi extends BaseApi {
    private String page;
    private String size;
    private String storeId;
    private String categoryId;
    private String goodsBrandId;
    private String goodsName;
    private String queryField;
    private String session;
    private String goodsActivityId;

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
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

    /**
     * The path is built from the user account at construction, so an account change does not reach
     * an existing instance. The third argument is forwarded to setmCachePage as it stands.
     */
    public HotShopStoreListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String string) {
        super(listener, rxAppCompatActivity);
        // Progress is off here, while the goods search turns it on.
        setShowProgress(false);
        setCache(true);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/getStoreGoodsList");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(604800);
        setmCachePage(string);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> maps = new HashMap<>();
        // session and storeId are sent together or not at all. An empty session drops storeId even
        // when storeId is set.
        if (!TextUtils.isEmpty(getSession())){
            maps.put("session", getSession());
            maps.put("storeId", getStoreId());
        }
        // These three keys are always present and may carry null values.
        maps.put("page", getPage());
        maps.put("size", getSize());
        maps.put("queryField", getQueryField());
        // Optional filters are skipped when null or "". With only categoryId "12" set, the map
        // holds page, size, queryField and categoryId.
        if (!TextUtils.isEmpty(getGoodsName()))
            maps.put("goodsName", getGoodsName());
        if (!TextUtils.isEmpty(getGoodsBrandId()))
            maps.put("goodsBrandId" , getGoodsBrandId());
        if (!TextUtils.isEmpty(getCategoryId()))
            maps.put("categoryId" , getCategoryId());
        if (!TextUtils.isEmpty(getGoodsActivityId()))
            maps.put("goodsActivityId" , getGoodsActivityId());

        // The path comes from setMothed, and the service method is named separately; both must
        // point at the same endpoint.
        return httpPostService.getSupStoreGoodsListApi(maps);
    }
}
