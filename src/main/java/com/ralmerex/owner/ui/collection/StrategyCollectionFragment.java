/*
 * Shows the user's collected "strategy" items as a paged list with pull-to-refresh and load-more.
 * Pages of ten come from UserCollectInfoApi, and single rows are removed through CollectionApi.
 * initViews connects the adapter, the swipe listeners and RxBus, and updateViews issues the first
 * request. The page field is shared state: onRefresh sets it to 1, onLoadMore increments it,
 * onError decrements it, and setDataList relies on it to decide whether to replace or append rows.
 * A COLLECTION bus event whose message is "strategy" reloads the list.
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
import com.ralmerex.owner.adapter.UserCollectInfoAdapter;
import com.ralmerex.owner.api.CollectionApi;
import com.ralmerex.owner.api.UserCollectInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.UserCollectInfoModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class StrategyCollectionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
 private List<UserCollectInfoModel.ListBean> list = new ArrayList<>();
    /**
     * Rows loaded across pages. For page 1 it refers to the server's list, and later pages are
     * added onto it.
     */
    private List<UserCollectInfoModel.ListBean> myList = new ArrayList<>();
    private UserCollectInfoAdapter adapter;
    /**
     * One-based page last requested. It is sent as text.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_user_collect_info;
    }

    @Override
    protected void initViews() {
        // Needed for collection() to get bus events. It is undone in onDestroy.
        RxBus.getDefault().register(this);
        adapter = new UserCollectInfoAdapter(getActivity(), list, true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                        R.drawable.shape_recyclerview_divider_decoration));
        // The spinner is shown at once and is cleared when the first request succeeds or fails.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //条目点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UserCollectInfoModel.ListBean>() {
            @Override
            public void onItemClick(int postion, UserCollectInfoModel.ListBean item, View view) {
                // Opens the detail screen for the row, marked as collected under "strategy". It
                // also carries an extra "mType" extra of "strategyCollectList".
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("content",item.getContent());
                intent.putExtra("imgUrl",item.getCoverUrl());
                intent.putExtra("infoId",item.getInfoId());
                intent.putExtra("isCollect",true);
                intent.putExtra("collectType","strategy");
                intent.putExtra("mType","strategyCollectList");
                startActivity(intent);
            }
        });
        //删除点击事件
        adapter.setDeleteListener(new UserCollectInfoAdapter.DeletedListener() {
            @Override
            public void onClick(View view, int position, List<UserCollectInfoModel.ListBean> item) {
                // The id is sent as a string, and the row position is kept so removal waits for
                // the server's reply.
                requestCollect("strategy",item.get(position).getInfoId()+"","delCollect",position);
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {
        getDataList();
    }


    private void getDataList() {
        // The current page is turned into text at call time, e.g. 2 gives "2". The same value is
        // passed to the constructor and to setPage.
        String pagestr =  page + "";
        UserCollectInfoApi userCollectInfoApi = new UserCollectInfoApi(new HttpOnNextListener<UserCollectInfoModel>() {
            @Override
            public void onNext(UserCollectInfoModel model) {
                setDataList(model);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // Cached data is the raw JSON of the full envelope. The TypeToken keeps the nested
                // generic type during parsing before the data goes to setDataList.
                BaseResultEntity<UserCollectInfoModel> entity = gson.fromJson(string, new TypeToken<BaseResultEntity<UserCollectInfoModel>>() {
                }.getType());
                setDataList(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(),e.getMessage());
                // Reverts the load-more increment so a retry fetches the same page. For example, a
                // failed page 4 resets page to 3, and the next pull asks for 4 again. A first-page
                // failure leaves page at 1.
                if (page > 1) {
                    page--;
                }
                // Either gesture could have started this request, so both indicators are stopped.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

        }, (RxAppCompatActivity) getContext(), pagestr, "strategy");
        userCollectInfoApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        userCollectInfoApi.setPage(pagestr);
        // Each request asks for ten items.
        userCollectInfoApi.setSize("10");
        userCollectInfoApi.setType("strategy");
        HttpManager.getInstance().doHttpDeal(userCollectInfoApi);
    }

    /**
     * Applies one response according to page, then refreshes the empty tip and ends both loading
     * states.
     */
    private void setDataList(UserCollectInfoModel model) {
        if (page == 1) {
            // On the first page a null list is treated as empty, which clears the rows and shows
            // the tip.
            myList = model.getList() != null ? model.getList() : new ArrayList<UserCollectInfoModel.ListBean>();
        } else if (model.getList() != null) {
            // On any later page a null list adds nothing.
            myList.addAll(model.getList());
        }
        adapter.setList(myList);
        checkTips();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void checkTips() {
        // The check is based on the adapter's count, so deleting the final row also brings the tip
        // back.
        if (adapter.getItemCount() != 0) {
            llTip.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending, and undone by onError on failure.
        page ++;
        getDataList();
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Back to page 1 so the result replaces the list rather than appending to it.
        page = 1;
        getDataList();
    }

    /**
     * 收藏/取消收藏
     */
    private void requestCollect(String collectType,String collectTypeId,String type,int position){
        CollectionApi collectionApi = new CollectionApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String entity) {
                adapter.removeData(position);
                checkTips();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(),e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        collectionApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        collectionApi.setCollectType(collectType);
        collectionApi.setCollectTypeId(collectTypeId);
        collectionApi.setType(type);
        HttpManager.getInstance().doHttpDeal(collectionApi);
    }

    /**
     * 收藏变化时刷新列表
     */
    @Subscribe(code = Constants.COLLECTION,threadMode = ThreadMode.MAIN)
    public void collection(CommonEvent result) {
        // Events carrying any other message are ignored. A "strategy" event reloads from the first
        // page.
        if(result.getMsg().equals("strategy")){
            onRefresh();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the bus after destruction so it no longer receives events.
        RxBus.getDefault().unRegister(this);
    }
}
