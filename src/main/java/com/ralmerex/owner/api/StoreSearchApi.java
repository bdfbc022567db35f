/*
 * Searches stores by name fragment and the gprsX and gprsY values, with paging. The setters fill
 * five string fields, and getObservable copies them into a map for
 * HttpPostService.getSearchStoreList. No session is sent.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Description: 门店搜索
 */
public class StoreSearchApi extends BaseApi {
  /**
   * All five fields start as null and stay null unless their setters run.
   */
  private String likeName;
  private String gprsX;
  private String gprsY;
  private String page;
  private String size;

  public String getLikeName() {
    return likeName;
  }

  public String getPage() {
    return page;
  }

  public String getSize() {
    return size;
  }

  public String getGprsX() {
    return gprsX;
  }

  public void setGprsX(String gprsX) {
    this.gprsX = gprsX;
  }

  public String getGprsY() {
    return gprsY;
  }

  public void setGprsY(String gprsY) {
    this.gprsY = gprsY;
  }

  public void setLikeName(String likeName) {
    this.likeName = likeName;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public StoreSearchApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setShowProgress(false);
    setCache(true);
    // The path takes the account read at construction, and the search runs without a progress
    // indicator.
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/searchStores");
    setCookieNetWorkTime(0);
    // Evaluates to 604800, which is seven days if the unit is seconds.
    setCookieNoNetWorkTime(60*60*24*7);
  }



  @Override
  public Observable getObservable(Retrofit retrofit) {
    HttpPostService request = retrofit.create(HttpPostService.class);
    HashMap<String,Object> map=new HashMap<>();
    // Every key is added on each call, so an unset field is sent as a null value rather than left
    // out.
    map.put("likeName", getLikeName());
    map.put("gprsX", getGprsX());
    map.put("gprsY", getGprsY());
    map.put("page", getPage());
    map.put("size", getSize());
    return request.getSearchStoreList(map);
  }
}
