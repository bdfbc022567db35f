/*
 * Builds the signed-in user's profile tab. On each resume it refills a four-column grid of menu
 * entries and sends four network requests, whose callbacks fill in the avatar, nickname, growth
 * value, balance, package count, order-status badges and cart badge. Button and grid clicks open
 * other screens; the order entries also pass a tab index. The customer-service entry instead posts
 * a form request and opens a chat with the returned IM key. Nothing is set up unless UserHelper
 * reports a login, and onResume uses a null adapter as the sign that initViews still has to run.
 */
package com.ralmerex.owner.ui.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PersonDataAdapter;
import com.ralmerex.owner.api.AccontInfoApi;
import com.ralmerex.owner.api.CartCountApi;
import com.ralmerex.owner.api.GetCustomerApi;
import com.ralmerex.owner.api.GetSystemServiceApi;
import com.ralmerex.owner.api.OrderCountInfoApi;
import com.ralmerex.owner.api.UserInfoApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.AccountInfoModel;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.entity.OrderCountInfoModel;
import com.ralmerex.owner.entity.PersonDataModel;
import com.ralmerex.owner.entity.PushGoodsModel;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.accountbalance.StoreBalanceActivity;
import com.ralmerex.owner.ui.address.AddressActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.archive.TestingListActivity;
import com.ralmerex.owner.ui.collection.CollectionActivity;
import com.ralmerex.owner.ui.coupons.CouponsActivity;
import com.ralmerex.owner.ui.hotshop.ShoppingCartActivity;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardProjectActivity;
import com.ralmerex.owner.ui.setting.SettingActivity;
import com.ralmerex.owner.ui.userinfo.AboutUsActivity;
import com.ralmerex.owner.ui.userinfo.FeedBackActivity;
import com.ralmerex.owner.ui.userinfo.GrowthValueActivity;
import com.ralmerex.owner.ui.userinfo.UserInfoActivity;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity2;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.DialogCall;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.RoundImageView;
import com.easemob.cases.MessageHelper;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements ScrollViewLine so that the bound MyScrollView reports every scroll offset change to
 * onScrollChanged.
 */
public class PersonFragment extends BaseFragment implements MyScrollView.ScrollViewLine {
    @BindView(R.id.linear_user_group)
    LinearLayout linearUserGroup;
    @BindView(R.id.roundimgview)
    RoundImageView mRoundimgview;
    @BindView(R.id.tv_store_bannce)
    TextView tvStoreBannce;
    @BindView(R.id.tv_card_package)
    TextView tvCardpPackage;
    @BindView(R.id.tv_tip_stay_payment)
    TextView tvTipStayPayment;
    @BindView(R.id.tv_tip_stay_good_receivers)
    TextView tvTipStayGoodReceivers;
    @BindView(R.id.tv_tip_stay_install)
    TextView tvTipStayInstall;
    @BindView(R.id.tv_tip_stay_evaluate)
    TextView tvTipStayEvaluate;
    @BindView(R.id.tv_tip_refund)
    TextView tvTipRefund;
    @BindView(R.id.tv_tip_car_count)
    TextView tvTipCarCount;
    /**
     * Set up by initViews with a four-column GridLayoutManager and a PersonDataAdapter.
     */
    @BindView(R.id.person_rv_list)
    NoScrollRecyclerView personRvList;   //数据列表
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_group)
    TextView tvUserGroup;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_user_item)
    LinearLayout llUserItem;
    @BindView(R.id.tv_stay_payment)
    TextView tvStayPayment;
    @BindView(R.id.tv_stay_goods_receivers)
    TextView tvStayGoodsReceivers;
    @BindView(R.id.tv_stay_install)
    TextView tvStayInstall;
    @BindView(R.id.tv_stay_evaluate)
    TextView tvStayEvaluate;

    /**
     * Created on the first pushGoods call and reused afterwards; the request's onFinished hides it
     * again.
     */
    private MyLoadView mLoadView;
    /**
     * Set to false by onScrollChanged whenever the previous vertical offset was below 10.
     */
    private boolean scrollviewOldL = false;
    private PersonDataAdapter personDataAdapter;
    /**
     * Holds the balance from the latest account response, fresh or cached; stays 0 until one
     * arrives.
     */
    private double storeBalance = 0d;
    private int packageCount;
    /**
     * Shared by the myOnClick cases: each click overwrites it with the Intent it launches.
     */
    private Intent intent = null;
    Unbinder unbinder;

    /**
     * On API 19 and above, keeps the screen on for the host window and clears the root padding; on
     * older versions it does nothing.
     */
    protected void setTitleLayout(View rootView) {
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // When logged out this returns before the adapter exists, leaving personDataAdapter null
        // so that onResume knows to run setup again.
        if (!UserHelper.getInstance().isLogined()) {
            return;
        }
        myScrollView.setScrollViewLine(this);
        // Four columns; initDataList always returns eight entries, so the grid is always two full
        // rows.
        personRvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        personDataAdapter = new PersonDataAdapter(getActivity());
        personRvList.setAdapter(personDataAdapter);

        // Clicks are dispatched by comparing the entry's display name, so these literals must
        // match initDataList exactly. The blank filler entries match none of them and do nothing.
        personDataAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<PersonDataModel>() {
            @Override
            public void onItemClick(View view, int position, PersonDataModel obj) {
                if (obj.getName().equals("工单记录")) {
                    startActivity(new Intent(getActivity(), SubscribeOrdelActivity2.class));
                }
                if (obj.getName().equals("联系客服")) {
                    // This entry exists only when the mall is not closed; it goes through
                    // pushGoods rather than starting a screen directly.
                    PersonFragment.this.pushGoods();
                }
                if (obj.getName().equals("收货地址")) {
                    startActivity(new Intent(getActivity(), AddressActivity.class));
                }
                if (obj.getName().equals("意见反馈")) {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    // Sends the fixed value system under the key feedback to the feedback screen.
                    intent.putExtra("feedback","system");
                    startActivity(intent);
                }
                if (obj.getName().equals("关于我们")) {
                    startActivity(new Intent(getActivity(), AboutUsActivity.class));
                }
                if (obj.getName().equals("车检单")) {
                    startActivity(new Intent(getActivity(), TestingListActivity.class));
                }
            }
        });

    }

    @OnClick({R.id.linear_user_group, R.id.tv_coupons, R.id.img_setting, R.id.tv_car_archives, R.id.relative_all_order, R.id.tv_stay_payment, R.id.tv_stay_goods_receivers, R.id.tv_stay_install, R.id.tv_stay_evaluate, R.id.tv_refund, R.id.tv_collection, R.id.line_store_bannce, R.id.line_card_package, R.id.line_update_user_info, R.id.tv_shopping_car})
    public void myOnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_user_group:
                intent = new Intent(getActivity(), GrowthValueActivity.class);
                startActivity(intent);
                break;
            case R.id.img_setting:// 设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_collection://我的收藏
                intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_all_order://全部订单
                intent = new Intent(getActivity(), OrderActivity.class);
                // currentId picks the order screen's tab: 0 is all orders, and 1 to 5 follow the
                // badge order below (pending payment, receipt, install, evaluation, after-sales).
                intent.putExtra("currentId", 0);
                startActivity(intent);
                break;
            case R.id.tv_stay_payment://待付款
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("currentId", 1);
                startActivity(intent);
                break;
            case R.id.tv_stay_goods_receivers://待收货
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("currentId", 2);
                startActivity(intent);
                break;
            case R.id.tv_stay_install://待安装
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("currentId", 3);
                startActivity(intent);
                break;
            case R.id.tv_stay_evaluate://待评价
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("currentId", 4);
                startActivity(intent);
                break;
            case R.id.tv_refund://跳售后页面
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("currentId", 5);
                startActivity(intent);
                break;
            case R.id.line_update_user_info://基本资料
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_car_archives://车辆档案
                intent = new Intent(getActivity(), CarDossierActivity.class);
                startActivity(intent);
                break;
            case R.id.line_store_bannce://店铺余额
                intent = new Intent(getActivity(), StoreBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.line_card_package://卡包计次
                intent = new Intent(getActivity(), MyPackageCardProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shopping_car://购物车
                // Unlike the other cases, this one does not store its Intent in the shared field.
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                break;
            case R.id.tv_coupons://优惠券
                intent = new Intent(getActivity(), CouponsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取用户基本信息
     */
    private void userInfoData() {
        // Both the fresh result and the cached JSON end in setUserInfo. The cache path parses the
        // raw response envelope itself and takes its data.
        UserInfoApi api = new UserInfoApi(new HttpOnNextListener<UserInfoModel>() {
            @Override
            public void onNext(UserInfoModel userInfoModel) {
                setUserInfo(userInfoModel);
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // builds a UserInfoModel inside the envelope instead of a plain map.
                BaseResultEntity<UserInfoModel> baseResultEntity = gson.fromJson(s, new TypeToken<BaseResultEntity<UserInfoModel>>() {
                }.getType());
                UserInfoModel userInfoModel = baseResultEntity.getData();
                setUserInfo(userInfoModel);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getContext());
        // The session has to be set before doHttpDeal sends the request.
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setUserInfo(UserInfoModel userInfoModel) {
        // Uses the default person icon both as the placeholder and on load failure; the listener
        // callbacks are intentionally empty.
        GlideUtils.loadImage(getActivity(), userInfoModel.getUserLogo(), mRoundimgview, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
            @Override
            public void onLoadingComplete(String url, ImageView view, GlideDrawable bitmap) {

            }

            @Override
            public void onLoadingError(String url, Exception exception) {

            }
        }, R.mipmap.person_default_icon, R.mipmap.person_default_icon);
        tvUserPhone.setText(userInfoModel.getNickName());
        // Shows the growth value after a fixed label, for example 120 becomes the label followed
        // by 120.
        tvUserGroup.setText("成长值:  " + userInfoModel.getGrowthValue());

    }

    /**
     * 获取账户信息（店铺余额/卡包个数）
     */
    private void accountInfo() {

        AccontInfoApi api = new AccontInfoApi(new HttpOnNextListener<AccountInfoModel>() {
            @Override
            public void onNext(AccountInfoModel accountInfoModel) {
                setAccountInfo(accountInfoModel);
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                Gson gson = new Gson();
                BaseResultEntity<AccountInfoModel> baseResultEntity = gson.fromJson(s, new TypeToken<BaseResultEntity<AccountInfoModel>>() {
                }.getType());
                AccountInfoModel accountInfoModel = baseResultEntity.getData();
                setAccountInfo(accountInfoModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setAccountInfo(AccountInfoModel accountInfoModel) {
        storeBalance = accountInfoModel.getStoreBalance();
        // Two decimals in the default locale plus a currency suffix, for example 12.5 is shown as
        // 12.50 followed by the suffix.
        tvStoreBannce.setText(String.format("%.2f", storeBalance) + "元");
        packageCount = accountInfoModel.getPackageCount();
        // Appending an empty string turns the int into text, for example 3 becomes "3".
        tvCardpPackage.setText(packageCount + "");
    }

    /**
     * 获取各类型订单数量提示
     */
    private void orderCountInfo() {
        OrderCountInfoApi api = new OrderCountInfoApi(new HttpOnNextListener<OrderCountInfoModel>() {
            // Each of the five counters follows the same rule. A nonzero count shows its badge
            // with the number; zero hides it with INVISIBLE, which keeps its space in the layout.
            @Override
            public void onNext(OrderCountInfoModel orderCountInfoModel) {
                int waitPay = orderCountInfoModel.getWaitPay();// 待付款
                if (waitPay != 0) {
                    tvTipStayPayment.setVisibility(View.VISIBLE);
                    tvTipStayPayment.setText(waitPay + "");
                } else {
                    tvTipStayPayment.setVisibility(View.INVISIBLE);
                }
                int delivery = orderCountInfoModel.getDelivery();// 待收货
                if (delivery != 0) {
                    tvTipStayGoodReceivers.setVisibility(View.VISIBLE);
                    tvTipStayGoodReceivers.setText(delivery + "");
                } else {
                    tvTipStayGoodReceivers.setVisibility(View.INVISIBLE);
                }

                int toInstall = orderCountInfoModel.getToInstall();// 待安装
                if (toInstall != 0) {
                    tvTipStayInstall.setVisibility(View.VISIBLE);
                    tvTipStayInstall.setText(toInstall + "");
                } else {
                    tvTipStayInstall.setVisibility(View.INVISIBLE);
                }
                int completed = orderCountInfoModel.getCompleted();// 待评价
                if (completed != 0) {
                    tvTipStayEvaluate.setVisibility(View.VISIBLE);
                    tvTipStayEvaluate.setText(completed + "");
                } else {
                    tvTipStayEvaluate.setVisibility(View.INVISIBLE);
                }
                int refund = orderCountInfoModel.getRefund();   // 用于售后个数
                if (refund != 0) {
                    tvTipRefund.setVisibility(View.VISIBLE);
                    tvTipRefund.setText(refund + "");
                } else {
                    tvTipRefund.setVisibility(View.INVISIBLE);
                }

            }

            // Cached counts are not applied, so the badges change only on a fresh response.
            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        // The store id is read from shared preferences under a key made of the account plus a
        // fixed suffix. If nothing is stored, the default 0 is sent as "0".
        api.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        // The closed-mall boolean is sent as the text "true" or "false".
        api.setCloseMall(UserHelper.getInstance().isCloseMall() + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no list and no requests.
        if (!UserHelper.getInstance().isLogined()) {
            return;
        }
        MyLog.e("yang", "onResume");
        // A null adapter means initViews returned early when the view was created, for example
        // before login, so setup runs now.
        if (personDataAdapter == null) {
            initViews();
        }
        // Clearing before addAll keeps repeated resumes from piling up duplicate entries.
        personDataAdapter.clear();
        personDataAdapter.addAll(initDataList());
        // The four requests are independent and each callback updates only its own views, so the
        // order they finish in does not matter.
        userInfoData();
        accountInfo();
        orderCountInfo();
        getCarCount();
    }

    /**
     * Always returns eight entries. With the mall open, that is six named entries plus two blanks;
     * with it closed, customer service is left out, giving five named entries plus three blanks.
     * The grid stays filled either way.
     */
    public List<PersonDataModel> initDataList() {
        List<PersonDataModel> dataModels = new ArrayList<>();
        dataModels.add(new PersonDataModel("工单记录"));
        if (!UserHelper.getInstance().isCloseMall()) {
            dataModels.add(new PersonDataModel("联系客服"));
        }
        dataModels.add(new PersonDataModel("收货地址"));
        dataModels.add(new PersonDataModel("意见反馈"));
        dataModels.add(new PersonDataModel("关于我们"));
        dataModels.add(new PersonDataModel("车检单"));

        if (!UserHelper.getInstance().isCloseMall()) {
            // Blank names fill the remaining cells and match no case in the item click listener.
            dataModels.add(new PersonDataModel(""));
            dataModels.add(new PersonDataModel(""));
        } else {
            dataModels.add(new PersonDataModel(""));
            dataModels.add(new PersonDataModel(""));
            dataModels.add(new PersonDataModel(""));
        }
        return dataModels;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy) {
        // 滚动时一般会调用此方法
        if (oldy < 10) {
            scrollviewOldL = false;
        }
    }

    public void getCustomer(final Context mContext) {
        // Looks up the contact for store 0 and type goods. If the reply has an empty IM key,
        // nothing happens.
        GetCustomerApi getCustomerApi = new GetCustomerApi(new HttpOnNextListener<MessageContacts>() {
            @Override
            public void onNext(MessageContacts data) {
                if (!TextUtils.isEmpty(data.getImKey())) {
                    EaseUser easeUser = new EaseUser(data.getImKey());
                    easeUser.setNick(data.getName());
                    easeUser.setAvatar(data.getUserLogo());
                    easeUser.setEmployeeId(data.getStoreEmployeesId() + "");
                    easeUser.setPhone(data.getPhone());
                    easeUser.setUserType(9);
                    // The contact is saved before the chat opens, so the chat screen can find its
                    // nickname and avatar.
                    MessageHelper.getInstance().saveContact(easeUser);
                    // When the chat client is connected, a greeting is stored locally as if the
                    // contact had sent it, so the conversation opens with a message already shown.
                    if (EMClient.getInstance().isConnected()) {
                        // It is built as an incoming message from the contact to the current user,
                        // and marked SUCCESS so it is saved as delivered.
                        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        message.setChatType(EMMessage.ChatType.Chat);
                        message.setFrom(data.getImKey());
                        message.setTo(EMClient.getInstance().getCurrentUser());
                        // A random UUID gives every stored greeting its own id, so repeated calls
                        // add new messages rather than colliding.
                        message.setMsgId(UUID.randomUUID().toString());
                        message.addBody(new EMTextMessageBody("您好，请问有什么可以帮助您的？"));
                        message.setStatus(EMMessage.Status.SUCCESS);
                        EMClient.getInstance().chatManager().saveMessage(message);
                    }
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userId", data.getImKey());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) mContext);
        // Here the session comes from the session info model, not from getSession as in the other
        // requests.
        getCustomerApi.setSession(UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
        getCustomerApi.setStoreId("0");
        getCustomerApi.setType("goods");
        HttpManager.getInstance().doHttpDeal(getCustomerApi);
    }

    public void pushGoods() {
        // The loading view is created once and then reused on later calls.
        if (mLoadView == null) {
            mLoadView = new MyLoadView(mContext, "正在加载");
        }
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carowner.example/own/pushGoods");

        // A form POST through the xUtils http client sends the session and a goodsId of 0.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        params.addBodyParameter("goodsId", "0");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("hep", result + "");
                // The string returned by checkResponseFlagLogin is parsed into PushGoodsModel,
                // while flag and errorCode are read directly from the raw result.
                String flag = PhoneUtils.checkResponseFlagLogin((Activity) mContext, result);
                boolean isSuccess = JsonUtil.getJsonValuesBoolean(result, "flag");
                int errorCode = JsonUtil.getJsonValuesInt(result, "errorCode");
                try {
                    PushGoodsModel pushGoodsModel = GsonUtils.fromJson(flag, PushGoodsModel.class);
                    // On success, an empty IM key opens nothing. On failure, every error code
                    // except 110 shows the customer-service toast.
                    if (isSuccess) {
                        if (!TextUtils.isEmpty(pushGoodsModel.getImKey())) {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("userId", pushGoodsModel.getImKey());
                            mContext.startActivity(intent);

                        }
                    } else {
                        if (errorCode != 110) {
                            PhoneUtils.ShowToastMessage(mContext, mContext.getResources().getString(R.string.customer_service_toast));
                        }
                    }
                } catch (Exception ex) {
                    Log.e("King", "解析失败!");
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show the same toast as a server-side failure.
                PhoneUtils.ShowToastMessage(mContext, mContext.getResources().getString(R.string.customer_service_toast));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading view is
                // hidden on every path.
                mLoadView.CancleLoadView();
            }
        });
    }

    @Deprecated
    private void getSystemService() {
        GetSystemServiceApi service = new GetSystemServiceApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                call(s);
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                Gson gson = new Gson();
                // Same envelope parsing as the other cache paths, with a plain String as the data.
                BaseResultEntity<String> baseResultEntity = gson.fromJson(s, new TypeToken<BaseResultEntity<String>>() {
                }.getType());
                String phone = baseResultEntity.getData();
                call(phone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        HttpManager.getInstance().doHttpDeal(service);
    }

    private void call(final String phoneNumber) {
        // The dialog shows the number. Its button hands the number to
        // PhoneUtils.checkCallPermission and then dismisses the dialog.
        final DialogCall dialogCall = new DialogCall(getContext(), R.layout.dialog_call);
        dialogCall.setContent("" + phoneNumber).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.checkCallPermission(getContext(), phoneNumber);
                dialogCall.dismiss();
            }
        }).show();
    }

    private void getCarCount() {
        // The response arrives as a raw JsonObject, and cartCount is read from its string form.
        CartCountApi api = new CartCountApi(new HttpOnNextListener<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                int cartCount = JsonUtil.getJsonValuesInt(jsonObject.toString(), "cartCount");
                MyLog.e("yang", "cartCount==" + cartCount);
                // A nonzero count shows the cart badge; zero hides it with INVISIBLE, the same
                // rule as the order badges.
                if (cartCount != 0) {
                    tvTipCarCount.setVisibility(View.VISIBLE);
                    tvTipCarCount.setText(cartCount + "");
                } else {
                    tvTipCarCount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other requests, an error here shows the exception message as a toast.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());

        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // Sends the same store id and closed-mall parameters as orderCountInfo, so the cart badge
        // and order badges come from the same store.
        api.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setCloseMall(UserHelper.getInstance().isCloseMall() + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout; binding must follow that, and the Unbinder is kept so
        // onDestroyView can release the bindings.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at this view hierarchy.
        unbinder.unbind();
    }

    @Override
    protected void updateViews() {

    }
}
