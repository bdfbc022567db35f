/*
 * Shows a car's maintenance items, lets the user pick items and adjust their goods, and sends the
 * picked goods to order confirmation. initInjector reads the CarInfo and a mode from the Intent,
 * then runs one of three loaders; each stores the server result in workShowData, flattens it with
 * generateShowData and builds the list with showAdapter. Adapter callbacks flip expanded or picked
 * flags in workShowData and rebuild the flat list. calculatePickedGoods totals the picked goods
 * into orderGoods and the pay label. A goods row opens a popup for spec, delivery way and count,
 * and the pay button checks stock before opening ConfirmOrderActivity.
 */
package com.ralmerex.owner.ui.work;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.WorkShowAdapter;
import com.ralmerex.owner.api.GoodsDetailApi;
import com.ralmerex.owner.api.GoodsRemainCountApi;
import com.ralmerex.owner.api.MaintenanceDetailsApi;
import com.ralmerex.owner.api.MaintenanceManualDetailApi;
import com.ralmerex.owner.api.MaintenanceWorkDetailApi;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.DeliveryWayEntity;
import com.ralmerex.owner.entity.DetectionResult;
import com.ralmerex.owner.entity.GoodsDetailModel;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.entity.WorkShowEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.archive.MaintenanceManualActivity;
import com.ralmerex.owner.ui.archive.MaintenanceRecordActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.TagsLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 保养数据展示
 * */

public class WorkShowActivity extends BaseActivity {

    private static final int SELECT_STORE_TYPE = 17;
    @BindView(R.id.rv_work_show)
    RecyclerView rvWorkShow;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_work_pay)
    TextView tvWorkPay;
    /**
     * Set from the Intent in initInjector; it decides which loader runs and how the extra under
     * TRANSMISSION_WORK_EXTEND_KEY is read.
     */
    private WorkJumpType workJumpType;
    private CarInfo mCarInfo;
    public static final String TRANSMISSION_WORK_TYPE_KEY = "work_type_key";// 传输保养类型key
    public static final String TRANSMISSION_WORK_EXTEND_KEY = "work_extend_key";// 传输扩张数据key
    private DetectionResult mDetectionResult;
    private String manualPointId;
    private String modelsId;
    private WorkShowAdapter mAdapter;
    /**
     * A tree of groups, then son models, then goods; the expanded and picked flags on its son
     * models are the only state the list callbacks change, and reallyShowData is always rebuilt
     * from it.
     */
    private List<WorkShowEntity> workShowData;// 仅仅用于当做数据输入源
    /**
     * A flat list with one type-0 row per son model, followed by type-1 rows for its goods when
     * that son is expanded; it is replaced with a new list on each rebuild, never edited in place.
     */
    private List<WorkShowEntity> reallyShowData;// 真实展示适配数据

    /**
     * Stays null until calculatePickedGoods first runs; the pay button passes it to
     * getGoodsRemainCount as it stands.
     */
    private List<GoodsEntity> orderGoods;// 用于提交订单的商品

    /**
     * The sum of count times spec price over every goods item of every picked son; zero disables
     * the pay button.
     */
    private double sumGoodsPrice;

    /**
     * Each constant chooses the loader in initInjector: DETECTION expects a DetectionResult under
     * the extend key, INDEX a models id string, MANUAL a manual point id string.
     */
    public enum WorkJumpType {
        /**
         * 服务端保养指南
         */
        DETECTION,
        /**
         * 标准保养指南
         */
        INDEX,
        /**
         * 自定义保养指南-数据来源为——保养手册
         */
        MANUAL;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_work_show;
    }

    @Override
    protected void initInjector() {
        // The car is required because every loader sends its brand id, and initViews reads its
        // name and mileage; without extras or a CarInfo the screen shows a toast and closes before
        // any request starts.
        if (getIntent().getExtras() == null || (mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content")) == null) {
            PhoneUtils.ShowToastMessage(WorkShowActivity.this, "参数异常!");
            finish();
            return;
        }
        workJumpType = (WorkJumpType) getIntent().getSerializableExtra(TRANSMISSION_WORK_TYPE_KEY);
        // Only one network request is started here, and the list stays empty until its onNext
        // runs; MANUAL is the last case, so it needs no break.
        switch (workJumpType) {
            case DETECTION:
                mDetectionResult = (DetectionResult) getIntent().getSerializableExtra(TRANSMISSION_WORK_EXTEND_KEY);
                getMaintenanceDetectDetails();
                break;
            case INDEX:
                modelsId = getIntent().getStringExtra(TRANSMISSION_WORK_EXTEND_KEY);
                getMaintenanceWorkDetails();
                break;

            case MANUAL:
                manualPointId = getIntent().getStringExtra(TRANSMISSION_WORK_EXTEND_KEY);
                getMaintenanceManualDetailDetails();

        }
    }

    @Override
    protected void initViews() {
        // Relies on mCarInfo set in initInjector; the mileage is joined with an empty string to
        // turn the number into text.
        getToolbarTitle().setText(mCarInfo.getChName());
        tvMileage.setText(mCarInfo.getCurrentMileage() + "");

        tvManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result with request code 0; onActivityResult closes this screen
                // whenever the child returns RESULT_OK.
                startActivityForResult(new Intent(WorkShowActivity.this, MaintenanceManualActivity.class).putExtra("czy_ownertransmission_content", mCarInfo), 0);
            }
        });

        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WorkShowActivity.this, MaintenanceRecordActivity.class)
                        .putExtra("czy_ownertransmission_content", mCarInfo));
            }
        });

        tvWorkPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current orderGoods; the button is enabled only after
                // calculatePickedGoods has found a non-zero total, and that same call builds this
                // list.
                getGoodsRemainCount(orderGoods);
            }
        });
    }

    @Override
    protected void updateViews() {
    }


    /**
     * 展示适配器
     */
    private void showAdapter() {
        // Called once per successful load; it creates a new adapter on the current reallyShowData
        // and attaches it, along with a new header decoration.
        mAdapter = new WorkShowAdapter(this, reallyShowData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter.setWorkGroupOperationListener(new WorkShowAdapter.WorkGroupOperationListener<WorkShowEntity>() {
            @Override
            public void onToggleExpanded(int position, WorkShowEntity entity, View view) {
                // The tapped row is a type-0 row, so its show data is a son model; the row's
                // modelsId is the parent group id copied in generateShowData.
                WorkShowEntity.SonModelsBean showData = (WorkShowEntity.SonModelsBean) entity.getShowData();
                outer:
                for (int i = 0; i < workShowData.size(); i++) {
                    for (int i1 = 0; i1 < workShowData.get(i).getSonModels().size(); i1++) {
                        // A son is found by matching both the group id and the son id, because the
                        // flat row only holds the son; the flag is flipped on the source tree, and
                        // the outer label stops both loops after the first match.
                        if (workShowData.get(i).getModelsId() == entity.getModelsId() && workShowData.get(i).getSonModels().get(i1).getModelsId() == showData.getModelsId()) {
                            workShowData.get(i).getSonModels().get(i1).setExpanded(!workShowData.get(i).getSonModels().get(i1).isExpanded());
                            break outer;
                        }
                    }
                }
                // The flat list must be regenerated and handed to the adapter, since expanding
                // adds or removes goods rows rather than changing one row.
                generateShowData();
                mAdapter.setList(reallyShowData);
            }

            @Override
            public void onChecked(int position, WorkShowEntity entity, View view) {
                WorkShowEntity.SonModelsBean showData = (WorkShowEntity.SonModelsBean) entity.getShowData();
                outer:
                for (int i = 0; i < workShowData.size(); i++) {
                    for (int i1 = 0; i1 < workShowData.get(i).getSonModels().size(); i1++) {
                        if (workShowData.get(i).getModelsId() == entity.getModelsId() && workShowData.get(i).getSonModels().get(i1).getModelsId() == showData.getModelsId()) {
                            workShowData.get(i).getSonModels().get(i1).setPicked(!workShowData.get(i).getSonModels().get(i1).isPicked());
                            // Picking a son also expands it, so its goods become visible;
                            // unpicking leaves the expanded state alone.
                            if (workShowData.get(i).getSonModels().get(i1).isPicked()) {
                                workShowData.get(i).getSonModels().get(i1).setExpanded(true);
                            }
                            break outer;
                        }
                    }
                }
                generateShowData();
                mAdapter.setList(reallyShowData);
                // Recomputes the total and orderGoods after the picked set changes; the rows above
                // are rebuilt first, so both the list and the total reflect the new flag.
                calculatePickedGoods();
            }

        @Override
        public void onSpec(int position, WorkShowEntity entity, final View view) {
            // Goods rows are type 1 and carry the GoodsEntity itself, so changes made in the popup
            // go straight to the object held in workShowData.
            final GoodsEntity mGoodEntity = (GoodsEntity) entity.getShowData();
            GoodsDetailApi api = new GoodsDetailApi((new HttpOnNextListener<GoodsDetailModel>() {
                @Override
                public void onNext(GoodsDetailModel o) {
                    // The popup is built only after the goods detail arrives, because its spec
                    // groups, spec list and delivery ways all come from that response.
                    initPopWindow(mGoodEntity, o, view);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PhoneUtils.ShowToastMessage(WorkShowActivity.this, e.getMessage());
                }
            }), WorkShowActivity.this);
            // The request needs the stored session and the goods id sent as a string; on failure
            // only a toast with the error message appears.
            api.setSession(UserHelper.getInstance().getSessionInfoModel(WorkShowActivity.this).getSession());
            api.setGoodsId("" + mGoodEntity.getGoodsId());
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

        );
        rvWorkShow.setLayoutManager(manager);
        rvWorkShow.setAdapter(mAdapter);
        // The header decoration reads the adapter, and the observer makes it drop its cached
        // headers whenever the adapter reports a full data change, as notifyDataSetChanged does.
        final RecyclerHeadersDecoration headersDecor = new RecyclerHeadersDecoration(mAdapter);
        rvWorkShow.addItemDecoration(headersDecor);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取服务端保养指南详情
     */
    private void getMaintenanceDetectDetails() {
        // Used in DETECTION mode; this API returns a list of groups, which is stored as is.
        final MaintenanceDetailsApi api = new MaintenanceDetailsApi(new HttpOnNextListener<List<WorkShowEntity>>() {

            @Override
            public void onNext(List<WorkShowEntity> s) {
                workShowData = s;
                generateShowData();
                showAdapter();
            }
        }, this);
        // The request is sent as a key-value map: the session, the manual and time-mileage ids
        // from the DetectionResult, and the car brand id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        map.put("maintenanceManualId", mDetectionResult.getMaintenanceManualId());
        map.put("timeMileageId", mDetectionResult.getTimeMileageId());
        map.put("carBrandId", mCarInfo.getCarBrandId());
        api.setMap(map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 获取标准保养指南详情
     */
    private void getMaintenanceWorkDetails() {
        MaintenanceWorkDetailApi api = new MaintenanceWorkDetailApi(new HttpOnNextListener<WorkShowEntity>() {
            @Override
            public void onNext(WorkShowEntity entity) {
                // The single entity is wrapped in a one-element list, so generateShowData and the
                // callbacks see the same shape in every mode.
                workShowData = new ArrayList<>();
                workShowData.add(entity);
                generateShowData();
                showAdapter();
            }
        }, this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        map.put("carBrandId", mCarInfo.getCarBrandId());
        map.put("mileage", mCarInfo.getCurrentMileage());
        map.put("modelsId", modelsId);
        api.setMap(map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 获取保养手册详情
     */
    private void getMaintenanceManualDetailDetails() {
        // Used in MANUAL mode and keyed by the manual point id; like the INDEX loader, it wraps
        // its single result in a list.
        MaintenanceManualDetailApi api = new MaintenanceManualDetailApi(new HttpOnNextListener<WorkShowEntity>() {
            @Override
            public void onNext(WorkShowEntity entity) {
                workShowData = new ArrayList<>();
                workShowData.add(entity);
                generateShowData();
                showAdapter();
            }
        }, this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        map.put("manualPointId", manualPointId);
        map.put("carBrandId", mCarInfo.getCarBrandId());
        api.setMap(map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 生成最终的展示数据
     */
    private void generateShowData() {
        // Example: a group with son s1 (expanded, goods g1, null, g2) and son s2 (collapsed) gives
        // four rows: s1, g1, g2, s2; the null entry is skipped and s2 adds no goods rows.
        reallyShowData = new ArrayList<>();
        for (int p = 0; p < workShowData.size(); p++) {
            for (int s = 0; s < workShowData.get(p).getSonModels().size(); s++) {
                WorkShowEntity entity = new WorkShowEntity();
                // Each row copies the parent group's id and name; the list callbacks use that id
                // to find the son again in workShowData.
                entity.setModelsId(workShowData.get(p).getModelsId());
                entity.setModelsName(workShowData.get(p).getModelsName());
                entity.setShowDataType(0);
                entity.setShowData(workShowData.get(p).getSonModels().get(s));
                reallyShowData.add(entity);
                if (workShowData.get(p).getSonModels().get(s).isExpanded()) {
                    for (int f = 0; f < workShowData.get(p).getSonModels().get(s).getGoods().size(); f++) {
                        //如果是展开状态,且存在商品数据，插入商品
                        if (workShowData.get(p).getSonModels().get(s).getGoods().get(f) != null) {
                            WorkShowEntity entity1 = new WorkShowEntity();
                            entity1.setModelsId(workShowData.get(p).getModelsId());
                            entity1.setModelsName(workShowData.get(p).getModelsName());
                            entity1.setShowDataType(1);
                            // This flag is set on the shared goods object each time it is shown,
                            // so it stays set even after the son is collapsed.
                            workShowData.get(p).getSonModels().get(s).getGoods().get(f).setNeedInstall(true);
                            entity1.setShowData(workShowData.get(p).getSonModels().get(s).getGoods().get(f));
                            reallyShowData.add(entity1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 计算选中商品
     */
    private void calculatePickedGoods() {
        // Starts from zero and a fresh list each time, so the result depends only on the current
        // picked flags, counts and prices, not on earlier calls.
        sumGoodsPrice = 0;
        orderGoods = new ArrayList<>();
        for (int i = 0; i < workShowData.size(); i++) {
            for (int i1 = 0; i1 < workShowData.get(i).getSonModels().size(); i1++) {
                if (workShowData.get(i).getSonModels().get(i1).isPicked()) {
                    for (int i2 = 0; i2 < workShowData.get(i).getSonModels().get(i1).getGoods().size(); i2++) {
                        if (workShowData.get(i).getSonModels().get(i1).getGoods().get(i2) != null) {
                            // Example: picked goods with count 2 at 35.5 and count 1 at 20 give
                            // 2×35.5 + 1×20 = 91.0; goods under sons that are not picked add
                            // nothing, even if they are expanded.
                            sumGoodsPrice += workShowData.get(i).getSonModels().get(i1).getGoods().get(i2).getCount() * workShowData.get(i).getSonModels().get(i1).getGoods().get(i2).getGoodsSpecValuesPrice();
                            workShowData.get(i).getSonModels().get(i1).getGoods().get(i2).setInstall(true);
                            workShowData.get(i).getSonModels().get(i1).getGoods().get(i2).setNeedInstall(true);
                            // The same GoodsEntity objects are placed in orderGoods, so later
                            // count or spec changes in the popup are seen the next time this runs.
                            orderGoods.add(workShowData.get(i).getSonModels().get(i1).getGoods().get(i2));
                        }
                    }
                }
            }
        }
        // The pattern drops trailing zeros and keeps at most two decimals, so 91.0 shows as "￥91"
        // and 12.5 shows as "￥12.5".
        DecimalFormat df = new DecimalFormat("0.##");
        tvPayAmount.setText("￥" + df.format(sumGoodsPrice));
        // A zero total greys out and disables the pay button; any other total restores the theme
        // color and enables it.
        if (sumGoodsPrice == 0) {
            tvWorkPay.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvWorkPay.setEnabled(false);
        } else {
            tvWorkPay.setBackgroundResource(R.color.appThemeColor);
            tvWorkPay.setEnabled(true);
        }

    }

    /**
     * Holds the most recent spec popup; getGoodsRemainCount dismisses it when the stock check
     * succeeds.
     */
    private PopupWindow popWnd;

    //弹出商品规格选择
    private ArrayList<TextView> tvTabs = new ArrayList<>();
    /**
     * Both lists are fields, so updateSelectTabs and updatePostageView can reach every tab of the
     * open popup; they hold the spec and delivery tabs of only the most recent popup.
     */
    private ArrayList<TextView> tvPostageTabs = new ArrayList<>();

    private void initPopWindow(final GoodsEntity mGoodEntity, final GoodsDetailModel goodsDetailModel, View parent) {
        // Cleared first because a new popup is built on each tap; otherwise the tab handlers would
        // also restyle and read views left over from the previous popup.
        tvPostageTabs.clear();
        tvTabs.clear();
        if (goodsDetailModel != null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_standard, null);
            // The window fills the screen, and its root acts as the dimmed backdrop: a tap on it
            // dismisses the popup.
            popWnd = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (popWnd != null) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                    }
                });
            }
            // 拦截弹框内容区域的触摸,避免点击内容时关闭
            contentView.findViewById(R.id.pop_top).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // A translucent black background, together with the outside-touchable and focusable
            // settings, lets the window take focus and respond to touches outside it.
            ColorDrawable dw = new ColorDrawable(0x77000000);
            popWnd.setBackgroundDrawable(dw);
            popWnd.setOutsideTouchable(true);// 外部是否响应
            popWnd.setFocusable(true);// 是否拿取焦点
            popWnd.setAnimationStyle(R.style.ShoppingCartPopupAnimation);
            popWnd.setClippingEnabled(true);
            LinearLayout ll_container = (LinearLayout) contentView.findViewById(R.id.ll_container);
            TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
            final TextView tvPopChooseSpec = (TextView) contentView.findViewById(R.id.tv_pop_choose_spec);
            final TextView tvGoodsPrice = (TextView) contentView.findViewById(R.id.tv_goods_price);
            final ImageView ivGoodsDetail = (ImageView) contentView.findViewById(R.id.iv_pop_goods_detail);
            ImageView ivGoodsMinus = (ImageView) contentView.findViewById(R.id.iv_goods_minus);
            final TextView tvCount = (TextView) contentView.findViewById(R.id.tv_goods_count);
            ImageView ivGoodsAdd = (ImageView) contentView.findViewById(R.id.iv_goods_add);
            GlideUtils.loadImage(this, goodsDetailModel.getGoodsLogo(), ivGoodsDetail
                    , null, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
            // Goods without specs show a fixed label and the base price from the detail; for goods
            // with specs, the price and label are set below from the matched spec group.
            if (goodsDetailModel.getSpecList().size() == 0) {
                tvPopChooseSpec.setText(("无规格"));
                tvGoodsPrice.setText("￥" + goodsDetailModel.getPrice());
            }

            // The entity's current spec group key is looked up among the detail's spec groups;
            // bean stays null when the key is empty or matches none, and then no tab is
            // preselected.
            GoodsDetailModel.SpecGroupListBean bean = null;
            if (!TextUtils.isEmpty(mGoodEntity.getSpecGroupKey())) {
                for (int i = 0; i < goodsDetailModel.getSpecGroupList().size(); i++) {
                    if (mGoodEntity.getSpecGroupKey().equals(goodsDetailModel.getSpecGroupList().get(i).getSpecGroupKey())) {
                        bean = goodsDetailModel.getSpecGroupList().get(i);
                        break;
                    }
                }
            }

            StringBuilder tagsBuilder = new StringBuilder();
            //展示动态规格集合
            for (int a = 0; a < goodsDetailModel.getSpecList().size(); a++) {
                View includeView = LayoutInflater.from(this).inflate(R.layout.include_goods_standard, null);
                TagsLayout tagsLayout = (TagsLayout) includeView.findViewById(R.id.tags_classify);
                TextView tvClassifyName = (TextView) includeView.findViewById(R.id.tv_classify_name);
                ViewGroup.MarginLayoutParams paramsTags = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvClassifyName.setText(goodsDetailModel.getSpecList().get(a).getSpecName());
                for (int i = 0; i < goodsDetailModel.getSpecList().get(a).getSpecValueList().size(); i++) {
                    View view = View.inflate(this, R.layout.item_screen_brand, null);
                    TextView tvScreenItem = (TextView) view.findViewById(R.id.tv_screen_item);
                    GoodsDetailModel.SpecListBean.SpecValueListBean specValueBean = goodsDetailModel.getSpecList().get(a).getSpecValueList().get(i);
                    tvScreenItem.setText(specValueBean.getSpecValue());
                    tvScreenItem.setTag(specValueBean);
                    // A value is preselected when the group's id string contains
                    // "specId:specValuesId" and its spec string contains "specId:specValue"; for
                    // example, a value with spec id 3 and value id 12 needs "3:12" in the id
                    // group.
                    if (bean != null && (bean.getIdGroup().contains(specValueBean.getSpecId() + ":" + specValueBean.getSpecValuesId()) && bean.getGoodsSpecId().contains(specValueBean.getSpecId() + ":" + specValueBean.getSpecValue()))) {
                        Log.i("Spec ", bean.getIdGroup() + "|" + specValueBean.getSpecId() + ":" + specValueBean.getSpecValuesId());
                        tvScreenItem.setTextColor(getResources().getColor(R.color.appThemeColor));
                        tvScreenItem.setBackgroundResource(R.drawable.shape_app_theme_frame);
                        tvScreenItem.setSelected(true);

                        //规格拼接
                        if (TextUtils.isEmpty(tagsBuilder)) {
                            tagsBuilder.append(specValueBean.getSpecValue());
                        } else {
                            tagsBuilder.append("," + specValueBean.getSpecValue());
                        }
                    }
                    // Tabs are added in spec-list order; updateSelectTabs relies on that order
                    // when it joins the selected ids to compare with a group's id string.
                    tvTabs.add(tvScreenItem);
                    view.setTag(false);
                    final ImageView finalIvGoodsDetail = ivGoodsDetail;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tag = (TextView) v.findViewById(R.id.tv_screen_item);
                            // The click is set on the inflated item view, so the TextView is found
                            // again through the view that was clicked and handed over with the
                            // goods, detail and popup views.
                            updateSelectTabs(mGoodEntity, goodsDetailModel, tag, tvGoodsPrice, tvPopChooseSpec, finalIvGoodsDetail);
                        }
                    });
                    tagsLayout.addView(view, paramsTags);
                }
                ll_container.addView(includeView);
            }

            // Only when a group matched and the goods has specs does the header switch to the
            // group's price and the preselected values.
            if (bean != null && goodsDetailModel.getSpecList().size() > 0) {
                tvGoodsPrice.setText("￥" + bean.getGoodsSpecValuesPrice());
                tvPopChooseSpec.setText("已选择" + tagsBuilder);
            }

            //设置配送方式,免邮不展示
            //默认选中安装方式
            mGoodEntity.setInstall(true);
            mGoodEntity.setPostageFree(goodsDetailModel.isPostageFree());
            // The delivery-way section is built only for goods that are not postage-free, as a
            // second tag group in the same container.
            if (!goodsDetailModel.isPostageFree()) {
                final List<DeliveryWayEntity> deliveryWayList = goodsDetailModel.getDeliveryWayList();
                View includePostageView = LayoutInflater.from(this).inflate(R.layout.include_goods_standard, null);
                TagsLayout tagstagsLayout = (TagsLayout) includePostageView.findViewById(R.id.tags_classify);
                TextView tvPostageName = (TextView) includePostageView.findViewById(R.id.tv_classify_name);
                ViewGroup.MarginLayoutParams paramsTags = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvPostageName.setText("配送方式");
                for (int i = 0; i < deliveryWayList.size(); i++) {
                    View view = View.inflate(this, R.layout.item_screen_brand, null);
                    TextView tvScreenItem = (TextView) view.findViewById(R.id.tv_screen_item);
                    DeliveryWayEntity dDetailInfo = deliveryWayList.get(i);
                    tvScreenItem.setText(dDetailInfo.getName());
                    tvScreenItem.setTag(dDetailInfo);
                    // The stored delivery way is highlighted by id match; with none stored, every
                    // tab keeps its default look.
                    if (mGoodEntity.getDeliveryWay() != null) {
                        if (mGoodEntity.getDeliveryWay().getDeliveryWayId() == dDetailInfo.getDeliveryWayId()) {
                            tvScreenItem.setTextColor(getResources().getColor(R.color.appThemeColor));
                            tvScreenItem.setBackgroundResource(R.drawable.shape_app_theme_frame);
                        }
                    }
                    tvPostageTabs.add(tvScreenItem);
                    view.setTag(false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tag = (TextView) v.findViewById(R.id.tv_screen_item);
                            updatePostageView(mGoodEntity, tag);
                        }
                    });
                    tagstagsLayout.addView(view, paramsTags);
                }
                ll_container.addView(includePostageView);
            }


            ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never drops below 1; at 1 it stays 1 and the label keeps the value
                    // set when the popup opened.
                    if (mGoodEntity.getCount() > 1) {
                        mGoodEntity.setCount(mGoodEntity.getCount() - 1);
                        tvCount.setText("" + mGoodEntity.getCount());
                    } else {
                        mGoodEntity.setCount(1);
                    }

                    // The list is refreshed so the goods row shows the new count, and the total is
                    // recomputed; the goods only add to it if its son is picked.
                    mAdapter.notifyDataSetChanged();
                    calculatePickedGoods();
                }
            });

            ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count below 1 is first raised to 1 and then increased, so 0 becomes 2 and
                    // 3 becomes 4.
                    if (mGoodEntity.getCount() < 1) {
                        mGoodEntity.setCount(1);
                    }
                    mGoodEntity.setCount(mGoodEntity.getCount() + 1);
                    tvCount.setText("" + mGoodEntity.getCount());
                    mAdapter.notifyDataSetChanged();
                    calculatePickedGoods();
                }
            });

            // Confirming only closes the popup; every choice has already been written to the
            // GoodsEntity by the tab and count handlers.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWnd.dismiss();
                }
            });

            // Ensures the goods has a count of at least 1 before the label shows it, so the minus
            // button's floor of 1 holds from the start.
            if (mGoodEntity.getCount() < 1) {
                mGoodEntity.setCount(1);
            }
            tvCount.setText("" + mGoodEntity.getCount());
            // The clicked row view is used only to attach the popup to this window; the popup is
            // placed at the bottom with no offset.
            popWnd.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 更新已选项
     */
    private void updateSelectTabs(GoodsEntity entity, GoodsDetailModel goods, TextView tagView, TextView priceView, TextView specView, ImageView ivGoods) {
        // The tag on the tapped tab is its spec value; its spec id and value id decide which tabs
        // to restyle.
        GoodsDetailModel.SpecListBean.SpecValueListBean tag = (GoodsDetailModel.SpecListBean.SpecValueListBean) tagView.getTag();
        int specId = tag.getSpecId();
        int specValuesId = tag.getSpecValuesId();
        // Tabs are handled as single choice within one spec: the tapped value is selected and the
        // other values of the same spec id are cleared, while tabs of other specs keep their
        // state.
        for (int a = 0; a < tvTabs.size(); a++) {
            GoodsDetailModel.SpecListBean.SpecValueListBean specBean = (GoodsDetailModel.SpecListBean.SpecValueListBean) tvTabs.get(a).getTag();
            if (specBean.getSpecId() == specId) {
                if (specValuesId == specBean.getSpecValuesId()) {
                    tvTabs.get(a).setTextColor(getResources().getColor(R.color.appThemeColor));
                    tvTabs.get(a).setBackgroundResource(R.drawable.shape_app_theme_frame);
                    tvTabs.get(a).setSelected(true);
                } else {
                    tvTabs.get(a).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
                    tvTabs.get(a).setBackgroundResource(R.drawable.shape_gray_frame);
                    tvTabs.get(a).setSelected(false);
                }
            }
        }

        // The selected tabs are joined in tab order as "specId:specValuesId" pairs and as value
        // names, for example "3:12,5:20" and the matching names.
        StringBuilder specIds = new StringBuilder();
        StringBuilder specBuilder = new StringBuilder();
        for (int b = 0; b < tvTabs.size(); b++) {
            if (tvTabs.get(b).isSelected()) {
                GoodsDetailModel.SpecListBean.SpecValueListBean bean = (GoodsDetailModel.SpecListBean.SpecValueListBean) tvTabs.get(b).getTag();
                if (TextUtils.isEmpty(specIds)) {
                    specIds.append(bean.getSpecId() + ":" + bean.getSpecValuesId());
                    specBuilder.append(bean.getSpecValue());
                } else {
                    specIds.append("," + bean.getSpecId() + ":" + bean.getSpecValuesId());
                    specBuilder.append("," + bean.getSpecValue());
                }
            }
        }

        // The joined id string must equal a group's id group exactly; on a match the key, prices,
        // spec values id and image come from that group, with the goods logo used when the group
        // has no logo.
        for (int i = 0; i < goods.getSpecGroupList().size(); i++) {
            if (specIds.toString().equals(goods.getSpecGroupList().get(i).getIdGroup())) {
                entity.setSpecGroupKey(goods.getSpecGroupList().get(i).getSpecGroupKey());
                entity.setGoodsSpecValuesPrice(goods.getSpecGroupList().get(i).getGoodsSpecValuesPrice());
                entity.setToStorePrice(goods.getSpecGroupList().get(i).getToStorePrice());
                entity.setGoodsSpecValuesId(goods.getSpecGroupList().get(i).getGoodsSpecValuesId());
                if (TextUtils.isEmpty(goods.getSpecGroupList().get(i).getLogo())) {
                    GlideUtils.loadImage(this, goods.getGoodsLogo(), ivGoods
                            , null, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                } else {
                    GlideUtils.loadImage(this, goods.getSpecGroupList().get(i).getLogo(), ivGoods
                            , null, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                }
                break;
            }
        }

        // When no group matches, the entity keeps its previous spec and price, but the label still
        // shows the new selection.
        specView.setText("已选择" + specBuilder);
        priceView.setText("￥" + entity.getGoodsSpecValuesPrice());
        // Refreshes the goods row and the total, since the spec price feeds calculatePickedGoods.
        mAdapter.notifyDataSetChanged();
        calculatePickedGoods();

    }

    /**
     * 更新配送选项
     */
    private void updatePostageView(GoodsEntity enty, TextView tagView) {
        // The tapped tab's DeliveryWayEntity is stored on the goods first; the loop then
        // highlights the tab with the same id and greys every other one.
        DeliveryWayEntity deliveryWayEntity = (DeliveryWayEntity) tagView.getTag();
        enty.setDeliveryWay(deliveryWayEntity);
        for (int i = 0; i < tvPostageTabs.size(); i++) {
            DeliveryWayEntity tag = (DeliveryWayEntity) tvPostageTabs.get(i).getTag();
            if (tag.getDeliveryWayId() == enty.getDeliveryWay().getDeliveryWayId()) {
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color.appThemeColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
            } else {
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
            }
        }
    }

    /**
     * 获取商品库存
     */
    public void getGoodsRemainCount(final List<GoodsEntity> goodsList) {

        // Stock is checked on the server for the whole list before ordering; only a successful
        // response moves on to order confirmation.
        GoodsRemainCountApi api = new GoodsRemainCountApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                MyLog.e("Order", "s==" + s);
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                // Every goods item is marked with source type "11" and source id "0" before it is
                // handed to the order screen.
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setFromType("11");
                    goodsList.get(i).setFromTypeId("" + 0);
                }
                Intent intent = new Intent (WorkShowActivity.this, ConfirmOrderActivity.class);
                // The list is cast to Serializable to travel in the Intent; the order screen is
                // opened for a result with request code 0.
                intent.putExtra("czy_ownertransmission_content", (Serializable) goodsList);
                intent.putExtra("goods_type_key", ConfirmOrderActivity.ConfirmOrderJumpType.WORK);
                intent.putExtra("car_info_key", mCarInfo);
                intent.putExtra("isShoppingCar", "2");
                startActivityForResult(intent, 0);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(WorkShowActivity.this, e.getMessage());
            }
        }, this);

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Three comma-joined lists are built in the same order, so the entries match by position;
        // for example, ids "101,102", keys "k1,k2" and counts "2,1".
        StringBuilder goodsIds = new StringBuilder();
        StringBuilder specGroupKeys = new StringBuilder();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++) {
            goodsIds.append((TextUtils.isEmpty(goodsIds) ? "" : ",") + goodsList.get(i).getGoodsId());
            specGroupKeys.append((TextUtils.isEmpty(specGroupKeys) ? "" : ",") + goodsList.get(i).getSpecGroupKey());
            numbers.append((TextUtils.isEmpty(numbers) ? "" : ",") + goodsList.get(i).getCount());
        }
        api.setGoodsIds(goodsIds + "");
        api.setSpecGroupKeys(specGroupKeys + "");
        api.setNumbers(numbers + "");
        api.setOwnerCarId(mCarInfo.getOwnerCarId() + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the manual screen and the order screen use request code 0, so RESULT_OK from either
        // one closes this screen and passes RESULT_OK on to its caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
