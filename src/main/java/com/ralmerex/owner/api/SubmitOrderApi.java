/*
 * Places an order. The caller supplies the whole parameter map through setMap, and getObservable
 * forwards it unchanged to HttpPostService.submitOrder.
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
 * Description : 平台下订单
 */
public class SubmitOrderApi extends BaseApi {
  /**
   * The map starts empty, so a call without setMap sends no parameters instead of a null map.
   */
  private HashMap<String,Object>map=new HashMap<>();

  public SubmitOrderApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setCache(true);
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/orders/addGoodsOrder");
    setCookieNetWorkTime(0);
    setCookieNoNetWorkTime(0);
    setDisabledRetry(true);
    setShowProgress(true,"提交订单中...");
    setCancel(false);
  }

  public void setMap(HashMap<String, Object> map) {
    // The caller's map is stored by reference, so changes made to it before the request is built
    // are sent too.
    this.map = map;
  }

  @Override
  public Observable getObservable(Retrofit retrofit) {
    HttpPostService request = retrofit.create(HttpPostService.class);
    return request.submitOrder(map);
  }
}
