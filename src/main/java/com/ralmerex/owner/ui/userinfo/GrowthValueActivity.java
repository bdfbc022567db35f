/*
 * Shows the signed-in user's growth value screen: the current tier badge and value, a progress bar
 * toward the next tier, and a list of claimable coupons. updateViews sets up the toolbar, caches
 * the session, attaches the coupon adapter and calls getData, whose response fills every section.
 * When the adapter reports a claim, getCoupons posts it and then calls getData again to refresh
 * the page. onWindowFocusChanged lines the progress bar and its two side views up with the tier
 * icons once the icons have real widths. The two tabs open a rules web page and a growth value
 * list.
 */
package com.ralmerex.owner.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GrowthValueCouponAdapter;
import com.ralmerex.owner.api.GrowthValueDetailsApi;
import com.ralmerex.owner.api.ReceivedCouponsApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GrowthDetailsModel;
import com.ralmerex.owner.entity.GrowthValueCouponList;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StatusBarUtil;
import com.ralmerex.owner.widget.MyRecyclerView;

/**
 * 成长值页面
 */

public class GrowthValueActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.img_top_head)
    ImageView imgTopHead;
    @BindView(R.id.tv_user_group)
    TextView tvUserGroup;
    @BindView(R.id.tv_disparity)
    TextView tvDisparity;
    @BindView(R.id.linear_user_group)
    LinearLayout linearUserGroup;
    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.seek_bar_growth)
    SeekBar seekBarGrowth;
    @BindView(R.id.recycler_view_list)
    MyRecyclerView recyclerViewList;
    @BindView(R.id.linear_details)
    LinearLayout linearDetails;
    @BindView(R.id.linear_tab_left)
    LinearLayout linearTabLeft;
    @BindView(R.id.linear_tab_right)
    LinearLayout linearTabRight;
    @BindView(R.id.tv_current_member)
    TextView tvCurrentMember;
    @BindView(R.id.img_current_member)
    ImageView imgCurrentMember;
    @BindView(R.id.tv_next_member)
    TextView tvNextMember;
    @BindView(R.id.img_next_member)
    ImageView imgNextMember;
    @BindView(R.id.tv_next_member_num_1)
    TextView tvNextMemberNum1;
    @BindView(R.id.tv_next_member_num_2)
    TextView tvNextMemberNum2;
    @BindView(R.id.tv_coupon_empty)
    TextView tvCouponEmpty;
    @BindView(R.id.relat_seek)
    RelativeLayout relatSeek;
    @BindView(R.id.linear_coupon_empty)
    LinearLayout linearCouponEmpty;
    @BindView(R.id.view_line)
    TextView viewLine;
    @BindView(R.id.linear_current_member)
    LinearLayout linearCurrentMember;
    @BindView(R.id.linear_next_member)
    LinearLayout linearNextMember;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;

    /**
     * getData sends whatever this holds, so it is filled in updateViews before the first getData
     * call.
     */
    private String session;

    GrowthValueCouponAdapter growthValueCouponAdapter;//优惠券适配器

    /**
     * Full-colour header badges for the five tiers in ascending order, indexed by currentPosition
     * - 1; the two arrays below keep the same tier order.
     */
    public int[] mTabRes = new int[]{R.mipmap.img_bronze_member,
            R.mipmap.img_silver_member, R.mipmap.img_gold_member,
            R.mipmap.img_platinum_member, R.mipmap.img_diamonds_member};
    /**
     * Grey icons for the next tier, indexed by currentPosition itself (one tier up); the read
     * stays in range because it happens only when currentPosition is below 5.
     */
    public int[] mTabResNextUserGrowth = new int[]{R.mipmap.img_bronze_gray,
            R.mipmap.img_silver_gray, R.mipmap.img_gold_gray,
            R.mipmap.img_platinum_gray, R.mipmap.img_diamonds_gray};
    public int[] mTabResUserGrowth = new int[]{R.mipmap.img_bronze,
            R.mipmap.img_silver, R.mipmap.img_gold,
            R.mipmap.img_platinum, R.mipmap.img_diamonds};

    /**
     * Tier number parsed in getData from the last character of the level's setting name, expected
     * to be 1 to 5 to match the five-entry arrays; a name ending in "3" gives 3, so mTabRes[2] is
     * shown.
     */
    private int currentPosition;

    @Override
    protected void initViews() {

        // 进度条仅用于展示，屏蔽触摸拖动
        seekBarGrowth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes each touch, so the SeekBar's own handler never moves the
                // thumb and progress changes only through setProgress in getData.
                return true;
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain and loss; once the window has focus the views have been laid
        // out, so getWidth returns measured sizes rather than 0.
        super.onWindowFocusChanged(hasFocus);

        MyLog.e("hep", imgCurrentMember.getHeight() + "--" + imgCurrentMember.getWidth());
        MyLog.e("hep", linearCurrentMember.getHeight() + "--" + linearCurrentMember.getWidth());


        // Container width minus the empty space on one side of its centred icon, i.e. the distance
        // from one container edge to the far edge of the icon: a 200 px container holding a 60 px
        // icon gives 200 - 70 = 130.
        int currentWidth = linearCurrentMember.getWidth() - (linearCurrentMember.getWidth() - imgCurrentMember.getWidth()) / 2;
        int nextWidth = linearNextMember.getWidth() - (linearNextMember.getWidth() - imgNextMember.getWidth()) / 2;
        MyLog.e("hep", currentWidth + "===");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBarGrowth.getLayoutParams();
        // The 15 dp taken off each margin matches the 15 dp horizontal padding set on the bar in
        // updateViews, so the visible track starts and ends at the icons' edges rather than 15 dp
        // inside them.
        layoutParams.setMargins(currentWidth - PhoneUtils.dip2px(this, 15.0F), 0, nextWidth - PhoneUtils.dip2px(this, 15.0F), 0);
        seekBarGrowth.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams viewLayoutParams = (RelativeLayout.LayoutParams) viewLeft.getLayoutParams();
        // The side views reuse the same widths as the bar's margins, with a fixed 20 dp on the
        // outer side, so they line up with the bar and the icons.
        viewLayoutParams.setMargins(PhoneUtils.dip2px(this, 20.0F), 0, currentWidth, 0);
        viewLeft.setLayoutParams(viewLayoutParams);

        RelativeLayout.LayoutParams viewLayoutParamsRight = (RelativeLayout.LayoutParams) viewRight.getLayoutParams();
        viewLayoutParamsRight.setMargins(nextWidth, 0, PhoneUtils.dip2px(this, 20.0F), 0);
        viewRight.setLayoutParams(viewLayoutParamsRight);
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void updateViews() {

        toolbarTitle.setText("天天爱车成长值");
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));

        // Read once and kept in the session field for getData; getCoupons reads it again instead
        // of using this field.
        session = UserHelper.getInstance().getSessionInfoModel(this).getSession();//获取session

        // The same 15 dp is subtracted from the bar's margins in onWindowFocusChanged so the
        // padding does not shift the track.
        seekBarGrowth.setPadding(PhoneUtils.dip2px(this, 15.0F), 0, PhoneUtils.dip2px(this, 15.0F), 0);

        //绑定优惠券适配器
        growthValueCouponAdapter = new GrowthValueCouponAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setAdapter(growthValueCouponAdapter);

        // The adapter calls back here with the chosen coupon group, handing control to getCoupons,
        // which claims it and reloads the page.
        growthValueCouponAdapter.setOnGetCouponsSuccess(new GrowthValueCouponAdapter.OnGetCouponsSuccess() {
            @Override
            public void onSuccess(GrowthValueCouponList couponsModel) {
                getCoupons(couponsModel);
            }
        });

        // First load of the page data; it runs again after each successful claim.
        getData();
    }

    /**
     * Posts GrowthValueDetailsApi through HttpManager with the cached session and, on response,
     * redraws the tier, the progress section and the coupon list; it may be called repeatedly,
     * each call overwriting the previous values.
     */
    public void getData() {
        GrowthValueDetailsApi api = new GrowthValueDetailsApi(new HttpOnNextListener<GrowthDetailsModel>() {
            @Override
            public void onNext(GrowthDetailsModel datas) {

                // Takes the final character of the setting name as a digit; this value drives
                // every icon array lookup below.
                currentPosition = Integer.parseInt(datas.getUserGrowthValue().getSettingName().substring(datas.getUserGrowthValue().getSettingName().length() - 1));
                //当前等级
                tvUserGroup.setText(datas.getUserGrowthValue().getGrowthValue());
                imgTopHead.setImageResource(mTabRes[currentPosition - 1]);

                // Tier 5 has no next level, so the progress row, gap text and divider are hidden
                // and the next-level fields are not read.
                if (currentPosition == 5) {
                    relatSeek.setVisibility(View.GONE);
                    tvDisparity.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    // A missing next level is replaced with an empty model so the getter calls
                    // below have an object to call on.
                    if (datas.getNextLevel() == null) {
                        datas.setNextLevel(new GrowthDetailsModel.NextLevelModel());
                    }

                    tvDisparity.setText("离升级" + datas.getNextLevel().getDescription() + "还差" + datas.getDisValue() + "点成长值");
                    tvCurrentMember.setText(datas.getUserGrowthValue().getDescription());
                    tvNextMember.setText(datas.getNextLevel().getDescription());

                    imgCurrentMember.setImageResource(mTabResUserGrowth[currentPosition - 1]);
                    imgNextMember.setImageResource(mTabResNextUserGrowth[currentPosition]);

                    tvNextMemberNum1.setText(datas.getUserGrowthValue().getGrowthValue());
                    tvNextMemberNum2.setText("/" + datas.getNextLevel().getSettingValue());

                    // The bar runs from 0 to the next tier's threshold with the current value as
                    // progress, e.g. 300 of 500 fills three fifths of the track.
                    seekBarGrowth.setMax(Integer.parseInt(datas.getNextLevel().getSettingValue()));
                    seekBarGrowth.setProgress(Integer.parseInt(datas.getUserGrowthValue().getGrowthValue()));

                }

                // A null or empty list shows the placeholder instead of the list; otherwise the
                // adapter is cleared before adding, so a refresh after a claim replaces the rows
                // instead of appending duplicates.
                if (datas.getCouponsList() == null || datas.getCouponsList().size() == 0) {
                    linearCouponEmpty.setVisibility(View.VISIBLE);
                    recyclerViewList.setVisibility(View.GONE);
                } else {
                    linearCouponEmpty.setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.VISIBLE);
                    growthValueCouponAdapter.clear();
                    growthValueCouponAdapter.addAll(datas.getCouponsList());
                }
            }

            @Override
            public void onError(Throwable e) {
                MyLog.e("hep", e.toString());
                // Logs the error, then leaves the rest of the handling to the listener's default
                // onError.
                super.onError(e);
            }
        }, GrowthValueActivity.this);
        api.setSession(session);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //领取优惠券
    public void getCoupons(GrowthValueCouponList couponsModel) {
        // Sends ReceivedCouponsApi with the current session and the coupon's group id; on success
        // it reloads the page through getData, so the claimed coupon's new state comes from the
        // server, and then shows a success toast.
        ReceivedCouponsApi api = new ReceivedCouponsApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                getData();
                PhoneUtils.ShowToastMessage(GrowthValueActivity.this, "领取优惠券成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, GrowthValueActivity.this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setCouponsGroupId(couponsModel.getCouponsGroupId());
        HttpManager.getInstance().doHttpDeal(api);


    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_growth_value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through GrowthValueActivity_ViewBinding against the window's decor view, so the
        // layout has to be in place by this point or the required-view lookups throw.
        ButterKnife.bind(this);
    }


    /**
     * Both tabs share this handler, which the binding wires with a debouncing listener that drops
     * rapid repeat clicks.
     */
    @OnClick({R.id.linear_tab_left, R.id.linear_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_tab_left:
                // The left tab opens the growth rules page in WebViewActivity, passing the request
                // parameters and a type extra of "growth", and starts it for a result with request
                // code 848.
                WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.owner.example/own/ownerGrowthValueRule");
                webViewRequestParam.setRequestMethod(1);
                Intent intent = new Intent(GrowthValueActivity.this, WebViewActivity.class);
                intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                intent.putExtra("type", "growth");
                startActivityForResult(intent, 848);
                break;
            case R.id.linear_tab_right:
                // The right tab opens GrowthValueListActivity with no extras.
                startActivity(new Intent(this, GrowthValueListActivity.class));
                break;
        }
    }
}
