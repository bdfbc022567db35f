/*
 * Shows the user's orders in a paged list with pull-to-refresh, and when no orders exist and the
 * mall is not closed, adds a footer that loads a grid of recommended goods. Refresh and load-more
 * each post a runnable with a one-second delay that sets the page and calls getDataList.
 * getDataList sends an OrderListApi request, and both the network result and the cached JSON go
 * through setDataList. setDataList appends the orders, stops paging on a short first page, and
 * then shows, refills or hides the recommendation footer, or the empty view. The page counter, the
 * order adapter, the footer flag and the footer view are shared by these callbacks, and
 * onDestroyView drops any pending delayed runs.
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

public class AllOrderFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    /**
     * Runs the delayed refresh and load-more work on the main thread; onDestroyView removes its
     * pending callbacks.
     */
    private Handler handler = new Handler();
    private OrderAdapter adapter;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, raised before a
     * load-more, and lowered again if that load-more fails.
     */
    private int page = 1;
    /**
     * Replaced by a new adapter when the footer view is created, and that new adapter receives the
     * recommendation data; setDataList clears it once orders exist.
     */
    private ShoppingLikeAapter shoppingLikeAapter = new ShoppingLikeAapter(getActivity());
    /**
     * Stays null until the footer view is inflated; setDataList toggles its visibility to show or
     * hide the recommendations without adding a second footer.
     */
    private LinearLayout llOrderFooter;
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
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        adapter = new OrderAdapter(getActivity());
        likeFooterAdded = false;
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this fragment's onLoadMore as the callback for the view_more layout shown at
        // the end of the list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {
                // Both showing the error view and clicking it re-enable load-more, so paging can
                // continue after a pause.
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
            public void onItemClick(View view, int pos, OrdersListModel.ListBean data) {
                // Taps are ignored while offline, so the detail screen is not opened without a
                // connection.
                if (PhoneUtils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderId", data.getUserOrderId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {
        // The first load goes through onRefresh, so the initial data arrives only after its
        // one-second delay.
        onRefresh();
    }

    /**
     * isFirst true replaces the list (refresh and reload); false appends the next page and rolls
     * the page back if the request fails.
     */
    private void getDataList(final boolean isFirst) {
        OrderListApi orderListApi = new OrderListApi(new HttpOnNextListener<OrdersListModel>() {
            @Override
            public void onNext(OrdersListModel list) {
                if (isFirst) {
                    // Clearing before adding keeps a refresh from stacking page 1 on top of the
                    // rows already shown.
                    adapter.clear();
                }
                setDataList(list);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // The cache gives the raw JSON of the wrapped response; the TypeToken keeps the
                // generic type so getData returns an OrdersListModel.
                BaseResultEntity<OrdersListModel> ordersListModel = new Gson().fromJson(string, new TypeToken<BaseResultEntity<OrdersListModel>>() {
                }.getType());
                if (isFirst) {
                    adapter.clear();
                }
                setDataList(ordersListModel.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more undoes the increment. For example, if loading page 3 fails,
                // page goes back to 2 and the next onLoadMore asks for 3 again.
                if (!isFirst) {
                    page = page - 1;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }

        }, (RxAppCompatActivity) getContext(), page + "", "all");
        orderListApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The store id is read under a key built from the account name plus a fixed suffix, with
        // the default 0 turned into the string "0".
        orderListApi.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        orderListApi.setPageNumber(page + "");
        orderListApi.setPageSize("15");
        orderListApi.setStatus("");
        HttpManager.getInstance().doHttpDeal(orderListApi);
    }

    private void setDataList(OrdersListModel list) {
        // Only page 1 is checked. With 5 orders on page 1, load-more stops; with 12 orders it
        // stays on even though the page size is 15.
        if (list.getList().size() < 9 && page == 1) {
            adapter.stopMore();
        }
        adapter.addAll(list.getList());
        if (!UserHelper.getInstance().isCloseMall()) {
            // getAllData counts every order loaded so far, so the footer appears only when the
            // user has no orders at all.
            if (adapter.getAllData().size() == 0) {
                // The footer is added only once, so later empty responses do not add another
                // one.
                if (!likeFooterAdded) {
                    likeFooterAdded = true;
                    // The footer view is built lazily in onCreateView, which inflates it, sets up
                    // a two-column grid and starts the recommendation request.
                    adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_order_like_footer, null);
                            EasyRecyclerView likeRecyclerView = (EasyRecyclerView) view.findViewById(R.id.easy_like_recycleview);
                            llOrderFooter = (LinearLayout) view.findViewById(R.id.ll_order_footer);
                            llOrderFooter.setVisibility(View.VISIBLE);
                            shoppingLikeAapter = new ShoppingLikeAapter(getActivity());
                            likeRecyclerView.setAdapter(shoppingLikeAapter);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                            // The span lookup comes from the adapter so that its own non-item rows
                            // can span both columns while goods fill one cell each.
                            gridLayoutManager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
                            likeRecyclerView.setLayoutManager(gridLayoutManager);
                            likeRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), 6.0f, R.drawable.shape_recyclerview_divider_decoration_commen));
                            shoppingLikeAapter.setMore(null, new RecyclerArrayAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {

                                }
                            });
                            getShoppingLikeData();
                            return view;
                        }

                        @Override
                        public void onBindView(View headerView) {
                            ViewGroup parent = (ViewGroup) headerView;
                            // Asks the footer's parents not to intercept touch events, so the
                            // nested grid receives them.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    });
                } else if (llOrderFooter != null && llOrderFooter.getVisibility() == View.GONE) {
                    llOrderFooter.setVisibility(View.VISIBLE);
                    getShoppingLikeData();
                }
            } else {
                // With orders present the recommendations are emptied as well as hidden, so a
                // later refill does not duplicate them.
                shoppingLikeAapter.clear();
                if (llOrderFooter != null) {
                    llOrderFooter.setVisibility(View.GONE);
                }
            }
        } else {
            // When the mall is closed, no footer is used and an empty list falls back to the
            // order_empty_view layout.
            if (adapter.getAllData().size() == 0) {
                recyclerView.setEmptyView(R.layout.order_empty_view);
                recyclerView.showEmpty();
            }
        }
    }


    /**
     * Requests the first page of 20 recommended goods; the result is appended to the current
     * shoppingLikeAapter.
     */
    private void getShoppingLikeData() {
        MyLog.e("yang", "AllOrderFragment");
        GuessYouLikeApi guessYouLikeApi = new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel guessYouLikeModel) {
                setShoppingLikeData(guessYouLikeModel.getList());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                BaseResultEntity<GuessYouLikeModel> guessYouLikeModel = new Gson().fromJson(string, new TypeToken<BaseResultEntity<GuessYouLikeModel>>() {
                }.getType());
                // The cached JSON is unwrapped the same way as in getDataList before its list is
                // handed on.
                setShoppingLikeData(guessYouLikeModel.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }

        }, (RxAppCompatActivity) getContext(), "1");

        guessYouLikeApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        guessYouLikeApi.setPage("1");
        guessYouLikeApi.setSize("20");
        HttpManager.getInstance().doHttpDeal(guessYouLikeApi);
    }

    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> list) {
        // addAll appends, so each refill relies on the clear in setDataList to avoid showing goods
        // twice.
        shoppingLikeAapter.addAll(list);
        shoppingLikeAapter.notifyDataSetChanged();
        // The click listener is set again on every result; each tap opens the goods detail screen
        // for that item.
        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int pos, GuessYouLikeModel.ListBean data) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", data.getGoodsId());
                // A fixed source type of "8" and source id of "0" go with the goods id to the
                // detail screen.
                intent.putExtra("mFromType", "8");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            public void run() {
                // When offline, paging is paused and the error view is shown without changing
                // page, so a later retry asks for the same next page.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // The increment happens before the request; onError in getDataList undoes it if
                // the request fails.
                page = page + 1;
                getDataList(false);
                MyLog.e("yang", "********************");
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always starts again from page 1 and replaces the list.
                page = 1;
                getDataList(true);
            }
        }, 1000);

    }

    @Override
    public void onDestroyView() {
        // Removing pending runnables keeps a delayed getDataList from running after this
        // fragment's views are destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void reloadData() {
        // The reload runs at once, without the one-second delay, and only when mIsMulti is set.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
        }
    }
}
