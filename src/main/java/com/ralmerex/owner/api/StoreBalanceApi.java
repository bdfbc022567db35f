/*
 * Fetches the store balance by passing the session string alone, not a map, to
 * HttpPostService.getOwnInfoStoreBalanceApi. No progress indicator is requested.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Description: 门店余额
 */
public class StoreBalanceApi extends BaseApi {
  private String session;

  public StoreBalanceApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setShowProgress(false);
    setCache(true);
    // The path takes the account that is current when the object is built.
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/info/storeBalance");
    setCookieNetWorkTime(0);
    // Evaluates to 2592000, which is thirty days if the unit is seconds.
    setCookieNoNetWorkTime(60*60*24*30);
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
    // A null session is handed on unchanged, since nothing here checks it.
    return request.getOwnInfoStoreBalanceApi(getSession());
  }
}
