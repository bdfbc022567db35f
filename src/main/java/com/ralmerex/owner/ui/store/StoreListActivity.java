/*
 * Lists the nearby stores passed in by the caller and lets the user bind one to their owner
 * account. Tapping a row opens the store detail screen for a result, and the search row opens the
 * search screen the same way. A row's bind button records preferences, checks login and asks for
 * confirmation before BindStoreRequest sends the request. On success the store data is cached, the
 * chat client logs in, the owner record and the per-account store id are saved, and the screen
 * finishes with RESULT_OK. An OK result from the detail or search screen is passed on the same
 * way, so a bind made on any of these screens closes this list.
 */
package com.ralmerex.owner.ui.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.NearStoreListAdapter;
import com.ralmerex.owner.api.BindStoreApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.entity.OwnerInfoModel;
import com.ralmerex.owner.entity.StoreDataModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.easemob.cases.MessageHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity {

    /**
     * Replaced in initViews by the serializable list stored under the nearList extra.
     */
    private List<NearStoreListModel> mNearlist = new ArrayList<>();
    /**
     * Reloaded from UserHelper in BindStoreRequest before each bind, so the update starts from the
     * stored record.
     */
    private OwnerInfoModel ownerInfoModel = null;
    @BindView(R.id.rv_store_list)
    EasyRecyclerView rvStoreList;
    @BindView(R.id.rl_no_login_tip)
    RelativeLayout rlNoLoginTip;

    /**
     * Request codes for the search and detail screens; onActivityResult only needs them to differ.
     */
    public static final int SEARCH_BIND_TYPE = 68;
    public static final int BIND_TYPE2= 51;

    private NearStoreListAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_near_store_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("门店列表");
        if (UserHelper.getInstance().isLogined()) {
            rlNoLoginTip.setVisibility(View.GONE);
        } else {
            rlNoLoginTip.setVisibility(View.GONE);
        }

        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(this);
        // The caller must put a serializable list of NearStoreListModel under nearList; the
        // unchecked cast relies on that.
        mNearlist = (List<NearStoreListModel>) getIntent().getSerializableExtra("nearList");
        MyLog.e("yang","mNearlist=="+mNearlist.size());
        rvStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvStoreList.setAdapterWithProgress(adapter =new NearStoreListAdapter(this));
        rvStoreList.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_decoration));
        adapter.addAll(mNearlist);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<NearStoreListModel>() {
            @Override
            public void onItemClick(View view, int position, NearStoreListModel item) {
                Intent it = new Intent(StoreListActivity.this,NoBindStoreDetailActivity.class);
                it.putExtra("storeName", item.getStoreName());
                it.putExtra("stroeLogo", item.getStroeLogo());
                it.putExtra("description", item.getDescription());
                it.putExtra("serviceNumber", item.getServiceNumber());
                it.putExtra("storeLocation", item.getStoreLocation());
                it.putExtra("gprsX", item.getGprsX());
                it.putExtra("gprsY", item.getGprsY());
                it.putExtra("storeId", item.getStoreId());
                // The resource list is passed as Serializable, so its runtime list type must be
                // serializable for the extra to be written.
                it.putExtra("banners", (Serializable) item.getResList());
                it.putExtra("isScan", false);

                // Opened for a result so that a bind confirmed on the detail screen can close this
                // list too.
                startActivityForResult(it, BIND_TYPE2);
            }
        });

        adapter.setBindStoreListener(new NearStoreListAdapter.BindStoreListener() {
            @Override
            public void onBindClickListener(int positon) {

                // Both preferences are written before the login check, so they stay stored even
                // when checkLoginState returns false and no dialog is shown.
                SharedPreferencesUtils.setParam(StoreListActivity.this,
                        "czy_owner_sp_file_store_bind_dialog", positon);
                SharedPreferencesUtils.setParam(StoreListActivity.this,
                        "czy_owner_sp_file_store_bind", true);

                if (!checkLoginState()) {
                    return;
                }

                // The value the adapter gives is forwarded unchanged as BindDialog's storeId
                // argument.
                BindDialog(getString(R.string.bind_store_title), getString(R.string.sure_bind), getString(R.string.cancle_bind), positon);

            }
        });
    }



    @Override
    protected void updateViews() {

    }

    /**
     * The view binding routes two views to this method, and the view id decides which action runs.
     */
    @OnClick({R.id.ll_search_store_name, R.id.tv_unbind_login})
    public void llSearchStoreName(View v) {
        switch (v.getId()) {
            case R.id.ll_search_store_name:
                startActivityForResult(new Intent(this, StoreSearchActivity.class),
                        SEARCH_BIND_TYPE);
                break;

            case R.id.tv_unbind_login:
                // Sets the same flag the bind button sets before calling checkLoginState.
                SharedPreferencesUtils.setParam(this,
                        "czy_owner_sp_file_store_bind", true);
                checkLoginState();
                break;
        }
    }

    /**
     * Only the positive button acts, sending the bind request with the value received; the
     * negative button just closes the dialog.
     */
    private void BindDialog(String title, String btn1String, String btn2String, final int storeId) {
        new UniversalDialog(this).builder()
                .setTitle(title)
                .setPositiveButton(btn1String, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BindStoreRequest(storeId);
                    }
                })
                .setNegativeButton(btn2String, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
               .show();
    }

    private void BindStoreRequest(final int storeId) {

        // A fresh copy of the owner record, so the name and ids set below are applied to current
        // data.
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(this);
        BindStoreApi bindStoreApi = new BindStoreApi(new HttpOnNextListener<StoreDataModel>() {

            @Override
            public void onNext(StoreDataModel storeDataModel) {
                //保存门店列表数据
                String data = new GsonBuilder().create().toJson(storeDataModel);
                // Caches the full store list returned by the bind request as JSON.
                UserHelper.getInstance().saveChainStores(StoreListActivity.this, data);
                //环信登录
                MessageHelper.getInstance().reset();
                // The chat login runs asynchronously; the rest of onNext continues without
                // waiting, and a failed login is only logged.
                EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(StoreListActivity.this).getImKey(),
                        UserHelper.getInstance().getUserInfoModel(StoreListActivity.this).getImPasswd(), new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                // Runs only after the chat login succeeds; on failure the profile,
                                // group and conversation loading is skipped.
                                MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance()
                                                .getUserInfoModel(StoreListActivity.this.getApplicationContext()).getNickName(),
                                        UserHelper.getInstance().getUserInfoModel(StoreListActivity.this.getApplicationContext()).getUserLogo());
                                //加载群组列表和会话
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                MyLog.d("King", "登录聊天服务器成功！");
                            }

                            @Override
                            public void onError(int code, String message) {
                                MyLog.d("King", "登录聊天服务器失败！" + code + "|" + message);

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                // Takes the name of the first chain store whose id matches; if none matches, the
                // owner record keeps its previous store name.
                for (int i = 0; i < storeDataModel.getChainStores().size(); i++) {
                    if (storeDataModel.getChainStores().get(i).getStoreId() ==
                            storeId) {
                        String tempName = storeDataModel.getChainStores().get(i)
                                .getStoreName();
                        ownerInfoModel.setStoreName(tempName);
                        break;
                    }
                }
                //绑定
                ownerInfoModel.setStoreId(storeId);
                // Both the current store id and the bound store id are set to the new id before
                // the record is saved.
                ownerInfoModel.setBindStoreId(storeId);

                UserHelper.getInstance().setOwnerInfoModel(StoreListActivity.this, ownerInfoModel);
                UserHelper.getInstance().setSelectStoreId(StoreListActivity.this, storeId);

                // The same account-prefixed key that StoreActivity reads to choose which store's
                // activities to list.
                SharedPreferencesUtils.setParam(StoreListActivity.this,
                        UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", storeId);
                PhoneUtils.ShowToastMessage(StoreListActivity.this, "绑定成功");
                // Clearing the flag set by the bind button marks the pending bind as done.
                SharedPreferencesUtils.remove("czy_owner_sp_file_store_bind");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(StoreListActivity.this, e.getMessage());
            }
        }, this);
        bindStoreApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        bindStoreApi.setStoreId(storeId + "");
        HttpManager.getInstance().doHttpDeal(bindStoreApi);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other results leave this screen open. An OK from search or detail means a
        // bind already happened there, so it is passed up and this list closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_BIND_TYPE:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case BIND_TYPE2:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;


            }
        }
    }
}
