/*
 * Two-pane category browser for hot goods. It requests the category tree, from the platform or
 * from the bound store depending on goodsType, and lists the top-level categories on the left. The
 * right grid shows the selected category's second-level entries as headers, each followed by its
 * third-level children. Tapping a left row rebuilds the right grid, and tapping a right entry
 * opens GoodsListActivity for that category. Both network and cached responses feed
 * setLeftAdapter, which uses the two adapters created in initLeftClassify and initRightClassify
 * right after the request is issued.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HotShopClassifyLeftAdapter;
import com.ralmerex.owner.adapter.StoreClassifyRightAdapter;
import com.ralmerex.owner.api.HotShopClassifyApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 热门商品的分类
 */
public class HotShopClassifyActivity extends BaseActivity
{
    private static final int PLATFORM_TYPE = 0;
    /**
     * A static field set to PLATFORM_TYPE; its value is sent as "fromType" to GoodsListActivity.
     */
    private static int CLASSIFY_TYPE = PLATFORM_TYPE;

    @BindView(R.id.rv_classify_left)
    RecyclerView rvClassifyLeft;
    @BindView(R.id.rv_classify_right)
    RecyclerView rvClassifyRight;

    private HotShopClassifyLeftAdapter classifyLeftAdapter;
    private StoreClassifyRightAdapter classifyRightAdapter;

    /**
     * Top-level categories last received; setRightAdapter indexes into this list by left-pane
     * position.
     */
    private ArrayList<HotShopClassifyModel> classifyLeftModels = new ArrayList<>();
    /**
     * Flattened rows for the right grid, rebuilt on every left-pane selection.
     */
    private ArrayList<HotShopClassifyModel.SubsBean> classifyRightModels = new ArrayList<>();

    private String goodsActivityId;
    /**
     * Read from the intent with a default of 0; a non-zero value makes the request use the bound
     * store id.
     */
    private int goodsType = 0;

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_hot_shop_classify;
    }

    @Override
    protected void initInjector()
    {

    }

    @Override
    protected void initViews()
    {
        // The request is sent before the adapters exist; its callbacks touch both adapters when a
        // response arrives.
        initData();
        initLeftClassify();
        initRightClassify();
    }

    @Override
    protected void updateViews()
    {

    }

    // 获取数据
    private void initData()
    {
        goodsActivityId = getIntent().getStringExtra("goodsActivityId");
        goodsType = getIntent().getIntExtra("goodsType", 0);

        // Platform goods use store id "0". Otherwise the id is read from preferences under the
        // account name plus a fixed suffix, defaulting to 0; a stored 35 becomes "35".
        String storeId = "0";
        if (goodsType != 0) {
            storeId = SharedPreferencesUtils.getParam(this,
                    UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "";
        }
        HotShopClassifyApi classifyApi = new HotShopClassifyApi(new HttpOnNextListener<List<HotShopClassifyModel>>()
        {
            @Override
            public void onNext(List<HotShopClassifyModel> modelList)
            {
                // A network result goes through the same path as a cached one.
                setLeftAdapter(modelList);
            }

            @Override
            public void onCacheNext(String cache)
            {
                super.onCacheNext(cache);
                // 解析缓存数据
                Gson gson = new Gson();
                // Cached text holds the whole response wrapper, so the category list is unwrapped
                // with getData before use.
                BaseResultEntity<List<HotShopClassifyModel>> entity = gson.fromJson(cache,
                        new TypeToken<BaseResultEntity<List<HotShopClassifyModel>>>()
                        {
                        }.getType());
                setLeftAdapter(entity.getData());
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
            }
        }, this, goodsType);
        // Session and store id must be set before the request is handed to HttpManager.
        classifyApi.setSession(UserHelper.getInstance().getSession(this));
        classifyApi.setStoreId(storeId);
        HttpManager.getInstance().doHttpDeal(classifyApi);
    }

    private void initLeftClassify()
    {
        classifyRightModels.clear();
        classifyLeftAdapter = new HotShopClassifyLeftAdapter(this, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvClassifyLeft.setAdapter(classifyLeftAdapter);
        rvClassifyLeft.setLayoutManager(layoutManager);
        rvClassifyLeft.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_decoration));
        classifyLeftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position, Object o)
            {
                // Highlights the tapped row, then refills the right grid with that category's
                // entries.
                classifyLeftAdapter.updateSelectPosition(position);
                setRightAdapter(position);
            }
        });
    }

    private void initRightClassify()
    {
        classifyRightAdapter = new StoreClassifyRightAdapter(this);
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        // The span lookup comes from the right adapter, letting it decide how many of the 3
        // columns each row occupies.
        gridLayoutManager.setSpanSizeLookup(classifyRightAdapter.obtainTipSpanSizeLookUp());
        rvClassifyRight.setAdapter(classifyRightAdapter);
        rvClassifyRight.setLayoutManager(gridLayoutManager);
        classifyRightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position, Object o)
            {
                // Every row in the right adapter is a SubsBean, so the cast holds for headers and
                // children alike.
                HotShopClassifyModel.SubsBean subsBean = (HotShopClassifyModel.SubsBean) o;
                Intent intent = new Intent(HotShopClassifyActivity.this, GoodsListActivity.class);
                intent.putExtra("fromType", CLASSIFY_TYPE);// 分类
                intent.putExtra("categoryId", subsBean.getCategoryId());
                // Read again from the intent; this is the same value initData stored in the
                // goodsType field.
                int goodsType = getIntent().getIntExtra("goodsType", 0);
                intent.putExtra("goodsType", goodsType);
                intent.putExtra("title", subsBean.getCategoryName());
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", "0");
                // The activity id is forwarded only when the launching intent supplied a non-empty
                // one.
                if (!TextUtils.isEmpty(goodsActivityId)) {
                    intent.putExtra("goodsActivityId", goodsActivityId);
                }
                startActivity(intent);
            }
        });
    }

    // 点击事件
    @OnClick({R.id.img_back, R.id.ll_goods_search})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.img_back:
                // 返回
                finish();
                break;
            case R.id.ll_goods_search:
                // 搜索
                Intent intent = new Intent(this, GoodsSearchHistoryActivity.class);
                intent.putExtra("goodsType", goodsType);//商品类型 0平台自营 1门店商品
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the categories into classifyLeftModels, appends them to the left adapter and selects
     * the first one. An empty list leaves the right grid unchanged.
     */
    private void setLeftAdapter(List<HotShopClassifyModel> modelList)
    {
        classifyLeftModels.clear();
        classifyLeftModels.addAll(modelList);
        classifyLeftAdapter.addAll(classifyLeftModels);
        if (modelList.size() > 0) {
            setRightAdapter(0);
        }
    }

    /**
     * Flattens two levels into one list. Each second-level entry is flagged as a group header,
     * followed by its children flagged as non-groups. For example, A with a1 and a2 plus B with b1
     * gives A, a1, a2, B, b1, which is five rows.
     */
    private void setRightAdapter(int classifyPosition)
    {
        classifyRightModels.clear();
        classifyRightAdapter.clear();
        // classifyPosition must be a valid index into classifyLeftModels.
        List<HotShopClassifyModel.SubsBean> modelList = classifyLeftModels.get(classifyPosition).getSubs();

        for (int i = 0; i < modelList.size(); i++) {
            HotShopClassifyModel.SubsBean subsBean = modelList.get(i);
            subsBean.setGroup(true);// 是否是分类
            classifyRightModels.add(subsBean);
            for (int j = 0; j < subsBean.getSubs().size(); j++) {
                subsBean.getSubs().get(j).setGroup(false);
                classifyRightModels.add(subsBean.getSubs().get(j));
            }
        }
        // Both the backing list and the adapter were cleared first, so the grid shows only the
        // selected category.
        classifyRightAdapter.addAll(classifyRightModels);
    }
}
