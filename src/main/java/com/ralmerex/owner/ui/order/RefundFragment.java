/*
 * Shows the store's return order list in a pull-to-refresh, load-more list. When that list is
 * empty and the mall is not closed, it appends a two-column footer of recommended goods. initViews
 * wires the adapter, its more and error views, and item taps, and updateViews starts loading
 * through onRefresh. onRefresh and onLoadMore each wait one second on a shared Handler, then reset
 * or advance the page counter and call getDataList. getDataList's listener clears the adapter on a
 * refresh and passes the result to setDataList. All paths share the page counter, and a failed
 * load-more rolls it back.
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
import com.ralmerex.owner.adapter.ReturnOrderAdapter;
import com.ralmerex.owner.adapter.ShoppingLikeAapter;
import com.ralmerex.owner.api.GuessYouLikeApi;
import com.ralmerex.owner.api.ReturnOrdersApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.entity.ReturnOrderModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 退款Fragment
 */
public class RefundFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    /**
     * One Handler holds both the delayed refresh and the delayed load-more runnables, so
     * onDestroyView can cancel every pending one at once.
     */
    private Handler handler = new Handler();
    private int page = 1;//上拉下滑数据分页的页数
    private ReturnOrderAdapter adapter;
    private ShoppingLikeAapter shoppingLikeAapter = new ShoppingLikeAapter(getActivity());
    /**
     * This field is assigned only when the footer view is created and stays null until then, which
     * the visibility checks guard against.
     */
    private LinearLayout llOrderFooter;
    /**
     * This flag is set once the footer is added, so later empty results only reshow the footer
     * instead of adding a second one.
     */
    private boolean likeFooterAdded = false;

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        // The assignment inside the call makes adapter available to the set-up calls below and to
        // the request callbacks.
        recyclerView.setAdapterWithProgress(adapter = new ReturnOrderAdapter(getActivity()));
        adapter.setMore(R.layout.view_more, this);
        // Both error callbacks resume load-more, so scrolling again or tapping the error view
        // requests the page again after onError has rolled it back.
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ReturnOrderModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, ReturnOrderModel.ListBean listBean) {
                //退款中的订单详情
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReturnOrderDetail.class);
                // The detail screen receives only the refund order id, under the key
                // refundsOrderId.
                intent.putExtra("refundsOrderId", listBean.getRefundsOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        // The first display goes through the refresh path, so it also waits one second and loads
        // page 1.
        onRefresh();
    }

    /*获取店铺退货单列表*/
    private void getDataList(final boolean isFirst) {
        // isFirst marks a page-1 reload: that response replaces the list, while a load-more
        // response is appended to it.
        ReturnOrdersApi apis = new ReturnOrdersApi(new HttpOnNextListener<ReturnOrderModel>() {
            @Override
            public void onNext(ReturnOrderModel resultModel) {
                if (isFirst) {
                    adapter.clear();
                }
                setDataList(resultModel);
            }

            @Override
            public void onCacheNext(String string) {
                // Cached JSON is wrapped in BaseResultEntity. On a refresh old rows are cleared
                // first.
                super.onCacheNext(string);
                Gson gson = new Gson();
                BaseResultEntity<ReturnOrderModel> baseResultEntity = gson.fromJson(string, new TypeToken<BaseResultEntity<ReturnOrderModel>>() {
                }.getType());
                if (isFirst) {
                    adapter.clear();
                }
                setDataList(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a load-more failure undoes the page increment and pauses load-more; a
                // failed refresh keeps page at 1 and leaves the current rows in place.
                if (!isFirst) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), page + "");
        apis.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        apis.setPageNumber(page + "");
        // Each page requests 15 rows.
        apis.setPageSize(15 + "");
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(apis);
    }

    /*设置退货单列表数据*/
    private void setDataList(ReturnOrderModel resultModel) {
        // Only page 1 is checked here: a first page of 8 rows stops load-more, while 9 to 15 rows
        // leave it on.
        if (resultModel.getList().size() < 9 && page == 1) {
            adapter.stopMore();
        }
        adapter.addAll(resultModel.getList());
        if (!UserHelper.getInstance().isCloseMall()) {
            // getAllData counts the rows after this page has been added, so the footer path runs
            // only when the whole list is empty, not just this page.
            if (adapter.getAllData().size() == 0) {
                //猜你喜欢
                if (!likeFooterAdded) {
                    likeFooterAdded = true;
                    adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_order_like_footer, null);
                            EasyRecyclerView likeRecyclerView = (EasyRecyclerView) view.findViewById(R.id.easy_like_recycleview);
                            llOrderFooter = (LinearLayout) view.findViewById(R.id.ll_order_footer);
                            llOrderFooter.setVisibility(View.VISIBLE);
                            likeRecyclerView.setAdapter(shoppingLikeAapter = new ShoppingLikeAapter(getActivity()));
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                            gridLayoutManager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
                            likeRecyclerView.setLayoutManager(gridLayoutManager);
                            likeRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), 6, R.drawable.shape_recyclerview_divider_decoration_commen));
                            // This load-more listener does nothing and has no more view, because
                            // the recommendation grid only ever requests one page.
                            shoppingLikeAapter.setMore(null, new RecyclerArrayAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // Recommendations are requested when the footer view is created, not
                            // at the moment the footer is added.
                            getShoppingLikeData();
                            return view;
                        }

                        @Override
                        public void onBindView(View headerView) {
                            ((ViewGroup) headerView).requestDisallowInterceptTouchEvent(true);
                        }
                    });
                } else if (llOrderFooter != null && llOrderFooter.getVisibility() == View.GONE) {
                    llOrderFooter.setVisibility(View.VISIBLE);
                    getShoppingLikeData();
                }
            } else {
                // Once real rows exist, the recommendations are cleared and the footer is hidden,
                // so a later reshow starts from an empty grid.
                shoppingLikeAapter.clear();
                if (llOrderFooter != null) {
                    llOrderFooter.setVisibility(View.GONE);
                }
            }
        } else {
            //如果封店
            if (adapter.getAllData().size() == 0) {
                recyclerView.setEmptyView(R.layout.order_empty_view);
                recyclerView.showEmpty();
            }
        }
    }

    /*获取猜你喜欢的商品*/
    private void getShoppingLikeData() {
        MyLog.e("yang", "RefundFragment");
        // The request always asks for page 1 with 20 items. Network and cached results both go
        // through setShoppingLikeData.
        GuessYouLikeApi api = new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel resultModel) {
                setShoppingLikeData(resultModel.getList());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                BaseResultEntity<GuessYouLikeModel> baseResultEntity = gson.fromJson(string, new TypeToken<BaseResultEntity<GuessYouLikeModel>>() {
                }.getType());
                // Cached JSON is wrapped in BaseResultEntity, so the list is taken from its data.
                setShoppingLikeData(baseResultEntity.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "1");
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        api.setPage("1");
        api.setSize("20");

        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(api);
    }

    /*设置猜你喜欢数据*/
    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> list) {
        // New items are added after the grid's current items, which relies on the clear in
        // setDataList having emptied the grid before a reshow.
        shoppingLikeAapter.addAll(list);
        shoppingLikeAapter.notifyDataSetChanged();
        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, GuessYouLikeModel.ListBean guessYouLikeModel) {
                //点击商品的进行商品详情
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", guessYouLikeModel.getGoodsId());
                intent.putExtra("mFromType", "8");//猜你喜欢
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    /*上拉加载*/
    @Override
    public void onLoadMore() {
        // The delayed check runs on the main thread. When offline, load-more is paused and the
        // error view is shown without changing page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Incremented before the request, and rolled back in onError if the request fails.
                page++;
                getDataList(false);
            }
        }, 1000);
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is reset before the request, so getDataList sends page 1 and its response
                // clears the old rows.
                page = 1;
                getDataList(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Pending delayed refreshes and load-mores are cancelled here, so none of them fires after
        // the view and recyclerView are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void reloadData() {
        // The reload runs only when mIsMulti is set, and it runs at once, without the one-second
        // delay used by onRefresh.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_fragment_calrilor;
    }
}
