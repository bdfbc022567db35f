/*
 * Drives the order confirmation screen for goods arriving from either the cart or a direct
 * purchase. initInjector splits the passed goods into store, system and transfer sections and sums
 * their prices, and initViews fills the three lists. The delivery target then comes either from a
 * location fix, a nearby-store lookup and then the user's address, or from the address request
 * alone. Every change of address, store or coupon runs collectFreight and then
 * calculatePickedGoods, which recompute the freight, the discounts and the totals. submitOrder
 * sends one comma-joined, index-aligned entry per item and opens either the order list or the
 * payment screen.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ConfirmOrderAdapter2;
import com.ralmerex.owner.api.CollectFreightApi;
import com.ralmerex.owner.api.GetUserOrderCouponsApi;
import com.ralmerex.owner.api.SelectStoreApi;
import com.ralmerex.owner.api.SubmitOrderApi;
import com.ralmerex.owner.api.UserLocationApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.CommitOrderModel;
import com.ralmerex.owner.entity.GoodsCouponEntity;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.entity.OrderSourceEntity;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.entity.UserLocationModel;
import com.ralmerex.owner.entity.UserOrderCoupon;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.address.AddReceiverAddress;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.order.OrderPaidActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Depends on the order of the BaseActivity hooks: initInjector must fill goodsList and the three
 * section lists before initViews reads them. Much of the state below is shared by the asynchronous
 * callbacks, which run one after another and each finish by recalculating the screen.
 */
public class ConfirmOrderActivity extends BaseActivity {


    /**
     * Request codes for the result screens; onActivityResult tells the flows apart by these
     * values, so each one must stay unique.
     */
    public static final int PICK_ADDRESS_HOME = 0x91;//配送到家
    public static final int PICK_ADDRESS_STORE = 0x92;//上门自提

    public static final int ADD_ADDRESS = 0x93;//添加地址

    /**
     * Intent extra keys; the goods-type key carries a ConfirmOrderJumpType, and the car-info key
     * is only read for WORK jumps.
     */
    public static final String TRANSMISSION_GOODS_TYPE_KEY = "goods_type_key";
    public static final String TRANSMISSION_CAR_INFO = "car_info_key";//汽车信息
    /**
     * One coupon picker request code per section: PICK_COUPON is store, PICK_COUPON2 is system and
     * PICK_COUPON3 is transfer.
     */
    public static final int PICK_COUPON = 0x96;
    public static final int PICK_COUPON2 = 0x97;
    public static final int PICK_COUPON3 = 0x98;

    @BindView(R.id.tv_home_delivery_name)
    TextView tvHomeDeliveryName;//收货人
    @BindView(R.id.tv_home_delivery_telephone)
    TextView tvHomeDeliveryTelephone;//手机号码
    @BindView(R.id.tv_home_delivery_none)
    TextView tvHomeDeliveryNone;//提示添加收货地址
    @BindView(R.id.tv_home_delivery_address)
    TextView tvHomeDeliveryAddress;//收货地址
    @BindView(R.id.tv_store_delivery_name)
    TextView tvStoreDeliveryName;//收货人
    @BindView(R.id.tv_store_delivery_telephone)
    TextView tvStoreDeliveryTelephone;//手机号码
    @BindView(R.id.tv_store_delivery_none)
    TextView tvStoreDeliveryNone;//提示添加收货地址
    @BindView(R.id.tv_store_delivery_address)
    TextView tvStoreDeliveryAddress;//配送至
    @BindView(R.id.tv_store_delivery_distance)
    TextView tvStoreDeliveryDistance;//距离
    @BindView(R.id.ll_store_delivery_wrapper)
    LinearLayout llStoreDeliveryWrapper;
    @BindView(R.id.rl_home_delivery_wrapper)
    RelativeLayout rlHomeDeliveryWrapper;

    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;//门店名称
    @BindView(R.id.rv_confirm_order_store)
    EasyRecyclerView rvConfirmOrderStore;
    private ConfirmOrderAdapter2 mAdapterStoreAdapter;

    @BindView(R.id.ll_system)
    LinearLayout llSystem;//平台自营
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.rv_confirm_order_system)
    EasyRecyclerView rvConfirmOrderSystem;//平台自营列表
    private ConfirmOrderAdapter2 mAdapterSystemAdapter;

    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.tv_transfer_name)
    TextView tvTransferName;//平台转移
    @BindView(R.id.rv_confirm_order_transfer)
    EasyRecyclerView rvConfirmOrderTransfer;//到店转移自营
    private ConfirmOrderAdapter2 mAdapterTransferAdapter;


    @BindView(R.id.tv_goods_small_total1)
    TextView tvGoodsSmallTotal1;//小计1
    @BindView(R.id.tv_goods_small_total2)
    TextView tvGoodsSmallTotal2;//小计2
    @BindView(R.id.tv_goods_small_total3)
    TextView tvGoodsSmallTotal3;//小计3
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;//应付总额
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;//提交订单

    @BindView(R.id.tv_goods_discount1)
    TextView tvGoodsDiscount1;//优惠券打折金额
    @BindView(R.id.tv_goods_discount2)
    TextView tvGoodsDiscount2;
    @BindView(R.id.tv_goods_discount3)
    TextView tvGoodsDiscount3;

    @BindView(R.id.tv_goods_freight1)
    TextView tvGoodsFreight1;//门店运费
    @BindView(R.id.tv_goods_freight2)
    TextView tvGoodsFreight2;//平台自营运费
    @BindView(R.id.tv_goods_freight3)
    TextView tvGoodsFreight3;//平台转移运费

    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;//优惠券1
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;//优惠券2
    @BindView(R.id.tv_coupon3)
    TextView tvCoupon3;//优惠券3 转移

    @BindView(R.id.rl_home_delivery_content)
    RelativeLayout rlHomeDeliveryContent;

    @BindView(R.id.ll_store_member_price)
    LinearLayout llStoreMemberPrice;
    @BindView(R.id.tv_goods_member_discount)
    TextView tvGoodsMemberDiscount;//门店会员优惠

    @BindView(R.id.et_goods_note)
    EditText etGoodsNote;//商品备注信息


    //存放需要计算运费的 商品集合...key为顺序值
    private HashMap<Integer, Double> carriagePriceMap = new HashMap<>();
    // 跳转来源
    private ConfirmOrderJumpType confirmOrderJumpType = ConfirmOrderJumpType.CART;
    /**
     * Set only for WORK jumps whose intent carries TRANSMISSION_CAR_INFO; submitOrder refuses to
     * send a WORK order while this is null.
     */
    private CarInfo mCarInfo;
    private List<GoodsEntity> goodsList;
    private SelectStoreModel tmpSelectStore;

    /**
     * Store member-price totals: the sum at member prices and the saving against spec prices, both
     * only for items with a member-price flag that are not seckill items.
     */
    private double sumMemberPrice;
    private double sumMemberDiscount;

    /**
     * System-section running values. GoodsPrice and ServicePrice are fixed in initInjector,
     * CarriagePrice is rebuilt by each freight response, and Discount is the chosen coupon's
     * denomination, or 0 when there is none.
     */
    private double sumSystemGoodsPrice;
    private double sumSystemCarriagePrice;
    private double sumSystemDiscount;
    private double sumSystemServicePrice;
    private GoodsCouponEntity tmpSystemGoodsCoupon;

    /**
     * Transfer-section running values, set up the same way as the system section.
     */
    private double sumTransferGoodsPrice;
    private double sumTransferCarriagePrice;
    private double sumTransferDiscount;
    private double sumTransferServicePrice;
    private GoodsCouponEntity tmpTransferGoodsCoupon;

    /**
     * Store-section running values. sumStoreGoodsPrice already uses member prices wherever they
     * apply, so it can be lower than the plain spec-price sum.
     */
    private double sumStoreGoodsPrice;
    private double sumStoreGoodsCouponsPrice2;
    private double sumStoreCarriagePrice;
    private double sumStoreDiscount;
    private double sumStoreServicePrice;
    private GoodsCouponEntity tmpStoreGoodsCoupon;

    /**
     * Coupon-eligible goods price minus that section's coupon denomination, rebuilt on each
     * recalculation. A negative value means the coupon covers more than the eligible goods and
     * switches the section total to the non-coupon goods only.
     */
    private double settlementStorePrice;
    private double settlementSystemPrice;
    private double settlementTransferPrice;

    /**
     * For each freight entry sent, the goodsList index it belongs to, in request order. The
     * response array is matched to this list by position, so both must keep the same length and
     * order.
     */
    private List<Integer> carriagePriceIndex = new ArrayList<>();
    /**
     * Becomes true only after a freight response arrives, or after the request is skipped because
     * no item has a delivery way. The submit button stays disabled until then.
     */
    private boolean hasGetCarriagePrice = false;

    /**
     * Chosen delivery address. A null value keeps the submit button disabled, and submitOrder
     * reads its id.
     */
    private UserLocationModel.ListBean tmpUserLocation;
    /**
     * In CART mode, the last item that needs installation; getStoreList uses its install store to
     * choose the preselected store.
     */
    private GoodsEntity tmpGoodsEntity;

    // 声明mlocationClient对象
    private AMapLocationClient locationClient = null;
    // 声明locationOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * The location client runs continuously every 2000 ms, and this flag makes sure only the first
     * successful fix triggers the store lookup.
     */
    private boolean isFirstLoc = true;// 定位一次,停止定位

    private double longItude;
    private double latItude;
    //商品id
    private String installGoodIds = "";

    /**
     * Counts of usable coupons per section, set by the coupon response; a click on a section's
     * coupon label opens the picker only when its count is non-zero.
     */
    private int sumStoreEnabledCoupon = 0;

    private int sumSystemEnabledCoupon = 0;

    private int sumTransferEnabledCoupon = 0;


    /**
     * Read from the intent. "1" takes order sources from each system item's source list, "2" takes
     * them from the item itself, and any other value adds none.
     */
    private String isShoppingCar = "2";//2,直接购买   1，购物车

    /**
     * Together with a non-zero bound store id, needInstall && installStoreAllSame selects the
     * store path: location, nearby stores, and a storeId in the freight request.
     */
    private boolean needInstall = false;
    private boolean installStoreAllSame = true;

    /**
     * Store id sent as receiveStoreId when non-zero. It is set when a store is preselected or
     * picked, and reset to 0 when a home address is picked.
     */
    private int receiveStoreId = 0;

    /**
     * Goods split by belongsType: "store" and "system" go to their lists, and any other value
     * lands in the transfer list.
     */
    private List<GoodsEntity> storeList = new ArrayList<>();//门店
    private List<GoodsEntity> systemList = new ArrayList<>();//系统
    private List<GoodsEntity> transfermList = new ArrayList<>();//转移
    /**
     * Order-source records built only for system items whose source type is non-empty; they are
     * sent as JSON in the orderSource field.
     */
    private List<OrderSourceEntity> orderSourceEntityList = new ArrayList<>();//系统
    /**
     * Seckill orders skip the coupon request and leave isShopCar out of the submit request.
     */
    private boolean isSecKill=false;


    /**
     * Sum of toStorePrice × count over the transfer items. A transfer coupon only counts as usable
     * when the retail total minus its denomination is still at least this amount.
     */
    private double toTransferStorePrice = 0;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Reads the intent, splits the goods into the three sections and sums their goods and service
     * prices. It closes the screen with a toast when there are no extras or no goods list.
     */
    @Override
    protected void initInjector() {
        getToolbarTitle().setText("订单确认");

        // Defaults to false when the extra is absent.
        this.isSecKill = getIntent().getBooleanExtra("isSecKill",false);//取上个页面 订单是否参与的秒杀

        MyLog.e("yang","isSecKill=="+isSecKill);

        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            // The goods arrive as a Serializable list under the shared content key, and every
            // later step iterates over it.
            goodsList = (List<GoodsEntity>) intent.getSerializableExtra("czy_ownertransmission_content");
            if (goodsList == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }

            // Can be null; the TextUtils.isEmpty check below then skips the order-source handling.
            isShoppingCar = getIntent().getStringExtra("isShoppingCar");

            // Each item goes to exactly one section, and goodsList keeps the original order that
            // all the index-aligned submit fields depend on.
            for (int i = 0; i < goodsList.size(); i++) {
                MyLog.e("yang", "type===" + goodsList.get(i).getBelongsType());
                if (goodsList.get(i).getBelongsType().equals("store")) {//门店
                    storeList.add(goodsList.get(i));
                } else if (goodsList.get(i).getBelongsType().equals("system")) {//系统
                    systemList.add(goodsList.get(i));

                    // Order sources are collected for system items only. A cart purchase can
                    // contribute several sources per item, while a direct purchase contributes at
                    // most one.
                    if (!TextUtils.isEmpty(isShoppingCar)) {
                        if (isShoppingCar.equals("1")) {//购物车结算
                            // One OrderSourceEntity per entry of the item's source list with a
                            // non-empty fromType, each tagged with the owning item's goods id and
                            // spec group key.
                            for (int j = 0; j < goodsList.get(i).getItemFromList().size(); j++) {
                                OrderSourceEntity orderSourceEntity = new OrderSourceEntity();
                                if (!TextUtils.isEmpty(goodsList.get(i).getItemFromList().get(j).getFromType())){
                                    orderSourceEntity.setFromType(goodsList.get(i).getItemFromList().get(j).getFromType());
                                    orderSourceEntity.setFromTypeId(goodsList.get(i).getItemFromList().get(j).getFromTypeId());
                                    orderSourceEntity.setGoodsId(goodsList.get(i).getGoodsId() + "");
                                    orderSourceEntity.setSpecGroupKey(goodsList.get(i).getSpecGroupKey());
                                    orderSourceEntityList.add(orderSourceEntity);
                                }
                            }
                        } else if (isShoppingCar.equals("2")) {//直接购买


                            // A direct purchase carries its source on the item itself, so it adds
                            // at most one entry.
                            OrderSourceEntity orderSourceEntity = new OrderSourceEntity();
                            if (!TextUtils.isEmpty(goodsList.get(i).getFromType())){
                                orderSourceEntity.setFromType(goodsList.get(i).getFromType());
                                orderSourceEntity.setFromTypeId(goodsList.get(i).getFromTypeId());
                                orderSourceEntity.setGoodsId(goodsList.get(i).getGoodsId() + "");
                                orderSourceEntity.setSpecGroupKey(goodsList.get(i).getSpecGroupKey());
                                orderSourceEntityList.add(orderSourceEntity);
                            }
                        }
                    }
                } else {
                    // Any belongsType other than "store" or "system", including a missing one, is
                    // treated as a transfer item.
                    transfermList.add(goodsList.get(i));//到店自转移
                }
            }
            MyLog.e("yang", "orderSourceEntityList===" + new Gson().toJson(orderSourceEntityList));

            // For each store item, the line price is member price × count when a member price
            // applies and the item is not seckill, and otherwise spec price × count. Example: spec
            // 120, member 100, count 2 gives 200 to the total and 40 to the member saving.
            if (storeList != null && storeList.size() > 0) {
                for (int j = 0; j < storeList.size(); j++) {

                    //总金额
                    sumStoreGoodsCouponsPrice2 += storeList.get(j).getGoodsSpecValuesPrice() * storeList.get(j).getCount();

                    //处理会员
                    if (storeList.get(j).isHaveMemberPriceFlag() && !storeList.get(j).isSecKill()) {

                        // The member-discount row appears as soon as one store item qualifies, and
                        // stays hidden otherwise.
                        llStoreMemberPrice.setVisibility(View.VISIBLE);

                        sumMemberPrice += storeList.get(j).getStoreMemberPrice() * storeList.get(j).getCount();//会员
                        sumMemberDiscount += storeList.get(j).getGoodsSpecValuesPrice() * storeList.get(j).getCount() - storeList.get(j).getStoreMemberPrice() * storeList.get(j).getCount();//会员优惠省略金额

                        sumStoreGoodsPrice += storeList.get(j).getStoreMemberPrice() * storeList.get(j).getCount();
                    } else {
                        sumStoreGoodsPrice += storeList.get(j).getGoodsSpecValuesPrice() * storeList.get(j).getCount();
                    }

                    // Service (install) fees count only for items flagged as needing installation,
                    // and the same rule applies in every section.
                    if (storeList.get(j).isNeedInstall()) {
                        sumStoreServicePrice += storeList.get(j).getServicePrice() * storeList.get(j).getCount();
                    }

                }
            }

            //门店 会员优惠
            tvGoodsMemberDiscount.setText("-￥" + String.format("%.2f", sumMemberDiscount));


            // System items always use the spec price; member pricing applies only to the store
            // section.
            if (systemList != null && systemList.size() > 0) {
                for (int j = 0; j < systemList.size(); j++) {
                    sumSystemGoodsPrice += systemList.get(j).getGoodsSpecValuesPrice() * systemList.get(j).getCount();

                    if (systemList.get(j).isNeedInstall()) {
                        sumSystemServicePrice += systemList.get(j).getServicePrice() * systemList.get(j).getCount();
                    }
                }
            }

            if (transfermList != null && transfermList.size() > 0) {
                for (int j = 0; j < transfermList.size(); j++) {
                    sumTransferGoodsPrice += transfermList.get(j).getGoodsSpecValuesPrice() * transfermList.get(j).getCount();

                    // The store-side amount for transfer items, later compared with the retail
                    // total to decide which transfer coupons are usable.
                    toTransferStorePrice += transfermList.get(j).getToStorePrice() * transfermList.get(j).getCount();
                    MyLog.e("yang", "sumTransferGoodsPrice==" + sumTransferGoodsPrice + "...toTransferStorePrice==" + toTransferStorePrice);
                    if (transfermList.get(j).isNeedInstall()) {
                        sumTransferServicePrice += transfermList.get(j).getServicePrice() * transfermList.get(j).getCount();
                    }
                }
            }

            // The jump type is read from the intent, replacing the CART default when it is
            // present.
            confirmOrderJumpType = (ConfirmOrderJumpType) getIntent().getSerializableExtra(TRANSMISSION_GOODS_TYPE_KEY);
            // Car info is taken only for WORK jumps and only when the extra exists; otherwise
            // mCarInfo stays null.
            if (confirmOrderJumpType == ConfirmOrderJumpType.WORK && getIntent().getExtras().containsKey(TRANSMISSION_CAR_INFO)) {
                mCarInfo = (CarInfo) getIntent().getSerializableExtra(TRANSMISSION_CAR_INFO);
            }
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
            return;
        }

    }

    /**
     * Builds one list per non-empty section, works out installGoodIds and the install flags, and
     * then starts either the location/store path or the address path. It also recalculates the
     * screen, requests coupons unless the order is seckill, and sets up the submit button.
     */
    @Override
    protected void initViews() {
        // Each section gets its own adapter and layout manager, and an empty section is hidden
        // entirely.
        if (storeList != null && storeList.size() > 0) {
            llStore.setVisibility(View.VISIBLE);
            mAdapterStoreAdapter = new ConfirmOrderAdapter2(this);
            rvConfirmOrderStore.setLayoutManager(new LinearLayoutManager(this));
            rvConfirmOrderStore.setAdapterWithProgress(mAdapterStoreAdapter);
            mAdapterStoreAdapter.addAll(storeList);
            tvStoreName.setText(UserHelper.getInstance().getOwnerInfoModel(this).getStoreName());
        } else {
            llStore.setVisibility(View.GONE);
        }
        if (systemList != null && systemList.size() > 0) {
            llSystem.setVisibility(View.VISIBLE);
            mAdapterSystemAdapter = new ConfirmOrderAdapter2(this);
            rvConfirmOrderSystem.setLayoutManager(new LinearLayoutManager(this));
            rvConfirmOrderSystem.setAdapterWithProgress(mAdapterSystemAdapter);
            mAdapterSystemAdapter.addAll(systemList);
            tvSystemName.setText("平台自营");
        } else {
            llSystem.setVisibility(View.GONE);
        }
        if (transfermList != null && transfermList.size() > 0) {
            llTransfer.setVisibility(View.VISIBLE);
            mAdapterTransferAdapter = new ConfirmOrderAdapter2(this);
            rvConfirmOrderTransfer.setLayoutManager(new LinearLayoutManager(this));
            rvConfirmOrderTransfer.setAdapterWithProgress(mAdapterTransferAdapter);
            mAdapterTransferAdapter.addAll(transfermList);
            tvTransferName.setText("平台转移");
        } else {
            llTransfer.setVisibility(View.GONE);
        }


        // Settles needInstall, installStoreAllSame and installGoodIds. These three decide the
        // store path here, in collectFreight and in the click handlers.
        switch (confirmOrderJumpType) {//分别从两个界面跳转过来
            case WORK://直接操作中立即购买
                // A WORK order always counts as needing installation at one store, and every
                // item's goods id goes into installGoodIds.
                needInstall = true;//默认需要配送安装
                installStoreAllSame = true;
                for (int i = 0; i < goodsList.size(); i++) {
                    installGoodIds += (TextUtils.isEmpty(installGoodIds) ? "" : ",") + goodsList.get(i).getGoodsId();
                }
                MyLog.e("yang", "WORK......installGoodIds===" + installGoodIds);

                break;
            case CART:
                // Compares each install item's store id with the previous install item's. Any
                // difference clears installStoreAllSame, and a previous id of 0 is not compared.
                // Example: ids 5, 5, 7 give false; ids 0, 7 stay true.
                int tmpStoreId = 0;
                for (int i = 0; i < goodsList.size(); i++) {//需要配送安装的商品 检查所选安装门店是否为同一家
                    if (goodsList.get(i).isNeedInstall()) {
                        needInstall = true;//是否需要配送安装
                        if (tmpStoreId != 0) {
                            if (tmpStoreId != goodsList.get(i).getServiceInstallStoreId()) {
                                installStoreAllSame = false;
                            }
                        }
                        tmpStoreId = goodsList.get(i).getServiceInstallStoreId();
                        tmpGoodsEntity = goodsList.get(i);
                        // Both branches append the goods id, so installGoodIds ends up holding
                        // every item's id in goodsList order, not only the install items.
                        installGoodIds += (TextUtils.isEmpty(installGoodIds) ? "" : ",") + goodsList.get(i).getGoodsId();
                        MyLog.e("yang", "//////////goodsList.get(i).getGoodsId()===" + goodsList.get(i).getGoodsId());
                    } else {
                        installGoodIds += (TextUtils.isEmpty(installGoodIds) ? "" : ",") + goodsList.get(i).getGoodsId();
                        MyLog.e("yang", "***********" + goodsList.get(i).getGoodsId());
                    }
                }
                break;
        }


        // Store path: start the location fix, which leads to getStoreList and then getUserAddress.
        // Otherwise only the address is fetched. Both paths end in showAddress, which calls
        // collectFreight.
        if ((needInstall && installStoreAllSame) || (UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() !=0)) {
            //需要配送安装的商品--并且门店一致下单 或者 用户有绑定门店 需要选择指定商家
            //定位
            initLoc();
        } else {
            //非需要配送安装的商品 获取收货地址
            getUserAddress();
        }

        //重新计算订单页面各项金额
        calculatePickedGoods();

        //如果是秒杀就不走优惠券。
        if(!isSecKill){
            //获取可用的优惠券
            getUserCoupons();
        }


        // The button is enabled only after calculatePickedGoods has seen a freight result and a
        // non-null tmpUserLocation, so tmpUserLocation is set whenever this handler can run.
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean hasInstallGoods=false;
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isNeedInstall()){
                        hasInstallGoods=true;
                        break;
                    }
                }


                // Users with no bound store need a detailed address, unless at least one item
                // needs installation. Users with a bound store submit directly.
                if(UserHelper.getInstance().getOwnerInfoModel(ConfirmOrderActivity.this).getBindStoreId() == 0){

                    if(TextUtils.isEmpty(tmpUserLocation.getDetailLocation())){
                        if(!hasInstallGoods){
                            PhoneUtils.ShowToastMessage(ConfirmOrderActivity.this,"收货信息不完善,请完善后提交");
                        }else{
                            submitOrder();
                        }

                    }else{
                        submitOrder();

                    }


                }else{
                    submitOrder();
                }

            }
        });

    }

    /**
     * 重新计算各项商品费用
     */
    private void calculatePickedGoods() {

        // Recomputes the discount labels, the three section subtotals and the grand total from the
        // sum fields and the chosen coupons, and re-enables submit only when freight is known and
        // an address exists. The settlement values are reset so that a section with no coupon
        // keeps 0 and uses the normal total formula.
        settlementStorePrice = 0.0;
        settlementSystemPrice = 0.0;
        settlementTransferPrice = 0.0;

        double storeTotal = 0.0;
        double systemTotal = 0.0;
        double transferTotal = 0.0;

        // Disabled first; it is enabled again at the end only when the freight and address
        // conditions hold.
        tvSubmitOrder.setEnabled(false);

        // Freight labels are written before the negative values are clamped below, so the clamping
        // affects only the totals.
        if (sumStoreCarriagePrice > 0) {
            tvGoodsFreight1.setText("+￥" + String.format("%.2f", sumStoreCarriagePrice));
        } else {
            tvGoodsFreight1.setText("+￥0.00");
        }
        if (sumSystemCarriagePrice > 0) {
            tvGoodsFreight2.setText("+￥" + String.format("%.2f", sumSystemCarriagePrice));
        } else {
            tvGoodsFreight2.setText("+￥0.00");
        }
        if (sumTransferCarriagePrice > 0) {
            tvGoodsFreight3.setText("+￥" + String.format("%.2f", sumTransferCarriagePrice));
        } else {
            tvGoodsFreight3.setText("+￥0.00");
        }

        // Negative service or carriage sums are raised to 0 before they enter any total.
        if (sumStoreServicePrice < 0) {
            sumStoreServicePrice = 0;
        }
        if (sumStoreCarriagePrice < 0) {
            sumStoreCarriagePrice = 0;
        }

        if (sumSystemServicePrice < 0) {
            sumSystemServicePrice = 0;
        }
        if (sumSystemCarriagePrice < 0) {
            sumSystemCarriagePrice = 0;
        }

        if (sumTransferServicePrice < 0) {
            sumTransferServicePrice = 0;
        }
        if (sumTransferCarriagePrice < 0) {
            sumTransferCarriagePrice = 0;
        }

        // Splits the store items into coupon-eligible and non-eligible groups for the chosen store
        // coupon. This runs only when a coupon is chosen; otherwise both prices stay 0.
        double couponStoreGoodsPrice = 0.0;
        double nonCouponStoreGoodsPrice = 0.0;
        List<GoodsEntity> couponGoods1 = new ArrayList<>();
        List<GoodsEntity> nonCouponGoods1 = new ArrayList<>();
        if (tmpStoreGoodsCoupon != null) {
            for (int i = 0; i < storeList.size(); i++) {

                // With a goods-id list, an item is eligible when the coupon is "all" or the list
                // text contains the item's id text. Without one, "all" and "only" make every item
                // eligible, and any other useType makes none eligible.
                if (!TextUtils.isEmpty(tmpStoreGoodsCoupon.getGoodsId())) {

                    if (tmpStoreGoodsCoupon.getUseType().equals("all") ||
                            tmpStoreGoodsCoupon.getGoodsId().contains(storeList.get(i).getGoodsId() + "")) {
                        couponGoods1.add(storeList.get(i));
                    } else {
                        nonCouponGoods1.add(storeList.get(i));
                    }
                } else {
                    //所有商品
                    if (tmpStoreGoodsCoupon.getUseType().equals("all")) {
                        couponGoods1.add(storeList.get(i));
                    } else if (tmpStoreGoodsCoupon.getUseType().equals("only")) {
                        couponGoods1.add(storeList.get(i));
                    } else {
                        nonCouponGoods1.add(storeList.get(i));
                    }
                }

            }

            // Eligible and non-eligible sums use the same member-price rule as initInjector, so
            // together they equal sumStoreGoodsPrice.
            if (couponGoods1 != null && couponGoods1.size() > 0) {
                for (int i = 0; i < couponGoods1.size(); i++) {

                    if (couponGoods1.get(i).isHaveMemberPriceFlag() && !couponGoods1.get(i).isSecKill()) {
                        couponStoreGoodsPrice += couponGoods1.get(i).getStoreMemberPrice() * couponGoods1.get(i).getCount();
                    } else {
                        couponStoreGoodsPrice += couponGoods1.get(i).getGoodsSpecValuesPrice() * couponGoods1.get(i).getCount();
                    }
                }
            }
            if (nonCouponGoods1 != null && nonCouponGoods1.size() > 0) {
                for (int i = 0; i < nonCouponGoods1.size(); i++) {
                    if (nonCouponGoods1.get(i).isHaveMemberPriceFlag() && !nonCouponGoods1.get(i).isSecKill()) {
                        nonCouponStoreGoodsPrice += nonCouponGoods1.get(i).getStoreMemberPrice() * nonCouponGoods1.get(i).getCount();
                    } else {
                        nonCouponStoreGoodsPrice += nonCouponGoods1.get(i).getGoodsSpecValuesPrice() * nonCouponGoods1.get(i).getCount();
                    }
                }
            }
            // Example: eligible 100, coupon 30 gives +70, so the label shows 30. Eligible 100,
            // coupon 120 gives −20, so the label shows only the 100 actually covered.
            settlementStorePrice = couponStoreGoodsPrice - sumStoreDiscount;
            if (settlementStorePrice >= 0) {
                tvGoodsDiscount1.setText("-￥" + String.format("%.2f", tmpStoreGoodsCoupon.getDenomination()));
            } else {
                tvGoodsDiscount1.setText("-￥" + String.format("%.2f", couponStoreGoodsPrice));
            }
        }

        // A non-negative settlement subtracts the full denomination from all store goods. A
        // negative one charges only the non-eligible goods plus service and carriage. Example:
        // non-eligible 50, service 10, freight 5 with the coupon above gives 65.
        if (settlementStorePrice >= 0) {
            storeTotal = sumStoreGoodsPrice + sumStoreServicePrice + sumStoreCarriagePrice - sumStoreDiscount;
        } else {
            storeTotal = nonCouponStoreGoodsPrice + sumStoreServicePrice + sumStoreCarriagePrice;
        }

        MyLog.e("yang","storeGoodsPrice=="+storeTotal+".....sumStoreGoodsPrice=="+sumStoreGoodsPrice);

        tvGoodsSmallTotal1.setText("￥" + String.format("%.2f", storeTotal));


        // Same split for the system coupon, using spec prices only.
        double couponSystemGoodsPrice = 0.0;
        double nonCouponSystemGoodsPrice = 0.0;
        List<GoodsEntity> couponGoods2 = new ArrayList<>();
        List<GoodsEntity> nonCouponGoods2 = new ArrayList<>();
        if (tmpSystemGoodsCoupon != null) {
            for (int i = 0; i < systemList.size(); i++) {
                // Only items whose belongsType is exactly "system" are sorted, and all system-list
                // items meet that because of the split in initInjector.
                if (systemList.get(i).getBelongsType().equals("system")) {
                    if (!TextUtils.isEmpty(tmpSystemGoodsCoupon.getGoodsId())) {
                        if (tmpSystemGoodsCoupon.getUseType().equals("all") ||
                                tmpSystemGoodsCoupon.getGoodsId().contains(systemList.get(i).getGoodsId() + "")) {
                            couponGoods2.add(systemList.get(i));
                            MyLog.e("yang","MygoodsId===="+systemList.get(i).getGoodsId()+"\n"+i);
                        } else {
                            nonCouponGoods2.add(systemList.get(i));
                        }
                    } else {
                        //所有商品
                        if (tmpSystemGoodsCoupon.getUseType().equals("all")) {
                            couponGoods2.add(systemList.get(i));
                            MyLog.e("yang","MygoodsId===="+systemList.get(i).getGoodsId()+"\n"+i);

                        } else if (tmpSystemGoodsCoupon.getUseType().equals("only")) {
                            couponGoods2.add(systemList.get(i));
                        } else {
                            nonCouponGoods2.add(systemList.get(i));
                        }
                    }
                }
            }

            if (couponGoods2 != null && couponGoods2.size() > 0) {
                for (int i = 0; i < couponGoods2.size(); i++) {

                    couponSystemGoodsPrice += couponGoods2.get(i).getGoodsSpecValuesPrice() * couponGoods2.get(i).getCount();
                }
            }
            if (nonCouponGoods2 != null && nonCouponGoods2.size() > 0) {
                for (int i = 0; i < nonCouponGoods2.size(); i++) {

                    nonCouponSystemGoodsPrice += nonCouponGoods2.get(i).getGoodsSpecValuesPrice() * nonCouponGoods2.get(i).getCount();
                }
            }


            // A negative value means the system coupon exceeds the eligible goods, and the
            // subtotal then falls back to non-eligible goods plus fees.
            settlementSystemPrice = couponSystemGoodsPrice - sumSystemDiscount;//已选中的系统商品 需要减的金额
            if (settlementSystemPrice >= 0) {
                tvGoodsDiscount2.setText("-￥" + String.format("%.2f", tmpSystemGoodsCoupon.getDenomination()));
            } else {
                tvGoodsDiscount2.setText("-￥" + String.format("%.2f", couponSystemGoodsPrice));
            }

        }

        // Same two-way rule as the store section, applied to the system sums.
        if (settlementSystemPrice >= 0) {
            systemTotal = sumSystemGoodsPrice + sumSystemServicePrice + sumSystemCarriagePrice - sumSystemDiscount;
        } else {
            systemTotal = nonCouponSystemGoodsPrice + sumSystemServicePrice + sumSystemCarriagePrice;
        }
        tvGoodsSmallTotal2.setText("￥" + String.format("%.2f", systemTotal));


        double couponTransferGoodsPrice = 0.0;
        double nonCouponTransferGoodsPrice = 0.0;
        List<GoodsEntity> couponGoods3 = new ArrayList<>();
        List<GoodsEntity> nonCouponGoods3 = new ArrayList<>();
        // The transfer split sorts only items whose belongsType is exactly "transfer".
        // Transfer-list items with another belongsType land in neither group, so with a coupon
        // chosen and a negative settlement they are left out of the subtotal.
        if (tmpTransferGoodsCoupon != null) {
            for (int i = 0; i < transfermList.size(); i++) {
                if (transfermList.get(i).getBelongsType().equals("transfer")) {
                    if (!TextUtils.isEmpty(tmpTransferGoodsCoupon.getGoodsId())) {
                        if (tmpTransferGoodsCoupon.getUseType().equals("all") ||
                                tmpTransferGoodsCoupon.getGoodsId().contains(transfermList.get(i).getGoodsId() + "")) {
                            couponGoods3.add(transfermList.get(i));
                            MyLog.e("yang","MygoodsId===="+transfermList.get(i).getGoodsId()+"\n"+i);
                        } else {
                            nonCouponGoods3.add(transfermList.get(i));
                        }
                    } else {
                        //所有商品
                        if (tmpTransferGoodsCoupon.getUseType().equals("all")) {
                            couponGoods3.add(transfermList.get(i));
                            MyLog.e("yang","MygoodsId===="+transfermList.get(i).getGoodsId()+"\n"+i);
                        } else if (tmpTransferGoodsCoupon.getUseType().equals("only")) {
                            couponGoods3.add(transfermList.get(i));
                        } else {
                            nonCouponGoods3.add(transfermList.get(i));
                        }
                    }
                }
            }

            if (couponGoods3 != null && couponGoods3.size() > 0) {
                for (int i = 0; i < couponGoods3.size(); i++) {
                    couponTransferGoodsPrice += couponGoods3.get(i).getGoodsSpecValuesPrice() * couponGoods3.get(i).getCount();
                }
            }
            if (nonCouponGoods3 != null && nonCouponGoods3.size() > 0) {
                for (int i = 0; i < nonCouponGoods3.size(); i++) {
                    nonCouponTransferGoodsPrice += nonCouponGoods3.get(i).getGoodsSpecValuesPrice() * nonCouponGoods3.get(i).getCount();
                }
            }


            // A negative value means the transfer coupon exceeds the eligible transfer goods.
            settlementTransferPrice = couponTransferGoodsPrice - sumTransferDiscount;//已选中的转移商品 需要减的金额

            if (settlementTransferPrice >= 0) {
                tvGoodsDiscount3.setText("-￥" + String.format("%.2f", tmpTransferGoodsCoupon.getDenomination()));
            } else {
                tvGoodsDiscount3.setText("-￥" + String.format("%.2f", couponTransferGoodsPrice));
            }

        }

        if (settlementTransferPrice >= 0) {
            transferTotal = sumTransferGoodsPrice + sumTransferServicePrice + sumTransferCarriagePrice - sumTransferDiscount;
        } else {
            transferTotal = nonCouponTransferGoodsPrice + sumTransferServicePrice + sumTransferCarriagePrice;
        }
        tvGoodsSmallTotal3.setText("￥" + String.format("%.2f", transferTotal));


        // Grand total is the plain sum of the three displayed subtotals; an empty section
        // contributes its fees only, which are 0 for a section with no items.
        tvPayAmount.setText("￥" + String.format("%.2f", (storeTotal + systemTotal + transferTotal)));

        // Submit needs both a finished freight step and an address. Otherwise it is greyed and
        // left disabled from the start of this method.
        if (hasGetCarriagePrice && tmpUserLocation != null) {
            tvSubmitOrder.setBackgroundResource(R.color.appThemeColor);
            tvSubmitOrder.setEnabled(true);
        } else {
            tvSubmitOrder.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }

    }

    /**
     * 根据购物车商品获取需要支付的运费
     */
    private void collectFreight() {

        // Resets all freight state and marks it unknown, so the totals drop freight and submit
        // stays disabled until the new response arrives.
        sumStoreCarriagePrice = 0.0;
        sumSystemCarriagePrice = 0.0;
        sumTransferCarriagePrice = 0.0;

        // The index list is replaced rather than cleared, so a late response still compares its
        // length with the list built by this call.
        carriagePriceMap.clear();
        carriagePriceIndex = new ArrayList<>();

        hasGetCarriagePrice = false;

        // Nothing is requested until a delivery target exists: a store or an address on the store
        // path, and an address otherwise. Returning early recalculates without freight and leaves
        // submit disabled.
        switch (confirmOrderJumpType) {
            case WORK:
                if (tmpSelectStore == null && tmpUserLocation == null) {
                    calculatePickedGoods();
                    return;
                }
                break;
            case CART:
                // Same store-path condition as in initViews; CART orders outside it need a home
                // address before freight can be priced.
                if ((needInstall && installStoreAllSame) || UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() !=0){
                    if (tmpSelectStore == null && tmpUserLocation == null) {
                        calculatePickedGoods();
                        return;
                    }
                }else {
                    if (tmpUserLocation == null) {
                        calculatePickedGoods();
                        return;
                    }
                }
                break;
        }

        // Freight response handler. The response entries are matched to carriagePriceIndex by
        // position and summed into the three sections.
        CollectFreightApi api = new CollectFreightApi(new HttpOnNextListener<String[]>() {
            @Override
            public void onNext(String[] s) {
                // When the response count differs from the number of priced items, all freight is
                // left at 0, but the step still counts as done below.
                if (carriagePriceIndex.size() == s.length) {

                    //判断里面的id是store还是system
                    StringBuffer sbStoreGoodsId = new StringBuffer();
                    // Builds comma-joined spec-value-id lists per section, used to route each
                    // response key to its section.
                    if (storeList != null && storeList.size() > 0) {
                        for (int i = 0; i < storeList.size(); i++) {
                            sbStoreGoodsId.append(storeList.get(i).getGoodsSpecValuesId() + ",");
                        }
                    }
                    StringBuffer sbSystemGoodsId = new StringBuffer();
                    if (systemList != null && systemList.size() > 0) {
                        for (int i = 0; i < systemList.size(); i++) {
                            sbSystemGoodsId.append(systemList.get(i).getGoodsSpecValuesId() + ",");
                        }
                    }

                    StringBuffer sbTransferGoodsId = new StringBuffer();
                    if (transfermList != null && transfermList.size() > 0) {
                        for (int i = 0; i < transfermList.size(); i++) {
                            sbTransferGoodsId.append(transfermList.get(i).getGoodsSpecValuesId() + ",");
                        }
                    }

                    MyLog.e("yang","sbStoreGoodsId=="+sbStoreGoodsId.toString()+"...sbSystemGoodsId=="+sbSystemGoodsId.toString()+"...sbTransferGoodsId=="+sbTransferGoodsId.toString());

                    // Each entry is split as key:value. Example: index list [0, 2] and response
                    // ["101:5.0", "203:8"] give map {0: 5.0, 2: 8.0}. Each value is added to every
                    // section whose id list text contains the key.
                    for (int i = 0; i < s.length; i++) {
                        String[] infos = s[i].split(":");
                        if (infos.length > 1) {
                            // Keyed by goodsList index, so submitOrder can write the freight in
                            // item order. Entries without a colon are skipped and fall back to 0
                            // there.
                            carriagePriceMap.put(carriagePriceIndex.get(i), Double.parseDouble(infos[1]));
                            MyLog.e("yang", "key========" + infos[0]);
                            MyLog.e("yang", "value=========" + Double.parseDouble(infos[1]));

                            if (!TextUtils.isEmpty(sbStoreGoodsId) && sbStoreGoodsId.toString().contains(infos[0])) {
                                sumStoreCarriagePrice += Double.parseDouble(infos[1]);
                            }

                            if (!TextUtils.isEmpty(sbSystemGoodsId) && sbSystemGoodsId.toString().contains(infos[0])) {
                                sumSystemCarriagePrice += Double.parseDouble(infos[1]);
                            }

                            if (!TextUtils.isEmpty(sbTransferGoodsId) && sbTransferGoodsId.toString().contains(infos[0])) {
                                sumTransferCarriagePrice += Double.parseDouble(infos[1]);
                            }
                        }
                    }
                }
                // Marks freight as known even after a count mismatch, which enables submit if an
                // address is present.
                hasGetCarriagePrice = true;
                calculatePickedGoods();

            }

            // On error hasGetCarriagePrice stays false, so submit remains disabled until a later
            // collectFreight call succeeds.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);

        // Comma-joined, position-aligned parameters, one entry per item that has a delivery way
        // with a positive id.
        String goodsSpecValuesIds = "";
        String logisticsTemplateIds = "";
        String deliveryWayIds = "";
        String provinceIds = "";
        String cityIds = "";
        String goodsCounts = "";

        for (int i = 0; i < goodsList.size(); i++) {
            // Items without a delivery way are left out of the request and get freight 0 at
            // submit.
            if (goodsList.get(i).getDeliveryWay() != null && goodsList.get(i).getDeliveryWay().getDeliveryWayId() > 0){

                // Records which goodsList position this request entry belongs to, so the
                // positional response can be mapped back.
                carriagePriceIndex.add(i);

                // The name parameter carries the delivery way's name, while the id check above
                // uses its numeric id.
                deliveryWayIds += (TextUtils.isEmpty(deliveryWayIds) ? "" : ",") + goodsList.get(i).getDeliveryWay().getName();
                goodsSpecValuesIds += (TextUtils.isEmpty(goodsSpecValuesIds) ? "" : ",") + goodsList.get(i).getGoodsSpecValuesId();
                logisticsTemplateIds += (TextUtils.isEmpty(logisticsTemplateIds) ? "" : ",") + goodsList.get(i).getLogisticsTemplateId();
                // Without an address, province and city go out as 0 for each entry, keeping the
                // lists aligned.
                if (tmpUserLocation == null) {
                    provinceIds += (TextUtils.isEmpty(provinceIds) ? "" : ",") + "0";
                    cityIds += (TextUtils.isEmpty(cityIds) ? "" : ",") + "0";
                } else {
                    provinceIds += (TextUtils.isEmpty(provinceIds) ? "" : ",") + tmpUserLocation.getProvinceId();
                    cityIds += (TextUtils.isEmpty(cityIds) ? "" : ",") + tmpUserLocation.getCityId();
                }
                goodsCounts += (TextUtils.isEmpty(goodsCounts) ? "" : ",") + goodsList.get(i).getCount();
            }
        }


        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("session", UserHelper.getInstance().getSession(this));
        requestMap.put("goodsSpecValuesId", goodsSpecValuesIds);
        requestMap.put("logisticsTemplateId", logisticsTemplateIds);
        requestMap.put("name", deliveryWayIds);
        requestMap.put("provinceId", provinceIds);
        requestMap.put("cityId", cityIds);
        requestMap.put("num", goodsCounts);

        // 日志中不输出session
        HashMap<String, Object> logMap = new HashMap<>(requestMap);
        // The session is removed only from the logged copy, while the request map keeps it.
        logMap.remove("session");
        MyLog.e("yang", "requestMap==" + logMap.toString());

        // On the store path the selected store's id goes out, and otherwise "0". On the store path
        // before any store is chosen it is also "0".
        if ((needInstall && installStoreAllSame) || (UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() !=0)){
            if (tmpSelectStore != null) {
                requestMap.put("storeId", tmpSelectStore.getStoreId() + "");
            } else {
                requestMap.put("storeId", "0");
            }
        }else {
            requestMap.put("storeId", "0");
        }


        api.setMap(requestMap);

        // When no item added a delivery-way name, no request is made and freight is treated as
        // known with all values at 0.
        if (TextUtils.isEmpty(deliveryWayIds)) {
            hasGetCarriagePrice = true;
            calculatePickedGoods();
        } else {
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

    /**
     * 获取收货人地址
     */
    private void getUserAddress() {
        // Fetches the user's saved addresses. A live or cached result goes to showAddress, and a
        // failure shows the add-address prompts.
        UserLocationApi api = new UserLocationApi(new HttpOnNextListener<UserLocationModel>() {
            @Override
            public void onNext(UserLocationModel userLocationModel) {
                showAddress(userLocationModel);
            }

            // A cached response arrives as raw JSON and is parsed into the same BaseResultEntity
            // wrapper so the same display path can be used.
            @Override
            public void onCacheNext(String str) {
                super.onCacheNext(str);
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<BaseResultEntity<UserLocationModel>>() {
                }.getType();
                BaseResultEntity<UserLocationModel> baseResultEntity = gson.fromJson(str, type);
                UserLocationModel userLocationModel = baseResultEntity.getData();
                showAddress(userLocationModel);
            }

            // Without an address tmpUserLocation stays null and collectFreight is not called, so
            // submit stays disabled.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvHomeDeliveryNone.setVisibility(View.VISIBLE);
                rlHomeDeliveryContent.setVisibility(View.GONE);
                tvStoreDeliveryNone.setVisibility(View.VISIBLE);
                tvStoreDeliveryName.setVisibility(View.GONE);
                tvStoreDeliveryTelephone.setVisibility(View.GONE);
            }
        }, this);
        String sessionId = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        api.setSession(sessionId);
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Disabled to block double submission; only the error callback re-enables it.
        tvSubmitOrder.setEnabled(false);
        // The server returns one order per section. Their totals decide whether payment is needed,
        // and their numbers and types are joined for the payment screen.
        SubmitOrderApi api = new SubmitOrderApi(new HttpOnNextListener<List<CommitOrderModel>>() {
            @Override
            public void onNext(List<CommitOrderModel> list) {
                // Built with a trailing comma on each element; the payment branch strips the last
                // comma.
                String orderNumbers = "";
                double totalPrice = 0.00;
                int storeId = 0;
                String orderTypes = "";
                for (int i = 0; i < list.size(); i++) {
                    orderTypes += (list.get(i).getOrderType() + ",");
                    totalPrice += list.get(i).getTotal();
                    orderNumbers += (list.get(i).getOrderNumber() + ",");

                    // When several orders are of type "store", the last one's store id wins.
                    if(list.get(i).getOrderType().equals("store")){
                        storeId = list.get(i).getStoreId();
                    }
                }

                // A zero total needs no payment, so the order list opens at tab 0 instead of the
                // payment screen.
                if(totalPrice == 0){

                    Intent intent2 = new Intent(ConfirmOrderActivity.this, OrderActivity.class);
                    intent2.putExtra("currentId",0);
                    startActivity(intent2);

                }else{
                    // Shipping details are taken from the first returned order only.
                    String userName = list.get(0).getShippingAddressName();
                    String userContact = list.get(0).getShippingAddressContact();
                    String userAddress = list.get(0).getShippingAddress();

                    Intent intent = new Intent(ConfirmOrderActivity.this, OrderPaidActivity.class);
                    intent.putExtra("totalPrice", totalPrice);
                    // substring removes the trailing comma. Example: "A1,B2," becomes "A1,B2".
                    intent.putExtra("orderNumber", orderNumbers.substring(0, orderNumbers.length() - 1));
                    intent.putExtra("name", userName);
                    intent.putExtra("contact", userContact);
                    intent.putExtra("address", userAddress);
                    intent.putExtra("storeId", storeId);//一个storeID
                    intent.putExtra("orderType", orderTypes.substring(0, orderTypes.length() - 1));
                    // Result OK is set only in the payment branch.
                    setResult(RESULT_OK);
                    startActivity(intent);

                }


                // The screen closes in both branches once the orders are created.
                finish();
            }

            // Shows the server message and lets the user try again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(ConfirmOrderActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                tvSubmitOrder.setEnabled(true);
            }
        }, this);

        // Every string below gets one entry per goodsList item in order. The i == 0 check decides
        // the comma, so the server can align the fields by position.
        String shopCartIds = "";
        String deliveryWayIds = "";
        String receiveStoreId = "";
        String isNeedServiceInstall = "";
        String specGroupKey = "";
        String num = "";
        String goodsId = "";
        String freight = "";
        for (int i = 0; i < goodsList.size(); i++) {

            // Freight comes from the last freight response by item index; items that were not
            // priced send 0.
            if (carriagePriceMap.containsKey(i)) {
                freight += (i == 0 ? "" : ",") + carriagePriceMap.get(i);
            } else {
                freight += (i == 0 ? "0" : ",0");
            }

            goodsId += (i == 0 ? "" : ",") + goodsList.get(i).getGoodsId();
            num += (i == 0 ? "" : ",") + goodsList.get(i).getCount();//数量
            specGroupKey += (i == 0 ? "" : ",") + goodsList.get(i).getSpecGroupKey();//规格组合key

            // WORK orders always send false here, while CART orders send each item's own install
            // flag.
            isNeedServiceInstall += (i == 0 ? "" : ",") + (confirmOrderJumpType == ConfirmOrderJumpType.WORK ? false : goodsList.get(i).isNeedInstall());


            // The per-item storeId list: WORK repeats the selected store or 0, and CART uses each
            // item's own install store id.
            switch (confirmOrderJumpType) {
                case WORK:
                    if (tmpSelectStore == null) {
                        receiveStoreId += (i == 0 ? "0" : ",0");
                    } else {
                        receiveStoreId += (i == 0 ? "" : ",") + tmpSelectStore.getStoreId();
                    }
                    break;
                case CART:
                    // Cart items carry their own install store; tmpSelectStore is not used here.
                    receiveStoreId += (i == 0 ? "" : ",") + goodsList.get(i).getServiceInstallStoreId();
                    break;
            }


            // An item sends delivery way 0 when it has no delivery way, a zero way id or a zero
            // logistics template. The template check is not part of the freight step.
            if (goodsList.get(i).getDeliveryWay() == null
                    || goodsList.get(i).getDeliveryWay().getDeliveryWayId() == 0
                    || goodsList.get(i).getLogisticsTemplateId() == 0
                    ) {
                deliveryWayIds += (i == 0 ? "0" : ",0");
            } else {
                deliveryWayIds += (i == 0 ? "" : ",") + goodsList.get(i).getDeliveryWay().getDeliveryWayId();
            }

            // Cart ids are sent for every item, whether the jump came from the cart or not.
            shopCartIds += (i == 0 ? "" : ",") + goodsList.get(i).getShoppingCartId();
        }


        HashMap<String, Object> requestMap = new HashMap<>();
        // The local receiveStoreId above shadows the field, so the field is written as
        // this.receiveStoreId below.
        requestMap.put("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        if (etGoodsNote != null) {
            requestMap.put("note", etGoodsNote.getText().toString().trim());//备注
        }
        // Runs only when the button is enabled, which requires tmpUserLocation to be non-null.
        requestMap.put("shipAddressId",tmpUserLocation.getUserLocationId());//收货地址id
        requestMap.put("freight",""+freight);
        requestMap.put("goodsId",""+goodsId);
        requestMap.put("numbers",""+num);
        requestMap.put("specGroupKeys",""+specGroupKey);
        requestMap.put("needService",""+isNeedServiceInstall);
        requestMap.put("storeId",""+receiveStoreId);
        requestMap.put("deliveryWayId",""+deliveryWayIds);

        // For non-seckill orders, WORK sends 1 and CART sends 2.
        if(!isSecKill){
            //1直接、2购物车
            requestMap.put("isShopCar",""+ (confirmOrderJumpType == ConfirmOrderJumpType.WORK ? 1 : 2 ));
        }

        // Sent only once a store has been preselected or picked and not later replaced by a home
        // address.
        if (this.receiveStoreId !=0){
            requestMap.put("receiveStoreId", ""+this.receiveStoreId);//到店门店id
        }

        // The store address is sent whenever a store object is held, even if a home address was
        // chosen later.
        if(tmpSelectStore != null){
            requestMap.put("storeAddress", "" + tmpSelectStore.getStoreLocation());//到店地址
        }

        // Each chosen coupon goes out under its own section's key; sections without a coupon send
        // nothing.
        if (tmpStoreGoodsCoupon != null) {
            requestMap.put("storeCouponsId", tmpStoreGoodsCoupon.getCouponsId() + "");
        }
        if (tmpSystemGoodsCoupon != null) {
            requestMap.put("systemCouponsId", tmpSystemGoodsCoupon.getCouponsId() + "");
        }
        if (tmpTransferGoodsCoupon != null) {
            requestMap.put("transferCouponsId", tmpTransferGoodsCoupon.getCouponsId() + "");
        }
        // A WORK order without car info stops here, after the toast, and no request is sent.
        if (confirmOrderJumpType == ConfirmOrderJumpType.WORK) {
            if (mCarInfo == null) {
                Toast.makeText(this, "车辆信息有误,无法提交订单!", Toast.LENGTH_SHORT).show();
                return;
            }
            requestMap.put("ownerCarId", mCarInfo.getOwnerCarId() + "");//车主汽车ID
        }

        requestMap.put("shopCarId", shopCartIds);
        // Serialized with Gson as a JSON array, possibly empty.
        requestMap.put("orderSource", new Gson().toJson(orderSourceEntityList));//订单来源
        api.setMap(requestMap);
        // 日志中不输出session
        HashMap<String, Object> logMap = new HashMap<>(requestMap);
        // The session is again left out of the log only.
        logMap.remove("session");
        MyLog.e("yang", "requestMap==" + logMap.toString());
        HttpManager.getInstance().doHttpDeal(api);
    }

    /***
     * 定位初始化
     */
    private void initLoc() {
        // Shows a loading view until the first fix or a failure. The client runs in continuous
        // high-accuracy mode every 2000 ms with address lookup and mock locations disabled, and
        // the listener stops it after one result.
        mLoadView.ShowLoadView("定位中..");
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(mAMapLocationListener);

        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);

        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Handles fixes: the first successful one stops the client and looks up stores near it. Any
     * failure stops the client and falls back to loading the address only.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored, so the loading view stays until a later callback.
            if (null != location) {
                // An error code of 0 means success, and only then are the coordinates read.
                if (location.getErrorCode() == 0) {

                    //获取定位类型
                    location.getLocationType();

                    //获取经度
                    longItude = location.getLongitude();
                    //获取纬度
                    latItude = location.getLatitude();
                    //获取精度信息
                    location.getAccuracy();
                    // isFirstLoc guards against repeated callbacks that can arrive before
                    // stopLocation takes effect.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        locationClient.stopLocation();
                        mLoadView.CancleLoadView();
                        getStoreList(longItude, latItude);
                    }


                } else {
                    //定位失败
                    locationClient.stopLocation();
                    // On failure there is no store lookup, so the address path continues without a
                    // store.
                    mLoadView.CancleLoadView();
                    getUserAddress();
                    Log.e("qwe", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }
    };


    /**
     * Picks the address marked default ("true"), or the first one when none is marked, fills both
     * address layouts, and always continues with collectFreight.
     */
    private void showAddress(UserLocationModel userLocationModel) {
        // An empty list keeps any earlier tmpUserLocation and shows the add-address prompts.
        if (userLocationModel.getUserLocationList().size() != 0) {
            tvHomeDeliveryNone.setVisibility(View.GONE);
            rlHomeDeliveryContent.setVisibility(View.VISIBLE);
            tvStoreDeliveryNone.setVisibility(View.GONE);
            tvStoreDeliveryName.setVisibility(View.VISIBLE);
            tvStoreDeliveryTelephone.setVisibility(View.VISIBLE);

            // The first entry is the fallback; the loop replaces it with the first entry whose
            // isDefault is exactly "true".
            tmpUserLocation = userLocationModel.getUserLocationList().get(0);
            for (int i = 0; i < userLocationModel.getUserLocationList().size(); i++) {
                if ("true".equals(userLocationModel.getUserLocationList().get(i).getIsDefault())) {
                    tmpUserLocation = userLocationModel.getUserLocationList().get(i);
                    break;
                }
            }

            tvHomeDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
            tvHomeDeliveryTelephone.setText(tmpUserLocation.getContact());
            tvHomeDeliveryAddress.setText(tmpUserLocation.getDetailLocation());
            tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
            tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
        } else {
            tvHomeDeliveryNone.setVisibility(View.VISIBLE);
            rlHomeDeliveryContent.setVisibility(View.GONE);
            tvStoreDeliveryNone.setVisibility(View.VISIBLE);
            tvStoreDeliveryName.setVisibility(View.GONE);
            tvStoreDeliveryTelephone.setVisibility(View.GONE);
        }


        // Runs even with no address; collectFreight then returns early when it needs an address
        // and leaves submit disabled.
        collectFreight();
    }


    /***
     * 根据当前定位获取门店列表
     */
    private void getStoreList(double logItude, double latItude) {
        // Requests up to 10 stores near the given coordinates for the order's goods, preselects
        // one, and then loads the address.
        SelectStoreApi selectStoreApi = new SelectStoreApi(new HttpOnNextListener<List<SelectStoreModel>>() {
            @Override
            public void onNext(List<SelectStoreModel> list) {
                // With no stores the home-delivery layout is shown and tmpSelectStore stays
                // unchanged.
                if (list.size() < 1) {
                    rlHomeDeliveryWrapper.setVisibility(View.VISIBLE);
                    llStoreDeliveryWrapper.setVisibility(View.GONE);
                } else {
                    // The first store is the default; a store matching the install store of the
                    // last CART install item replaces it.
                    tmpSelectStore = list.get(0);//第一个为默认服务店
                    for (int i = 0; i < list.size(); i++) {
                        // tmpGoodsEntity is null for WORK jumps, so WORK always keeps the first
                        // store.
                        if(tmpGoodsEntity != null && list.get(i).getStoreId()==tmpGoodsEntity.getServiceInstallStoreId()){
                            tmpSelectStore = list.get(i);
                            break;
                        }
                    }

                    rlHomeDeliveryWrapper.setVisibility(View.GONE);
                    llStoreDeliveryWrapper.setVisibility(View.VISIBLE);
                    tvStoreDeliveryAddress.setText("配送至" + tmpSelectStore.getStoreName());
                    // Qualified with the class name because this code runs inside an anonymous
                    // listener; it sets the field that submitOrder reads.
                    ConfirmOrderActivity.this.receiveStoreId = tmpSelectStore.getStoreId();

                    MyLog.e("yang","默认到店====="+ConfirmOrderActivity.this.receiveStoreId);

                    // A zero getMin value shows no distance, and any other value is shown with a
                    // km suffix.
                    if (tmpSelectStore.getMin() == 0) {
                        tvStoreDeliveryDistance.setText("");
                    } else {
                        tvStoreDeliveryDistance.setText(tmpSelectStore.getMin() + "km");
                    }
                }

                // Called in both branches, so freight is priced after the store choice is known.
                getUserAddress();
            }

            // On error only a toast appears; getUserAddress is not called on this path.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(ConfirmOrderActivity.this, e.getMessage());

            }
        }, this);
        String sessionId = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        selectStoreApi.setSession(sessionId);
        // Longitude goes into GprsX and latitude into GprsY.
        selectStoreApi.setGprsX(String.valueOf(logItude));
        selectStoreApi.setGprsY(String.valueOf(latItude));
        // Page 1 with size 10, so at most the first ten stores are considered.
        selectStoreApi.setPage("1");
        selectStoreApi.setSize("10");
        selectStoreApi.setGoodsId("" + installGoodIds);
        // The type is set to "manual" only for WORK jumps.
        if (confirmOrderJumpType == ConfirmOrderJumpType.WORK) {
            selectStoreApi.setType("manual");
        }
        HttpManager.getInstance().doHttpDeal(selectStoreApi);
    }


    /**
     * 获取用户可使用的优惠券
     */
    private void getUserCoupons() {
        // Counts usable coupons per section from the user's coupon lists and wires each section's
        // coupon label to open the picker with that section's coupons and price basis.
        GetUserOrderCouponsApi api = new GetUserOrderCouponsApi(new HttpOnNextListener<UserOrderCoupon>() {
            @Override
            public void onNext(final UserOrderCoupon userCoupon) {
                // The store and system counters reset here, but the transfer counter does not and
                // starts from its previous value.
                sumStoreEnabledCoupon = 0;
                sumSystemEnabledCoupon = 0;
                if (userCoupon.getSystemList() != null && userCoupon.getSystemList().size() > 0) {
                    for (int i = 0; i < userCoupon.getSystemList().size(); i++) {
                        // A system coupon counts when its minimum is within the system goods
                        // total, its status is "normal", and its end time is 0 or still in the
                        // future.
                        if (userCoupon.getSystemList().get(i).getMinimum() <= sumSystemGoodsPrice) {

                            // The status check comes after the minimum check; either failure skips
                            // the coupon.
                            if (!"normal".equals(userCoupon.getSystemList().get(i).getStatus())) {
                                continue;
                            }

                            // End times are compared with System.currentTimeMillis(), so they are
                            // taken as epoch milliseconds, and 0 means no expiry.
                            if (userCoupon.getSystemList().get(i).getEndTime() == 0 || userCoupon.getSystemList().get(i).getEndTime() > System.currentTimeMillis()) {

                                // "only" coupons with a goods list are checked against the order's
                                // goods; coupons of any other useType count as usable once.
                                if (userCoupon.getSystemList().get(i).getUseType().equals("only")) {
                                    String goodsId = userCoupon.getSystemList().get(i).getGoodsId();
                                    // An "only" coupon without a goods list counts as usable once.
                                    if (TextUtils.isEmpty(goodsId)) {
                                        sumSystemEnabledCoupon++;
                                    } else {//对比是否有正确的商品id
                                        MyLog.e("yang", "installGoodIds==" + installGoodIds);

                                        // Each listed id that the order contains and whose line
                                        // total meets the minimum adds one. A coupon listing two
                                        // ordered goods can therefore add two.
                                        String[] strings = goodsId.split(",");
                                        for (int k = 0; k < strings.length; k++) {
                                            String string = strings[k];

                                            // Membership in the order's goods ids is tested with
                                            // PickGoodsCouponActivity.containsId.
                                            if (PickGoodsCouponActivity.containsId(installGoodIds, string)) {//代表订单包含了此商品id，优惠券可用
                                                MyLog.e("yang", "111111111111111111111");
                                                //计算单品价格
                                                double mPrice = 0;
                                                // The line total sums spec price × count over the
                                                // system items with this goods id. Example: two
                                                // lines of 30 × 2 and 20 × 1 give 80.
                                                for (int j = 0; j < systemList.size(); j++) {
                                                    if (systemList.get(j).getGoodsId() == Long.valueOf(string)) {
                                                        mPrice += systemList.get(j).getGoodsSpecValuesPrice() * systemList.get(j).getCount();
                                                    }
                                                }
                                                MyLog.e("yang", "-----------------" + userCoupon.getSystemList().get(i).getMinimum() + "\n" + "mPrice==" + mPrice);

                                                // Example: a minimum of 50 against a line total of
                                                // 80 counts the coupon.
                                                if (userCoupon.getSystemList().get(i).getMinimum() <= mPrice) {
                                                    sumSystemEnabledCoupon++;
                                                }


                                            }
                                        }
                                    }
                                } else {
                                    // Coupons that are not "only" need no goods match once the
                                    // total, status and time checks pass.
                                    sumSystemEnabledCoupon++;
                                }
                            }
                        }
                    }
                }

                // Transfer coupons use the same status, time and goods checks, plus a check on the
                // store-side margin.
                if (userCoupon.getTransferList() != null && userCoupon.getTransferList().size() > 0) {
                    for (int i = 0; i < userCoupon.getTransferList().size(); i++) {
                        MyLog.e("yang", "零售价==" + sumTransferGoodsPrice);
                        MyLog.e("yang", "门店价==" + toTransferStorePrice);
                        MyLog.e("yang", "优惠券面额==" + userCoupon.getTransferList().get(i).getDenomination());
                        MyLog.e("yang", "优惠券最小面额==" + userCoupon.getTransferList().get(i).getMinimum());
                        // The coupon must leave the retail total at or above the store-side
                        // amount. Example: retail 300 and store 250 accept a denomination of 40
                        // (300 − 40 = 260) and reject 60 (240).
                        if (sumTransferGoodsPrice - userCoupon.getTransferList().get(i).getDenomination() >= toTransferStorePrice) {
                            // The minimum is compared with the retail transfer total.
                            if (userCoupon.getTransferList().get(i).getMinimum() <= sumTransferGoodsPrice) {
                                if (!"normal".equals(userCoupon.getTransferList().get(i).getStatus())) {
                                    continue;
                                }
                                if (userCoupon.getTransferList().get(i).getEndTime() == 0 || userCoupon.getTransferList().get(i).getEndTime() > System.currentTimeMillis()) {
                                    if (userCoupon.getTransferList().get(i).getUseType().equals("only")) {
                                        String goodsId = userCoupon.getTransferList().get(i).getGoodsId();
                                        if (TextUtils.isEmpty(goodsId)) {
                                            sumTransferEnabledCoupon++;
                                        } else {//对比是否有正确的商品id
                                            MyLog.e("yang", "installGoodIds==" + installGoodIds);

                                            String[] strings = goodsId.split(",");
                                            for (int k = 0; k < strings.length; k++) {
                                                String string = strings[k];

                                                if (PickGoodsCouponActivity.containsId(installGoodIds, string)) {//代表订单包含了此商品id，优惠券可用
                                                    //计算单品价格
                                                    double mPrice = 0;
                                                    for (int j = 0; j < transfermList.size(); j++) {
                                                        if (transfermList.get(j).getGoodsId() == Long.valueOf(string)) {
                                                            mPrice += transfermList.get(j).getGoodsSpecValuesPrice() * transfermList.get(j).getCount();
                                                        }
                                                    }
                                                    MyLog.e("yang", "-----------------" + userCoupon.getTransferList().get(i).getMinimum() + "\n" + "mPrice==" + mPrice);

                                                    if (userCoupon.getTransferList().get(i).getMinimum() <= mPrice) {
                                                        sumTransferEnabledCoupon++;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        sumTransferEnabledCoupon++;
                                    }
                                }
                            }
                        }

                    }
                }


                // Store coupons compare their minimum with sumStoreGoodsPrice, which uses member
                // prices where they apply.
                if (userCoupon.getStoreList() != null && userCoupon.getStoreList().size() > 0) {
                    for (int i = 0; i < userCoupon.getStoreList().size(); i++) {
                        if (userCoupon.getStoreList().get(i).getMinimum() <= sumStoreGoodsPrice) {

                            if (!"normal".equals(userCoupon.getStoreList().get(i).getStatus())) {
                                continue;
                            }

                            if (userCoupon.getStoreList().get(i).getEndTime() == 0 || userCoupon.getStoreList().get(i).getEndTime() > System.currentTimeMillis()) {
                                if (userCoupon.getStoreList().get(i).getUseType().equals("only")) {
                                    String goodsId = userCoupon.getStoreList().get(i).getGoodsId();
                                    if (TextUtils.isEmpty(goodsId)) {
                                        sumStoreEnabledCoupon++;
                                    } else {//对比是否有正确的商品id
                                        MyLog.e("yang", "installGoodIds==" + installGoodIds);
                                        MyLog.e("yang", "*************" + userCoupon.getStoreList().get(i).getGoodsId());
                                        String[] strings = goodsId.split(",");
                                        for (int k = 0; k < strings.length; k++) {
                                            String string = strings[k];
                                            if (PickGoodsCouponActivity.containsId(installGoodIds, string)) {//代表订单包含了此商品id，优惠券可用
                                                MyLog.e("yang", "111111111111111111111");
                                                //计算单品价格
                                                double mPrice = 0;
                                                // The per-goods line total here uses spec prices,
                                                // not member prices, unlike the section total
                                                // checked above.
                                                for (int j = 0; j < storeList.size(); j++) {
                                                    if (storeList.get(j).getGoodsId() == Long.valueOf(string)) {

                                                        mPrice += storeList.get(j).getGoodsSpecValuesPrice() * storeList.get(j).getCount();
                                                    }
                                                }

                                                if (userCoupon.getStoreList().get(i).getMinimum() <= mPrice) {
                                                    sumStoreEnabledCoupon++;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    sumStoreEnabledCoupon++;
                                }
                            }
                        }
                    }
                }


                // A zero count only sets the hint; otherwise the label shows the count in the
                // theme color.
                if (sumStoreEnabledCoupon == 0) {
                    tvCoupon1.setHint("无可用优惠券");
                } else {
                    tvCoupon1.setText("有" + sumStoreEnabledCoupon + "张优惠券");
                    tvCoupon1.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.appThemeColor));
                }


                if (sumSystemEnabledCoupon == 0) {
                    tvCoupon2.setHint("无可用优惠券");
                } else {
                    tvCoupon2.setText("有" + sumSystemEnabledCoupon + "张优惠券");
                    tvCoupon2.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.appThemeColor));
                }

                if (sumTransferEnabledCoupon == 0) {
                    tvCoupon3.setHint("无可用优惠券");
                } else {
                    tvCoupon3.setText("有" + sumTransferEnabledCoupon + "张优惠券");
                    tvCoupon3.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.appThemeColor));
                }

                // The listeners are attached only after a coupon response and capture that
                // response's lists, so clicks before it arrives do nothing.
                tvCoupon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sumStoreEnabledCoupon == 0) {
                            PhoneUtils.ShowToastMessage(ConfirmOrderActivity.this, "无可用优惠券!");
                        } else {
                            // The picker receives the store coupons, the currently chosen one, the
                            // member-priced store total, the order's goods ids and the store
                            // items.
                            Intent intent = new Intent(ConfirmOrderActivity.this, PickGoodsCouponActivity.class);
                            intent.putExtra("czy_ownertransmission_content", (Serializable) userCoupon.getStoreList());
                            intent.putExtra("goodCoupon", tmpStoreGoodsCoupon);
                            intent.putExtra("goodPrice", sumStoreGoodsPrice);
                            intent.putExtra("installGoodIds", installGoodIds);
                            intent.putExtra("mList",(Serializable)storeList);
                            startActivityForResult(intent, PICK_COUPON);
                        }


                    }
                });


                // The system picker receives the same set of extras for the system section.
                tvCoupon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sumSystemEnabledCoupon == 0) {
                            PhoneUtils.ShowToastMessage(ConfirmOrderActivity.this, "无可用优惠券!");
                        } else {
                            Intent intent = new Intent(ConfirmOrderActivity.this, PickGoodsCouponActivity.class);
                            intent.putExtra("czy_ownertransmission_content", (Serializable) userCoupon.getSystemList());
                            intent.putExtra("goodCoupon", tmpSystemGoodsCoupon);
                            intent.putExtra("goodPrice", sumSystemGoodsPrice);
                            intent.putExtra("installGoodIds", installGoodIds);
                            intent.putExtra("mList",(Serializable)systemList);
                            startActivityForResult(intent, PICK_COUPON2);
                        }
                    }
                });


                // The transfer picker is flagged with isTransfer and gets both a margin basis and
                // the retail total.
                tvCoupon3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sumTransferEnabledCoupon == 0) {
                            PhoneUtils.ShowToastMessage(ConfirmOrderActivity.this, "无可用优惠券!");
                        } else {
                            Intent intent = new Intent(ConfirmOrderActivity.this, PickGoodsCouponActivity.class);
                            intent.putExtra("czy_ownertransmission_content", (Serializable) userCoupon.getTransferList());
                            intent.putExtra("isTransfer", true);
                            intent.putExtra("goodCoupon", tmpTransferGoodsCoupon);
                            // goodPrice here is the retail total minus the store-side amount.
                            // Example: 300 − 250 = 50.
                            intent.putExtra("goodPrice", sumTransferGoodsPrice - toTransferStorePrice);
                            intent.putExtra("price",sumTransferGoodsPrice);//零售价
                            intent.putExtra("installGoodIds", installGoodIds);
                            intent.putExtra("mList",(Serializable)transfermList);
                            startActivityForResult(intent, PICK_COUPON3);
                        }

                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        // The coupon request sends the session, the bound store id and the goods ids of every
        // section.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("session", UserHelper.getInstance().getSession(this));
        // The bound store id is read from shared preferences under a key built from the user
        // account, and defaults to 0.
        String storeStrKey = UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId";

        requestMap.put("storeId", SharedPreferencesUtils.getParam(this, storeStrKey, 0) + "");

        // Ids are joined store first, then system, then transfer, with commas and no trailing
        // comma.
        String goodsIds = "";
        if (storeList != null && storeList.size() > 0) {
            goodsIds = "";//需要把门店商品和系统商品id组合起来
            for (int i = 0; i < storeList.size(); i++) {
                goodsIds += (TextUtils.isEmpty(goodsIds) ? "" : ",") + storeList.get(i).getGoodsId();
            }
        }
        if (systemList != null && systemList.size() > 0) {
            for (int i = 0; i < systemList.size(); i++) {
                goodsIds += (TextUtils.isEmpty(goodsIds) ? "" : ",") + systemList.get(i).getGoodsId();
            }
        }
        if (transfermList != null && transfermList.size() > 0) {
            for (int i = 0; i < transfermList.size(); i++) {
                goodsIds += (TextUtils.isEmpty(goodsIds) ? "" : ",") + transfermList.get(i).getGoodsId();
            }
        }
        // With no goods at all, "-1" is sent instead of an empty list.
        if(TextUtils.isEmpty(goodsIds)){
            requestMap.put("goodsIds","-1");
        }else{
            requestMap.put("goodsIds", goodsIds);//商品id 门店、平台自营、转移商品的goodsid 逗号隔开
        }

        api.setMap(requestMap);
        // 日志中不输出session
        HashMap<String, Object> logMap = new HashMap<>(requestMap);
        logMap.remove("session");
        MyLog.e("yang", "requestMap==" + logMap);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Applies results from the coupon pickers, the store/address picker and the add-address
     * screen. Each result ends in a recalculation, directly or through collectFreight.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a back press keeps the current coupon, store and
        // address.
        if (resultCode == RESULT_OK) {
            // backType tells the distribution picker's results apart: 0 for a store and 1 for an
            // address, with 1 as the default when absent.
            int anInt = data.getIntExtra("backType", 1);
            switch (requestCode) {
                // A null coupon means the user cleared the choice, so the discount returns to 0
                // and the label shows the count again.
                case PICK_COUPON:
                    tmpStoreGoodsCoupon = (GoodsCouponEntity) data.getSerializableExtra("czy_ownertransmission_content");
                    if (tmpStoreGoodsCoupon == null) {
                        sumStoreDiscount = 0.0;
                        tvCoupon1.setText("有" + sumStoreEnabledCoupon + "张优惠券");
                        tvGoodsDiscount1.setText("-￥0.00");//使用优惠券0.00
                    } else {
                        // The discount equals the full denomination, and calculatePickedGoods
                        // limits its effect when it exceeds the eligible goods.
                        sumStoreDiscount = tmpStoreGoodsCoupon.getDenomination();
                        tvCoupon1.setText("满" + String.format("%.2f", tmpStoreGoodsCoupon.getMinimum()) + "元减" + String.format("%.2f", tmpStoreGoodsCoupon.getDenomination()) + "元");
                        MyLog.e("yang", "tmpStoreGoodsCoupon====" + tmpStoreGoodsCoupon.getCouponsId());
                    }
                    // Coupon changes do not touch freight, so a recalculation is enough.
                    calculatePickedGoods();
                    break;
                case PICK_COUPON2:
                    tmpSystemGoodsCoupon = (GoodsCouponEntity) data.getSerializableExtra("czy_ownertransmission_content");
                    if (tmpSystemGoodsCoupon == null) {
                        sumSystemDiscount = 0.0;
                        tvCoupon2.setText("有" + sumSystemEnabledCoupon + "张优惠券");
                        tvGoodsDiscount2.setText("-￥0.00");//使用优惠券0.00
                    } else {
                        sumSystemDiscount = tmpSystemGoodsCoupon.getDenomination();
                        tvCoupon2.setText("满" + String.format("%.2f", tmpSystemGoodsCoupon.getMinimum()) + "元减" + String.format("%.2f", tmpSystemGoodsCoupon.getDenomination()) + "元");
                        MyLog.e("yang", "tmpSystemGoodsCoupon====" + tmpSystemGoodsCoupon.getCouponsId());
                    }
                    calculatePickedGoods();
                    break;
                case PICK_COUPON3:
                    tmpTransferGoodsCoupon = (GoodsCouponEntity) data.getSerializableExtra("czy_ownertransmission_content");
                    if (tmpTransferGoodsCoupon == null) {
                        sumTransferDiscount = 0.0;
                        tvCoupon3.setText("有" + sumTransferEnabledCoupon + "张优惠券");
                        tvGoodsDiscount3.setText("-￥0.00");//使用优惠券0.00
                    } else {
                        sumTransferDiscount = tmpTransferGoodsCoupon.getDenomination();
                        tvCoupon3.setText("满" + String.format("%.2f", tmpTransferGoodsCoupon.getMinimum()) + "元减" + String.format("%.2f", tmpTransferGoodsCoupon.getDenomination()) + "元");
                        MyLog.e("yang", "tmpTransferGoodsCoupon====" + tmpTransferGoodsCoupon.getCouponsId());
                    }
                    calculatePickedGoods();
                    break;
                // Result from the home-delivery entry: either a store or an address was chosen.
                case PICK_ADDRESS_HOME:
                    switch (anInt) {
                        // Picking a store switches to the store layout and uses it as the
                        // receiving store.
                        case 0://选择了门店
                            tmpSelectStore = (SelectStoreModel) data.getSerializableExtra("czy_ownertransmission_content");
                            rlHomeDeliveryWrapper.setVisibility(View.GONE);
                            llStoreDeliveryWrapper.setVisibility(View.VISIBLE);
                            receiveStoreId = tmpSelectStore.getStoreId();
                            MyLog.e("yang", "**********************receiveStoreId===" + receiveStoreId);
                            tvStoreDeliveryAddress.setText("配送至" + tmpSelectStore.getStoreName());
                            if (tmpSelectStore.getMin() == 0) {
                                tvStoreDeliveryDistance.setText("");
                            } else {
                                tvStoreDeliveryDistance.setText(tmpSelectStore.getMin() + "km");
                            }
                            // With no address yet, the address is fetched and showAddress prices
                            // the freight; otherwise the freight is priced right away.
                            if (tmpUserLocation == null) {//防止未添加收货地址的情况
                                getUserAddress();
                            } else {
                                tvStoreDeliveryNone.setVisibility(View.GONE);
                                tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                                tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
                                collectFreight();
                            }
                            break;
                        // Picking an address clears the receiving store id but keeps
                        // tmpSelectStore, so collectFreight still sends that store's id on the
                        // store path.
                        case 1://选择了收货地址
                            MyLog.e("yang", "配送到家");
                            receiveStoreId = 0;
                            MyLog.e("yang","到家receiveStoreId==0");
                            // The picked address replaces tmpUserLocation outright, without
                            // checking for null.
                            tmpUserLocation = (UserLocationModel.ListBean) data.getSerializableExtra("czy_ownertransmission_content");
                            tvHomeDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                            tvHomeDeliveryTelephone.setText(tmpUserLocation.getContact());
                            tvHomeDeliveryAddress.setText(tmpUserLocation.getDetailLocation());
                            tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                            tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
                            collectFreight();
                            break;
                    }
                    break;
                // Result from the store-delivery entry; the layouts are left as they are when a
                // store is picked.
                case PICK_ADDRESS_STORE:
                    switch (anInt) {
                        case 0://选择了门店
                            // The picked store replaces the current one, and its id becomes the
                            // receiving store.
                            tmpSelectStore = (SelectStoreModel) data.getSerializableExtra("czy_ownertransmission_content");
                            tvStoreDeliveryAddress.setText("配送至" + tmpSelectStore.getStoreName());
                            if (tmpSelectStore.getMin() == 0) {
                                tvStoreDeliveryDistance.setText("");
                            } else {
                                tvStoreDeliveryDistance.setText(tmpSelectStore.getMin() + "km");
                            }

                            receiveStoreId = tmpSelectStore.getStoreId();
                            MyLog.e("yang","到店===="+receiveStoreId);
                            if (tmpUserLocation == null) {//防止未添加收货地址的情况
                                getUserAddress();
                            } else {
                                tvStoreDeliveryNone.setVisibility(View.GONE);
                                tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                                tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
                                collectFreight();
                            }
                            break;
                        case 1://选择了收货地址
                            // Picking an address here drops the store, so freight is requested
                            // with storeId 0 and no store address is sent.
                            tmpSelectStore = null;
                            rlHomeDeliveryWrapper.setVisibility(View.VISIBLE);
                            llStoreDeliveryWrapper.setVisibility(View.GONE);
                            tmpUserLocation = (UserLocationModel.ListBean) data.getSerializableExtra("czy_ownertransmission_content");

                            receiveStoreId = 0;
                            MyLog.e("yang","到家receiveStoreId==0");
                            tvHomeDeliveryNone.setVisibility(View.GONE);
                            rlHomeDeliveryContent.setVisibility(View.VISIBLE);
                            tvHomeDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                            tvHomeDeliveryTelephone.setText(tmpUserLocation.getContact());
                            tvHomeDeliveryAddress.setText(tmpUserLocation.getDetailLocation());

                            tvStoreDeliveryNone.setVisibility(View.GONE);
                            tvStoreDeliveryName.setVisibility(View.VISIBLE);
                            tvStoreDeliveryTelephone.setVisibility(View.VISIBLE);
                            tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                            tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
                            collectFreight();
                            break;
                    }
                    break;

                // A newly added address becomes the delivery address and the freight is priced
                // again.
                case ADD_ADDRESS:
                    tmpUserLocation = (UserLocationModel.ListBean) data.getSerializableExtra("czy_ownertransmission_content");
                    tvHomeDeliveryNone.setVisibility(View.GONE);
                    rlHomeDeliveryContent.setVisibility(View.VISIBLE);
                    tvHomeDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                    tvHomeDeliveryTelephone.setText(tmpUserLocation.getContact());
                    tvHomeDeliveryAddress.setText(tmpUserLocation.getDetailLocation());

                    tvStoreDeliveryNone.setVisibility(View.GONE);
                    tvStoreDeliveryName.setVisibility(View.VISIBLE);
                    tvStoreDeliveryTelephone.setVisibility(View.VISIBLE);
                    tvStoreDeliveryName.setText("收货人: " + tmpUserLocation.getContactUser());
                    tvStoreDeliveryTelephone.setText(tmpUserLocation.getContact());
                    collectFreight();
                    break;
            }
        }
    }

    /**
     * Routes taps on the address and store areas to the add-address screen or the distribution
     * picker, each with its own request code for onActivityResult.
     */
    @OnClick({R.id.iv_home_delivery_enter, R.id.tv_home_delivery_none, R.id.tv_store_delivery_none, R.id.tv_store_delivery_name, R.id.tv_store_delivery_telephone, R.id.rl_store_delivery_address_wrapper, R.id.rl_home_delivery_content})
    public void viewOnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_home_delivery_enter:
            case R.id.tv_home_delivery_none:
            case R.id.tv_store_delivery_none:
                MyLog.e("yang", "111111111111");
                intent = new Intent(this, AddReceiverAddress.class);
                intent.putExtra("isEdit", false);
                // isFrom is false only when nothing needs installation and the user has no bound
                // store.
                if(!needInstall && UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() ==0){
                    intent.putExtra("isFrom", false);
                }else{
                    intent.putExtra("isFrom", true);
                }
                startActivityForResult(intent, ADD_ADDRESS);
                break;
            // The name and phone rows open the picker with goods id 0 and no tab layout, and its
            // result is handled as a home-delivery pick.
            case R.id.tv_store_delivery_name:
            case R.id.tv_store_delivery_telephone:
                MyLog.e("yang", "22222222222");
                intent = new Intent(this, DistributionKindActivity.class);
                intent.putExtra("goodsId", "0");
                intent.putExtra("showType", 1);
                intent.putExtra("isShowTabLayout",false);
                startActivityForResult(intent, PICK_ADDRESS_HOME);
                break;
            case R.id.rl_store_delivery_address_wrapper:
                MyLog.e("yang", "44444444444444");
                intent = new Intent(this, DistributionKindActivity.class);
                // On the store path the picker gets the order's goods ids and the jump type;
                // otherwise it gets goods id 0.
                if ((needInstall && installStoreAllSame) || (UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() !=0)){
                    intent.putExtra("goodsId", "" + installGoodIds);
                    intent.putExtra("goods_type_key",confirmOrderJumpType);
                }else{
                    intent.putExtra("goodsId", "0");
                }
                intent.putExtra("showType", 0);
                startActivityForResult(intent, PICK_ADDRESS_STORE);
                break;
            // The home address row opens the picker in showType 1 and passes isInstall according
            // to the store path.
            case R.id.rl_home_delivery_content:
                MyLog.e("yang", "3333333333333");
                intent = new Intent(this, DistributionKindActivity.class);
                if ((needInstall && installStoreAllSame) || (UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() !=0)){
                    intent.putExtra("goodsId", "" + installGoodIds);
                    intent.putExtra("goods_type_key",confirmOrderJumpType);
                    intent.putExtra("isInstall",true);
                }else{
                    intent.putExtra("goodsId", "0");
                    intent.putExtra("isInstall",false);
                }
                intent.putExtra("showType", 1);
                startActivityForResult(intent, PICK_ADDRESS_HOME);
                break;
            default:
                break;
        }
    }

    /**
     * Where the screen was opened from. WORK forces installation handling, a "manual" store
     * lookup, car info and isShopCar 1; CART uses each item's own install flags and stores.
     */
    public enum ConfirmOrderJumpType {
        WORK,//操作
        CART//购物车
    }


}
