/*
 * Shows a paged list of the store's orders with status "delivery", 15 per request, and, when the
 * mall is open and the list is empty, a two-column footer of recommended goods loaded by a
 * separate request. The first load, refresh and load-more are posted to a Handler with a
 * one-second delay and end in getDataList. getDataList keeps the page counter in step with the
 * error path. Network and cached order responses both reach setDataList, which stops paging on a
 * short first page and creates, re-shows or hides the footer. onDestroyView discards delayed loads
 * that have not yet run.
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

import java.util.List;

/**
 * Registers itself in initViews as the order adapter's load-more listener and as the list's
 * refresh listener.
 */
public class StayReceiveGoodsFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    private OrderAdapter adapter;
    /**
     * Overwritten by the adapter created with the footer view. Before that, setDataList's clear()
     * touches only this first instance.
     */
    private ShoppingLikeAapter shoppingLikeAapter = new ShoppingLikeAapter(getActivity());
    /**
     * Built with no looper argument, so posted loads run on the looper of the thread that created
     * the fragment.
     */
    private Handler handler = new Handler();
    /**
     * 1-based page for the order request. Raised before each load-more, set to 1 by refresh and
     * reload, and reduced when a load-more fails.
     */
    private int page = 1;
    /**
     * Null until the footer view is built on the first empty order list with the mall open.
     */
    private LinearLayout llOrderFooter;
    /**
     * Never reset, so later empty lists reuse the one footer by making it visible again.
     */
    private boolean likeFooterAdded;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_fragment_calrilor;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        recyclerView.setAdapterWithProgress(adapter = new OrderAdapter(getActivity()));
        // When the list reaches its end, onLoadMore on this fragment is called.
        adapter.setMore(R.layout.view_more, this);
        // The error view resumes load-more both when it appears and when it is tapped, so paging
        // continues after a pause.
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
            public void onItemClick(View view, int position, OrdersListModel.ListBean ordersListModel) {
                    // Taps on an order are ignored silently while there is no network.
                    if (PhoneUtils.isNetworkConnected(getActivity())) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderId", ordersListModel.getUserOrderId());
                        startActivity(intent);
                    }
            }
        });
    }

    @Override
    protected void updateViews() {
        // The initial load uses the refresh path, so it waits one second and asks for page 1.
        onRefresh();
    }

    /**
     * Loads the order page given by page. When isFirst is true, the result replaces the existing
     * rows; otherwise it is appended.
     */
    private void getDataList(final boolean isFirst) {
        // The host activity must be an RxAppCompatActivity, because getContext() is cast to it.
        OrderListApi api = new OrderListApi(new HttpOnNextListener<OrdersListModel>() {
            @Override
            public void onNext(OrdersListModel ordersListModel) {
                // A refresh clears existing rows when its result arrives, from the network or the
                // cache, so old rows stay until new data arrives.
                if (isFirst)
                    adapter.clear();
                setDataList(ordersListModel);
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                Gson gson = new Gson();
                // The cache holds the full response wrapper as JSON, parsed with a TypeToken so
                // that getData() yields an OrdersListModel.
                BaseResultEntity<OrdersListModel> entity = gson.fromJson(s, new TypeToken<BaseResultEntity<OrdersListModel>>() {
                }.getType());
                if (isFirst)
                    adapter.clear();
                setDataList(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed load-more restores the page. Failing on page 4 sets page back to
                // 3, so the next load-more requests 4 again; a refresh failure leaves page at 1.
                if (!isFirst && page > 1) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), page + "", "delivery");
        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The store id comes from preferences keyed by the user account plus a fixed suffix, and
        // defaults to "0" when nothing was stored.
        api.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() +
                "czy_owner_sp_file_bindStoreId", 0) + "");

        // Page and status repeat the values already passed to the constructor.
        api.setPageNumber(page + "");
        api.setPageSize("15");
        api.setStatus("delivery");

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Adds the received orders, then picks what to show from the adapter's total row count: order
     * rows, the recommendation footer or the empty view.
     */
    private void setDataList(OrdersListModel ordersListModel) {
        // Paging stops only when page 1 returns fewer than 9 rows: 5 rows stops load-more, while
        // 10 rows keeps it active.
        if (ordersListModel.getList().size() < 9 && page == 1)
            adapter.stopMore();
        adapter.addAll(ordersListModel.getList());
        // When the mall is closed, no recommendations are loaded and an empty list shows the order
        // empty view.
        if(!UserHelper.getInstance().isCloseMall()){
            // Uses the total row count after the append, so an empty later page does not count as
            // an empty list while earlier orders remain.
            if (adapter.getAllData().size() == 0) {
                // likeFooterAdded stops a second footer from being added.
                if(!likeFooterAdded) {//只添加一次
                    likeFooterAdded = true;
                    // The footer's layout, grid and first recommendation request are built inside
                    // onCreateView when the list needs the view.
                    adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {
                            View headerView=LayoutInflater.from(getActivity()).inflate(R.layout.include_order_like_footer,null);
                            EasyRecyclerView mallRecyclerView = (EasyRecyclerView) headerView.findViewById(R.id.easy_like_recycleview);
                            llOrderFooter = (LinearLayout)headerView.findViewById(R.id.ll_order_footer);
                            llOrderFooter.setVisibility(View.VISIBLE);
                            // From here on, the field and every later clear and append refer to
                            // the adapter inside the footer.
                            mallRecyclerView.setAdapter(shoppingLikeAapter=new ShoppingLikeAapter(getActivity()));
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                            // The lookup from the adapter lets its extra rows span the full
                            // two-column width.
                            layoutManager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
                            mallRecyclerView.setLayoutManager(layoutManager);
                            mallRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), 6.0F, R.drawable.shape_recyclerview_divider_decoration_commen));
                            // An empty load-more listener: only one request's worth of
                            // recommendations is ever shown.
                            shoppingLikeAapter.setMore(null, new RecyclerArrayAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {

                                }
                            });
                            // The recommendation request starts when the footer view is built, not
                            // at addFooter.
                            getShoppingLikeData();

                            return headerView;
                        }

                        @Override
                        public void onBindView(View headerView) {
                            ViewGroup parent = (ViewGroup) headerView;
                            //让父容器中的rv可以左右滑动
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    });
                } else if (llOrderFooter != null && llOrderFooter.getVisibility() != View.VISIBLE) {
                    // Being hidden means a non-empty list earlier cleared the recommendations, so
                    // fetching again here does not duplicate them.
                    llOrderFooter.setVisibility(View.VISIBLE);
                    getShoppingLikeData();
                }
            } else {
                // Orders are present, so the recommendations are emptied and the footer hidden.
                // Before the footer exists, this clears the initial adapter and hides nothing.
                shoppingLikeAapter.clear();
                if(llOrderFooter!=null)
                    llOrderFooter.setVisibility(View.GONE);
            }
        }else{
            if (adapter.getAllData().size() == 0) {
                recyclerView.setEmptyView(R.layout.order_empty_view);
                recyclerView.showEmpty();

            }
        }
    }
    /**
     * 为你推荐
     */
    private void getShoppingLikeData() {
        MyLog.e("dev","StayReceiveGoodsFragment");
        GuessYouLikeApi api=new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel model) {
                setShoppingLikeData(model.getList());
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                Gson gson = new Gson();
                BaseResultEntity<GuessYouLikeModel> entity = gson.fromJson(s, new TypeToken<BaseResultEntity<GuessYouLikeModel>>() {
                }.getType());
                // The cached wrapper is parsed with its generic type before the list is appended.
                setShoppingLikeData(entity.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors only produce a toast; items already in the footer stay as they are.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "1");

        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        api.setPage("1");
        api.setSize("20");

        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Adds to the current recommendation adapter without clearing it first, and sets the item
     * click listener again on every call.
     */
    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> list) {
        shoppingLikeAapter.addAll(list);
        shoppingLikeAapter.notifyDataSetChanged();
        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, GuessYouLikeModel.ListBean listBean) {
                // Opens the goods detail screen for the tapped item, with fixed source extras.
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", listBean.getGoodsId());
                intent.putExtra("mFromType", "8");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // After a one-second delay: with no network, page is left as is, load-more pauses and the
        // error view shows; otherwise the next page is requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();

                } else {
                    // Incremented before the request; onError undoes it if the load fails.
                    page++;
                    getDataList(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        // Refresh waits one second, resets page to 1 and requests with isFirst set.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getDataList(true);
                MyLog.e("dev","onRefresh");
            }
        }, 1000);
    }

    @Override
    public void reloadData() {

        // Runs only when mIsMulti is true, and reloads page 1 immediately without the Handler
        // delay.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
            MyLog.e("dev","reloadData");
        }
    }

    @Override
    public void onDestroyView() {
        // Clears every pending delayed load so that none runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
