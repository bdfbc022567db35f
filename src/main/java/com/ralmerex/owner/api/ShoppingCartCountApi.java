/*
 * Builds the cart-count request. The constructor fixes the endpoint and caching, and the setters
 * fill session, storeId and closeMall. getObservable packs these into a map for
 * HttpPostService.getCartCount.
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

/**
 * Description: 购物车商品数量
 */
public class ShoppingCartCountApi extends BaseApi {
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

  public ShoppingCartCountApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setShowProgress(true);
    setCache(true);
    // The account prefix is read once, when the object is built, so a later account change needs a
    // new instance.
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/shop/getShoppingCartCount");
    setCookieNetWorkTime(0);
    // Evaluates to 604800, which is seven days if the unit is seconds.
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
    HashMap<String,Object> map=new HashMap<>();
    // A null or empty session also drops storeId. For example, session "" with closeMall "1" sends
    // only {closeMall=1}.
    if (!TextUtils.isEmpty(getSession())){
        map.put("session", getSession());
        map.put("storeId", getStoreId());
    }
    // closeMall is sent on every call, as a null value if it was never set.
    map.put("closeMall", getCloseMall());
    return request.getCartCount(map);
  }
}
