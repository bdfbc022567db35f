/*
 * Shows the detail of one package card the user owns. initViews reads the userPackageId extra,
 * hides relativeBugPackage and the give-amount label, then getDataList builds an OwnerPacMyInfoApi
 * request from the session, the bound store id and that package id, and queues it through
 * HttpManager. When a result arrives, setDataList fills the header, splits the returned items by
 * item type into a goods list and a service list, shows each list in its own RecyclerView, and
 * joins the coupon groups into one line. The toolbar subtitle opens PunchRecordActivity for the
 * same id. A purchase-success event on RxBus finishes the screen, and the RxBus registration made
 * in initViews is undone in onDestroy.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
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
import com.ralmerex.owner.api.OwnerPacMyInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyPackageCardProjectDetailModel;
import com.ralmerex.owner.entity.MyServicePackageItemList;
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

import java.util.ArrayList;
import java.util.List;

//  我的服务卡项明细
public class MyPackageCardDetailActivity extends BaseActivity {
    @BindView(R.id.img_package_card_bg)
    ImageView imgPackageCardBg;

    @BindView(R.id.tv_package_card_name)
    TextView tvPackageCardName;

    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;

    @BindView(R.id.tv_used_time)
    TextView tvUserTime;

    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    @BindView(R.id.relative_bug_package)
    RelativeLayout relativeBugPackage;

    //描述
    @BindView(R.id.tv_package_note)
    TextView tvPackageNote;
    @BindView(R.id.ll_note_title)
    LinearLayout llNoteTitle;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    /**商品项目list*/
    @BindView(R.id.rv_package_detail_goods)
    MyRecyclerView rvPackageDetailGoods;
    @BindView(R.id.tv_package_goods_head_title)
    TextView tvPackageGoodsHeadTitle;
    @BindView(R.id.tv_package_goods_head_money)
    TextView tvPackageGoodsHeadMoney;

    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**服务项目list*/
    @BindView(R.id.rv_package_detail_service)
    MyRecyclerView rvPackageDetailService;
    @BindView(R.id.tv_package_service_head_title)
    TextView tvPackageServiceHeadTitle;
    @BindView(R.id.tv_package_service_head_money)
    TextView tvPackageServiceHeadMoney;

    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.tv_my_give_amount)
    TextView tvMyGiveAmount;
    @BindView(R.id.relat_goods_head)
    RelativeLayout relatGoodsHead;
    @BindView(R.id.relat_service_head)
    RelativeLayout relatServiceHead;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_give_coupons)
    TextView tvGiveCoupons;

    /**
     * Package id taken from the launching intent, or 0 when the extra is absent. It is sent as the
     * request's user package id and passed on to PunchRecordActivity.
     */
    private int userPackageId=0;

    /**
     * Running sums of price times count over the goods items (priceGood) and the service items
     * (priceService), added to in setDataList starting from 0. For example, goods at 30.0 x 2 and
     * 15.0 x 1 give a priceGood of 75.0.
     */
    private double priceGood=0;
    private double priceService=0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_package_card_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Registers for RxBus events so eventBuyPackage can receive the purchase-success code;
        // onDestroy removes this registration.
        RxBus.getDefault().register(this);
        getToolbarTitle().setText(R.string.my_package_card_detail);
        getSubTitle().setText(R.string.my_package_card_punch_record);
        relativeBugPackage.setVisibility(View.GONE);
        // Falls back to 0 when the caller supplied no extra.
        userPackageId=getIntent().getIntExtra("userPackageId",0);

        //隐藏赠送余额
        tvGiveAmount.setVisibility(View.INVISIBLE);

        // The request is asynchronous, so the data views keep their layout defaults until onNext
        // calls setDataList.
        getDataList();
    }

    /**
     * 获取网络数据列表
     */
    private void getDataList() {
        // Request callback. onNext renders the model, and onError shows the exception message as a
        // toast after the base handling runs; onCacheNext only defers to the base behaviour.
        OwnerPacMyInfoApi packageInfoApi = new OwnerPacMyInfoApi(new HttpOnNextListener<MyPackageCardProjectDetailModel>() {
            @Override
            public void onNext(MyPackageCardProjectDetailModel resulte) {
                //获取数据成功
                setDataList(resulte);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(MyPackageCardDetailActivity.this, e.getMessage());
            }
        }, this);

        // The session comes from the stored session model. The store id is read from shared
        // preferences under a key prefixed with the current account, defaults to 0 and is sent as
        // a string.
        packageInfoApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        packageInfoApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        packageInfoApi.setUserPackageId(userPackageId+"");
        //把请求添加到请求队列
        HttpManager.getInstance().doHttpDeal(packageInfoApi);
    }

    /**
     * 将接口返回的数据，显示在界面上
     */

    private void setDataList(MyPackageCardProjectDetailModel mHeadResult) {
        // Items are sorted into these two lists by item type; an item whose type is neither goods
        // nor service goes into neither list and is not shown.
        List<MyServicePackageItemList> itemListGoods = new ArrayList<>();
        List<MyServicePackageItemList> itemListService = new ArrayList<>();
        // The logo is loaded only when it is neither empty nor a single space, with the default
        // banner passed for both fallback drawables and listener callbacks that do nothing.
        // Otherwise the image view is removed from the layout.
        if(!TextUtils.isEmpty(mHeadResult.getLogo())&&!mHeadResult.getLogo().equals(" ")){
            GlideUtils.loadImage(this, mHeadResult.getLogo(), imgPackageCardBg,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String o, ImageView view, GlideDrawable resource) {

                        }

                        @Override
                        public void onLoadingError(String o, Exception e) {

                        }
                    }, R.mipmap.default_banner, R.mipmap.default_banner);
        }else{
            imgPackageCardBg.setVisibility(View.GONE);
        }

        //赠送余额
        if(mHeadResult.getGiveAmount()>0) {
            // Only a positive give amount is shown, formatted by DecimalUtil from its string form.
            // Zero or less makes the label invisible, but it still takes up space.
            tvMyGiveAmount.setVisibility(View.VISIBLE);
            tvMyGiveAmount.setText("赠送余额: ¥"+DecimalUtil.formatNum(mHeadResult.getGiveAmount()+""));
        }
        else
            tvMyGiveAmount.setVisibility(View.INVISIBLE);
        //服务卡项名字
        tvPackageCardName.setText(mHeadResult.getPackageName());

        //现价
        String strNowPrice="现价<font color='#ff5000'>￥"+String.format("%.2f",mHeadResult.getPrice())+"</font>";
        // The price is formatted to two decimals and wrapped in a font tag, so that Html.fromHtml
        // colours only the amount. For example, 99.5 is shown as 现价 followed by ￥99.50 in colour
        // #ff5000.
        tvNowPrice.setText(Html.fromHtml(strNowPrice));
        //原价
        tvOldPrice.setText("原价￥"+String.format("%.2f",mHeadResult.getOriginalPrice()));
        // Sets the paint flags to strike-through plus anti-aliasing, so the original price is
        // shown crossed out; any other flags the view had are replaced.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //描述
        if(!TextUtils.isEmpty(mHeadResult.getNote())){
            // The note text and its title row always share the same visibility, and both are
            // hidden when the note is empty or null.
            tvPackageNote.setVisibility(View.VISIBLE);
            llNoteTitle.setVisibility(View.VISIBLE);
            tvPackageNote.setText(mHeadResult.getNote());
        }
        else{
            tvPackageNote.setVisibility(View.GONE);
            llNoteTitle.setVisibility(View.GONE);
        }
        //时间
        long startTime=mHeadResult.getStartTime();
        long endTime=mHeadResult.getEndTime();
        // A date range is printed only when both timestamps are non-zero; if either one is 0, the
        // card is labelled as valid forever.
        if(startTime!=0&&endTime!=0){
            tvUserTime.setText("有效期: "+ TimeUtils.formatTimeDifference4(startTime)+"-"+ TimeUtils.formatTimeDifference4(endTime));
        }
        else
            tvUserTime.setText("有效期: 永久有效");

        // Copies each item's fields into a MyServicePackageItemList. getUserPackageItemList must
        // not be null, since size() is called on it on every pass.
        for (int i = 0; i < mHeadResult.getUserPackageItemList().size(); i++) {
            //每个服务项目存入number 个数  name 项目名字 price 单价
            String termName = mHeadResult.getUserPackageItemList().get(i).getItemName();
            String specName=mHeadResult.getUserPackageItemList().get(i).getSpecName();
            double price = mHeadResult.getUserPackageItemList().get(i).getPrice();
            int number = mHeadResult.getUserPackageItemList().get(i).getCount();//会员卡项还剩次数
            String logo = mHeadResult.getUserPackageItemList().get(i).getLogo();//商品 有logo
            String status=mHeadResult.getUserPackageItemList().get(i).getStatus();
            int totalCount=mHeadResult.getUserPackageItemList().get(i).getTotalCount();
            boolean isFreely=mHeadResult.getUserPackageItemList().get(i).isUnlimitedCount();
            //分堆存入装商品项目的list
            if(mHeadResult.getUserPackageItemList().get(i).getItemType().equals("goods")) {
                itemListGoods.add(new MyServicePackageItemList(termName, price, number, logo,status,totalCount,specName,isFreely));
            }
            //装服务项目的list
            else if(mHeadResult.getUserPackageItemList().get(i).getItemType().equals("service")) {
                itemListService.add(new MyServicePackageItemList(termName, price, number, logo,status,totalCount,specName,isFreely));
            }
        }
        //把商品项目list传入adapter展示出来
        if(itemListGoods!=null&&itemListGoods.size()>0) {
            // Each section gets its own layout manager, divider and StorePackageDetailAdapter, and
            // is set up only when it has items. An empty section hides its whole container.
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
            rvPackageDetailGoods.setLayoutManager(manager);
            rvPackageDetailGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
            StorePackageDetailAdapter adapter = new StorePackageDetailAdapter(this, itemListGoods, true);
            rvPackageDetailGoods.setAdapter(adapter);


            // Adds price times count for each item. For example, price 20.0 with count 3 plus
            // price 5.0 with count 2 adds 70.0 to priceGood.
            for(int i=0;i<itemListGoods.size();i++){
                priceGood=priceGood+(itemListGoods.get(i).getPrice()*itemListGoods.get(i).getCount());
            }

            tvPackageGoodsHeadTitle.setText("商品项目");
            // The money label in the section header is set to empty text, not to the computed
            // total.
            tvPackageGoodsHeadMoney.setText("");
        }
        else{
            llGoods.setVisibility(View.GONE);
        }

        //把服务项目list传入adapter展示出来
        if(itemListService!=null&&itemListService.size()>0) {
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
            rvPackageDetailService.setLayoutManager(manager);
            rvPackageDetailService.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
            StorePackageDetailAdapter adapter = new StorePackageDetailAdapter(this, itemListService, true);
            rvPackageDetailService.setAdapter(adapter);


            for(int i=0;i<itemListService.size();i++){
                // Same summation as for goods, accumulated into priceService.
                priceService=priceService+itemListService.get(i).getPrice()*itemListService.get(i).getCount();
            }

            tvPackageServiceHeadTitle.setText("服务项目");
            tvPackageServiceHeadMoney.setText("");
        }
        else{
            llService.setVisibility(View.GONE);
        }

        //显示赠送的优惠券
        if(mHeadResult.getCouponsList()!=null&&mHeadResult.getCouponsList().size()>0){
            // Coupon groups are joined with 、 into one line, each written as name[xN]张. For
            // example, group A with 2 and group B with 1 give A[x2]张、B[x1]张.
            llCoupons.setVisibility(View.VISIBLE);

            String couponsGroupName="";

            for(int i=0;i<mHeadResult.getCouponsList().size();i++){
                couponsGroupName=couponsGroupName+(i==0?"":"、")+mHeadResult.getCouponsList().get(i).getCouponsGroupName()+"[x"+ mHeadResult.getCouponsList().get(i).getCouponsNum()+"]"+"张";
            }
            MyLog.e("yang","sbCouponsGroupName=="+ couponsGroupName);
            tvGiveCoupons.setText(couponsGroupName);
        }
        else{
            llCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * 卡服务项目打卡记录
     */
    @OnClick(R.id.toolbar_subtitle)
    public void punchRecord(View v) {
        // Opens the punch record screen for this same package, using the same extra key that
        // started this screen.
        Intent intent = new Intent(this, PunchRecordActivity.class);
        intent.putExtra("userPackageId",userPackageId);
        startActivity(intent);
    }

    /**
     * On API 19 and above, makes the status bar translucent and pads the top of the given view by
     * the status bar height, so its content sits below the bar. On older versions it does nothing.
     */
    protected void setTitleLayout(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            view.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    /**
     * Looks up the platform dimen resource status_bar_height by name and returns its size in
     * pixels. It returns 0 when getIdentifier finds no such resource and returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the punchRecord click handler to this activity's
        // views.
        ButterKnife.bind(this);

    }

    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventBuyPackage(CommonEvent event) {
        // Closes this screen whenever a purchase-success event is posted; the event is delivered
        // on the main thread.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus so the bus no longer holds a reference to this destroyed
        // activity.
        RxBus.getDefault().unRegister(this);
    }
}
