/*
 * Shows the store's extra features as a four-column grid and sends each tap to a screen or a store
 * action. initViews first starts an asynchronous request for the bound store's details. It then
 * pairs each name from the store_more_names array with an icon by position and hands the list to
 * StoreMoreAdapter. The click handler picks its branch by the item's display text, so the literals
 * it compares must match the array entries exactly. The WiFi, navigation and call entries read the
 * store details kept in infoModel and do nothing until a network or cached response has filled it.
 */
package com.ralmerex.owner.ui.store;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.StoreMoreAdapter;
import com.ralmerex.owner.api.OwnerStoreInfoApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.entity.StoreMoreModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.business.BusinessScopeActivity;
import com.ralmerex.owner.ui.caseshow.CaseShowActivity;
import com.ralmerex.owner.ui.message.ContactsActivity;
import com.ralmerex.owner.ui.userinfo.FeedBackActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.HorizontalDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StoreMoreActivity extends BaseActivity {
    @BindView(R.id.rv_store_more)
    RecyclerView rvStoreMore;
    /**
     * Filled once in initViews with one model per menu name, in array order.
     */
    private List<StoreMoreModel> storeList = new ArrayList<>();
    /**
     * Store details from the latest network or cached response; null until one arrives, and still
     * null if the request fails.
     */
    private StoreDetailInfoModel.StoreInfoBean infoModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_more;
    }

    @Override
    protected void initInjector() {

    }
    @Override
    protected void initViews(){
        getToolbarTitle().setText(R.string.more);
        // Started before the grid is built; the reply arrives later, so taps can come in while
        // infoModel is still null.
        getStoreInfoData();
        String[] menus = getResources().getStringArray(R.array.store_more_names);
        // Icons are matched to menu names by index, so the string array must not have more entries
        // than the twelve here. With four columns, twelve cells fill exactly three rows, and the
        // last three cells use transparent_bg.
        int[] icons = {R.mipmap.icon_store_casee, R.mipmap.icon_store_shop, R.mipmap.icon_store_operation,
                R.mipmap.icon_store_act,
                R.mipmap.icon_store_book, R.mipmap.icon_store_wifi, R.mipmap.icon_store_gps, R.mipmap.icon_store_phone,
                R.mipmap.icon_store_feedbac, R.mipmap.transparent_bg, R.mipmap.transparent_bg, R.mipmap.transparent_bg};
        for (int i = 0; i < menus.length; i++) {
            StoreMoreModel info = new StoreMoreModel();
            info.setImg(icons[i]);
            info.setName(menus[i]);
            storeList.add(info);
        }
        rvStoreMore.setLayoutManager(new GridLayoutManager(this,4));
        rvStoreMore.addItemDecoration(new HorizontalDividerDecoration(this));
        StoreMoreAdapter adapter = new StoreMoreAdapter(this);
        rvStoreMore.setAdapter(adapter);
        adapter.addAll(storeList);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                StoreMoreModel item = (StoreMoreModel) object;
                // Matching is on the displayed text from store_more_names, so each literal below
                // must stay identical to its array entry or that tap does nothing.
                if(item.getName().equals("案例")){
                    Intent intent = new Intent(StoreMoreActivity.this, CaseShowActivity.class);
                    startActivity(intent);
                }else if(item.getName().equals("门店简介")){
                        Intent intent = new Intent(StoreMoreActivity.this,BindStoreDetailActivity.class);
                       startActivity(intent);
                } else if (item.getName().equals("业务范围")) {
                    Intent intent = new Intent(StoreMoreActivity.this, BusinessScopeActivity.class);
                    startActivity(intent);
                } else if (item.getName().equals("门店活动")) {
                    Intent intent = new Intent(StoreMoreActivity.this, StoreActivity.class);
                    startActivity(intent);
                } else if (item.getName().equals("通讯录")) {
                    Intent intent = new Intent(StoreMoreActivity.this, ContactsActivity.class);
                    startActivity(intent);
                } else if (infoModel == null && (item.getName().equals("WIFI密码")
                        || item.getName().equals("导航去店") || item.getName().equals("一键拨号"))) {
                    // Before store details load, taps on the WiFi, navigation and call entries end
                    // here instead of reading a null infoModel.
                    return;
                } else if (item.getName().equals("WIFI密码")) {
                    StoreUtils.WIFIDialog(StoreMoreActivity.this, "嘻嘻!被你发现了,尽情享用吧!", "账号一" + infoModel.getWifiName() + "\n" + "密码一" + infoModel.getWifiPass(), "好的");
                } else if (item.getName().equals("导航去店")) {
                    // The split is at API 23, the level from which Android grants dangerous
                    // permissions at runtime; each side calls a different StoreUtils method with
                    // the same store data.
                    if (Build.VERSION.SDK_INT >= 23) {
                        StoreUtils.onClickLocation(StoreMoreActivity.this,infoModel);
                    } else {
                        StoreUtils.imgNavigation(StoreMoreActivity.this,infoModel);
                    }
                } else if (item.getName().equals("一键拨号")) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        StoreUtils.onClickCallPhone(StoreMoreActivity.this, infoModel.getServiceNumber());
                    } else {
                      StoreUtils.PhoneDialog(StoreMoreActivity.this, "门店客服:" + infoModel.getServiceNumber(), "", "呼叫", "取消");
                    }
                } else if (item.getName().equals("门店反馈")) {
                    Intent intent = new Intent(StoreMoreActivity.this, FeedBackActivity.class);
                    intent.putExtra("feedback", "store");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the details of the store the current user has bound and keeps only the StoreInfo
     * part in infoModel. A fresh reply (onNext) and a cached JSON string (onCacheNext) both end in
     * that same field.
     */
    private void getStoreInfoData() {
        OwnerStoreInfoApi storeInfoApi = new OwnerStoreInfoApi(new HttpOnNextListener<StoreDetailInfoModel>() {
            @Override
            public void onNext(StoreDetailInfoModel data) {
                infoModel = data.getStoreInfo();
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResultEntity<StoreDetailInfoModel>, which Gson needs to build the nested
                // data object rather than a plain map.
                Type type = new TypeToken<BaseResultEntity<StoreDetailInfoModel>>() {
                }.getType();
                BaseResultEntity<StoreDetailInfoModel> resultEntity = gson.fromJson(string, type);
                infoModel = resultEntity.getData().getStoreInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(StoreMoreActivity.this, e.getMessage());
            }
        }, this);

        // The bound store id is saved per account, under the user account followed by a fixed
        // suffix; StoreSearchActivity writes this same key after a successful bind. With no saved
        // value, the default 0 is sent as the string "0".
        storeInfoApi.setStoreId(SharedPreferencesUtils.getParam(this,UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId",0 )+"");
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(storeInfoApi);
    }

    @Override
    protected void updateViews() {

    }

}
