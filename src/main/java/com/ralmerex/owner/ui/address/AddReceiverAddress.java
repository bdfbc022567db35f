/*
 * Lets the user add or edit a receiver's name, phone and address, with province, city and area
 * picked from three linked wheels, and saves the result to the server. initViews reads the isEdit
 * and isFrom extras and either prefills the form from a passed record or hides the address part.
 * sureAdd validates the input and calls saveUserLocation, whose success callback hands the saved
 * record back to the caller through setResult and closes the screen. Tapping the city row clears
 * the wheel lists and fetches the location tree in getUserLocationData, which fills the province
 * list in setAddressData and opens showDateDialog. The picker's confirm button writes provinceId,
 * cityId and areaId, which saving later sends and parses back into the returned record.
 */
package com.ralmerex.owner.ui.address;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.otherlib.wheelview.adapters.ListWheelAdapter;
import com.ralmerex.otherlib.wheelview.adapters.MyCityModel;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.EditUserLocationApi;
import com.ralmerex.owner.api.SaveUserLocationApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.EditUserLocationModel;
import com.ralmerex.owner.entity.UserLocationModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddReceiverAddress extends BaseActivity {

    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_contont_phone)
    EditText etContontPhone;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.btn_sure_add)
    Button btnSureAdd;
    @BindView(R.id.tv_provice_city)
    TextView tvProviceCity;
    @BindView(R.id.relative_select_city)
    RelativeLayout relativeSelectCity;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_detail_address)
    LinearLayout llDetailAddress;
    @BindView(R.id.view2)
    View view2;
    /**
     * True when the caller passed an existing record to edit; it decides whether the record's id
     * is sent and is echoed back in the result intent.
     */
    private boolean isEdit;
    /**
     * True when the screen only collects a contact: address views are hidden, the address checks
     * are skipped, and the result carries isBackToConfirmOrder.
     */
    private boolean isFrom;
    /**
     * Recreated on each picker opening and dismissed by its cancel or confirm button.
     */
    private Dialog mDateDialog;
    private UserLocationModel.ListBean userLocationModel;
    /**
     * Set only when editing, as the string form of the record's numeric id.
     */
    private String userLocationId;
    /**
     * Location ids kept as strings, set from the edited record or by the picker's confirm button,
     * where an empty city or area level gives "0".
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Stays "false" unless an edited record supplies another value, and sureAdd reduces it to
     * "true" or "false" before sending.
     */
    private String isDefault = "false";
    private EditUserLocationModel editUserLocationModel;
    /**
     * Wheel positions of the chosen province and city, used to index the location tree when the
     * lower wheels are refilled.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    /**
     * Items for the province, city and area wheels, where each MyCityModel pairs a location id
     * string with its name. A list's index matches the wheel position.
     */
    private List<MyCityModel> list1 = new ArrayList<>();
    private List<MyCityModel> list2 = new ArrayList<>();
    private List<MyCityModel> list3 = new ArrayList<>();

    @Override
    protected void initInjector() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_receiver_address;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.add_receiver_address);
        // Both flags default to false when the extra is absent, which gives a blank add-address
        // form.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isFrom = getIntent().getBooleanExtra("isFrom", false);

        if (isEdit) {
            // Editing expects a serializable record under this key, and every form field and id is
            // copied from it.
            userLocationModel = (UserLocationModel.ListBean) getIntent().getSerializableExtra("userLocationModel");
            etReceiverName.setText(userLocationModel.getContactUser());
            etContontPhone.setText(userLocationModel.getContact());
            tvProviceCity.setText(userLocationModel.getAddress());
            etAddressDetail.setText(userLocationModel.getDetailLocation());
            // Appending "" turns the numeric ids into strings, so 12 becomes "12", the form the
            // save request and the picker use.
            userLocationId = userLocationModel.getUserLocationId() + "";
            provinceId = userLocationModel.getProvinceId() + "";
            cityId = userLocationModel.getCityId() + "";
            areaId = userLocationModel.getAreaId() + "";
            isDefault = userLocationModel.getIsDefault();
            // Puts the cursor after the prefilled name instead of at its start.
            etReceiverName.setSelection(etReceiverName.getText().toString().length());
        }
        MyLog.e("yang", "isDefault===" + isDefault);
        // Contact-only mode drops the province row, the detail field and their dividers, and the
        // title set above is replaced.
        if (isFrom) {
            relativeSelectCity.setVisibility(View.GONE);
            llDetailAddress.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            getToolbarTitle().setText("添加联系人");
        }
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Checks trimmed input in this order: name, phone, phone format, then (unless isFrom) province
     * text and detail. It stops at the first failure with a toast. Text fields get focus so the
     * user lands on the bad one; the province row gets none because only the picker fills it.
     */
    @OnClick(R.id.btn_sure_add)
    public void sureAdd(View view) {
        String name = etReceiverName.getText().toString().trim();
        String phone = etContontPhone.getText().toString().trim();
        String city = tvProviceCity.getText().toString().trim();
        String addressDetail = etAddressDetail.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            PhoneUtils.ShowToastMessage(this, "收货人姓名不能为空");
            etReceiverName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, "联系方式不能为空");
            etContontPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, "联系电话格式错误");
            etContontPhone.requestFocus();
            return;
        }
        if (!isFrom) {
            if (TextUtils.isEmpty(city)) {
                PhoneUtils.ShowToastMessage(this, "省市不能为空");
                return;
            }
            if (TextUtils.isEmpty(addressDetail)) {
                PhoneUtils.ShowToastMessage(this, "详细地址不能为空");
                etAddressDetail.requestFocus();
                return;
            }
        }
        // Any isDefault other than exactly "true" is sent as "false".
        if (isDefault.equals("true")) {
            saveUserLocation(userLocationId, addressDetail, phone, name, "true");
        } else {
            saveUserLocation(userLocationId, addressDetail, phone, name, "false");
        }

    }

    @OnClick(R.id.relative_select_city)
    public void selectCity(View v) {
        // Clearing here keeps a second opening from adding to the lists left by the first, because
        // showDateDialog appends to list2 and list3 without clearing them.
        list1.clear();
        list2.clear();
        list3.clear();
        getUserLocationData();
    }

    /**
     * Builds the save request from the form and the stored ids, then sends it through HttpManager.
     * On success the server's id and the form values form a record returned to the caller; on
     * failure the error message is shown and the screen stays open.
     */
    private void saveUserLocation(String userLocationId, final String addressDetail, String phone, String name, String isDefault) {
        SaveUserLocationApi saveUserLocationApi = new SaveUserLocationApi(new HttpOnNextListener<Integer>() {
            @Override
            public void onNext(Integer mUserLocationId) {
                MyLog.e("yang", "mUserLocationId===" + mUserLocationId);
                UserLocationModel.ListBean userLocationModel = new UserLocationModel.ListBean();
                userLocationModel.setContactUser(etReceiverName.getText().toString().trim());
                userLocationModel.setContact(etContontPhone.getText().toString().trim());
                if (!isFrom) {
                    // The typed street detail that went to the server goes into detail location
                    // here.
                    userLocationModel.setDetailLocation(addressDetail);
                    // The ids are parsed back to ints, for example "0" from an empty picker level
                    // becomes 0; they come from the edited record or from the picker's confirm
                    // button.
                    int mProvinceId = Integer.parseInt(provinceId);
                    int mCityId = Integer.parseInt(cityId);
                    int mAreaId = Integer.parseInt(areaId);
                    userLocationModel.setProvinceId(mProvinceId);
                    userLocationModel.setCityId(mCityId);
                    userLocationModel.setAreaId(mAreaId);
                }

                // The id returned by the server is used for both new and edited records.
                userLocationModel.setUserLocationId(mUserLocationId);
                Intent intent = new Intent();
                intent.putExtra("isEdit", isEdit);
                if (isFrom) {
                    intent.putExtra("isBackToConfirmOrder", true);
                }
                // The caller reads the record under this key, together with the isEdit flag, to
                // tell an edit from an addition.
                intent.putExtra("czy_ownertransmission_content", userLocationModel);
                setResult(RESULT_OK, intent);
                AddReceiverAddress.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(AddReceiverAddress.this, e.getMessage());
            }
        }, AddReceiverAddress.this);
        saveUserLocationApi.setSession(UserHelper.getInstance().getSessionInfoModel(AddReceiverAddress.this).getSession());
        // A new address sends an empty id, while an edit sends the record's own id.
        if (isEdit) {
            saveUserLocationApi.setUserLocationId(userLocationId);
        } else {
            saveUserLocationApi.setUserLocationId("");
        }
        // Unset ids and detail go out as empty strings rather than null, for example for an isFrom
        // contact that never opened the picker.
        if (!TextUtils.isEmpty(provinceId)) {
            saveUserLocationApi.setProvinceId(provinceId);
        } else {
            saveUserLocationApi.setProvinceId("");
        }
        if (!TextUtils.isEmpty(cityId)) {
            saveUserLocationApi.setCityId(cityId);
        } else {
            saveUserLocationApi.setCityId("");
        }
        if (!TextUtils.isEmpty(areaId)) {
            saveUserLocationApi.setAreaId(areaId);
        } else {
            saveUserLocationApi.setAreaId("");
        }
        if (!TextUtils.isEmpty(addressDetail)) {
            saveUserLocationApi.setDetailLocation(addressDetail);
        } else {
            saveUserLocationApi.setDetailLocation("");
        }
        saveUserLocationApi.setContact(phone);
        saveUserLocationApi.setContactUser(name);
        saveUserLocationApi.setIsDefault(isDefault);

        HttpManager.getInstance().doHttpDeal(saveUserLocationApi);
    }

    /**
     * Fetches the location tree, from a live response or a cached one, and stores it in
     * editUserLocationModel. It then fills list1 and opens the picker. The stored tree is what the
     * wheel listeners later index into.
     */
    private void getUserLocationData() {
        EditUserLocationApi editUserLocationApi = new EditUserLocationApi(new HttpOnNextListener<EditUserLocationModel>() {
            @Override
            public void onNext(EditUserLocationModel mEditUserLocationModel) {
                MyLog.e("yang", "EditUserLocationApi");
                editUserLocationModel = mEditUserLocationModel;
                setAddressData(editUserLocationModel);
                showDateDialog();
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                MyLog.e("yang", "cache");
                Gson gson = new Gson();
                // The TypeToken keeps the generic parameter, so Gson builds an
                // EditUserLocationModel inside the envelope rather than a plain map.
                Type type = new TypeToken<BaseResultEntity<EditUserLocationModel>>() {
                }.getType();
                BaseResultEntity<EditUserLocationModel> baseResultEntity = gson.fromJson(string, type);
                editUserLocationModel = baseResultEntity.getData();
                setAddressData(editUserLocationModel);
                showDateDialog();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(AddReceiverAddress.this, e.getMessage());
            }
        }, AddReceiverAddress.this);
        editUserLocationApi.setSession(UserHelper.getInstance().getSessionInfoModel(AddReceiverAddress.this).getSession());
        editUserLocationApi.setUserLocationId("");
        HttpManager.getInstance().doHttpDeal(editUserLocationApi);
    }

    /**
     * Copies each top-level location into list1 as an id string and name; list2 and list3 are left
     * untouched.
     */
    private void setAddressData(EditUserLocationModel editUserLocationModel) {
        list1.clear();
        if (editUserLocationModel.getLocationList().size() > 0) {
            for (int i = 0; i < editUserLocationModel.getLocationList().size(); i++) {
                int id = editUserLocationModel.getLocationList().get(i).getLocationId();
                String city_name = editUserLocationModel.getLocationList().get(i).getName();
                MyCityModel myCityModel = new MyCityModel(id + "", city_name);
                list1.add(myCityModel);
            }
        }
    }


    /**
     * Builds the three-wheel picker. The province wheel shows list1, and the city and area wheels
     * are filled for the current province and city. Scroll listeners rebuild the lower wheels
     * whenever an upper wheel stops.
     */
    private void showDateDialog() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_order_address, null);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        Button btnSure = dialogView.findViewById(R.id.btn_sure);

        final WheelView wvAddressProvince = dialogView.findViewById(R.id.wv_address_province);
        final WheelView wvAddressCity = dialogView.findViewById(R.id.wv_address_city);
        final WheelView wvAddressArea = dialogView.findViewById(R.id.wv_address_area);

        ListWheelAdapter adapter1 = new ListWheelAdapter(this, list1);
        adapter1.setTextSize(16);
        wvAddressProvince.setViewAdapter(adapter1);

        // The first city and area lists come from whatever item the freshly adapted wheels report,
        // indexing the tree directly. The tree therefore needs at least one province with at least
        // one city at that point.
        provinceIndex = wvAddressProvince.getCurrentItem();
        for (int i = 0; i < editUserLocationModel.getLocationList().get(provinceIndex).getSubs().size(); i++) {
            String id = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(i).getLocationId() + "";
            String city_name = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(i).getName();
            MyCityModel myCityModel = new MyCityModel(id, city_name);
            list2.add(myCityModel);
        }
        ListWheelAdapter adapter2 = new ListWheelAdapter(this, list2);
        adapter2.setTextSize(16);
        wvAddressCity.setViewAdapter(adapter2);


        cityIndex = wvAddressCity.getCurrentItem();
        for (int j = 0; j < editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().size(); j++) {
            String id = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(j).getLocationId() + "";
            String city_name = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(j).getName();
            MyCityModel myCityModel = new MyCityModel(id, city_name);
            list3.add(myCityModel);
        }
        ListWheelAdapter adapter3 = new ListWheelAdapter(this, list3);
        adapter3.setTextSize(16);
        wvAddressArea.setViewAdapter(adapter3);


        // On each stop of the province wheel, both lower lists are rebuilt for the newly chosen
        // province.
        wvAddressProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Both lower lists are emptied first, because the new province's cities and areas
                // replace them entirely.
                list2.clear();
                list3.clear();
                provinceIndex = wvAddressProvince.getCurrentItem();
                // The city wheel gets a new adapter only when the chosen province has cities.
                if (editUserLocationModel.getLocationList().get(provinceIndex).getSubs().size() > 0) {
                    for (int i = 0; i < editUserLocationModel.getLocationList().get(provinceIndex).getSubs().size(); i++) {
                        String id = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(i).getLocationId() + "";
                        String city_name = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(i).getName();
                        MyCityModel myCityModel = new MyCityModel(id, city_name);
                        list2.add(myCityModel);
                    }
                    ListWheelAdapter adapter2 = new ListWheelAdapter(AddReceiverAddress.this, list2);
                    adapter2.setTextSize(16);
                    wvAddressCity.setViewAdapter(adapter2);
                }

                // The city index is read after the new adapter is set and may exceed the new
                // province's city count. The resulting exception is caught below, and both lower
                // wheels are emptied.
                cityIndex = wvAddressCity.getCurrentItem();
                try {
                    // For province positions 32 and 33 the area wheel is emptied first, but a new
                    // adapter is still set below if that city has areas.
                    if (provinceIndex == 32 || provinceIndex == 33) {
                        wvAddressArea.setViewAdapter(null);
                    }

                    if (editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().size() > 0) {
                        for (int i = 0; i < editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().size(); i++) {
                            String id = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(i).getLocationId() + "";
                            String city_name = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(i).getName();
                            MyCityModel myCityModel = new MyCityModel(id, city_name);
                            list3.add(myCityModel);
                        }
                        ListWheelAdapter adapter3 = new ListWheelAdapter(AddReceiverAddress.this, list3);
                        adapter3.setTextSize(16);
                        wvAddressArea.setViewAdapter(adapter3);
                    }
                } catch (Exception e) {
                    wvAddressCity.setViewAdapter(null);
                    wvAddressArea.setViewAdapter(null);
                }


            }


        });


        // On each stop of the city wheel, only the area list is rebuilt for the chosen city of the
        // current province. An out-of-range index empties the area wheel instead.
        wvAddressCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                list3.clear();
                cityIndex = wvAddressCity.getCurrentItem();
                try {
                    if (editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().size() > 0) {
                        for (int i = 0; i < editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().size(); i++) {
                            String id = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(i).getLocationId() + "";
                            String city_name = editUserLocationModel.getLocationList().get(provinceIndex).getSubs().get(cityIndex).getSubs().get(i).getName();
                            MyCityModel myCityModel = new MyCityModel(id, city_name);
                            list3.add(myCityModel);
                        }
                        ListWheelAdapter adapter3 = new ListWheelAdapter(AddReceiverAddress.this, list3);
                        adapter3.setTextSize(16);
                        wvAddressArea.setViewAdapter(adapter3);
                    }
                } catch (Exception E) {
                    wvAddressArea.setViewAdapter(null);
                }


            }


        });

        mDateDialog.setContentView(dialogView);
        // The dialog can be closed by the back key or an outside touch, and then no ids are
        // changed.
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 86 percent of the screen width, truncated, so a 1080-pixel display
        // gives (int) 928.8 = 928.
        lp.width = (int) (display.getWidth() * 0.86);
        dialogWindow.setAttributes(lp);
        mDateDialog.show();


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the names and ids from the lists at the wheels' current positions. An
                // empty city or area list gives id "0" and an empty name.
                String province = list1.get(wvAddressProvince.getCurrentItem()).getCity_name();
                provinceId = list1.get(wvAddressProvince.getCurrentItem()).getId();
                String city = "";
                if (list2.size() > 0) {
                    city = list2.get(wvAddressCity.getCurrentItem()).getCity_name();
                    cityId = list2.get(wvAddressCity.getCurrentItem()).getId();
                }else {
                    cityId = "0";
                }

                String area = "";
                if (list3.size() > 0) {
                    area = list3.get(wvAddressArea.getCurrentItem()).getCity_name();
                    areaId = list3.get(wvAddressArea.getCurrentItem()).getId();
                }else {
                    areaId = "0";
                }
                MyLog.e("yang","provinceId=="+provinceId+"\ncityId=="+cityId+"\nareaId=="+areaId);
                mDateDialog.dismiss();
                // The names are joined without separators, so "A" + "B" + "" is shown as "AB".
                tvProviceCity.setText(province + city + area);

            }
        });

    }


}
