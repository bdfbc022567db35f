/*
 * Requests the cart list. The constructor fixes the account-prefixed endpoint and caching, and the
 * setters hold session, storeId and closeMall. getObservable sends them as a map through
 * HttpPostService.getCartList.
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
 * Description : 购物车列表
 */
public class ShoppingCartListApi extends BaseApi {
  private String session;
  private String storeId;
  private String closeMall;

  public String getStoreId() {
    return storeId;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public String getCloseMall() {
    return closeMall;
  }

  public void setCloseMall(String closeMall) {
    this.closeMall = closeMall;
  }

  public ShoppingCartListApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setShowProgress(true);
    setCache(true);
    // The account prefix is read once here, so the path stays fixed for this instance.
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/shop/shoppingCart");
    setCookieNetWorkTime(0);
    setCookieNoNetWorkTime(60 * 60 * 24 * 7);
  }

  public String getSession() {
    return session;
  }

  public void setSession(String session) {
    this.session = session;
  }

  @Override
  public Observable getObservable(Retrofit retrofit) {
    HttpPostService request = retrofit.create(HttpPostService.class);
    // Unlike the cart-count request, all three keys are always sent, even when session is empty.
    // HashMap stores unset fields as null values.
    HashMap<String,Object> map=new HashMap<>();
    map.put("session", getSession());
    map.put("storeId", getStoreId());
    map.put("closeMall", getCloseMall());
    return request.getCartList(map);
  }
}
