/*
 * Queries remaining stock for goods. Callers set session, goodsIds, specGroupKeys and numbers, and
 * optionally ownerCarId. getObservable builds a new map from them and sends it to
 * HttpPostService.getGoodsRemainCount.
 */
package com.ralmerex.owner.api;

import android.text.TextUtils;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 描述：查询商品库存是否足够
 */

public class GoodsRemainCountApi extends BaseApi{
    private String ownerCarId;
    private String session;
    /**
     * goodsIds, specGroupKeys and numbers are plain Strings, so several items have to be joined
     * into one value each by the caller.
     */
    private String goodsIds;
    private String specGroupKeys;
    private String formShoppingCar;
    private String numbers;

    public String getOwnerCarId() { return ownerCarId; }

    public void setOwnerCarId(String ownerCarId) { this.ownerCarId = ownerCarId; }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getSpecGroupKeys() {
        return specGroupKeys;
    }

    public void setSpecGroupKeys(String specGroupKeys) {
        this.specGroupKeys = specGroupKeys;
    }

    public String getFormShoppingCar() { return formShoppingCar; }

    public void setFormShoppingCar(String formShoppingCar) {
        this.formShoppingCar = formShoppingCar;
    }

    public String getNumbers() { return numbers; }

    public void setNumbers(String numbers) { this.numbers = numbers; }

    public GoodsRemainCountApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        setShowProgress(true);
        // Same cache settings as GoodsDetailApi: caching on and an online time of zero.
        setCache(true);
        setCookieNetWorkTime(0);
    }

    public String getSession() { return session; }

    public void setSession(String session) { this.session = session; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        HashMap<String,Object> map = new HashMap<>();
        // These four keys are put unconditionally, so an unset one is sent as a null value.
        map.put("session",getSession());
        map.put("goodsIds",getGoodsIds());
        map.put("specGroupKeys",getSpecGroupKeys());
        map.put("numbers",getNumbers());
        // Only ownerCarId is optional: null or "" leaves the key out, while a value such as "7"
        // adds ownerCarId=7 as a fifth entry.
        if (!TextUtils.isEmpty(getOwnerCarId())) {
            map.put("ownerCarId",getOwnerCarId());
        }
        return httpService.getGoodsRemainCount(map);
    }
}
