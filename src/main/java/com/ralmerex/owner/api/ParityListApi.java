/*
 * Fetches one page of price-comparison goods filtered by category, name, store and activity. The
 * seven fields set on the instance are passed positionally to HttpPostService.mallRatioGoods, and
 * nothing is removed or checked before the call. Caching is off with both cookie times zero and no
 * progress dialog.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 比价商品列表
 */
public class ParityListApi extends BaseApi {
    private String session;
    /**
     * categoryId, goodsName, storeId and goodsActivityId are each sent as set, null included,
     * since no map or removal step comes before the call.
     */
    private String categoryId;
    private String goodsName;
    private String storeId;
    private String goodsActivityId;
    private String page;
    private String size;

    public ParityListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        // Not cached, so the method path carries no page suffix, unlike the cached paged lists.
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/shop/mallRatioGoods");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // All seven arguments are strings, so the compiler cannot catch a reordering. The order is
        // session, category, name, store, activity, page, size, and it must follow the parameter
        // list of mallRatioGoods.
        return httpPostService.mallRatioGoods(getSession(), getCategoryId(), getGoodsName(), getStoreId(), getGoodsActivityId(), getPage(), getSize());
    }
}
