/*
 * Fetches the bound store's service categories and shows one BusinessBaseFragment per category in
 * a ViewPager tied to a TabLayout. Control runs from initViews to getTableDataList, which posts
 * the session and bound store id. On a parsed response it goes to initTable, which inserts a
 * leading entry built from the bound store id. setDataList then creates the fragments and wires
 * the pager. Selecting a page asks the fragment adapter to reload that position's fragment.
 */
package com.ralmerex.owner.ui.business;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BusinessCategoryModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BusinessScopeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tl_business)
    TabLayout tlBusiness;
    @BindView(R.id.view_pager_business)
    ViewPager viewPagerBusiness;
    /**
     * Holds one fragment per category in the same order as the category list given to the adapter,
     * so tab i and fragment i match.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BusinessFragmentAdapter mFragmentAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_scope;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.store_scope_business);
        getTableDataList();
    }

    private void initTable(List<BusinessCategoryModel> data) {
        // The bound store id is read from preferences under the user account plus a fixed suffix,
        // defaulting to 0, then turned into a string and parsed back to an int below.
        String bindStoreId = SharedPreferencesUtils.getParam(BusinessScopeActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "";
        try {
            // Inserting at index 0 makes this entry the first tab, which is also the item selected
            // below.
            data.add(0, new BusinessCategoryModel(Integer.parseInt(bindStoreId), "所有分类"));
            setDataList(data);
        } catch (NumberFormatException e) {
        }

    }

    private void setDataList(List<BusinessCategoryModel> list) {
        // More than four tabs scroll; for example, three fetched categories plus the leading entry
        // give four, which stay fixed-width.
        if (list.size() > 4) {
            tlBusiness.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tlBusiness.setTabMode(TabLayout.MODE_FIXED);
        }
        for (int i = 0; i < list.size(); i++) {
            BusinessBaseFragment baseFragment = new BusinessBaseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cate_model", list.get(i));
            baseFragment.setArguments(bundle);
            fragmentList.add(baseFragment);
        }
        mFragmentAdapter = new BusinessFragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        viewPagerBusiness.setAdapter(mFragmentAdapter);
        // Setting the offscreen limit to the tab count keeps every category fragment alive when
        // swiped away, so each keeps its loaded list.
        viewPagerBusiness.setOffscreenPageLimit(list.size());
        tlBusiness.setupWithViewPager(viewPagerBusiness);
        viewPagerBusiness.setCurrentItem(0);
        viewPagerBusiness.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including returning to a tab already visited.
                mFragmentAdapter.reloadFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void changeTabLineWidth() {
        //通过反射调整TabLayout中每个Tab的宽度和左右边距
        Class<?> tabLayout = tlBusiness.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);

            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tlBusiness);
                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((PhoneUtils.getPhoneWidth(this) - PhoneUtils.dip2px(this, 80)) / 5, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.setMargins(PhoneUtils.dip2px(BusinessScopeActivity.this, 8), 0, PhoneUtils.dip2px(BusinessScopeActivity.this, 8), 0);
                    child.setLayoutParams(params);
                    child.invalidate();
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void getTableDataList() {
        RequestParams params = new RequestParams("https://api.service.example/own/serviceCategory");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        // Uses the same preference value as initTable, so a missing binding sends a store id of 0.
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(BusinessScopeActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        MyLog.d("TRACE", "params = " + params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("TRACE", "result = " + result);
                String data = PhoneUtils.checkResponseFlag(BusinessScopeActivity.this, result);
                if (data != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // A TypeToken is needed because a plain class literal cannot carry the
                        // List element type for Gson.
                        List<BusinessCategoryModel> tableList = gson.fromJson(data, new TypeToken<List<BusinessCategoryModel>>() {
                        }.getType());
                        // Any exception thrown while parsing or building the tabs is only printed.
                        initTable(tableList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged, so no tabs are created.
                MyLog.e("TRACE", "error = " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
