/*
 * Builds a discovery tab: a paged vertical list of car news whose single header holds a banner of
 * featured news, a two-column strategy grid and a horizontal strip of activities. initViews wires
 * the news adapter's load-more, no-more and error footers, registers the header, then starts four
 * independent requests for the news page, the banner items, the strategies and the first
 * activities; each callback fills its own view. The banner, grid and strip live inside the header,
 * so their views are found only when the header is created, and banner items are kept in a field
 * so they can be applied whenever that happens. Pull-to-refresh and load-more re-run requests
 * after a one-second delay, and the shared page counter decides which news page is fetched.
 */
package com.ralmerex.owner.ui.bottom;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CarInformationAdapter;
import com.ralmerex.owner.adapter.FindStrategyAdapter;
import com.ralmerex.owner.adapter.HorizontalActivityAdapter;
import com.ralmerex.owner.api.BannerToFindActivityApi;
import com.ralmerex.owner.api.FindActivityListApi;
import com.ralmerex.owner.api.FindCarInfoApi;
import com.ralmerex.owner.api.StrategyApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BannerToActivityModel;
import com.ralmerex.owner.entity.FindActivityModel;
import com.ralmerex.owner.entity.FindCarInfoModel;
import com.ralmerex.owner.entity.FindStrategyModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.NewWebViewActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.ui.information.RecommendActivityListActivity;
import com.ralmerex.owner.ui.information.StrategyActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ImageCycleView;
import com.calrilor.CalriLorUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.SpaceDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Banner inside the header view; it stays null until the header's onCreateView assigns it,
     * which is why setViewPageData checks it before use.
     */
    ImageCycleView headBannerFind;
    @BindView(R.id.recycler_view_news)
    EasyRecyclerView recyclerViewNews;
    /**
     * Strategy grid inside the header; assigned in the header's onCreateView, and setStrategyList
     * uses it to attach a fresh adapter.
     */
    EasyRecyclerView recycleViewStrategy;
    private EasyRecyclerView recyclerViewHeadActivity;

    /**
     * Posts the delayed load-more work on the thread that created the fragment.
     */
    private Handler handler = new Handler();
    /**
     * One-based news page number. Load-more increments it before requesting, refresh resets it to
     * 1, and a failed request above page 1 rolls it back.
     */
    private int page = 1;

    private CarInformationAdapter carInformationAdapter;
    private FindStrategyAdapter findStrategyAdapter;
    /**
     * Created in initViews before the header is registered, so activity results can be stored in
     * it even before the header's strip exists.
     */
    private HorizontalActivityAdapter horizontalActivityAdapter;
    /**
     * Items currently shown in the banner, in banner order; banner clicks index into this list by
     * position, and the header reapplies it when created after the data arrived.
     */
    private List<FindCarInfoModel> findCarInfoModelList = new ArrayList<>();
    /**
     * Created once so that repeated strategy loads do not stack extra spacing on the same grid.
     */
    private SpaceDecoration itemDecoration;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViews() {

        // The news list gets its layout manager, divider, adapter and footers before any request
        // starts, so the first response has an adapter to fill.
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewNews.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
        recyclerViewNews.setAdapter(carInformationAdapter = new CarInformationAdapter(getActivity()));

        // The fragment itself is the load-more listener, so reaching the end of the list calls
        // onLoadMore below.
        carInformationAdapter.setMore(R.layout.view_more, this );
        carInformationAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer asks the adapter to resume loading more, letting the
                // user retry fetching further pages.
                carInformationAdapter.resumeMore();
            }
        });

        carInformationAdapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer, shown when onLoadMore finds no network, also resumes
                // loading more so the next page can be tried again.
                carInformationAdapter.resumeMore();
            }
        });

        // Must exist before the header's onCreateView runs, because initActivityRecyclerView
        // attaches this instance to the strip.
        horizontalActivityAdapter = new HorizontalActivityAdapter(getContext());
        // The header view is inflated lazily by the adapter. Its child views are looked up here,
        // and the activity strip's adapter is attached here too.
        carInformationAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.find_head_view, null);
                headBannerFind = (ImageCycleView)view.findViewById(R.id.head_banner_find);
                // If the banner response arrived before the header was inflated, the stored items
                // are applied now.
                if (!findCarInfoModelList.isEmpty()) {
                    // A copy is passed because setViewPageData clears findCarInfoModelList and
                    // then adds the argument's items; passing the field itself would empty it
                    // before the copy is made.
                    setViewPageData(new ArrayList<>(findCarInfoModelList));
                }
                recycleViewStrategy = (EasyRecyclerView)view.findViewById(R.id.recycleview_strategy);
                recyclerViewHeadActivity = (EasyRecyclerView)view.findViewById(R.id.recycler_view_head_activity);
                TextView moreActivityView = (TextView)view.findViewById(R.id.tv_more_activity);

                // Runs after the strip's view has been looked up, since initActivityRecyclerView
                // sets a layout manager and adapter on it.
                initActivityRecyclerView();
                moreActivityView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RecommendActivityListActivity.class);
                        startActivity(intent);
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        // The four requests are independent and their callbacks may arrive in any order; each one
        // fills only its own adapter or view.
        getDataList();
        getViewPageData();
        getStrategyList();
        getFirstActivityListData();
        // News rows open the detail screen with the row's fields and the "carInfo" collect type,
        // the same extras used by banner clicks.
        carInformationAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<FindCarInfoModel>() {
            @Override
            public void onItemClick(View view, int position, FindCarInfoModel findCarInfoModel) {
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("title", findCarInfoModel.getTitle());
                intent.putExtra("content", findCarInfoModel.getContent());
                intent.putExtra("imgUrl", findCarInfoModel.getCoverUrl());
                intent.putExtra("infoId", findCarInfoModel.getInfoId());
                intent.putExtra("isCollect", findCarInfoModel.isCollect());
                intent.putExtra("collectType", "carInfo");
                startActivity(intent);
            }
        });
        recyclerViewNews.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is emptied, paging restarts at page 1, and all
                // four requests are sent again. setFirstActivityData and setViewPageData replace
                // their data, so they do not duplicate items on refresh.
                recyclerViewNews.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carInformationAdapter.clear();
                        page = 1;
                        getDataList();
                        getViewPageData();
                        getStrategyList();
                        getFirstActivityListData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Requests one news page of 10 items that are not marked for the banner; the page number goes
     * both to the constructor and to setPage. Fresh and cached results both flow into setDataList.
     */
    private void getDataList() {
        FindCarInfoApi api = new FindCarInfoApi(new HttpOnNextListener<List<FindCarInfoModel>>() {
            @Override
            public void onNext(List<FindCarInfoModel> findCarInfoList) {
                setDataList(findCarInfoList);
            }
            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                // Cached results arrive as the raw JSON string; Gson parses it with the same
                // wrapper type as the network response and the data list inside is used.
                BaseResultEntity<List<FindCarInfoModel>> entity = new Gson().fromJson(result,
                        new TypeToken<BaseResultEntity<List<FindCarInfoModel>>>() {
                        }.getType());
                List<FindCarInfoModel> data = entity.getData();
                setDataList(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(mContext, e.getMessage());
                // Only later pages roll back: a failure at page 3 sets page to 2 and pauses the
                // footer, so the next load-more asks for page 3 again. A failure on page 1 leaves
                // the counter untouched.
                if (page > 1) {
                    page--;
                    carInformationAdapter.pauseMore();
                }
            }
        }, (RxAppCompatActivity) getContext(), page + "");
        api.setSession(UserHelper.getInstance().getSession(mContext));
        api.setPage(page + "");
        api.setSize("10");
        api.setTitle("");
        api.setShowInBanner("false");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Appends a page of news to the list. A page with fewer than 9 items is taken as the last page
     * and stops further load-more; for example, 4 items on page 2 stops paging and the list ends
     * at 14 rows.
     */
    private void setDataList(List<FindCarInfoModel> findCarInfoList) {
        if (findCarInfoList.size() < 9) {
            carInformationAdapter.stopMore();
        }
        carInformationAdapter.addAll(findCarInfoList);
        // The empty view is shown only when the adapter holds no items in total, such as an empty
        // first page; an empty later page just stops paging.
        if (carInformationAdapter.getAllData().size() == 0) {
            recyclerViewNews.setEmptyView(R.layout.view_empty_common);
            recyclerViewNews.showEmpty();
        }
    }

    /**
     * Sets up the horizontal activity strip inside the header and routes its item clicks by link
     * type and address.
     */
    private void initActivityRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeadActivity.setLayoutManager(linearLayoutManager);
        recyclerViewHeadActivity.setAdapter(horizontalActivityAdapter);

        horizontalActivityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<FindActivityModel>() {
            @Override
            public void onItemClick(View view, int position, FindActivityModel findActivityModel) {
                // Items with link type "url" open a web page chosen by substrings of their
                // address, checked in this order so the first match wins; every other link type
                // opens the detail screen with the activity's own fields.
                if (findActivityModel.getLinkType().equals("url")) {
                    MyLog.d("FALCON", "url==========" + findActivityModel.getUrl());
                    // This branch sends request method 1 and passes the current session as a
                    // parameter, with a fixed address and title, to the draw screen.
                    if (findActivityModel.getUrl().contains("own/shop/luckDraw")){
                        WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/shop/luckDraw");
                        param.setRequestMethod(1);
                        param.setParams("session="+UserHelper.getInstance().getSession(getActivity()));
                        param.setTitle("转盘抽奖");
                        Intent intent = new Intent(getActivity(), LuckDrawWebviewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);
                    } else if (findActivityModel.getUrl().contains("/own/shop/doubleEleven")){
                        WebViewRequestParam param = new WebViewRequestParam(findActivityModel.getUrl());
                        param.setRequestMethod(2);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("type", "doubleEleven");
                        intent.putExtra("mFromTypeId", "" + findActivityModel.getGoodsActivityId());
                        startActivity(intent);
                    } else if (findActivityModel.getUrl().contains("/own/shop/sunburn")){
                        WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/shop/sunburn");
                        param.setRequestMethod(2);
                        param.setTitle("晒评价,领现金券");
                        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);
                    } else if (findActivityModel.getUrl().contains("own/shop/club")) {
                        WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/shop/club");
                        param.setRequestMethod(2);
                        param.setTitle("FM908");
                        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);
                    } else if (findActivityModel.getUrl().contains("own/shop/businessDaily")) {
                        WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/shop/businessDaily");
                        param.setRequestMethod(2);
                        param.setTitle("安徽商报");
                        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);
                    } else {
                        WebViewRequestParam param = new WebViewRequestParam(findActivityModel.getUrl());
                        param.setRequestMethod(2);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("type", "天天爱车");
                        intent.putExtra("mFromTypeId", "" + findActivityModel.getGoodsActivityId());
                        startActivity(intent);
                        MyLog.e("tom", "比价活动");
                    }
                } else {
                    // Non-url items reuse the news detail screen, mapping the activity's
                    // description, logo and id to the content, image and id extras, with the
                    // "activity" collect type.
                    Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                    intent.putExtra("title", findActivityModel.getTitle());
                    intent.putExtra("content", findActivityModel.getDescription1());
                    intent.putExtra("imgUrl", findActivityModel.getLogo());
                    intent.putExtra("infoId", findActivityModel.getGoodsActivityId());
                    intent.putExtra("collectType", "activity");
                    startActivity(intent);
                }
            }
        });
    }

    private void bannerToActivity() {
        BannerToFindActivityApi findActivityApi = new BannerToFindActivityApi(new HttpOnNextListener<List<BannerToActivityModel>>() {
            @Override
            public void onNext(List<BannerToActivityModel> bannerToActivityModelList) {
                MyLog.e("tom", "list==" + bannerToActivityModelList.size());
                if (bannerToActivityModelList.size() > 0) {
                    for (int i = 0; i < bannerToActivityModelList.size(); i++) {
                        FindActivityModel findActivityModel = new FindActivityModel();
                        findActivityModel.setTitle(bannerToActivityModelList.get(i).getDescription());
                        findActivityModel.setDescription1(bannerToActivityModelList.get(i).getDescription());
                        findActivityModel.setLogo(bannerToActivityModelList.get(i).getPicUrl());
                        findActivityModel.setLinkType(bannerToActivityModelList.get(i).getContactType());
                        findActivityModel.setUrl(bannerToActivityModelList.get(i).getContactId());
                        horizontalActivityAdapter.add(findActivityModel);
                    }
                    horizontalActivityAdapter.notifyDataSetChanged();
                }
            }
        }, (RxAppCompatActivity)getContext());
        findActivityApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager.getInstance().doHttpDeal(findActivityApi);
    }

    /**
     * Fetches only the first 3 activities of page 1 for the header strip; the full list is reached
     * through the "more" link.
     */
    private void getFirstActivityListData(){
        FindActivityListApi activityListApi = new FindActivityListApi(new HttpOnNextListener<List<FindActivityModel>>() {
            @Override
            public void onNext(List<FindActivityModel> findActivityModelList) {
                MyLog.d("FALCON", "getFirstActivityList  size = " + findActivityModelList.size());
                setFirstActivityData(findActivityModelList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        activityListApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        activityListApi.setPage("1");
        activityListApi.setSize("3");
        activityListApi.setTitle("");
        HttpManager.getInstance().doHttpDeal(activityListApi);
    }

    private void setFirstActivityData(List<FindActivityModel> findActivityModelList){
        MyLog.d("FALCON", "setFirstActivityData = " + findActivityModelList.size());
        // The strip's contents are replaced instead of appended, so refreshing shows the latest
        // three without duplicates.
        horizontalActivityAdapter.clear();
        horizontalActivityAdapter.addAll(findActivityModelList);
        horizontalActivityAdapter.notifyDataSetChanged();
    }

    /**
     * Requests up to 5 news items flagged for the banner, always from page 1 and independent of
     * the list's page counter; both fresh and cached results go to setViewPageData.
     */
    private void getViewPageData() {
        FindCarInfoApi api = new FindCarInfoApi(new HttpOnNextListener<List<FindCarInfoModel>>() {
            @Override
            public void onNext(List<FindCarInfoModel> findCarInfoList) {
                setViewPageData(findCarInfoList);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                BaseResultEntity<List<FindCarInfoModel>> entity = new Gson().fromJson(result,
                        new TypeToken<BaseResultEntity<List<FindCarInfoModel>>>() {
                        }.getType());
                List<FindCarInfoModel> data = entity.getData();
                setViewPageData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "1");
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        api.setPage("1");
        api.setSize("5");
        api.setTitle("");
        api.setShowInBanner("true");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Stores the banner items and builds two parallel lists, image address and subtitle, in the
     * same order, so banner position i matches findCarInfoModelList item i.
     */
    private void setViewPageData(List<FindCarInfoModel> findCarInfoList) {
        findCarInfoModelList.clear();
        findCarInfoModelList.addAll(findCarInfoList);
        ArrayList<String> homePageUrlList = new ArrayList<>();
        ArrayList<String> subTitleList = new ArrayList<>();
        for (FindCarInfoModel findCarInfoModel : findCarInfoList) {
            homePageUrlList.add(findCarInfoModel.getHomePageUrl());
            subTitleList.add(findCarInfoModel.getSubTitle());
        }
        // If the header is not created yet, its onCreateView applies the stored items later.
        if (headBannerFind != null) {
            headBannerFind.setImageResources(homePageUrlList, subTitleList, mAdCycleViewListener);
        }
    }

    /**
     * Loads the strategy cards; both the network result and the cached JSON result are passed to
     * setStrategyList.
     */
    private void getStrategyList() {
        StrategyApi api = new StrategyApi(new HttpOnNextListener<List<FindStrategyModel>>() {
            @Override
            public void onNext(List<FindStrategyModel> findStrategyModelList) {
                setStrategyList(findStrategyModelList);
            }
            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                BaseResultEntity<List<FindStrategyModel>> entity = new Gson().fromJson(result,
                        new TypeToken<BaseResultEntity<List<FindStrategyModel>>>() {
                        }.getType());
                List<FindStrategyModel> data = entity.getData();
                setStrategyList(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Each call builds a new grid adapter with the given items and a new click listener; the view
     * it fills is the grid found in the header's onCreateView.
     */
    private void setStrategyList(List<FindStrategyModel> findStrategyModelList){
        recycleViewStrategy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleViewStrategy.setAdapter(findStrategyAdapter = new FindStrategyAdapter(getActivity()));
        // The spacing decoration is added only on the first call; a repeated call, as on refresh,
        // keeps the one already attached.
        if (itemDecoration == null){
            itemDecoration =  new SpaceDecoration((int)CalriLorUtils.convertDpToPixel(7.28f, getActivity()));
            recycleViewStrategy.addItemDecoration(itemDecoration);
        }
        findStrategyAdapter.addAll(findStrategyModelList);
        findStrategyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<FindStrategyModel>() {
            @Override
            public void onItemClick(View view, int position, FindStrategyModel findStrategyModel) {
                // Without a network connection a tap on a strategy card does nothing.
                if (PhoneUtils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), StrategyActivity.class);
                    intent.putExtra("model", findStrategyModel);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called by the news adapter when the list reaches its end. After one second it either shows
     * the error footer when offline, leaving page unchanged, or moves to the next page and
     * requests it.
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    carInformationAdapter.pauseMore();
                    recyclerViewNews.showError();
                } else {
                    // The page is incremented before the request, and getDataList's error handler
                    // decrements it again if that request fails.
                    page++;
                    getDataList();
                }
            }
        }, 1000);
    }

    /**
     * Supplies the banner with click handling and image loading; click positions refer to
     * findCarInfoModelList in the order set by setViewPageData.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            // Position comes from the banner and matches the stored list's order; the extras
            // mirror the news row click so both open the same detail screen.
            FindCarInfoModel findCarInfoModel = findCarInfoModelList.get(position);
            Intent intent = new Intent(getContext(), InformationDetailActivity.class);
            intent.putExtra("title", findCarInfoModel.getTitle());
            intent.putExtra("content", findCarInfoModel.getContent());
            intent.putExtra("imgUrl", findCarInfoModel.getCoverUrl());
            intent.putExtra("infoId", findCarInfoModel.getInfoId());
            intent.putExtra("isCollect", findCarInfoModel.isCollect());
            intent.putExtra("collectType", "carInfo");
            getActivity().startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images load through GlideUtils with the default banner drawable passed for both
            // fallback images; the load callbacks take no action.
            GlideUtils.loadImage(getActivity(), imageURL,
                    imageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String url, ImageView img, GlideDrawable resource) {
                        }

                        @Override
                        public void onLoadingError(String url, Exception exception) {
                        }
                    }, R.mipmap.default_banner, R.mipmap.default_banner);

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
