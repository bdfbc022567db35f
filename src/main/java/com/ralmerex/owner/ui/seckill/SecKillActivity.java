/*
 * Shows a flash-sale screen with five day tabs, starting with today, laid over a ViewPager of
 * SeckillFragment pages. Tabs and pages are built only after the server time arrives, and each
 * day's time is server time plus whole days. The selected tab's colours are updated by hand
 * whenever the page changes.
 */
package com.ralmerex.owner.ui.seckill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.SecKillFragmentAdapter;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * <p>
 * 限时秒杀
 */
public class SecKillActivity extends BaseActivity {
    @BindView(R.id.tab_layout_seckill)
    TabLayout tabLayoutSeckill;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Its length of five sets how many tabs, pages and offscreen pages are created; index 0 is
     * always today.
     */
    private String[] timeArr = new String[5];
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private SecKillFragmentAdapter mFragmentAdapter;
    private int currentId = 0;
    /**
     * Kept so onDestroy can cancel the server-time request if it is still pending.
     */
    private org.xutils.common.Callback.Cancelable serverTimeRequest;

    //全平台秒杀
    private int PLATFORM_SEC_TYPE = 0;
    //商家秒杀
    private int STORE_SEC_TYPE = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sec_kill;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.sec_kill);
        getServerTime();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before teardown, so a late reply does not try to build tabs
        // on a destroyed activity.
        if (serverTimeRequest != null) {
            serverTimeRequest.cancel();
        }
        super.onDestroy();
    }

    //获取服务器时间
    private void getServerTime() {
        RequestParams params = new RequestParams("https://api.serverhost.example/pub/serverTime");
        serverTimeRequest = x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                MyLog.e("asus", result);
                // Tabs are built only when the reply's flag is true; otherwise the server's exp
                // message is shown and the screen stays without tabs.
                if (flag) {
                    long serverTime = JsonUtil.getJsonValuesLong(result, "serverTime");
                    initTabs(serverTime);
                } else {
                    PhoneUtils.ShowToastMessage(SecKillActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(SecKillActivity.this, ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void initTabs(final long serverTime) {
        MyLog.e("asus", "" + serverTime);
        initTimes(serverTime);
        // Resets the selection and the fragment list, so building the tabs again starts from an
        // empty list.
        currentId = 0;
        fragmentList.clear();
        for (int i = 0; i < timeArr.length; i++) {
            SeckillFragment fragment = new SeckillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            // The day offset fits in int arithmetic: for the last tab, i = 4, it is
            // 24*1000*60*60*4 = 345,600,000 ms, well below the int limit.
            long nowTimes = serverTime + 24 * 1000 * 60 * 60 * i;
            bundle.putLong("time", nowTimes);
            MyLog.e("asus", "" + nowTimes);
            // The fromType from the launching intent is passed to every page; when it is absent,
            // pages use the whole-platform value 0.
            bundle.putInt("fromType", getIntent().getIntExtra("fromType", PLATFORM_SEC_TYPE));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        mFragmentAdapter = new SecKillFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the page count keeps all five day pages alive, so switching tabs does
        // not reload them.
        viewPager.setOffscreenPageLimit(timeArr.length);
        tabLayoutSeckill.setupWithViewPager(viewPager);
        //初始化tab控件
        for (int i = 0; i < timeArr.length; i++) {
            TabLayout.Tab tabAt = tabLayoutSeckill.getTabAt(i);
            tabAt.setCustomView(R.layout.item_seckill_tab);
            // Each tab gets an equal share of the screen width. Middle tabs are 4 px narrower, so
            // on a 1080 px screen the first and last are 216 px and the three middle ones 212 px.
            int width = PhoneUtils.getPhoneWidth(this) / timeArr.length;
            View customView = tabAt.getCustomView();
            if (i != timeArr.length - 1 && i != 0) {
                customView.setLayoutParams(new LinearLayout.LayoutParams(width - 2 * 2, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                customView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView title = (TextView) customView.findViewById(R.id.tab_seckill_title);
            TextView sub = (TextView) customView.findViewById(R.id.tab_seckill_sub);
            title.setText(timeArr[i]);
            // Only today's tab starts out selected and marked as selling now; the others are
            // labelled as coming soon.
            if (i == 0) {
                sub.setText(R.string.panic_buying);
                customView.setBackgroundResource(R.color.white);
                title.setTextColor(getResources().getColor(R.color.appThemeColor));
                sub.setTextColor(getResources().getColor(R.color.shop_cart_yellow));
            } else {
                sub.setText(R.string.coming_soon);
                customView.setBackgroundResource(R.color.appThemeBackgroundColor);
                title.setTextColor(getResources().getColor(R.color.black));
                sub.setTextColor(getResources().getColor(R.color.appThemeSub2TitleColor));
            }
        }
        viewPager.setCurrentItem(currentId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentId = position;
                MyLog.e("asus", tabLayoutSeckill.getTabCount() + "");
                for (int i = 0; i < tabLayoutSeckill.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayoutSeckill.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        TextView title = (TextView) customView.findViewById(R.id.tab_seckill_title);
                        TextView sub = (TextView) customView.findViewById(R.id.tab_seckill_sub);

                        // The selected tab always gets a white background, but its title colour
                        // depends on the day: today uses the theme colour, later days use yellow.
                        // Unselected tabs go back to the grey style.
                        if (i == currentId) {
                            if (currentId == 0) {
                                customView.setBackgroundResource(R.color.white);
                                title.setTextColor(getResources().getColor(R.color.appThemeColor));
                                sub.setTextColor(getResources().getColor(R.color.shop_cart_yellow));
                            } else {
                                customView.setBackgroundResource(R.color.white);
                                title.setTextColor(getResources().getColor(R.color.shop_cart_yellow));
                                sub.setTextColor(getResources().getColor(R.color.appThemeSub2TitleColor));
                            }
                        } else {
                            customView.setBackgroundResource(R.color.appThemeBackgroundColor);
                            title.setTextColor(getResources().getColor(R.color.black));
                            sub.setTextColor(getResources().getColor(R.color.appThemeSub2TitleColor));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTimes(long serverTime) {
        for (int i = 0; i < timeArr.length; i++) {
            // Index 0 gets a fixed "today" label instead of a date. Each later index is the server
            // time plus i days, formatted as month and day.
            if (i == 0) {
                timeArr[0] = "今日秒杀";
            } else {
                // The formatter uses the device's default time zone, so the day boundary shown
                // follows the phone's settings rather than the server's.
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                long nowTimes = serverTime + 24 * 1000 * 60 * 60 * i;
                MyLog.e("serverTime", "" + nowTimes);
                timeArr[i] = format.format(nowTimes);
            }
        }
    }
}
