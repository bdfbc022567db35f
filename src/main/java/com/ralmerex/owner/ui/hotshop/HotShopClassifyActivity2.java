/*
 * Shows a two-pane product category screen with a category list on the left and, on the right, the
 * sub-categories of the selected category under a header. The header holds a paging banner of
 * activity zones and a grid of recommended brands. initViews starts an asynchronous category
 * request and sets up both lists. When the response arrives, setLeftAdapter fills the left list
 * and selects the first category through setRightAdapter, which rebuilds the banner, brand grid
 * and right list. A Handler-driven runnable advances the banner until it is stopped on
 * re-selection or in onDestroy.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BrandRecommendAdapter;
import com.ralmerex.owner.adapter.HotClassifyPagerAdapter;
import com.ralmerex.owner.adapter.HotShopClassifyLeftAdapter;
import com.ralmerex.owner.adapter.HotShopClassifyRightAdapter;
import com.ralmerex.owner.api.HotShopClassifyApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.DividerGridItemDecoration;
import com.ralmerex.owner.widget.ZoomOutPageTransformer;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotShopClassifyActivity2 extends BaseActivity {
    private static final int PLATFORM_TYPE = 0;
    /**
     * It is never assigned, so it keeps the default 0, and that value is what every fromType extra
     * sent from this screen carries.
     */
    private static int CLASSIFY_TYPE;
    @BindView(R.id.rv_classify_left)
    RecyclerView rvClassifyLeft;
    @BindView(R.id.rv_classify_right)
    RecyclerView rvClassifyRight;
    private HotShopClassifyLeftAdapter classifyLeftAdapter;
    private HotShopClassifyRightAdapter classifyRightAdapter;
    private BrandRecommendAdapter recommendAdapter;

    /**
     * This field, rvHotClassify and recommendAdapter are set only inside the header's
     * onCreateView, so setRightAdapter relies on that header view having been created.
     */
    private ViewPager vpActivityZone;
    private RecyclerView rvHotClassify;

    private boolean isStop;
    private boolean isBannerStart = true;
    private Handler mHandler = new Handler();
    /**
     * It moves the banner forward one page and reposts itself every 3 seconds for as long as
     * isStop stays false, which makes it a self-scheduling loop on the main-thread Handler.
     */
    private Runnable mImageTimerTask = new Runnable() {
        public void run() {
            vpActivityZone.setCurrentItem(vpActivityZone.getCurrentItem() + 1);
            if (!isStop) {
                mHandler.postDelayed(mImageTimerTask, 3000);//间隔时间3秒
            }
        }
    };

    private void startImageTimerTask() {
        // The first advance comes after 100 ms. Later ones follow the 3-second repost inside the
        // runnable.
        mHandler.postDelayed(mImageTimerTask, 100);
    }

    private void stopImageTimerTask() {
        // Setting isStop before removing callbacks also stops a run already in progress from
        // reposting itself.
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    private ArrayList<HotShopClassifyModel> classifyLeftModels = new ArrayList<>();
    private ArrayList<HotShopClassifyModel.SubsBean> classifyRightModels = new ArrayList<>();
    private ArrayList<HotShopClassifyModel.BrandRecommendListBean> brandRecommendList = new ArrayList<>();
    private ArrayList<HotShopClassifyModel.ActivityZoneListBean> activityZoneList = new ArrayList<>();
    private int goodsType = PLATFORM_TYPE;
    private String goodsActivityId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_hot_shop_classify2;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        initData();
        initLeftClassify();
        initRightClassify();
    }

    private void initData() {
        goodsActivityId = getIntent().getStringExtra("goodsActivityId");
        goodsType = getIntent().getIntExtra("goodsType", 0);
        String storeId;
        // Type 0 queries with store id "0". Any other type uses the bound store saved per user
        // account, with a default of 0 when none is stored. For example, a stored 57 becomes "57".
        if (goodsType == 0) {
            storeId = "0";
        } else {
            storeId = SharedPreferencesUtils.getParam(this,
                    UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "";
        }
        HotShopClassifyApi api = new HotShopClassifyApi(new HttpOnNextListener<List<HotShopClassifyModel>>() {
            @Override
            public void onNext(List<HotShopClassifyModel> list) {
                // This runs when the response arrives, after initLeftClassify and
                // initRightClassify have already created the adapters it fills.
                HotShopClassifyActivity2.this.setLeftAdapter(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this, goodsType);
        api.setSession(UserHelper.getInstance().getSession(this));
        api.setStoreId(storeId);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(api);
    }


    private void initLeftClassify() {
        classifyRightModels.clear();
        classifyLeftAdapter = new HotShopClassifyLeftAdapter(this, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvClassifyLeft.setAdapter(classifyLeftAdapter);
        rvClassifyLeft.setLayoutManager(manager);
        //添加分割线
        rvClassifyLeft.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        classifyLeftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The highlight is updated first, then the right pane is rebuilt for the tapped
                // category.
                classifyLeftAdapter.updateSelectPosition(position);
                setRightAdapter(position);
            }
        });
    }


    private void initRightClassify() {
        classifyRightAdapter = new HotShopClassifyRightAdapter(this);
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        // The span each item takes in the 3-column grid comes from the right adapter's own lookup.
        manager1.setSpanSizeLookup(classifyRightAdapter.obtainTipSpanSizeLookUp());
        rvClassifyRight.setAdapter(classifyRightAdapter);
        rvClassifyRight.setLayoutManager(manager1);
        // The banner and brand grid live in a header of the right list, so they scroll together
        // with the sub-categories.
        classifyRightAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View headerView = LayoutInflater.from(HotShopClassifyActivity2.this).inflate(R.layout.header_classify_hot_shop, null);
                vpActivityZone = (ViewPager) headerView.findViewById(R.id.vp_activity_zone);
                rvHotClassify = (RecyclerView) headerView.findViewById(R.id.rv_hot_classify);
                vpActivityZone.setPageTransformer(true, new ZoomOutPageTransformer());
                // Both start hidden. setRightAdapter shows each one only when the selected
                // category has data for it.
                vpActivityZone.setVisibility(View.GONE);
                rvHotClassify.setVisibility(View.GONE);
                recommendAdapter = new BrandRecommendAdapter(HotShopClassifyActivity2.this);
                GridLayoutManager manager = new GridLayoutManager(
                        HotShopClassifyActivity2.this, 3);
                manager.setSpanSizeLookup(recommendAdapter.obtainTipSpanSizeLookUp());
                rvHotClassify.setAdapter(recommendAdapter);
                rvHotClassify.setLayoutManager(manager);
                rvHotClassify.addItemDecoration(new DividerGridItemDecoration(HotShopClassifyActivity2.this));

                // setRightAdapter replaces this listener each time a category is shown.
                recommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data) {
                        HotShopClassifyModel.BrandRecommendListBean brandBean = (HotShopClassifyModel.BrandRecommendListBean) data;
                        if (brandBean.isGroup()) {

                        } else {

                        }
                    }
                });
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }

        });
        classifyRightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                HotShopClassifyModel.SubsBean subsBean = (HotShopClassifyModel.SubsBean) data;
                //跳转到商品列表
                Intent intent = new Intent(HotShopClassifyActivity2.this, GoodsListActivity.class);
                intent.putExtra("fromType", CLASSIFY_TYPE);
                intent.putExtra("categoryId", subsBean.getCategoryId());
                // goodsType is read again from the launching intent, with a default of 0, and is
                // not taken from the goodsType field.
                intent.putExtra("goodsType", getIntent().getIntExtra("goodsType", 0));
                intent.putExtra("title", subsBean.getCategoryName());
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", "0");
                // The activity id is forwarded only when one was passed in and is non-empty.
                if (!TextUtils.isEmpty(goodsActivityId)) {
                    intent.putExtra("goodsActivityId", goodsActivityId);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.img_back, R.id.ll_goods_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_goods_search:
                Intent intent = new Intent(this, GoodsSearchHistoryActivity.class);
                intent.putExtra("goodsType", goodsType);
                startActivity(intent);
                break;
        }
    }

    /**
     * The list is copied into classifyLeftModels because setRightAdapter later indexes into that
     * copy by position.
     */
    private void setLeftAdapter(List<HotShopClassifyModel> classifyList) {
        classifyLeftModels.clear();
        classifyLeftModels.addAll(classifyList);
        classifyLeftAdapter.addAll(classifyLeftModels);
        // An empty response leaves the right pane untouched. Otherwise the first category is
        // shown.
        if (classifyList.size() > 0) {
            setRightAdapter(0);
        }
    }


    private void setRightAdapter(int position) {
        // Any running banner loop is stopped first, and isStop is then cleared so the timer can
        // loop again for the new category.
        stopImageTimerTask();
        isBannerStart = true;
        isStop = false;
        classifyRightModels.clear();
        classifyRightAdapter.clear();
        brandRecommendList.clear();
        recommendAdapter.clear();
        vpActivityZone.setVisibility(
                classifyLeftModels.get(position).getActivityZoneList().size() > 0 ? View.VISIBLE : View.GONE);
        HotClassifyPagerAdapter viewPagerAdapter = new HotClassifyPagerAdapter(this,
                classifyLeftModels.get(position).getActivityZoneList());
        // The offscreen limit equals the zone count, so every banner page stays alive. For
        // example, with 4 zones the limit is 4.
        vpActivityZone.setOffscreenPageLimit(classifyLeftModels.get(position).getActivityZoneList().size());
        vpActivityZone.setAdapter(viewPagerAdapter);
        List<HotShopClassifyModel.BrandRecommendListBean> recommendListBeans = classifyLeftModels.get(position).getBrandRecommendList();
        // With more than one zone, the banner starts on page 1 and the auto-advance timer is
        // started. isBannerStart was set true just above, so the timer starts whenever this branch
        // runs.
        if (classifyLeftModels.get(position).getActivityZoneList().size() > 1) {
            vpActivityZone.setCurrentItem(1);
            if (isBannerStart) {
                startImageTimerTask();
                isBannerStart = false;
            }
        }

        // The brand grid appears only with at least 3 brands. For example, with 2 brands it stays
        // hidden and brandRecommendList remains empty.
        rvHotClassify.setVisibility(recommendListBeans.size() >= 3 ? View.VISIBLE : View.GONE);

        if (recommendListBeans.size() >= 3) {
            // An empty bean flagged as a group is placed before the brands, so 4 brands yield 5
            // adapter items. Each real brand is flagged as a non-group item.
            HotShopClassifyModel.BrandRecommendListBean headerBean = new HotShopClassifyModel.BrandRecommendListBean();
            headerBean.setGroup(true);
            for (int i = 0; i < recommendListBeans.size(); i++) {
                recommendListBeans.get(i).setGroup(false);
            }
            brandRecommendList.add(headerBean);
            brandRecommendList.addAll(recommendListBeans);
        }
        recommendAdapter.addAll(brandRecommendList);
        recommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                HotShopClassifyModel.BrandRecommendListBean bean = (HotShopClassifyModel.BrandRecommendListBean) data;
                // Taps on the group entry do nothing. Taps on a brand open the goods list filtered
                // by brand id, with categoryId 0.
                if (bean.isGroup()) {

                } else {
                    //跳转到商品列表
                    Intent intent = new Intent(HotShopClassifyActivity2.this, GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", 0);
                    intent.putExtra("goodsType", getIntent().getIntExtra("goodsType", 0));
                    intent.putExtra("title", bean.getChName());
                    intent.putExtra("goodsBrandId", bean.getGoodsBrandId());
                    intent.putExtra("mFromType", "1");
                    intent.putExtra("mFromTypeId", "0");
                    if (!TextUtils.isEmpty(goodsActivityId)) {
                        intent.putExtra("goodsActivityId", goodsActivityId);
                    }
                    startActivity(intent);
                }
            }
        });

        // The two-level sub-category tree is flattened, with each parent flagged as a group and
        // followed by its children flagged as items. For example, A{a1,a2} and B{b1} become A, a1,
        // a2, B, b1.
        for (int i = 0; i < classifyLeftModels.get(position).getSubs().size(); i++) {
            HotShopClassifyModel.SubsBean bean = classifyLeftModels.get(position).getSubs().get(i);
            bean.setGroup(true);
            classifyRightModels.add(bean);
            for (int j = 0; j < bean.getSubs().size(); j++) {
                bean.getSubs().get(j).setGroup(false);
                classifyRightModels.add(bean.getSubs().get(j));
            }
        }
        classifyRightAdapter.addAll(classifyRightModels);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending banner runnable so it cannot fire against this activity after
        // destruction.
        stopImageTimerTask();
    }

}
