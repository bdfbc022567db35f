/*
 * Lets the user search stores by name near their current position and bind to one of them. AMap
 * location updates run for the whole life of the activity and keep overwriting gprsX and gprsY.
 * Each search request sends those coordinates with the query, the page number and a page size of
 * 10. Pressing Enter starts a new search at page 1, and the adapter's load-more callback fetches
 * further pages of the same query until a page returns fewer than 10 stores. Binding goes through
 * a confirmation dialog and a BindStoreApi request; on success it updates the stored owner and
 * store data, starts a chat login and finishes with RESULT_OK, and a RESULT_OK from the store
 * detail screen is passed on the same way.
 */
package com.ralmerex.owner.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.NearStoreListAdapter;
import com.ralmerex.owner.api.BindStoreApi;
import com.ralmerex.owner.api.StoreSearchApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.entity.OwnerInfoModel;
import com.ralmerex.owner.entity.StoreDataModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.easemob.cases.MessageHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class StoreSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener {

    private static final int SEARCH_TYPE = 1;
    @BindView(R.id.et_store_search)
    EditText etStoreSearch;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    /**
     * 1-based page of the current query. It is reset to 1 on each new search, raised before each
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Posts the delayed load-more task; onDestroy drops any task still pending.
     */
    private Handler handler = new Handler();
    private NearStoreListAdapter adapter;
    private String session = "";

    /**
     * Query text submitted with the last Enter press. Load-more reuses it, so editing the field
     * without pressing Enter does not change later pages.
     */
    private String etContent;
    private OwnerInfoModel ownerInfoModel;
    private MyLoadView myLoadView;

    /**
     * gprsX holds the longitude and gprsY the latitude from the latest successful fix. Both stay
     * 0.0 until the first fix arrives, and that 0.0 is what early searches send.
     */
    private double gprsX;
    private double gprsY;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean isFirstLoc = true; //是否首次定位

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix is only logged, so the previous coordinates stay in place.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();
                    gprsX = aMapLocation.getLongitude();
                    gprsY = aMapLocation.getLatitude();
                    aMapLocation.getAccuracy();
                    if (isFirstLoc) {
                        isFirstLoc = false;
                    }
                } else {
                    Log.e("qwe", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        initLoc();
        myLoadView = new MyLoadView(this, "正在加载");
        session = UserHelper.getInstance().getSession(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NearStoreListAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_decoration));
        recyclerView.setEmptyView(R.layout.view_empty_common);
        recyclerView.setErrorView(R.layout.view_error_net);

        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Opens the detail screen with the store's fields as extras, under request code 1, which
        // onActivityResult checks.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<NearStoreListModel>() {
            @Override
            public void onItemClick(View view, int position, NearStoreListModel object) {
                Intent intent = new Intent(StoreSearchActivity.this, NoBindStoreDetailActivity.class);
                intent.putExtra("storeName", object.getStoreName());
                intent.putExtra("stroeLogo", object.getStroeLogo());
                intent.putExtra("description", object.getDescription());
                intent.putExtra("serviceNumber", object.getServiceNumber());
                intent.putExtra("storeLocation", object.getStoreLocation());
                intent.putExtra("gprsX", object.getGprsX());
                intent.putExtra("gprsY", object.getGprsY());
                intent.putExtra("storeId", object.getStoreId());
                // The list returned by getResList is cast to Serializable for the extra, so it
                // must implement Serializable or the cast throws.
                intent.putExtra("banners", (Serializable) object.getResList());
                startActivityForResult(intent, 1);
            }
        });

        adapter.setBindStoreListener(new NearStoreListAdapter.BindStoreListener() {
            @Override
            public void onBindClickListener(int storeId) {
                //本地保存
                SharedPreferencesUtils.setParam(StoreSearchActivity.this, "czy_owner_sp_file_store_bind_dialog", storeId);
                SharedPreferencesUtils.setParam(StoreSearchActivity.this, "czy_owner_sp_file_store_bind", true);
                // Both preference writes above happen before this check, so they are saved even
                // when the dialog is not shown. onResume removes the boolean flag again.
                if (checkLoginState()) {
                    BindDialog(getString(R.string.bind_store_title), getString(R.string.sure_bind), getString(R.string.cancle_bind), storeId);
                }
            }
        });
        //监听搜索键盘
        etStoreSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }

                    etContent = etStoreSearch.getText().toString().trim();
                    // Whitespace-only input is empty after trim, so it shows the toast and sends
                    // no request.
                    if (etContent == null || TextUtils.isEmpty(etContent)) {
                        PhoneUtils.ShowToastMessage(StoreSearchActivity.this, "输入的内容不能为空");
                    } else {
                        // Resetting to page 1 makes getDataList clear the old results and show the
                        // loading view.
                        page = 1;
                        getDataList(etContent);
                    }
                    // Only the key-down event of Enter is consumed; other keys, and the key-up of
                    // Enter, return false and take their usual path.
                    return true;
                }
                return false;
            }
        });

        etStoreSearch.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public void onLoadMore() {
        // The fetch runs one second after the adapter asks for more. With no network it pauses
        // loading and shows the error view, and page stays unchanged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(StoreSearchActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Example: once page 1 is shown, page becomes 2 and the stored query is
                    // requested again for that page.
                    page++;
                    getDataList(etContent);
                }
            }
        }, 1000);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Requests one page of results for content, using the current page and coordinates. Both a
     * fresh reply and a cached JSON string are appended through setNearStoreList.
     */
    public void getDataList(String content) {
        // A first page replaces the list: old items are cleared and the loading view is shown
        // before the request goes out.
        if (page == 1) {
            myLoadView.ShowLoadView();
            adapter.clear();
        }

        StoreSearchApi api = new StoreSearchApi(new HttpOnNextListener<List<NearStoreListModel>>() {
            @Override
            public void onNext(List<NearStoreListModel> nearStoreListModels) {
                myLoadView.CancleLoadView();
                setNearStoreList(nearStoreListModels);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                myLoadView.CancleLoadView();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResultEntity<List<NearStoreListModel>>>() {
                }.getType();
                BaseResultEntity<List<NearStoreListModel>> resultEntity = gson.fromJson(string, type);
                List<NearStoreListModel> list = resultEntity.getData();
                setNearStoreList(list);
            }

            @Override
            public void onError(Throwable e) {
                myLoadView.CancleLoadView();
                // Undoing the increment from onLoadMore lets the same page be asked for again. For
                // example, if page 3 fails, page goes back to 2 and the next load-more asks for 3
                // again. A failed first page leaves page at 1.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                }
                super.onError(e);
                PhoneUtils.ShowToastMessage(StoreSearchActivity.this, e.getMessage());
            }
        }, this);

        // Coordinates are sent as decimal strings, so before any fix both are sent as "0.0".
        api.setGprsX(String.valueOf(gprsX));
        api.setGprsY(String.valueOf(gprsY));
        api.setLikeName(content);
        api.setPage(page + "");
        // This size must match the 10 that setNearStoreList compares against to detect the last
        // page.
        api.setSize("10");
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(api);
    }

    /**
     * @param dataList 设置门店列表
     */
    private void setNearStoreList(List<NearStoreListModel> dataList) {
        // A short page means no more data. Seven items are added and load-more stops; a full page
        // of 10 keeps it on, and if the next page comes back empty, its size of 0 stops it then.
        if (dataList.size() < 10) {
            adapter.stopMore();  //数据全部加载完毕
        }
        adapter.addAll(dataList);
    }

    private void initLoc() {
        // The client lives until onDestroy, which stops and releases it. Each update reaches
        // mAMapLocationListener and so refreshes the coordinates the next search sends.
        locationClient = new AMapLocationClient(this);
        //设置定位监听
        locationClient.setLocationListener(mAMapLocationListener);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        //设置是否单次定位
        locationOption.setOnceLocation(false);
        //设置是否等待设备wifi刷新
        locationOption.setWifiActiveScan(true);
        //设置是否使用模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Removing pending callbacks keeps a queued load-more from sending a request after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Shows the clear icon only while the trimmed text is non-empty; both callbacks apply the same
     * check, so whitespace-only text hides it.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (etStoreSearch.getText().toString().trim().length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
            } else {
                imgClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etStoreSearch.getText().toString().trim().length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
            } else {
                imgClear.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear:
                // Setting empty text triggers EditChangedListener, which hides this clear icon;
                // the current results stay on screen.
                etStoreSearch.setText("");
                break;
        }
    }

    /**
     * Confirming sends the bind request for storeId; the negative button's listener does nothing.
     */
    private void BindDialog(String title, String sureText, String cancleText, final int storeId) {
        UniversalDialog mDialog = new UniversalDialog(this).builder()
                .setTitle(title)
                .setPositiveButton(sureText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindStoreRequest(storeId);
                    }
                })
                .setNegativeButton(cancleText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        mDialog.show();
    }

    /**
     * Binds storeId for the current user, with the session taken from getSessionInfoModel. On
     * success it records the new binding in several places and then finishes with RESULT_OK.
     */
    private void BindStoreRequest(final int storeId) {
        // The owner model is read when the request is created, not when the reply arrives, and
        // this same object is saved back in onNext.
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(this);
        BindStoreApi api = new BindStoreApi(new HttpOnNextListener<StoreDataModel>() {
            @Override
            public void onNext(StoreDataModel storeDataModel) {
                // The whole reply is serialized back to JSON and stored through saveChainStores.
                Gson gson = new GsonBuilder().create();
                String data = gson.toJson(storeDataModel);
                MyLog.e("asus", "data" + data);
                UserHelper.getInstance().saveChainStores(StoreSearchActivity.this, data);
                //异步登录聊天服务器
                MessageHelper.getInstance().reset();
                // The chat login runs asynchronously: onNext carries on and finishes the activity
                // without waiting for onSuccess or onError.
                EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(StoreSearchActivity.this).getImKey(),
                        UserHelper.getInstance().getUserInfoModel(StoreSearchActivity.this).getImPasswd(), new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                MessageHelper.getInstance().getUserProfileManager().setCurrentUser(
                                        UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(), UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                MyLog.d("King", "登录聊天服务器成功！");
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            @Override
                            public void onError(int code, String message) {
                                MyLog.d("King", "登录聊天服务器失败！" + code + "|" + message);
                            }
                        });
                //拿到绑定的门店名称
                for (int i = 0; i < storeDataModel.getChainStores().size(); i++) {
                    // The name is taken from the first chain store whose id equals storeId; if
                    // none matches, the owner model keeps its previous store name.
                    if (storeDataModel.getChainStores().get(i).getStoreId() == (storeId)) {
                        String storeName = storeDataModel.getChainStores().get(i).getStoreName();
                        ownerInfoModel.setStoreName(storeName);
                        break;
                    }
                }
                ownerInfoModel.setStoreId(storeId);
                ownerInfoModel.setBindStoreId(storeId);
                UserHelper.getInstance().setOwnerInfoModel(StoreSearchActivity.this, ownerInfoModel);
                //缓存下storeId
                UserHelper.getInstance().setSelectStoreId(StoreSearchActivity.this, storeId);

                // This is the per-account key that StoreMoreActivity reads to decide which store's
                // details to load.
                SharedPreferencesUtils.setParam(StoreSearchActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", storeId);
                PhoneUtils.ShowToastMessage(StoreSearchActivity.this, "绑定成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(StoreSearchActivity.this, e.getMessage());
            }
        }, this);

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setStoreId(storeId + "");
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(api);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the item click. A RESULT_OK from the detail screen is passed
        // to this activity's caller, and the search screen closes.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the bind flag set in onBindClickListener each time the screen comes to the
        // foreground, including when it is first shown.
        SharedPreferencesUtils.remove("czy_owner_sp_file_store_bind");
    }
}
