/*
 * Loads the strategy list by sending a one-entry map with the session to
 * HttpPostService.getStrategyListApi. Caching is off and no progress indicator is shown.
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
 * Description: 攻略列表
 */
public class StrategyApi extends BaseApi {
  private String session;

  public StrategyApi(HttpOnNextListener listener, RxAppCompatActivity context) {
    super(listener, context);
    setShowProgress(false);
    setCache(false);
    setMothed(UserHelper.getInstance().getUserAccount()+"/own/info/strategyBaseList");
    setCookieNetWorkTime(0);
    // Both cookie times are 0 here, alongside setCache(false), so neither the online nor the
    // offline lifetime is above zero.
    setCookieNoNetWorkTime(0);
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
      // The session key is present even when the session is null.
      map.put("session", getSession());
    return request.getStrategyListApi(map);
  }
}
