/*
 * Shows the user's collections as tabs over a ViewPager. initViews calls initViewPager, which
 * builds a list of titles and a list of fragments, gives both to CommonTabLayoutAdapter and links
 * the tab strip to the pager. When the mall is closed, only the goods entry is added and the tab
 * strip is hidden. Otherwise there are three entries: goods, information and strategy.
 */
package com.ralmerex.owner.ui.collection;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 用户收藏
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    private CommonTabLayoutAdapter mFragmentAdapter;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> titles;

    @Override
    protected int attachLayoutRes() {
        return R.layout.collection_activity_tablayout;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.my_collect);

        initViewPager();
    }

    @Override
    protected void updateViews() {

    }

    private void initViewPager() {
        // With a single page left when the mall is closed, the tab strip is hidden rather than
        // showing one tab.
        if (UserHelper.getInstance().isCloseMall()) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

        // Titles must be built before the adapter is created, because the adapter and
        // setOffscreenPageLimit both read them.
        addTabTitle();
        addTabFragment();
        mFragmentAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the tab count is large enough that no page is destroyed when switching
        // tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void addTabTitle() {
        titles = new ArrayList<>();
        titles.add("商品");
        // Both lists test the same isCloseMall flag, so titles and fragments keep the same length
        // and order.
        if (!UserHelper.getInstance().isCloseMall()) {
            titles.add("资讯");
            titles.add("攻略");
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
    }

    private void addTabFragment() {
        GoodCollectionFragment goodCollectionFragment = new GoodCollectionFragment();
        InformationCollectionFragment informationCollectionFragment = new InformationCollectionFragment();
        // All three fragments are created even when only the goods fragment is added.
        StrategyCollectionFragment strategyCollectionFragment = new StrategyCollectionFragment();

        mFragments.add(goodCollectionFragment);
        if (!UserHelper.getInstance().isCloseMall()) {
            mFragments.add(informationCollectionFragment);
            mFragments.add(strategyCollectionFragment);
        }
    }

}
