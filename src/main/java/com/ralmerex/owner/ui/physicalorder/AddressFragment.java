/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list and handles adding,
 * editing, deleting, setting a default and picking one. Every server call goes through HttpManager
 * with the session from UserHelper, and results come back to anonymous HttpOnNextListener
 * callbacks that update the shared AddressAdapter and the empty-list placeholder. Add and edit
 * open AddReceiverAddress under one request code, and onActivityResult either reloads the list or
 * passes a chosen address back to the caller. Fragment arguments ("needBack", "isFrom",
 * "isInstall") switch between a manage mode and a pick-and-return mode.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.AddressAdapter;
import com.ralmerex.owner.api.DeleteUserLocationApi;
import com.ralmerex.owner.api.SaveUserLocationApi;
import com.ralmerex.owner.api.UserLocationApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.UserLocationModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.address.AddReceiverAddress;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * The host activity must be an RxAppCompatActivity, because each request casts getContext() to one
 * when it builds its API object.
 */
public class AddressFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the adapter and drives pull-to-refresh, which calls back into onRefresh.
     */
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView calriLor;
    @BindView(R.id.ll_address_null)
    LinearLayout llAddressNull;
    private AddressAdapter addressAdapter;
    private Handler handler = new Handler();
    /**
     * Shared request code for every launch of AddReceiverAddress, whether adding or editing;
     * onActivityResult checks it against the literal 17.
     */
    public static final int ADDRESS = 17;
    /**
     * True whenever a "needBack" argument is present, whatever its value, and passed to the
     * adapter when it is created.
     */
    private boolean hasNeedBackArgument = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_address;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Only the key's presence sets the flag here, while the delete and item-click handlers
        // also read the boolean value.
        if (getArguments() != null && getArguments().containsKey("needBack")) {
            hasNeedBackArgument = getArguments() != null && getArguments().containsKey("needBack");
        }
        calriLor.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressAdapter = new AddressAdapter(getActivity(), hasNeedBackArgument);
        calriLor.setAdapter(addressAdapter);
        // The footer row is the add-address button, placed after the last address.
        addressAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_address, null);
                Button button = (Button) view.findViewById(R.id.btn_add_address);
                // When "isFrom" is present and true, the button gets a different label; the click
                // handler below reads the same argument.
                boolean isFrom = (getArguments() != null && getArguments().containsKey("isFrom")) ? true : false;
                if (isFrom) {
                    if (getArguments().getBoolean("isFrom")) {
                        button.setText("添加联系人");
                    }
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AddReceiverAddress.class);
                        boolean isFrom = (getArguments() != null && getArguments().containsKey("isFrom")) ? true : false;
                        boolean isInstall = (getArguments() != null && getArguments().containsKey("isInstall")) ? true : false;
                        // Rule for the forwarded "isFrom" extra: isFrom true with no "isInstall"
                        // sends true; isFrom true with "isInstall" copies isInstall's value. If
                        // isFrom is missing or false, no "isFrom" extra is sent at all.
                        if (isFrom) {
                            if (getArguments().getBoolean("isFrom")) {
                                if (isInstall) {
                                    if (getArguments().getBoolean("isInstall")) {
                                        intent.putExtra("isFrom", true);
                                    } else {
                                        intent.putExtra("isFrom", false);
                                    }
                                } else {
                                    intent.putExtra("isFrom", true);
                                }
                            }
                        }
                        // "isEdit" false tells AddReceiverAddress to create a new address rather
                        // than change one.
                        intent.putExtra("isEdit", false);
                        startActivityForResult(intent, ADDRESS);
                    }
                });

                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        addressAdapter.setOnItemSetDefaultListener(new AddressAdapter.OnItemSetDefaultListener() {
            @Override
            public void onSet(UserLocationModel.ListBean data, int position) {
                // Ids are numbers turned into strings with + "". The whole address is re-sent with
                // isDefault "true", so the server gets every field and not just the flag.
                saveUserLocation(data.getUserLocationId() + "", data.getProvinceId() + "", data.getCityId() + "",
                        data.getAreaId() + "", data.getDetailLocation(), data.getContact(), data.getContactUser(), "true");
                // The local list is updated before the server answers. Every item is set to
                // "false" and then the chosen position to "true", so exactly one row shows as
                // default even if the save later fails.
                if (addressAdapter.getAllData().size() > 0) {
                    for (int i = 0; i < addressAdapter.getAllData().size(); i++) {
                        UserLocationModel.ListBean listBean = addressAdapter.getItem(i);
                        listBean.setIsDefault("false");
                    }
                    addressAdapter.getItem(position).setIsDefault("true");
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
        addressAdapter.setOnItemEditListener(new AddressAdapter.OnItemEditListener() {
            @Override
            public void onEdit(UserLocationModel.ListBean data) {
                // Editing passes the whole item as a Serializable extra so the editor starts out
                // filled in.
                Intent intent = new Intent(getActivity(), AddReceiverAddress.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("userLocationModel", data);
                startActivityForResult(intent, ADDRESS);
            }
        });
        addressAdapter.setOnItemDeleteListener(new AddressAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(final UserLocationModel.ListBean data, final int position) {
                boolean needBack = (getArguments() != null && getArguments().containsKey("needBack")) ? true : false;
                // In pick-and-return mode ("needBack" present and true), deleting is refused with
                // a toast and no dialog is shown.
                if (needBack && getArguments().getBoolean("needBack")) {
                    PhoneUtils.ShowToastMessage(getActivity(), "此处不可以删除");
                } else {
                    new UniversalDialog(getActivity()).builder().setTitle("删除收货地址").setMsg("确定删除该收货地址吗? 删除后不可恢复!")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeleteUserLocationApi deleteUserLocationApi = new DeleteUserLocationApi(new HttpOnNextListener<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            // The row holding the deleted address is removed, and
                                            // only after the server confirms.
                                            int index = addressAdapter.getAllData().indexOf(data);
                                            // indexOf looks the item up again rather than using
                                            // the captured position, because the list may have
                                            // been reloaded while the request was running. A
                                            // result of -1 means the item is already gone, and
                                            // nothing is removed.
                                            if (index >= 0) {
                                                addressAdapter.remove(index);
                                            }
                                            addressAdapter.notifyDataSetChanged();
                                            PhoneUtils.ShowToastMessage(getActivity(), "删除成功");
                                            // The placeholder follows the list after a removal, so
                                            // deleting the last address shows it.
                                            if (addressAdapter.getAllData().size() == 0) {
                                                llAddressNull.setVisibility(View.VISIBLE);
                                            } else {
                                                llAddressNull.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
                                        }
                                    }, (RxAppCompatActivity) getContext());
                                    // The session is read fresh for each request instead of being
                                    // cached in the fragment.
                                    deleteUserLocationApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
                                    deleteUserLocationApi.setUserLocationId(data.getUserLocationId() + "");
                                    HttpManager.getInstance().doHttpDeal(deleteUserLocationApi);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();

                }
            }
        });
        addressAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<UserLocationModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, final UserLocationModel.ListBean model) {
                // Tapping an item does nothing unless "needBack" is present and true.
                boolean needBack = (getArguments() != null && getArguments().containsKey("needBack")) ? true : false;
                if (needBack) {
                    if (getArguments().getBoolean("needBack")) {
                        // A province, city or area id of 0 counts as an incomplete address. The
                        // dialog offers to open it in the editor, and the result returns through
                        // onActivityResult.
                        if (model.getProvinceId() == 0 || model.getCityId() == 0 || model.getAreaId() == 0) {
                            new UniversalDialog(getActivity()).builder().setTitle("请填写详细地址").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), AddReceiverAddress.class);
                                    intent.putExtra("isEdit", true);
                                    intent.putExtra("userLocationModel", model);
                                    startActivityForResult(intent, ADDRESS);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            // A complete address is returned to the caller with backType 1 and the
                            // model under "czy_ownertransmission_content", and the host activity
                            // closes.
                            Intent intent = new Intent();
                            intent.putExtra("backType", 1);
                            intent.putExtra("czy_ownertransmission_content", model);
                            getActivity().setResult(getActivity().RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void updateViews() {
        // The first load uses the same delayed path as a pull, so the list fills about one second
        // after the views are ready.
        calriLor.setRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data Intent is read without a null check, so any RESULT_OK reply with code 17 must
        // carry an Intent.
        if (resultCode == getActivity().RESULT_OK && requestCode == 17) {
            // When the editor asks to go back to order confirmation, its address is passed on to
            // this activity's caller without backType, and this screen closes too. Otherwise the
            // list is reloaded to show the change.
            if (data.getBooleanExtra("isBackToConfirmOrder", false)) {
                UserLocationModel.ListBean modelBean = (UserLocationModel.ListBean) data.getSerializableExtra("czy_ownertransmission_content");
                Intent intent=new Intent();
                intent.putExtra("czy_ownertransmission_content",modelBean);
                getActivity().setResult(getActivity().RESULT_OK,intent);
                getActivity().finish();
            } else {
                getDataList();
            }
        }
    }

    /**
     * Clears the adapter before requesting; setDataList replaces the contents. If the request fails, the
     * list stays empty and the placeholder is hidden.
     */
    private void getDataList() {
        // Clearing first means the old rows are gone while the request is running.
        addressAdapter.clear();
        UserLocationApi locationApi = new UserLocationApi(new HttpOnNextListener<UserLocationModel>() {
            @Override
            public void onNext(UserLocationModel userLocationModel) {
                // A network reply and a cached JSON reply both go through setDataList, so the
                // screen looks the same whichever arrives.
                setDataList(userLocationModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // The cache holds the raw response envelope, so it is parsed as
                // BaseResultEntity<UserLocationModel> through a TypeToken, and only its data part
                // is used.
                BaseResultEntity<UserLocationModel> responseParams = gson.fromJson(string, new TypeToken<BaseResultEntity<UserLocationModel>>() {
                }.getType());
                setDataList(responseParams.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error toast shows the exception's message.
                llAddressNull.setVisibility(View.GONE);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        locationApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        HttpManager.getInstance().doHttpDeal(locationApi);
    }

    private void setDataList(UserLocationModel userLocationModel) {
        // getUserLocationList() must not be null, or size() throws. An empty list shows the
        // placeholder.
        if (userLocationModel.getUserLocationList().size() == 0) {
            llAddressNull.setVisibility(View.VISIBLE);
        } else {
            llAddressNull.setVisibility(View.GONE);
        }
        // Clearing again keeps the rows from doubling when a cached reply and a network reply both
        // arrive for one request.
        addressAdapter.clear();
        addressAdapter.addAll(userLocationModel.getUserLocationList());

    }

    @Override
    public void onRefresh() {
        // Each refresh posts its own delayed request on the fragment's Handler. Two pulls less
        // than 1000 ms apart each trigger a load, and the second clears the first's rows before
        // adding its own.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDataList();
            }
        }, 1000);
    }


    /**
     * Called only by the set-default handler. All values arrive as strings and are copied
     * unchanged onto the request. The adapter has already been updated, so success only shows a
     * toast.
     */
    private void saveUserLocation(String userLocationId, String provinceId, String cityId, String areaId, String detailLocation, String contact, String contactUser, String isDefault) {
        SaveUserLocationApi saveUserLocationApi = new SaveUserLocationApi(new HttpOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                PhoneUtils.ShowToastMessage(getActivity(), "设置成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed save shows the error message but leaves the optimistic default flags in
                // the list as they are.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        // The session is read the same way as in the list and delete requests.
        saveUserLocationApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        saveUserLocationApi.setUserLocationId(userLocationId);
        saveUserLocationApi.setProvinceId(provinceId);
        saveUserLocationApi.setCityId(cityId);
        saveUserLocationApi.setAreaId(areaId);
        saveUserLocationApi.setDetailLocation(detailLocation);
        saveUserLocationApi.setContact(contact);
        saveUserLocationApi.setContactUser(contactUser);
        saveUserLocationApi.setIsDefault(isDefault);
        HttpManager.getInstance().doHttpDeal(saveUserLocationApi);
    }


}
