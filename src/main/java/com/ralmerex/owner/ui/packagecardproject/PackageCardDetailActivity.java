/*
 * Shows one store service package and lets the user buy it. initViews reads the package id from
 * the launching Intent, registers with RxBus and requests the package; the success callback passes
 * the model to setDataList, which fills the views, stores storeId and totalPrice, and sets
 * dataLoaded. The buy button does nothing until dataLoaded is set. At a price of exactly zero it
 * asks for confirmation and then posts the purchase itself through payDepositAmount; at any other
 * price it opens BuyStorePackageActivity. A successful purchase is posted on RxBus under
 * BUY_PACKAGE_SUCCESS_CODE, and eventBuyPackage then closes this page; onDestroy removes the RxBus
 * registration.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.StorePackageDetailAdapter;
import com.ralmerex.owner.api.OwnerPacStoreServicePackageInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyServicePackageItemList;
import com.ralmerex.owner.entity.StorePackageDetailModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.FullyLinearLayoutManager;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.UniversalDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 套餐详情页
 */
public class PackageCardDetailActivity extends BaseActivity {

    @BindView(R.id.img_package_card_bg)
    ImageView imgPackageCardBg;
    @BindView(R.id.tv_package_card_name)
    TextView tvPackageCardName;
    @BindView(R.id.tv_used_time)
    TextView tvUserTime;
    @BindView(R.id.ll_note_title)
    LinearLayout llNoteTitle;
    @BindView(R.id.tv_package_note)
    TextView tvPackageNote;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rv_package_detail_goods)
    MyRecyclerView rvPackageDetailGoods;
    @BindView(R.id.tv_package_goods_head_title)
    TextView tvPackageGoodsHeadTitle;
    @BindView(R.id.tv_package_goods_head_money)
    TextView tvPackageGoodsHeadMoney;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.rv_package_detail_service)
    MyRecyclerView rvPackageDetailService;
    @BindView(R.id.tv_package_service_head_title)
    TextView tvPackageServiceHeadTitle;
    @BindView(R.id.tv_package_service_head_money)
    TextView tvPackageServiceHeadMoney;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.relat_goods_head)
    RelativeLayout relatGoodsHead;
    @BindView(R.id.relat_service_head)
    RelativeLayout relatServiceHead;
    @BindView(R.id.tv_bottom_old_price)
    TextView tvBottomOldPrice;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_give_coupons)
    TextView tvGiveCoupons;

    /**
     * Package id from the "servicePackageId" Intent extra, 0 when absent; sent as a string in the
     * detail request, the purchase request and the Intent for BuyStorePackageActivity.
     */
    private int servicePackageId = 0;
    /**
     * Running sum of price times count over the goods items, added to in setDataList.
     */
    private double priceGood = 0;
    /**
     * Running sum of price times count over the service items, added to in setDataList.
     */
    private double priceService = 0;
    /**
     * Current package price from the model; btnStorePackage compares it against exactly 0.0 to
     * choose between the dialog and BuyStorePackageActivity.
     */
    private double totalPrice = 0;
    /**
     * Store id taken from the loaded model; sent with the direct purchase and passed to
     * BuyStorePackageActivity as an int extra.
     */
    private int storeId;
    /**
     * Set once setDataList has filled the page from the loaded model.
     */
    private boolean dataLoaded = false;

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.my_package_card_detail);

        // The id must be read before getDataList runs, because the request is built from it.
        servicePackageId = getIntent().getIntExtra("servicePackageId", 0);

        // Registration is what lets eventBuyPackage receive the purchase-success event; onDestroy
        // undoes it.
        RxBus.getDefault().register(this);

        // The upper price views stay hidden; setDataList writes the prices only into the bottom
        // pair.
        tvOldPrice.setVisibility(View.GONE);
        tvNowPrice.setVisibility(View.GONE);

        getDataList();
    }

    /**
     * 获取当前页面的套餐详情
     */
    private void getDataList() {

        // Only a successful response fills the page. After an error dataLoaded stays false, so the
        // buy button stays inert.
        HttpOnNextListener<StorePackageDetailModel> httpOnNextListener = new HttpOnNextListener<StorePackageDetailModel>() {
            @Override
            public void onNext(StorePackageDetailModel result) {
                setDataList(result);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
            }

            // After the default error handling, the page closes only when the message matches the
            // package-gone text exactly; any other error leaves the page open and empty.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if ("套餐已不存在或者过期！".equals(e.getMessage())) {
                    finish();
                }
            }
        };

        OwnerPacStoreServicePackageInfoApi ownerPacStoreServicePackageInfoApi = new OwnerPacStoreServicePackageInfoApi(httpOnNextListener, this);
        ownerPacStoreServicePackageInfoApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // The bound store id is read from shared preferences under a key made of the account name
        // plus a fixed suffix. It defaults to 0 and is turned into a string by concatenation.
        ownerPacStoreServicePackageInfoApi.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        ownerPacStoreServicePackageInfoApi.setServicePackageId(servicePackageId + "");

        HttpManager.getInstance().doHttpDeal(ownerPacStoreServicePackageInfoApi);
    }

    /**
     * Fills the page from the model and records the state that the buy button needs. It runs once
     * for each successful detail response.
     */
    private void setDataList(StorePackageDetailModel model) {
        // A null or empty logo, or a single space, hides the banner image instead of loading it.
        if (TextUtils.isEmpty(model.getLogo())||model.getLogo().equals(" ")){
            imgPackageCardBg.setVisibility(View.GONE);
        }else {
            // default_banner serves as both the placeholder and the error image. Both listener
            // callbacks do nothing.
            GlideUtils.loadImage(PackageCardDetailActivity.this, model.getLogo(), imgPackageCardBg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable resource) {
                 }

                @Override
                public void onLoadingError(String url, Exception e) {
                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);
        }

        //套餐名称
        tvPackageCardName.setText(model.getPackageName());

        //备注信息
        if (!TextUtils.isEmpty(model.getNote())) {
            tvPackageNote.setVisibility(View.VISIBLE);
            llNoteTitle.setVisibility(View.VISIBLE);
            tvPackageNote.setText(model.getNote());
        } else {
            tvPackageNote.setVisibility(View.GONE);
            llNoteTitle.setVisibility(View.GONE);
        }


        // Two decimals in the default locale; for example, 128.5 is shown as 128.50 after the
        // prefix.
        tvBottomOldPrice.setText("原价￥" + String.format("%.2f", model.getOriginalPrice()));
        // setPaintFlags replaces all paint flags, so only strike-through and anti-aliasing remain
        // on this view.
        tvBottomOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tvBottomNowPrice.setText("现价￥" + String.format("%.2f", model.getPrice()));

        //赠送余额
        if (model.getGiveAmount() > 0) {
            // The gift-balance row appears only for an amount above zero. At zero or below, the
            // whole block is gone.
            llPackagePrice.setVisibility(View.VISIBLE);
            tvGiveAmount.setVisibility(View.VISIBLE);
            tvGiveAmount.setText("赠送余额: ¥" + DecimalUtil.formatNum(model.getGiveAmount() + ""));
        } else {
            llPackagePrice.setVisibility(View.GONE);
            tvGiveAmount.setVisibility(View.INVISIBLE);

        }
        //使用期限
        int validityType = model.getValidityType();
        int fixTimeType = model.getFixTimeType();
        // validityType 0 means permanent. Type 1 is a fixed span, where fixTimeType 0 gives months
        // and 1 gives years; for example, type 1, fixTime 1 and value 2 shows "2年". Type 2 is a
        // start-to-end date range, and any other value leaves the text from the layout.
        if (validityType == 0) {
            tvUserTime.setText("有效期: 永久有效");
        } else if (validityType == 1) {
            if (fixTimeType == 0) {
                tvUserTime.setText("有效期: " + model.getFixTimeValue() + "个月");
            } else if (fixTimeType == 1) {
                tvUserTime.setText("有效期: " + model.getFixTimeValue() + "年");
            }
        } else if (validityType == 2) {
            tvUserTime.setText("有效期: " + TimeUtils.formatTimeDifference4(model.getStartTime())
                    + "至" + TimeUtils.formatTimeDifference4(model.getEndTime()));
        }
        // These values are stored, and dataLoaded is set, before the item lists are built, so the
        // buy button works from here on.
        storeId = model.getStoreId();
        totalPrice = model.getPrice();
        dataLoaded = true;


        //商品服务列表
        List<MyServicePackageItemList> goodList = new ArrayList<>();
        List<MyServicePackageItemList> serviceList = new ArrayList<>();

        // Each goods entry is copied field by field into a MyServicePackageItemList for the
        // adapter; the service loop below does the same.
        if (model.getGoodsList().size() > 0) {
            for (int i = 0; i < model.getGoodsList().size(); i++) {
                String itemName = model.getGoodsList().get(i).getItemName();
                double price = model.getGoodsList().get(i).getPrice();
                int number = model.getGoodsList().get(i).getCount();
                String bannerList = model.getGoodsList().get(i).getLogo();
                String specVal = model.getGoodsList().get(i).getSpecValue();
                boolean isUnlimitedCount = model.getGoodsList().get(i).isUnlimitedCount();
                goodList.add(new MyServicePackageItemList(itemName, price, number, bannerList, specVal
                        , isUnlimitedCount));
            }
        }
        if (model.getServiceList().size() > 0) {
            for (int i = 0; i < model.getServiceList().size(); i++) {
                String itemName = model.getServiceList().get(i).getItemName();
                double price = model.getServiceList().get(i).getPrice();
                int number = model.getServiceList().get(i).getCount();
                String bannerList = model.getServiceList().get(i).getLogo();
                String specVal = model.getServiceList().get(i).getSpecValue();
                boolean isUnlimitedCount = model.getServiceList().get(i).isUnlimitedCount();
                serviceList.add(new MyServicePackageItemList(itemName, price, number, bannerList
                        , specVal, isUnlimitedCount));
            }
        }

        if (goodList != null && goodList.size() > 0) {
            FullyLinearLayoutManager layoutManager1 = new FullyLinearLayoutManager(this);
            rvPackageDetailGoods.setLayoutManager(layoutManager1);
            // Divider drawable drawn between vertical rows.
            rvPackageDetailGoods.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration
            ));

            rvPackageDetailGoods.setAdapter(new StorePackageDetailAdapter(this, goodList, false));

            // The sum adds to the current value of priceGood; for example, items 10.0×2 and 5.5×1
            // add 25.5. The money label is then set blank, so the sum is not shown.
            for (int i = 0; i < goodList.size(); i++) {
                priceGood = priceGood + goodList.get(i).getPrice() * goodList.get(i).getCount();
            }
            tvPackageGoodsHeadTitle.setText("商品项目");
            tvPackageGoodsHeadMoney.setText("");
        } else {
            // With no goods, the whole goods block is hidden and its list is never set up.
            llGoods.setVisibility(View.GONE);
        }

        if (serviceList != null && serviceList.size() > 0) {
            FullyLinearLayoutManager layoutManager2 = new FullyLinearLayoutManager(this);
            rvPackageDetailService.setLayoutManager(layoutManager2);
            rvPackageDetailService.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration
            ));

            rvPackageDetailService.setAdapter(new StorePackageDetailAdapter(this, serviceList, false));

            for (int i = 0; i < serviceList.size(); i++) {
                // Same price-times-count sum as for goods, kept in priceService.
                priceService = priceService + serviceList.get(i).getPrice() * serviceList.get(i).getCount();
            }
            tvPackageServiceHeadTitle.setText("服务项目");
            tvPackageServiceHeadMoney.setText("");

        } else {
            // With no services, the whole service block is hidden.
            llService.setVisibility(View.GONE);
        }

        //赠送优惠券
        if (model.getCouponsList() != null && model.getCouponsList().size() > 0) {
            llCoupons.setVisibility(View.VISIBLE);
            String sbCouponsGroupName = "";
            // Coupon groups are joined with "、", each shown as name[xN]张; for example, groups A
            // with 2 and B with 1 give "A[x2]张、B[x1]张".
            for (int j = 0; j < model.getCouponsList().size(); j++) {
                sbCouponsGroupName += (j == 0 ? "" : "、") + model.getCouponsList().get(j).getCouponsGroupName() + "[x" +
                        model.getCouponsList().get(j).getCouponsNum()
                        + "]" + "张";
            }
            MyLog.e("yang", "sbCouponsGroupName==" + sbCouponsGroupName);
            tvGiveCoupons.setText(sbCouponsGroupName);
        } else {
            llCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the click listener set up by PackageCardDetailActivity_ViewBinding.
     */
    @OnClick(R.id.btn_store_package)
    public void btnStorePackage(View view) {
        // Taps before the details have loaded are ignored, since storeId and totalPrice are not
        // yet set.
        if (!dataLoaded) {
            return;
        }
        if (totalPrice==0.0){
            MyLog.e("yang","0元套餐购买");
            helpDialog("温馨提示", "是否进行购买套餐", "确定", "取消");
        }else {
            // Extra types are fixed: totalPrice is a double, servicePackageId a String and storeId
            // an int, so the receiver must read them with matching getters.
            Intent intent = new Intent(this, BuyStorePackageActivity.class);
            intent.putExtra("totalPrice", totalPrice);
            intent.putExtra("servicePackageId", servicePackageId + "");
            intent.putExtra("storeId", storeId);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread and closes the page for any event posted with this code, whatever
     * its contents.
     */
    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventBuyPackage(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the buy button through
        // PackageCardDetailActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout whose view ids the binding looks up.
        return R.layout.activity_package_card_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    /**
     * From API 19 on, the status bar is made translucent, and the header is padded down by the
     * bar's height so it is not drawn under it.
     */
    protected void setTitleLayout(View viewTitleLayoutHead) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            viewTitleLayoutHead.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    /**
     * Looks up the system "status_bar_height" dimension and returns it in pixels, or 0 when the
     * resource is not found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Buys one package directly with store balance: it posts session, storeId, servicePackageId,
     * useStoreBalance=true and numbers=1 as form fields. The loading view shown here is hidden in
     * onFinished.
     */
    private void payDepositAmount() {

        mLoadView.ShowLoadView();

        RequestParams params = new RequestParams("https://api.shop.example/own/order/buyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId+"");
        params.addBodyParameter("useStoreBalance", "true");
        params.addBodyParameter("servicePackageId", servicePackageId+"");
        params.addBodyParameter("numbers", "1");
        MyLog.e("yang", "params==" + params.getUri());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang","套餐付款onSuccess=="+result);
                // The purchase counts as successful only when checkResponseFlag returns a non-null
                // empty string; any other result posts no event and shows no success toast.
                String data = PhoneUtils.checkResponseFlag(PackageCardDetailActivity.this, result);
                if (data != null && data.equals("")) {
                    // This event reaches eventBuyPackage, which closes this page.
                    RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));
                    PhoneUtils.ShowToastMessage(PackageCardDetailActivity.this, "购买该套餐成功");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang","套餐付款onError=="+ex.toString());
                // Network or callback failures only toast; the page stays open so the user can try
                // again.
                PhoneUtils.ShowToastMessage(PackageCardDetailActivity.this, "购买该套餐失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading view is always
                // hidden.
                mLoadView.CancleLoadView();
            }
        });
    }

    /*-----------------------------------对话框---Start--------------------------------------------------*/
    private void helpDialog(String title, String msg, String leftText, String rightText) {
        // The positive button (leftText) starts the direct purchase through payDepositAmount; the
        // negative button runs no code of its own.
        new UniversalDialog(PackageCardDetailActivity.this).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(leftText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDepositAmount();
                    }
                })
                .setNegativeButton(rightText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
    /*---------------------------------对话框---End----------------------------------------------------*/
}
