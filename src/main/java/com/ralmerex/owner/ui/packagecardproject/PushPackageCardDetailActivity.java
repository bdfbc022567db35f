/*
 * Shows a pushed package card offer fetched from the server and lets the user buy it or phone the
 * sender. initViews reads servicePackageId and pushPackageId from the launching intent, registers
 * with RxBus and calls getData. The getData callback fills the header, validity, goods, services,
 * coupons and price views, and stores storeId, totalPrice and callPhone for later use. The buy
 * button does nothing until that load has set dataLoaded. A zero total goes through a confirm
 * dialog to payDepositAmount, which posts BUY_PACKAGE_SUCCESS_CODE on success, while any other
 * total opens BuyStorePackageActivity; the RxBus subscription closes this screen when that code
 * arrives and is removed in onDestroy.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyServicePackageItemList;
import com.ralmerex.owner.entity.PuchPackageCardDetailModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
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
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PushPackageCardDetailActivity extends BaseActivity{

    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_package_card_name)
    TextView tvPackageCardName;
    @BindView(R.id.img_package_card_bg)
    ImageView imgPackageCardBg;
    @BindView(R.id.tv_used_time)
    TextView tvUserTime;
    @BindView(R.id.rv_package_detail_goods)
    MyRecyclerView rvPackageDetailGoods;
    @BindView(R.id.rv_package_detail_service)
    MyRecyclerView rvPackageDetailService;

    @BindView(R.id.tv_package_note)
    TextView tvPackageNote;
    @BindView(R.id.tv_package_goods_head_title)
    TextView tvPackageGoodsHeadTitle;
    @BindView(R.id.tv_package_goods_head_money)
    TextView tvPackageGoodsHeadMoney;
    @BindView(R.id.tv_package_service_head_title)
    TextView tvPackageServiceHeadTitle;
    @BindView(R.id.tv_package_service_head_money)
    TextView tvPackageServiceHeadMoney;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.tv_give_coupons)
    TextView tvGiveCoupons;
    @BindView(R.id.tv_bottom_old_price)
    TextView tvBottomOldPrice;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.ll_note_title)
    LinearLayout llNoteTitle;
    @BindView(R.id.img_user_head_portrait)
    RoundImageView imgPortrait;
    @BindView(R.id.tv_jishi_name)
    TextView tvJishiName;
    @BindView(R.id.relative_push)
    RelativeLayout relativePush;


    /**
     * Both ids come from intent extras and are 0 when the extra is absent; servicePackageId is
     * only passed onward, while pushPackageId also selects the offer that getData requests.
     */
    private int servicePackageId=0,pushPackageId=0;

    /**
     * Running sums of price times count for the goods and service lists, added to in getData; they
     * start at 0 and are never reset.
     */
    private double priceGood=0;
    private double priceService=0;
    /**
     * Sale price from the loaded model; btnStorePackage checks for exactly 0 to choose the
     * in-place purchase over the checkout screen.
     */
    private double totalPrice=0;

    /**
     * Store id taken from the loaded model and sent to the checkout screen and the purchase
     * request; it is separate from the stored bound-store id that getData sends.
     */
    private int storeId;

    /**
     * Phone number from the loaded model, null until getData succeeds.
     */
    private String callPhone;

    /**
     * Set to true only after a successful load has parsed the model, so the buy button cannot act
     * on the default zero price and ids.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_package_card_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The top price labels are hidden here, because prices appear only in the bottom bar that
        // getData fills; relative_push reveals the sender block with the call button.
        getToolbarTitle().setText(R.string.my_package_card_detail);
        tvOldPrice.setVisibility(View.GONE);
        tvNowPrice.setVisibility(View.GONE);
        relativePush.setVisibility(View.VISIBLE);
        servicePackageId=getIntent().getIntExtra("servicePackageId",0);
        pushPackageId=getIntent().getIntExtra("pushPackageId",0);
        // Registering here lets eventBuyPackage close this screen once a purchase event is posted;
        // onDestroy undoes it.
        RxBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Loads the offer with one POST carrying the session, the pushed package id and the bound
     * store id, then builds every section from the JSON in the callback. A false flag or a network
     * error shows a message and finishes the activity.
     */
    private void getData(){
        mLoadView.ShowLoadView();
        RequestParams params=new RequestParams("https://api.example/own/pac/storeInf");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("pushPackageId",pushPackageId+"");
        // The bound store id is read from shared preferences under a key made of the current
        // account plus a fixed suffix, so each account keeps its own value; 0 is sent when nothing
        // is stored.
        params.addBodyParameter("storeId",SharedPreferencesUtils.getParam(PushPackageCardDetailActivity.this,UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_bindStoreId",0)+"");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MyLog.e("dev","onSuccess=="+s);
                // exp carries the server message that is shown when flag is false.
                String exp=JsonUtil.getJsonValuesString(s,"exp");
                boolean flag= JsonUtil.getJsonValuesBoolean(s,"flag");
                if (flag){
                    // The data part returned by PhoneUtils is what Gson parses into the model.
                    String data=PhoneUtils.checkResponseFlag(PushPackageCardDetailActivity.this,s);
                    Gson gson = new GsonBuilder().create();
                    PuchPackageCardDetailModel puchPackageCardDetailModel=gson.fromJson(data,PuchPackageCardDetailModel.class);
                    // The sender's portrait uses default_icon as both placeholder and error image;
                    // the listeners are empty, so the load result changes nothing else.
                    GlideUtils.loadImage(PushPackageCardDetailActivity.this,puchPackageCardDetailModel.getUserLogo(),imgPortrait, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String requestUrl, ImageView imageView, GlideDrawable resource) {

                        }

                        @Override
                        public void onLoadingError(String requestUrl, Exception e) {

                        }
                    }, R.mipmap.default_icon,R.mipmap.default_icon);
                    tvJishiName.setText(puchPackageCardDetailModel.getEmployeesName());
                    storeId=puchPackageCardDetailModel.getStoreId();
                    totalPrice=puchPackageCardDetailModel.getPrice();
                    callPhone=puchPackageCardDetailModel.getPhone();
                    dataLoaded = true;
                    // A logo that is null, empty or a single space hides the background image
                    // instead of loading it.
                    if (!TextUtils.isEmpty(puchPackageCardDetailModel.getLogo())&&!puchPackageCardDetailModel.getLogo().equals(" ")){
                        GlideUtils.loadImage(PushPackageCardDetailActivity.this,puchPackageCardDetailModel.getLogo(), imgPackageCardBg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                            @Override
                            public void onLoadingComplete(String requestUrl, ImageView imageView, GlideDrawable resource) {

                            }

                            @Override
                            public void onLoadingError(String requestUrl, Exception e) {

                            }
                        }, R.mipmap.default_icon,R.mipmap.default_icon);
                    }else {
                        imgPackageCardBg.setVisibility(View.GONE);
                    }

                    // This block and the one after it both handle giveAmount, and the second runs
                    // last, so its labelled text and visibility win. With a positive amount the
                    // price row shows the gift balance label; with 0 the price row is gone and the
                    // amount label ends up invisible rather than gone.
                    if (puchPackageCardDetailModel.getGiveAmount()>0){
                        tvGiveAmount.setVisibility(View.VISIBLE);
                        tvGiveAmount.setText("\u00a5"+ DecimalUtil.formatNum(puchPackageCardDetailModel.getGiveAmount()+""));
                    }else {
                        tvGiveAmount.setVisibility(View.GONE);
                    }
                    tvPackageCardName.setText(puchPackageCardDetailModel.getPackageName());
                    // Prices are formatted with two decimals, so 128.5 shows as 128.50; the paint
                    // flags below draw the original price struck through and keep anti-aliasing.
                    tvBottomOldPrice.setText("原价\uffe5"+ String.format("%.2f",puchPackageCardDetailModel.getOriginalPrice()));
                    tvBottomOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvBottomNowPrice.setText("现价\uffe5"+String.format("%.2f",puchPackageCardDetailModel.getPrice()));
                    if (puchPackageCardDetailModel.getGiveAmount()>0){
                        llPackagePrice.setVisibility(View.VISIBLE);
                        tvGiveAmount.setVisibility(View.VISIBLE);
                        tvGiveAmount.setText("赠送余额: \u00a5"+ DecimalUtil.formatNum(puchPackageCardDetailModel.getGiveAmount()+""));
                    }else {
                        llPackagePrice.setVisibility(View.GONE);
                        tvGiveAmount.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(puchPackageCardDetailModel.getNote())){
                        tvPackageNote.setVisibility(View.VISIBLE);
                        llNoteTitle.setVisibility(View.VISIBLE);
                        tvPackageNote.setText(puchPackageCardDetailModel.getNote());
                    }else {
                        tvPackageNote.setVisibility(View.GONE);
                        llNoteTitle.setVisibility(View.GONE);
                    }

                    // validityType 0 shows permanent validity, and 1 shows a fixed length read as
                    // months when fixTimeType is 0 and as years when it is 1. Type 2 shows a
                    // start-to-end date range. For example, type 1 with fixTimeType 0 and
                    // fixTimeValue 6 gives "有效期: 6个月". Any other combination leaves the layout's
                    // own text.
                    int validityType=puchPackageCardDetailModel.getValidityType();
                    int fixTimeType=puchPackageCardDetailModel.getFixTimeType();
                    if (validityType==0){
                        tvUserTime.setText("有效期: 永久有效");
                    }else if (validityType==1){
                        if (fixTimeType==0){
                            tvUserTime.setText("有效期: "+puchPackageCardDetailModel.getFixTimeValue()+"个月");
                        }else if (fixTimeType==1){
                            tvUserTime.setText("有效期: "+puchPackageCardDetailModel.getFixTimeValue()+"年");
                        }
                    }else if (validityType==2){
                        tvUserTime.setText("有效期: "+ TimeUtils.formatTimeDifference4(puchPackageCardDetailModel.getStartTime())+"至"+ TimeUtils.formatTimeDifference4(puchPackageCardDetailModel.getEndTime()));
                    }
                    // Items are split by their itemType string into goods and service lists; items
                    // of any other type are dropped and appear in neither section.
                    List<MyServicePackageItemList> goodList=new ArrayList<>();
                    List<MyServicePackageItemList> serviceList=new ArrayList<>();
                    if (puchPackageCardDetailModel.getServicePackageItemList().size()>0){
                        for (int i=0;i<puchPackageCardDetailModel.getServicePackageItemList().size();i++){
                            String itemType=puchPackageCardDetailModel.getServicePackageItemList().get(i).getItemType();
                            String itemName=puchPackageCardDetailModel.getServicePackageItemList().get(i).getItemName();
                            double price=puchPackageCardDetailModel.getServicePackageItemList().get(i).getPrice();
                            int count=puchPackageCardDetailModel.getServicePackageItemList().get(i).getCount();
                            String logo=puchPackageCardDetailModel.getServicePackageItemList().get(i).getLogo();
                            String specValue=puchPackageCardDetailModel.getServicePackageItemList().get(i).getSpecValue();
                            boolean unlimitedCount=puchPackageCardDetailModel.getServicePackageItemList().get(i).isUnlimitedCount();
                            if (itemType.equals("goods")){
                                goodList.add(new MyServicePackageItemList(itemName,price,count,logo,specValue,unlimitedCount));
                            }else if (itemType.equals("service")){
                                serviceList.add(new MyServicePackageItemList(itemName,price,count,logo,specValue,unlimitedCount));
                            }
                        }
                    }
                    // Each non-empty list gets a full-height linear layout manager, a vertical
                    // divider and a StorePackageDetailAdapter; an empty list hides its whole
                    // section.
                    if (goodList!=null&&goodList.size()>0){
                        FullyLinearLayoutManager linearLayoutManager1=new FullyLinearLayoutManager(PushPackageCardDetailActivity.this);
                        rvPackageDetailGoods.setLayoutManager(linearLayoutManager1);
                        rvPackageDetailGoods.addItemDecoration(new RecycleViewDivider(PushPackageCardDetailActivity.this, LinearLayoutManager.VERTICAL,R.drawable.shape_recyclerview_divider_decoration));
                        rvPackageDetailGoods.setAdapter(new StorePackageDetailAdapter(PushPackageCardDetailActivity.this,goodList,false));
                        for (int i=0;i<goodList.size();i++){
                            // For example, goods priced 10 x 3 and 5 x 2 add 40 to priceGood.
                            priceGood=priceGood+(goodList.get(i).getPrice()*goodList.get(i).getCount());
                        }

                        tvPackageGoodsHeadTitle.setText("商品项目");
                        // The header money label is cleared rather than filled with the computed
                        // sum.
                        tvPackageGoodsHeadMoney.setText("");

                    }else {
                        llGoods.setVisibility(View.GONE);
                    }

                    MyLog.e("dev","serviceList=="+serviceList.size());
                    if (serviceList!=null&&serviceList.size()>0){
                        FullyLinearLayoutManager linearLayoutManager=new FullyLinearLayoutManager(PushPackageCardDetailActivity.this);
                        rvPackageDetailService.setLayoutManager(linearLayoutManager);
                        rvPackageDetailService.addItemDecoration(new RecycleViewDivider(PushPackageCardDetailActivity.this, LinearLayoutManager.VERTICAL,R.drawable.shape_recyclerview_divider_decoration));
                        rvPackageDetailService.setAdapter(new StorePackageDetailAdapter(PushPackageCardDetailActivity.this,serviceList,false));

                        for (int j=0;j<serviceList.size();j++){
                            priceService=priceService+(serviceList.get(j).getPrice()*serviceList.get(j).getCount());
                        }

                        tvPackageServiceHeadTitle.setText("服务项目");
                        tvPackageServiceHeadMoney.setText("");

                    }else {
                        llService.setVisibility(View.GONE);
                    }

                    // Coupon groups are joined as name[xN]张 with 、 between entries, so group A
                    // with 2 and group B with 1 give "A[x2]张、B[x1]张"; an absent or empty list
                    // hides the coupon row.
                    if (puchPackageCardDetailModel.getCouponsList()!=null&&puchPackageCardDetailModel.getCouponsList().size()>0){
                        llCoupons.setVisibility(View.VISIBLE);
                        String sbCouponsGroupName="";
                        for (int k=0;k<puchPackageCardDetailModel.getCouponsList().size();k++){

                            sbCouponsGroupName+=((k==0)?"":"、")+ puchPackageCardDetailModel.getCouponsList().get(k).getCouponsGroupName()+"[x"+puchPackageCardDetailModel.getCouponsList().get(k).getCouponsNum()+"]"+"张";

                        }
                        MyLog.e("dev","sbCouponsGroupName=="+sbCouponsGroupName);
                        tvGiveCoupons.setText(sbCouponsGroupName);

                    }else {
                        llCoupons.setVisibility(View.GONE);
                    }



                }else {
                    PhoneUtils.ShowToastMessage(PushPackageCardDetailActivity.this,exp);
                    // Finishing on a false flag keeps the user off a screen whose views were never
                    // filled.
                    finish();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Any network failure also closes the screen, after showing a retry message.
                PhoneUtils.ShowToastMessage(PushPackageCardDetailActivity.this,"网络异常，请稍后重试");
                finish();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls this after success, error or cancellation, so the loading view
                // shown at the start of getData is dismissed in each case.
                mLoadView.CancleLoadView();
            }
        });
    }


    /**
     * Taps are ignored until getData has succeeded. A total of exactly 0 asks for confirmation and
     * buys in place; any other total opens BuyStorePackageActivity with the ids, the store and a
     * quantity of 1.
     */
    @OnClick({R.id.btn_store_package})
    public void btnStorePackage(View v){
        if (!dataLoaded){
            return;
        }
        if (totalPrice==0){
            helpDialog("温馨提示","是否进行购买套餐","确定","取消");
        }else {
            Intent intent=new Intent(PushPackageCardDetailActivity.this,BuyStorePackageActivity.class);
            intent.putExtra("totalPrice",totalPrice);
            // servicePackageId is passed as a string while pushPackageId and storeId are passed as
            // ints, so the receiver must read each one with the matching getter.
            intent.putExtra("servicePackageId",servicePackageId+"");
            intent.putExtra("pushPackageId",pushPackageId);
            intent.putExtra("storeId",storeId);
            intent.putExtra("numbers","1");//套餐购买数量默认为1
            startActivity(intent);
        }
    }
    /**
     * Runs on the main thread whenever BUY_PACKAGE_SUCCESS_CODE is posted, including the post from
     * payDepositAmount, and closes this screen.
     */
    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventBuyPackage(CommonEvent event) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initViews, so events posted after
        // destruction no longer reach this activity.
        RxBus.getDefault().unRegister(this);
    }

    /**
     * On API 19 and above, makes the status bar translucent and pads the given title view down by
     * the status bar height so its content is not drawn under the bar. Lower API levels are left
     * unchanged.
     */
    protected void setTitleLayout(View titleLayoutView) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = PushPackageCardDetailActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            titleLayoutView.setPadding(0, getStatusBarHeight(PushPackageCardDetailActivity.this.getBaseContext()), 0, 0);
        }
    }

    /**
     * Shows a dialog titled with the number loaded by getData; confirming it places the call.
     */
    @OnClick({R.id.iv_push})
    public void pushCallPhone(View view){
        phoneCall("确定", callPhone);
    }
    private void phoneCall(String strConfirm, final String callPhone) {
        new UniversalDialog(this).builder().setTitle(callPhone).setPositiveButton(strConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 onward, CALL_PHONE must be granted at run time, so this path asks
                // through onClickCallPhone first; older levels start ACTION_CALL directly.
                if (Build.VERSION.SDK_INT >= 23){
                    onClickCallPhone(callPhone);
                }else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + callPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        }).show();
    }

    /**
     * 获取电话拨打权限
     * @param phoneNumber
     */
    public void onClickCallPhone(final String phoneNumber) {
        // The call intent is started only from onGranted; on denial, a toast lists the refused
        // permissions.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(android.Manifest.permission.CALL_PHONE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(PushPackageCardDetailActivity.this,permissions.toString() + "权限拒绝");
                    }
                });
    }
    /** 根据Resource里面ID值获取状态栏高度 **/
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so 0 is returned instead of
        // looking up an invalid id.
        return (resourceId > 0) ? context.getResources().getDimensionPixelSize(
                resourceId) : 0;
    }

    /**
     * Buys the package in place for the zero-price path with a quantity of 1. It sends the loaded
     * storeId and both package ids and asks to use the store balance.
     */
    private void payDepositAmount(){
        mLoadView.ShowLoadView();
        RequestParams params=new RequestParams("https://api.example/own/order/buyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId",storeId+"");
        params.addBodyParameter("useStoreBalance","true");
        params.addBodyParameter("servicePackageId",servicePackageId+"");
        params.addBodyParameter("pushPackageId",pushPackageId+"");
        params.addBodyParameter("numbers","1");
        MyLog.e("dev","params=="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MyLog.e("dev","套餐付款onSuccess=="+s);
                String data=PhoneUtils.checkResponseFlag(PushPackageCardDetailActivity.this,s);
                // Success is taken only when the extracted data is non-null and equal to an empty
                // string. In that case the purchase code is posted, which finishes this screen
                // through eventBuyPackage, and a success toast is shown; any other data shows
                // nothing here.
                if (data!=null&&data.equals("")){
                    RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE,new CommonEvent("购买套餐"));

                    PhoneUtils.ShowToastMessage(PushPackageCardDetailActivity.this,"购买该套餐成功");

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("dev","套餐付款onError=="+throwable.toString());
                // A network error only shows a failure toast; the screen stays open, so the user
                // can tap buy again.
                PhoneUtils.ShowToastMessage(PushPackageCardDetailActivity.this,"购买该套餐失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Dismisses the loading view shown at the start of payDepositAmount, whatever the
                // outcome.
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Confirmation dialog for the zero-price purchase; the positive button runs payDepositAmount
     * and the negative button's listener does nothing.
     */
    private void helpDialog(String strTitle, String strMsg, String strPositive, String strNegative) {
        new UniversalDialog(this).builder().setTitle(strTitle).setMsg(strMsg).setPositiveButton(strPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDepositAmount();
            }
        }).setNegativeButton(strNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

}
