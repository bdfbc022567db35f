/*
 * Requests one page of a store's goods. The storeId comes through the constructor and the other
 * criteria through setters. getObservable builds the parameter map, logs a copy without the
 * session, then calls HttpPostService.getStoreGoodsListApi. Caching is turned off for this
 * request.
 */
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
 * Description : 门店商品列表
 */
public class StoreGoodsListApi extends BaseApi {
  private String session;
  /**
   * Page and size are kept as strings and sent exactly as given, with no parsing or range check.
   */
  private String page;
  private String size;
  private String storeId;
  private String categoryId;//类目id
  private String goodsBrandId;//品牌id
  private String goodsName;//商品名称
  private String queryField;
  private String labels;//标签id

  public String getLabels() {
    return labels;
  }

  public void setLabels(String labels) {
    this.labels = labels;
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
   * storeId is assigned before any setter runs, so setStoreId can still replace it before
   * getObservable is called.
   */
  public StoreGoodsListApi(HttpOnNextListener listener, RxAppCompatActivity context, String storeId) {
    super(listener, context);
    this.storeId = storeId;
    setShowProgress(true);
    setCache(false);
    setCookieNetWorkTime(0);
  }

  @Override
  public Observable getObservable(Retrofit retrofit) {
    HttpPostService request = retrofit.create(HttpPostService.class);
    HashMap<String,Object> map=new HashMap<>();
    // These five keys go into the map on every call, null or not.
    map.put("session", getSession());
    map.put("page", getPage());
    map.put("storeId", getStoreId());
    map.put("size", getSize());
    map.put("queryField", getQueryField());
    // The four filters are optional. Each is added only when it is non-null and non-empty, so a
    // blank goods name sends no goodsName key at all.
    if (!TextUtils.isEmpty(getGoodsName())){
      map.put("goodsName", getGoodsName());
    }
    if (!TextUtils.isEmpty(getGoodsBrandId())){
      map.put("goodsBrandId", getGoodsBrandId());
    }
    if (!TextUtils.isEmpty(getCategoryId())){
      map.put("categoryId", getCategoryId());
    }
    if (!TextUtils.isEmpty(getLabels())){
      map.put("labels", getLabels());
    }
    // 日志中不输出session
    HashMap<String,Object> logMap=new HashMap<>(map);
    // Removing session from the copy rather than from map keeps it in the request sent below.
    logMap.remove("session");
    // The logged text holds paging, storeId, queryField and any filters that were set.
    MyLog.e("asus",logMap.toString());
    return request.getStoreGoodsListApi(map);
  }
}
