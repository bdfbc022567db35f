/*
 * Lists the user's collected goods with pull-to-refresh and load-more, and removes an entry when
 * the user deletes it. updateViews makes the first fetch. onRefresh resets page to 1 and
 * onLoadMore increments it, and both request 10 items for the bound store. setDataList replaces
 * the collected rows on page 1 and appends on later pages, then refreshes the adapter, toggles the
 * empty tip and stops both spinners. The fragment registers with RxBus in initViews, unregisters
 * in onDestroy, and refreshes when a goods-collection event arrives.
 */
package com.ralmerex.owner.ui.collection;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnLoadMoreListener;
import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.UserCollectProductAdapter;
import com.ralmerex.owner.api.CollectionApi;
import com.ralmerex.owner.api.UserCollectGoodsApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CollectionProductModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏-商品页面
 */
public class GoodCollectionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.refresh_target)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    private UserCollectProductAdapter adapter;
    /**
     * list only seeds the adapter; myList holds the rows from all loaded pages and is what setList
     * receives afterwards.
     */
    private List<CollectionProductModel.ListBean> list = new ArrayList<>();
    private List<CollectionProductModel.ListBean> myList = new ArrayList<>();
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_user_collect_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Registration is paired with unRegister in onDestroy; without it, collection events would
        // not reach this fragment.
        RxBus.getDefault().register(this);
        adapter = new UserCollectProductAdapter(getActivity(), list, true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));

        // The spinner shows at once because updateViews fetches the first page without going
        // through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CollectionProductModel.ListBean>() {
            @Override
            public void onItemClick(int position, CollectionProductModel.ListBean item, View view) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                startActivity(intent);
            }
        });

        // 取消收藏
        adapter.setDeleteListener(new UserCollectProductAdapter.DeletedListener() {
            @Override
            public void onClick(View v, int position, List<CollectionProductModel.ListBean> goodsList) {
                // Sends the goods id as a string, with collect type "goods" and action
                // "delCollect"; the row is removed only when the request succeeds.
                requestCollect("goods", goodsList.get(position).getGoodsId() + "", "delCollect", position);
            }
        });
    }

    @Override
    protected void updateViews() {
        getDataList();
    }

    private void getDataList() {
        UserCollectGoodsApi api = new UserCollectGoodsApi(new HttpOnNextListener<CollectionProductModel>() {
            @Override
            public void onNext(CollectionProductModel model) {
                setDataList(model);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                BaseResultEntity<CollectionProductModel> baseRes = gson.fromJson(string, new TypeToken<BaseResultEntity<CollectionProductModel>>() {
                }.getType());

                setDataList(baseRes.getData());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the page number is rolled back so the next load-more asks again for
                // the same page: if page 3 fails, page drops to 2 and the next load-more requests
                // 3. Page 1 is never lowered.
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
                if (page > 1) {
                    page--;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, (RxAppCompatActivity) getContext(), page + "");
        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        api.setPage(page + "");
        api.setSize("10");
        api.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        // The closed-mall flag is sent as the text "true" or "false".
        api.setCloseMall(UserHelper.getInstance().isCloseMall() + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(CollectionProductModel model) {
        // On page 1 a null list becomes an empty list, so the tip shows. On later pages a null
        // list leaves the collected rows unchanged.
        if (page == 1) {
            myList = model.getList() != null ? model.getList() : new ArrayList<CollectionProductModel.ListBean>();
        } else if (model.getList() != null) {
            myList.addAll(model.getList());
        }
        adapter.setList(myList);
        checkTips();   // 当显示个数为0时 显示提示背景

        // Both spinners are stopped, whichever of refresh or load-more started this fetch.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void checkTips() {
        // The tip shows only when the adapter holds no rows, after a load or after a deletion.
        if (adapter.getItemCount() != 0) {
            llTip.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        getDataList();
    }

    @Override
    public void onRefresh() {
        // Each refresh turns load-more back on before reloading from page 1.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        page = 1;
        getDataList();
    }

    private void requestCollect(String collectType, String collectTypeId, String type, final int position) {
        CollectionApi api = new CollectionApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The position was captured when the user tapped, so the row at that index at the
                // time of the response is removed.
                adapter.removeData(position);//删除收藏 更新adapter
                checkTips();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        api.setCollectType(collectType);
        api.setCollectTypeId(collectTypeId);
        api.setType(type);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Runs on the main thread, because onRefresh changes views.
     */
    @Subscribe(code = Constants.RXBUS_CODE_GOODS_COLLECTION, threadMode = ThreadMode.MAIN)
    public void collection(CommonEvent event) {
        onRefresh();
    }
}
