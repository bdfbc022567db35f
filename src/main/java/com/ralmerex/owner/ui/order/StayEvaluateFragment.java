/*
 * Shows a paged list of orders requested with status "completed", with pull-to-refresh and
 * load-more each posting a request that runs one second later on the shared handler. getDataList
 * builds an OrderListApi from the current page field, and its live and cached callbacks both hand
 * the result to setDataList, which first clears the adapter when the call was a refresh. With the
 * mall open, an order list that ends up empty gets a footer holding a two-column grid of
 * recommended goods from getShoppingLikeData; with the mall closed, an empty view is shown
 * instead. The page field is the shared state: refresh resets it to 1, load more advances it, and
 * a failed load more steps it back.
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
 * Serves as its own load-more listener for the order adapter and its own refresh listener for the
 * recycler view, and initViews registers both.
 */
public class StayEvaluateFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created with the fragment, so it runs the delayed refresh and load-more runnables on that
     * thread's looper; onDestroy removes every pending one.
     */
    private Handler handler = new Handler();
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    /**
     * Created in initViews, so every other method assumes initViews has already run.
     */
    private OrderAdapter adapter;
    /**
     * Stays null until the footer view is first created, and after that setDataList shows or hides
     * it.
     */
    private LinearLayout llOrderFooter;
    /**
     * 1-based page number sent with the next order request; refresh, load more and the error
     * callback all read or change it.
     */
    private int page = 1;
    /**
     * Replaced by the adapter built in the footer's onCreateView, so later clears and additions
     * reach the grid that is actually shown.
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
        // Reaching the end of the list calls this fragment's onLoadMore, with view_more as the
        // loading footer.
        adapter.setMore(R.layout.view_more, this);
        // Both showing and tapping the error footer resume load more, so a list paused by a
        // failure can continue.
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
                // Taps do nothing while offline; otherwise the detail screen receives the order's
                // user-order id under the key orderId.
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
        // The first display uses the same delayed refresh path, so the first request starts about
        // one second after the view is ready.
        onRefresh();
    }

    /**
     * update true replaces the list (refresh); false appends the current page (load more).
     */
    private void getDataList(final boolean update) {
        OrderListApi orderListApi = new OrderListApi(new HttpOnNextListener<OrdersListModel>() {

            @Override
            public void onNext(OrdersListModel orderListModel) {
                // Clearing in the callback rather than before the request keeps the old orders
                // visible until the new page arrives.
                if (update) {
                    adapter.clear();
                }
                setDataList(orderListModel);
            }

            // Cached JSON is parsed into the same BaseResultEntity envelope, and its data replaces
            // the list on refresh like onNext.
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
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
                // Only a failed load more is undone: page returns to the last loaded page and load
                // more pauses until the error footer resumes it.
                if (!update) {
                    page--;
                    adapter.pauseMore();
                }

            }
        }, (RxAppCompatActivity) getContext(), page + "", "completed");
        orderListApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The store id is read from preferences under a key prefixed with the account, falls back
        // to 0, and is sent as text.
        orderListApi.setStoreId(SharedPreferencesUtils.getParam(getActivity(),
                UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        orderListApi.setPageNumber(page + "");
        orderListApi.setPageSize("15");
        orderListApi.setStatus("completed");
        HttpManager.getInstance().doHttpDeal(orderListApi);
    }

    /**
     * Expects the adapter to be cleared already for a refresh; it appends the page, then chooses
     * between the recommendations footer and the empty view.
     */
    private void setDataList(OrdersListModel orderListModel) {
        // For example, a first page of 5 orders stops load more, while a first page of 12 keeps it
        // active; a short later page does not stop it here.
        if (orderListModel.getList().size() < 9 && page == 1) {
            adapter.stopMore();
        }
        adapter.addAll(orderListModel.getList());

        // The footer is added only once, while there are no orders and no recommendations are held.
        // A later empty refresh shows the hidden footer again and refills it instead.
        if (!UserHelper.getInstance().isCloseMall()) {
            // Counted after addAll, so zero means no orders at all, not just an empty later page.
            if (adapter.getAllData().size() == 0) {
                if (shoppingLikeAapter.getAllData().size() == 0 && llOrderFooter == null) {
                    // The footer view is built lazily in onCreateView, so llOrderFooter and the
                    // grid adapter exist only once the list creates the footer.
                    adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {

                            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_order_like_footer, null);
                            EasyRecyclerView easyLikeRecycleView = (EasyRecyclerView) headView.findViewById(R.id.easy_like_recycleview);
                            llOrderFooter = (LinearLayout) headView.findViewById(R.id.ll_order_footer);
                            llOrderFooter.setVisibility(View.VISIBLE);
                            // Assigning the field here makes setShoppingLikeData and the clear in
                            // the else branch act on the adapter this grid displays.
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
                            // Recommendations are requested only after the grid adapter exists,
                            // because the response is added to that adapter.
                            getShoppingLikeData();

                            return headView;
                        }

                        // Each bind asks the parent not to intercept touch events, so gestures
                        // over the footer grid reach it.
                        @Override
                        public void onBindView(View headerView) {
                            ((ViewGroup) headerView).requestDisallowInterceptTouchEvent(true);
                        }
                    });
                } else if (llOrderFooter != null && llOrderFooter.getVisibility() != View.VISIBLE) {
                    // Fetches again because the recommendations were cleared when orders last
                    // appeared.
                    llOrderFooter.setVisibility(View.VISIBLE);
                    getShoppingLikeData();
                }
            } else {
                // With orders present, the recommendations are emptied and the footer hidden; an
                // empty result later shows them again.
                shoppingLikeAapter.clear();
                if (llOrderFooter != null) {
                    llOrderFooter.setVisibility(View.GONE);
                }
            }
        } else {
            // With the mall closed, no recommendations are requested and an empty order list shows
            // order_empty_view.
            if (adapter.getAllData().size() == 0) {
                recyclerView.setEmptyView(R.layout.order_empty_view);
                recyclerView.showEmpty();
            }
        }
    }

    //猜你喜欢
    private void getShoppingLikeData() {
        MyLog.e("yang", "StayEvaluateFragment");
        // Always asks for page 1 with size 20; live and cached results both go to
        // setShoppingLikeData.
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
                // A failed request only shows a toast; the footer keeps whatever it already held.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "1");
        guessYouLikeApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        guessYouLikeApi.setPage("1");
        guessYouLikeApi.setSize("20");
        HttpManager.getInstance().doHttpDeal(guessYouLikeApi);
    }

    /**
     * Adds to whichever grid adapter is current and redraws it; the click listener is set again on
     * every call.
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
        // After one second, an online device advances page and appends the next page; offline,
        // load more pauses and the error view is shown, and its listeners resume it.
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
                // page is reset only when the runnable runs, not when refresh is triggered.
                page = 1;
                getDataList(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Drops pending delayed requests so none runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void reloadData() {
        // Reloads at once without the one-second delay, and only when the inherited mIsMulti flag
        // is set.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
        }
    }
}
