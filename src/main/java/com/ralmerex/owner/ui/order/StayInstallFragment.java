/*
 * Shows a paged list of orders requested with status "toInstall", with pull-to-refresh and
 * load-more each scheduling a request one second later on the shared handler. getDataList sends
 * the current page, and both live and cached results go to setDataList, which clears the adapter
 * first only for a refresh. With the mall open, an order list that ends up empty gets one footer
 * with a two-column grid of recommended goods loaded by getShoppingLikeData, guarded by
 * likeFooterAdded; with the mall closed, an empty view is shown instead. Refresh resets page to 1,
 * load more increments it, and a failed later page decrements it again.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderAdapter;
import com.ralmerex.owner.adapter.ShoppingLikeAapter;
import com.ralmerex.owner.api.GuessYouLikeApi;
import com.ralmerex.owner.api.OrderListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 待安装.
 */

public class StayInstallFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Runs the delayed refresh and load-more runnables on the looper of the thread that creates
     * the fragment; onDestroyView removes any still pending.
     */
    private Handler handler = new Handler();
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    /**
     * Built in initViews; all loading methods depend on it being set first.
     */
    private OrderAdapter adapter;
    /**
     * Null until the footer's onCreateView runs; setDataList toggles its visibility after that.
     */
    private LinearLayout llOrderFooter;
    /**
     * Set just before addFooter and never reset, so at most one recommendations footer is ever
     * added, even if a second empty result arrives before the footer view is created.
     */
    private boolean likeFooterAdded;
    /**
     * 1-based page number shared by refresh, load more and the order error callback.
     */
    private int page = 1;
    /**
     * Replaced by the adapter created for the footer grid, so later calls use the displayed one.
     */
    private ShoppingLikeAapter shoppingLikeAapter = new ShoppingLikeAapter(getActivity());

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_fragment_calrilor;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        adapter = new OrderAdapter(getActivity());
        recyclerView.setAdapterWithProgress(adapter);
        // The end of the list triggers this fragment's onLoadMore, showing view_more while it
        // loads.
        adapter.setMore(R.layout.view_more, this);
        // Showing or tapping the error footer resumes load more after a pause.
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<OrdersListModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, OrdersListModel.ListBean bean) {
                // Offline taps are ignored; online, the order detail screen gets the user-order id
                // as orderId.
                if (PhoneUtils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderId", bean.getUserOrderId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {
        // The initial load goes through onRefresh, so it also waits one second before requesting.
        onRefresh();
    }

    /**
     * update true means the page replaces the list; false means it is appended after the current
     * orders.
     */
    private void getDataList(final boolean update) {
        OrderListApi orderListApi = new OrderListApi(new HttpOnNextListener<OrdersListModel>() {

            @Override
            public void onNext(OrdersListModel orderListModel) {
                // The old list stays on screen until the response arrives, because the clear
                // happens here.
                if (update) {
                    adapter.clear();
                }
                setDataList(orderListModel);
            }

            // The cached copy uses the same BaseResultEntity envelope, and a refresh clears the
            // list first as in onNext.
            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResultEntity<OrdersListModel>>() {
                }.getType();
                BaseResultEntity<OrdersListModel> resultEntity = gson.fromJson(cache, type);
                if (update) {
                    adapter.clear();
                }
                setDataList(resultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page > 1 check keeps page from dropping below 1; for example, a failed load
                // of page 3 returns page to 2 and pauses load more.
                if (!update && page > 1) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());

            }
        }, (RxAppCompatActivity) getContext(), page + "", "toInstall");
        orderListApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The store id comes from preferences under a key prefixed with the account, defaulting to
        // 0, and is sent as a string.
        orderListApi.setStoreId(SharedPreferencesUtils.getParam(getActivity(),
                UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        orderListApi.setPageNumber(page + "");
        orderListApi.setPageSize("15");
        orderListApi.setStatus("toInstall");
        HttpManager.getInstance().doHttpDeal(orderListApi);
    }

    /**
     * Assumes the adapter was cleared already for a refresh; it appends the page and then updates
     * the footer or empty view.
     */
    private void setDataList(OrdersListModel orderListModel) {
        // A first page under 9 orders stops load more (5 stops it, 12 does not); later short pages
        // are not checked here.
        if (orderListModel.getList().size() < 9 && page == 1) {
            adapter.stopMore();
        }
        adapter.addAll(orderListModel.getList());
        // The footer is added only once, when there are no orders. A later empty refresh shows the
        // hidden footer again and refills it instead of stacking a second footer.
        if (!UserHelper.getInstance().isCloseMall()) {
            // Checked after addAll, so zero means the whole list is empty.
            if (adapter.getAllData().size() == 0) {
                // A footer that is already visible matches neither branch, so its recommendations
                // are kept and nothing is fetched again.
                if (llOrderFooter != null && llOrderFooter.getVisibility() == View.GONE) {
                    llOrderFooter.setVisibility(View.VISIBLE);
                    getShoppingLikeData();
                } else if (!likeFooterAdded) {
                    likeFooterAdded = true;
                    adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {

                            // Inflated lazily when the list first builds the footer, which is also
                            // when llOrderFooter gets its value.
                            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_order_like_footer, null);
                            EasyRecyclerView easyLikeRecycleView = (EasyRecyclerView) headView.findViewById(R.id.easy_like_recycleview);
                            llOrderFooter = (LinearLayout) headView.findViewById(R.id.ll_order_footer);
                            llOrderFooter.setVisibility(View.VISIBLE);
                            // Storing the new adapter in the field makes setShoppingLikeData and
                            // clear target this grid.
                            easyLikeRecycleView.setAdapter(shoppingLikeAapter = new ShoppingLikeAapter(getActivity()));
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                            gridLayoutManager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
                            easyLikeRecycleView.setLayoutManager(gridLayoutManager);
                            easyLikeRecycleView.addItemDecoration(new DividerGridItemDecoration(getActivity(), 6, R.drawable.shape_recyclerview_divider_decoration_commen));
                            shoppingLikeAapter.setMore(null, new RecyclerArrayAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // 猜你喜欢只加载一页
                                }
                            });
                            // Fetched only once the grid adapter exists, since results are added
                            // to it.
                            getShoppingLikeData();

                            return headView;
                        }

                        // On bind, the parent is asked not to intercept touches so the nested grid
                        // receives them.
                        @Override
                        public void onBindView(View headerView) {
                            ((ViewGroup) headerView).requestDisallowInterceptTouchEvent(true);
                        }
                    });
                }
            } else {
                // Orders exist, so recommendations are emptied and the footer hidden until a later
                // empty result shows it again.
                shoppingLikeAapter.clear();
                if (llOrderFooter != null) {
                    llOrderFooter.setVisibility(View.GONE);
                }
            }
        } else {
            // The mall is closed, so no recommendations are loaded and an empty list shows
            // order_empty_view.
            if (adapter.getAllData().size() == 0) {
                recyclerView.setEmptyView(R.layout.order_empty_view);
                recyclerView.showEmpty();
            }
        }
    }

    //猜你喜欢
    private void getShoppingLikeData() {
        MyLog.e("yang", "StayInstallFragment");
        // Requests only page 1 with 20 items; live and cached data both go to setShoppingLikeData.
        GuessYouLikeApi guessYouLikeApi = new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel likeModel) {
                setShoppingLikeData(likeModel.getList());
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResultEntity<GuessYouLikeModel>>() {
                }.getType();
                BaseResultEntity<GuessYouLikeModel> resultEntity = gson.fromJson(cache, type);
                setShoppingLikeData(resultEntity.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors only show a toast, leaving the footer content unchanged.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "1");
        guessYouLikeApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        guessYouLikeApi.setPage("1");
        guessYouLikeApi.setSize("20");
        HttpManager.getInstance().doHttpDeal(guessYouLikeApi);
    }

    /**
     * Appends to the current grid adapter and redraws it; the item click listener is set again
     * each time.
     */
    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> shoppingLikeList) {
        shoppingLikeAapter.addAll(shoppingLikeList);
        shoppingLikeAapter.notifyDataSetChanged();
        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, GuessYouLikeModel.ListBean bean) {
                // Opens goods detail with the goods id, and a source type id of 0 passed as a
                // string.
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", bean.getGoodsId());
                //来源类型固定为 8
                intent.putExtra("mFromType", 8 + "");
                intent.putExtra("mFromTypeId", 0 + "");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMore() {
        // After one second: if online, page is incremented and appended; if offline, load more
        // pauses and the error view appears for the user to resume.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhoneUtils.isNetworkConnected(getActivity())) {
                    page++;
                    getDataList(false);
                } else {
                    adapter.pauseMore();
                    recyclerView.showError();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset happens when the delayed runnable runs, not when refresh is triggered.
                page = 1;
                getDataList(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Pending runnables are removed with the view, since they touch the recycler view and
        // adapter.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void reloadData() {
        // Reloads immediately, skipping the delay, and only when the inherited mIsMulti flag is
        // set.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
        }
    }

}
