/*
 * Shows one vehicle inspection record. The order and store ids arrive in the launching Intent,
 * setData fetches the record from the server, and each successful response is stored in
 * testingDetailsModel and drawn by setAdapter. generateData prunes the record's category →
 * inspection → item → value tree in place and links what remains as expandable sub-items for
 * ExpandableItemAdapter; the header and footer views show the order, vehicle, store and note
 * fields. The toolbar's right text toggles flag and refetches, and the bottom bar opens
 * TestingRecommendActivity with the record's recommended goods and services.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ExpandableItemAdapter;
import com.ralmerex.owner.api.OwneiInsDetailsApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TestingDetailsActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Top-level category entries returned by generateData; rebuilt on every response.
     */
    private ArrayList<MultiItemEntity> list;
    /**
     * Created on the first response only, when the header and footer are attached; later responses
     * swap data through setNewData, so the header and footer are added just once.
     */
    private ExpandableItemAdapter adapter;
    private String userOrderId;
    private View headerView;
    private View footerView;
    private TextView tv_testing_id;
    private TextView tv_time;
    private TextView tv_car_id;
    private TextView tv_car_name;
    private TextView tv_vin;
    private TextView tv_km;
    private TextView tv_store_name;
    private TextView tv_staff;
    private TextView tv_note;
    /**
     * Latest server response; null until the first onNext, and pruned in place by generateData.
     */
    private TestingDetailsModel testingDetailsModel;
    private RelativeLayout relat_next;
    private TextView tv_next;
    private String storeId;
    /**
     * Sent to the server as "true" when set and as an empty string otherwise; toggled by the
     * toolbar's right text.
     */
    private boolean flag;
    private TextView tv_car_next_time;
    private TextView tv_next_km_2;
    private LinearLayout liner_next_time;
    private ImageView iv_texting_img;
    /**
     * Set by generateData when any visited value reports "abnormal"; it only reveals the toolbar's
     * right text and nothing here clears it, so the toggle stays visible across refetches.
     */
    private boolean abnormal;
    private LinearLayout liner_next_km;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_testing_details;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initInjector() {
        if (getIntent() == null) {
            PhoneUtils.ShowToastMessage(this, "参数异常");
            finish();
        }
        // Both extras are forwarded unchanged to the details request in setData.
        userOrderId = getIntent().getStringExtra("userOrderId");
        storeId = getIntent().getStringExtra("storeId");
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    @Override
    protected void initViews() {
        toolbarTitle.setText("车检详情");
        toolbarRightTitle.setText("仅查看问题项");
        // Stays hidden until setAdapter finds an abnormal item.
        toolbarRightTitle.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, PhoneUtils.dip2px(this, 0.5f), getResources().getColor(R.color.inspection_bg)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Inflated against the decor view with attachToRoot false so layout params resolve without
        // attaching; setAdapter hands both views to the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_expand_item, (ViewGroup) getWindow().getDecorView(), false);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_expand_item, (ViewGroup) getWindow().getDecorView(), false);
        tv_testing_id = (TextView) headerView.findViewById(R.id.tv_testing_id);
        tv_time = (TextView) headerView.findViewById(R.id.tv_time);
        tv_car_id = (TextView) headerView.findViewById(R.id.tv_car_id);
        tv_car_name = (TextView) headerView.findViewById(R.id.tv_car_name);
        tv_vin = (TextView) headerView.findViewById(R.id.tv_vin);
        tv_km = (TextView) headerView.findViewById(R.id.tv_km);
        tv_store_name = (TextView) headerView.findViewById(R.id.tv_store_name);
        tv_staff = (TextView) headerView.findViewById(R.id.tv_staff);
        tv_car_next_time = (TextView) headerView.findViewById(R.id.tv_car_next_time);
        tv_next_km_2 = (TextView) headerView.findViewById(R.id.tv_next_km_2);
        liner_next_time = (LinearLayout) headerView.findViewById(R.id.liner_next_time);
        iv_texting_img = (ImageView) headerView.findViewById(R.id.iv_texting_img);
        liner_next_km = (LinearLayout) headerView.findViewById(R.id.liner_next_km);
        tv_note = (TextView) footerView.findViewById(R.id.tv_note);
        // These two views come from the activity layout, not from the header.
        tv_next = (TextView) findViewById(R.id.tv_next);
        relat_next = (RelativeLayout) findViewById(R.id.relat_next);
        relat_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recommendation screen when either list has entries; both lists are
                // passed as Serializable extras even if one is null or empty.
                if ((testingDetailsModel.getOrderGoodsList() != null && testingDetailsModel.getOrderGoodsList().size() != 0) || (testingDetailsModel.getOrderServiceList() != null && testingDetailsModel.getOrderServiceList().size() != 0)) {
                    startActivity(new Intent(TestingDetailsActivity.this, TestingRecommendActivity.class)
                            .putExtra("goodsList", (Serializable) testingDetailsModel.getOrderGoodsList())
                            .putExtra("serviceList", (Serializable) testingDetailsModel.getOrderServiceList()));
                } else {
                    PhoneUtils.ShowToastMessage(TestingDetailsActivity.this, "暂无商家推荐的商品或服务");
                }

            }
        });

        // First fetch; nothing is drawn until its response arrives.
        setData();
    }


    public void setAdapter() {
        list = generateData();
        if (abnormal) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
        }
        // First response builds the adapter and attaches the header and footer; later ones only
        // replace the list.
        if (adapter == null) {
            adapter = new ExpandableItemAdapter(list);
            mRecyclerView.setAdapter(adapter);
            adapter.addHeaderView(headerView);
            adapter.addFooterView(footerView);
        } else {
            adapter.setNewData(list);
        }
        // Opens every category and inspection so all items show without tapping.
        adapter.expandAll();
        // A mileage of zero hides the next-service mileage row; 5000 shows as "5000km".
        if (testingDetailsModel.getServiceMileage() == 0) {
            liner_next_km.setVisibility(View.GONE);
        } else {
            tv_next_km_2.setText(testingDetailsModel.getServiceMileage() + "km");
            liner_next_km.setVisibility(View.VISIBLE);
        }
        // A service time of zero hides the row; otherwise the timestamp is turned into a string
        // and formatted as yyyy-MM-dd by TimeUtils.
        if (testingDetailsModel.getServiceTime() == 0) {
            tv_car_next_time.setText("无");
            liner_next_time.setVisibility(View.GONE);
        } else {
            tv_car_next_time.setText(TimeUtils.timeStamp2Date(testingDetailsModel.getServiceTime() + "", "yyyy-MM-dd"));
            liner_next_time.setVisibility(View.VISIBLE);
        }
        tv_testing_id.setText(testingDetailsModel.getOrderNumber());
        tv_time.setText(TimeUtils.timeStamp2Date(testingDetailsModel.getEndTime(), "yyyy-MM-dd"));
        tv_car_id.setText(testingDetailsModel.getLicenseNumber());
        tv_car_name.setText(testingDetailsModel.getChName());

        Glide.with(this).load(testingDetailsModel.getImageSrc()).asBitmap().centerCrop().placeholder(R.mipmap.icon_goods_list_default).into(iv_texting_img);
        if (StringUtils.isEmpty(testingDetailsModel.getChassisNumber())) {
            tv_vin.setVisibility(View.GONE);
        } else {
            tv_vin.setText("VIN码：" + testingDetailsModel.getChassisNumber());
        }
        // The bar is shown only when goods plus services is non-zero; nothing here hides it again.
        if (testingDetailsModel.getOrderGoodsListSize() + testingDetailsModel.getOrderServiceListSize() != 0) {
            relat_next.setVisibility(View.VISIBLE);
        }
        tv_km.setText(testingDetailsModel.getCurrentMileage() + "km");
        tv_store_name.setText(testingDetailsModel.getStoreName());
        tv_staff.setText(testingDetailsModel.getEmployeesNames());
        // An empty note shows "无" in the footer.
        tv_note.setText(StringUtils.isEmpty(testingDetailsModel.getNote()) ? "无" : testingDetailsModel.getNote());
    }

    /**
     * Builds and sends the details request; onNext stores the response and redraws, so each call
     * to this method replaces the whole screen's data.
     */
    public void setData() {
        OwneiInsDetailsApi api = new OwneiInsDetailsApi(new HttpOnNextListener<TestingDetailsModel>() {
            @Override
            public void onNext(TestingDetailsModel testingDetailsModel2) {
                testingDetailsModel = testingDetailsModel2;
                setAdapter();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("yang", "-----");
            }

        }, this);
        api.setSession(UserHelper.getInstance().getSession(this));
        api.setStoreId(storeId);
        api.setUserOrderId(userOrderId);
        // The boolean is sent as text: "true" when set, an empty string when not.
        if (flag) {
            api.setFlag(flag + "");
        } else {
            api.setFlag("");
        }
        MyLog.e("hep", userOrderId + "-");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.linear_right_text, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_right_text:
                // Flips the filter, swaps the label between its two texts and refetches with the
                // new flag.
                flag = !flag;
                if (flag) {
                    toolbarRightTitle.setText("查看完整车检");
                } else {
                    toolbarRightTitle.setText("仅查看问题项");
                }
                setData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Prunes the response tree in place, drops empty levels, then links the survivors as sub-items
     * and returns the categories as top-level rows.
     */
    private ArrayList<MultiItemEntity> generateData() {
        // All four loops run backwards so remove(index) only shifts entries already visited.
        for (int i = testingDetailsModel.getCategoryList().size() - 1; i >= 0; i--) {
            for (int j = testingDetailsModel.getCategoryList().get(i).getInspectionList().size() - 1; j >= 0; j--) {
                for (int id = testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().size() - 1; id >= 0; id--) {
                    for (int is = testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getItemValueList().size() - 1; is >= 0; is--) {
                        String contentValue = testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getItemValueList().get(is).getVal();
                        // Each value overwrites its item's status; because the loop runs downward,
                        // the item ends with the status of value 0. Example: values [normal,
                        // abnormal] visit abnormal first (abnormal becomes true), then normal, so
                        // the item's status is normal. Status is copied before a value may be
                        // removed, so removed values still count.
                        testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).setStatus(testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getItemValueList().get(is).getStatus());
                        if ("abnormal".equals(testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getStatus())) {
                            abnormal = true;
                        }
                        // Values that are empty or "false" are removed from the item.
                        if (StringUtils.isEmpty(contentValue) || "false".equals(contentValue)) {
                            testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getItemValueList().remove(is);
                        }
                    }
                    // Items marked noTest are removed after their status is settled; an item with
                    // no values keeps the status the server sent.
                    if ("noTest".equals(testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().get(id).getStatus())) {
                        testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().remove(id);
                    }
                }
                // Removal cascades upward: an inspection left with no items is dropped, and then a
                // category left with no inspections.
                if (testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList() == null || testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList().size() == 0)
                    testingDetailsModel.getCategoryList().get(i).getInspectionList().remove(j);
            }
            if (testingDetailsModel.getCategoryList().get(i).getInspectionList() == null || testingDetailsModel.getCategoryList().get(i).getInspectionList().size() == 0)
                testingDetailsModel.getCategoryList().remove(i);
        }

        // Second pass over survivors only: each category takes its inspections as sub-items and
        // each inspection its items, giving the nesting the expandable adapter shows.
        for (int i = 0; i < testingDetailsModel.getCategoryList().size(); i++) {
            testingDetailsModel.getCategoryList().get(i).addAllSubItem(testingDetailsModel.getCategoryList().get(i).getInspectionList());
            for (int j = 0; j < testingDetailsModel.getCategoryList().get(i).getInspectionList().size(); j++) {
                testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).addAllSubItem(testingDetailsModel.getCategoryList().get(i).getInspectionList().get(j).getItemList());
            }
        }
        // Only categories go in the returned list; deeper levels are reached through their
        // sub-items.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        res.addAll(testingDetailsModel.getCategoryList());
        return res;
    }

}
