/*
 * Shows a paged list of a store's services for one category, passed in the fragment arguments
 * under "cate_model". When the category has sub-categories, a four-column grid lets the user
 * narrow the list. Each tap sets storeServiceId and reloads from page 1. getServiceList posts the
 * session, store id, page, a size of 10 and the optional storeServiceId. A first-page result
 * replaces the adapter's contents, and a later page is appended. The fields page and
 * storeServiceId are shared by the sub-category clicks, pull-to-refresh and load-more, and the
 * last two run after a one-second delay on the main-thread handler. Tapping a service opens its
 * details in a web view activity.
 */
package com.ralmerex.owner.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.BusinessAdapter;
import com.ralmerex.owner.adapter.BusinessCateSelectAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BusinessCategoryModel;
import com.ralmerex.owner.entity.BusinessServiceModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BusinessBaseFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BusinessBaseFragment";
    @BindView(R.id.rv_child_cate)
    RecyclerView rvChildCate;
    @BindView(R.id.rv_content)
    EasyRecyclerView rvContent;

    private BusinessCateSelectAdapter mCateSelectAdapter;
    private BusinessAdapter mBusinessAdapter;
    private Handler handler = new Handler();
    /**
     * One-based page index sent to the server; onLoadMore increments it before requesting, and a
     * failed later-page request decrements it again so the next attempt asks for the same page.
     */
    private int page = 1;

    private BusinessCategoryModel cateModel;

    /**
     * Service filter for requests; it is sent only when greater than 0, and initViews always sets
     * it from the parent category before the first load.
     */
    private int storeServiceId = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_business_base;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // BusinessScopeActivity stores one category model per tab under this key.
            cateModel = (BusinessCategoryModel) bundle.getSerializable("cate_model");
            MyLog.d(TAG, "" + cateModel.getServiceName());
            MyLog.d(TAG, "" + cateModel.getStoreServiceId());
        }
        // With sub-categories the grid is shown and the first load uses the parent category's id
        // with nothing selected; without them the grid is hidden and the same id is used.
        if (cateModel.getSubs() != null && cateModel.getSubs().size() > 0) {
            rvChildCate.setVisibility(View.VISIBLE);
            rvChildCate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            mCateSelectAdapter = new BusinessCateSelectAdapter(getActivity(), cateModel.getSubs());
            mCateSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object o, View view) {
                    // Clicking the selected sub-category again deselects it and falls back to the parent category
                    if (mCateSelectAdapter.getSelectedPosition() != position) {
                        mCateSelectAdapter.setSelectedPosition(position);
                        storeServiceId = cateModel.getSubs().get(position).getStoreServiceId();
                    } else {
                        mCateSelectAdapter.setSelectedPosition(-1);
                        storeServiceId = cateModel.getStoreServiceId();
                    }
                    // Changing the filter restarts paging, and passing true makes the response
                    // replace the current rows instead of appending to them.
                    page = 1;
                    getServiceList(true);
                }
            });
            rvChildCate.setAdapter(mCateSelectAdapter);

            storeServiceId = cateModel.getStoreServiceId();
            getServiceList(true);
        } else {
            storeServiceId = cateModel.getStoreServiceId();
            rvChildCate.setVisibility(View.GONE);
            getServiceList(true);
        }
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        mBusinessAdapter = new BusinessAdapter(getActivity());
        rvContent.setAdapterWithProgress(mBusinessAdapter);
        // The decor view is passed only so the inflated layout gets parent layout params;
        // attachToRoot is false, so the empty view is not added to the window.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_empty_view, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        TextView tvContentEmpty = (TextView) emptyView.findViewById(R.id.tv_content);
        tvContentEmpty.setText("没有服务项");
        rvContent.setEmptyView(emptyView);
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        mBusinessAdapter.setMore(R.layout.view_more, this);
        mBusinessAdapter.setNoMore(R.layout.view_nomore_new, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Clicking the no-more footer re-enables loading, so the next load-more asks for
                // the following page.
                mBusinessAdapter.resumeMore();
            }
        });

        mBusinessAdapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Both showing and clicking the error footer resume loading more.
                mBusinessAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                mBusinessAdapter.resumeMore();
            }
        });
        rvContent.setRefreshListener(this);

        mBusinessAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The id comes from the adapter's data at the clicked position, then it is passed
                // on as a string.
                int id = mBusinessAdapter.getAllData().get(position).getStoreServiceId();
                setIntentDetails(id + "");
            }
        });
    }
    /**
     * Opens the service details page in ProjectDetailsWebviewActivity. It sends the session, the
     * bound store id read from preferences under the user account plus a fixed suffix (default 0),
     * and the given storeServiceId as the request parameters.
     */
    public void setIntentDetails(String id) {
        WebViewRequestParam webRequestParam = new WebViewRequestParam("https://api.service.example/own/order/serviceInfo");
        webRequestParam.setRequestMethod(1);
        webRequestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(getContext()).getSession() + "&storeId=" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)+ "&storeServiceId=" +id);
        webRequestParam.setTitle("服务详情");
        Intent intent = new Intent(getContext(), ProjectDetailsWebviewActivity.class);
        intent.putExtra("czy_ownertransmission_content", webRequestParam);
        startActivity(intent);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    /**
     * isFirstData true means the result replaces the list and a failure shows the error view;
     * false means the result is appended and a failure rolls page back.
     */
    private void getServiceList(boolean isFirstData) {
        RequestParams params = new RequestParams("https://api.service.example/own/serviceList");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(getContext()));
        params.addBodyParameter("storeId", "" + cateModel.getStoreId());
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("size", "10");
        if (storeServiceId > 0) {
            params.addBodyParameter("storeServiceId", "" + storeServiceId);
        }
        MyLog.d(TAG, "params = " + params.getUri() + " page=" + page + " storeServiceId=" + storeServiceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e(TAG, "result = " + result);
                // The response body is ignored whenever this check yields null, so neither the
                // list nor page changes in that case.
                String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (data != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        BusinessServiceModel item = gson.fromJson(data, BusinessServiceModel.class);
                        if (isFirstData) {
                            mBusinessAdapter.clear();
                        }
                        // A page with fewer than 9 items stops further loading; for example, 7
                        // items on page 3 end paging, while a full page of 10 keeps the footer
                        // active.
                        if (item.getList().size() < 9) {
                            mBusinessAdapter.stopMore();
                        }
                        mBusinessAdapter.addAll(item.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure on the first page shows the error view; on a later page
                        // it undoes the increment and stops loading more.
                        if (isFirstData) {
                            rvContent.showError();
                        } else {
                            page--;
                            mBusinessAdapter.stopMore();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("TRACE", "error = " + ex.getMessage());
                // On a network error a first-page load empties the list, and a later page undoes
                // the increment; resumeMore then re-arms the footer so loading can be retried.
                if (isFirstData) {
                    mBusinessAdapter.clear();
                } else {
                    page--;
                }
                mBusinessAdapter.resumeMore();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh() {
        MyLog.d("TRACE", "=====onRefresh======");
        // Pull-to-refresh waits 1000 ms, then reloads from page 1 and replaces the list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getServiceList(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, paging is paused and the error view shown without touching page,
                // so no rollback is needed.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    mBusinessAdapter.pauseMore();
                    rvContent.showError();
                } else {
                    page++;
                    getServiceList(false);
                }
            }
        }, 1000);
    }
}
