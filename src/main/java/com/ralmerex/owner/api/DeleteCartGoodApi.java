/*
 * Deletes shopping-cart entries: the caller sets the session and shoppingCartIds, and
 * getObservable puts both into a new map under those keys for HttpPostService.getCartGoodsDelete.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteCartGoodApi extends BaseApi{
    private String session;
    /**
     * A single String, so several cart ids have to be joined into one value by the caller before
     * setShoppingCartIds.
     */
    private String shoppingCartIds;

    public String getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(String shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }

    public DeleteCartGoodApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        setCache(true);
        setCookieNetWorkTime(0);

    }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    @Override public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> map = new HashMap<>();
        // Both keys are always present; a setter left uncalled yields a null value.
        map.put("session",getSession());
        map.put("shoppingCartIds",getShoppingCartIds());
        return httpService.getCartGoodsDelete(map);
    }
}
