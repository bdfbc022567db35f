/*
 * Shows a paged list of recommended activities and opens a screen for whichever item is tapped.
 * initViews sets up the list, its load-more, no-more and error footers and the tap routing, then
 * calls onRefresh to load the first page. onRefresh and onLoadMore each wait one second, then
 * reset or advance the shared page counter and call getActivityRecommond. That method requests the
 * page with the session and a size of 10. Network results and cached JSON both go to
 * setActivityRecommonData, which appends rows and ends load-more when a page comes back short.
 */
package com.ralmerex.owner.ui.information;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.FindActivityRecommondAdapter;
import com.ralmerex.owner.api.BannerToFindActivityApi;
import com.ralmerex.owner.api.FindActivityListApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BannerToActivityModel;
import com.ralmerex.owner.entity.FindActivityModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.NewWebViewActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.List;

/**
 * Implements both listener interfaces so the adapter's load-more footer can call onLoadMore and
 * the swipe gesture can call onRefresh on this same object.
 */
public class RecommendActivityListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;

    private FindActivityRecommondAdapter findActivityRecommondAdapter;

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * activity, the main thread, and posted runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * One-based index of the last requested page, shared by refresh, load-more and the request
     * builder; refresh sets it back to 1 and load-more increments it before each request.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.more_activity);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // The adapter field is assigned inside this call, so this line must run before any of the
        // footer and click setup below that uses the field.
        easyRecyclerView.setAdapterWithProgress(findActivityRecommondAdapter = new FindActivityRecommondAdapter(this));
        // Registers this activity as the load-more listener; reaching the view_more footer at the
        // end of the list triggers onLoadMore.
        findActivityRecommondAdapter.setMore(R.layout.view_more, this);
        findActivityRecommondAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Clicking the no-more footer re-enables load-more, so the user can ask for
                // further pages after the list was stopped.
                findActivityRecommondAdapter.resumeMore();
            }
        });
        findActivityRecommondAdapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Re-arms load-more as soon as the error footer appears, so the next scroll to the
                // end tries again.
                findActivityRecommondAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                findActivityRecommondAdapter.resumeMore();
            }
        });
        findActivityRecommondAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<FindActivityModel>() {

            @Override
            public void onItemClick(View view, int position, FindActivityModel item) {

                // Link type and URL must be non-null, because equals and contains are called on
                // them directly. Type "url" opens a web screen; any other type opens the detail
                // screen.
                if (item.getLinkType().equals("url")) {
                    MyLog.d("HERON","url=========="+item.getUrl());

                    // URL substrings are tested in order and the first match wins. This branch
                    // ignores the item's own URL and uses a fixed address. It sends the session as
                    // the params with request method 1, while every other web branch uses method
                    // 2.
                    if (item.getUrl().contains("own/shop/luckDraw")){
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.carowner.example/own/shop/luckDraw");

                        webViewRequestParam.setRequestMethod(1);
                        webViewRequestParam.setParams("session="+ UserHelper.getInstance().getSession(RecommendActivityListActivity.this));
                        webViewRequestParam.setTitle("转盘抽奖");
                        Intent intents=new Intent(RecommendActivityListActivity.this, LuckDrawWebviewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        startActivity(intents);
                    }else if (item.getUrl().contains("/own/shop/doubleEleven")) {
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam(item.getUrl());
                        webViewRequestParam.setRequestMethod(2);
                        Intent intents=new Intent(RecommendActivityListActivity.this, WebViewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        intents.putExtra("type", "doubleEleven");
                        intents.putExtra("mFromTypeId",""+item.getGoodsActivityId());
                        startActivity(intents);

                    }else if (item.getUrl().contains("/own/shop/sunburn")) {
                        // This branch and the two after it each open NewWebViewActivity with a
                        // fixed address and a fixed title. None of them passes a type or an id
                        // extra.
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.carowner.example/own/shop/sunburn");
                        webViewRequestParam.setRequestMethod(2);
                        webViewRequestParam.setTitle("晒评价,领现金券");
                        Intent intents=new Intent(RecommendActivityListActivity.this, NewWebViewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        startActivity(intents);

                    }else if (item.getUrl().contains("own/shop/club")) {
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.carowner.example/own/shop/club");
                        webViewRequestParam.setRequestMethod(2);
                        webViewRequestParam.setTitle("FM908");
                        Intent intents=new Intent(RecommendActivityListActivity.this, NewWebViewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        startActivity(intents);

                    }else if (item.getUrl().contains("own/shop/businessDaily")) {
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.carowner.example/own/shop/businessDaily");
                        webViewRequestParam.setRequestMethod(2);
                        webViewRequestParam.setTitle("安徽商报");
                        Intent intents=new Intent(RecommendActivityListActivity.this, NewWebViewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        startActivity(intents);

                    } else {
                        // Fallback for any other URL: the item's own URL, a fixed type label and
                        // the activity id, shown in WebViewActivity.
                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam(item.getUrl());
                        webViewRequestParam.setRequestMethod(2);
                        Intent intents=new Intent(RecommendActivityListActivity.this, WebViewActivity.class);
                        intents.putExtra("czy_ownertransmission_content",webViewRequestParam);
                        intents.putExtra("type", "天天爱车管家");
                        intents.putExtra("mFromTypeId",""+item.getGoodsActivityId());
                        startActivity(intents);
                        MyLog.e("wren","比价活动");
                    }
                }else {
                    // The detail screen receives description1 as its content and the logo as its
                    // image, with collect type "activity"; no collect flag is passed here.
                    Intent intent = new Intent(RecommendActivityListActivity.this, InformationDetailActivity.class);

                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("content", item.getDescription1());
                    intent.putExtra("imgUrl", item.getLogo());
                    intent.putExtra("infoId", item.getGoodsActivityId());
                    intent.putExtra("collectType", "activity");

                    startActivity(intent);
                }

            }
        });
        easyRecyclerView.setRefreshListener(this);
        // Loads the first page through the same path as a swipe, so the first load also waits the
        // one-second delay.
        onRefresh();

    }

    @Override
    protected void updateViews() {
    }

    @Override
    public void onRefresh() {
        easyRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the list before resetting the page, so page 1 rows are not appended after
                // rows from an earlier load.
                findActivityRecommondAdapter.clear();
                page = 1;
                getActivityRecommond();
            }
        }, 1000);
    }

    /**
     * Fetches banner entries and turns each one into a list row. Description fills both the title
     * and description1, picUrl becomes the logo, contactType becomes the link type and contactId
     * becomes the URL. A banner whose contact type is "url" therefore goes through the URL routing
     * above, with its contactId used as the address.
     */
    private void bannerToActivity(){
        BannerToFindActivityApi bannerToFindActivityApi=new BannerToFindActivityApi(new HttpOnNextListener<List<BannerToActivityModel>>() {
            @Override
            public void onNext(List<BannerToActivityModel> list) {
                MyLog.e("wren","list=="+list.size());

                if (list.size()>0){
                    for (int i=0;i<list.size();i++){
                        FindActivityModel activityModel=new FindActivityModel();
                        activityModel.setTitle(list.get(i).getDescription());
                        activityModel.setDescription1(list.get(i).getDescription());
                        activityModel.setLogo(list.get(i).getPicUrl());
                        activityModel.setLinkType(list.get(i).getContactType());
                        activityModel.setUrl(list.get(i).getContactId());
                        findActivityRecommondAdapter.add(activityModel);
                    }
                    findActivityRecommondAdapter.notifyDataSetChanged();
                }
            }
        },this);
        bannerToFindActivityApi.setSession(UserHelper.getInstance().getSession(this));
        HttpManager.getInstance().doHttpDeal(bannerToFindActivityApi);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks the network before incrementing the page, so an offline attempt does not
                // skip a page. The error view it shows triggers onErrorShow, which resumes
                // load-more.
                if(!PhoneUtils.isNetworkConnected(RecommendActivityListActivity.this)){
                    findActivityRecommondAdapter.pauseMore();
                    easyRecyclerView.showError();
                    return;
                }
                // Advances before requesting; after page 1 has loaded, the first load-more asks
                // for page 2.
                page ++;
                getActivityRecommond();
            }
        }, 1000);

    }

    private void getActivityRecommond(){
        // Both data callbacks, fresh data in onNext and cached JSON in onCacheNext, end in
        // setActivityRecommonData. onError only shows the message as a toast and leaves the page
        // counter unchanged.
        FindActivityListApi findActivityListApi = new FindActivityListApi(new HttpOnNextListener<List<FindActivityModel>>() {
            @Override
            public void onNext(List<FindActivityModel> list) {
                setActivityRecommonData(list);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // FindActivityModel objects rather than plain maps; the cast below is unchecked.
                BaseResultEntity resultEntity = new Gson().fromJson(result,
                        new TypeToken<BaseResultEntity<List<FindActivityModel>>>(){}.getType());
                setActivityRecommonData((List<FindActivityModel>) resultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(RecommendActivityListActivity.this, e.getMessage());
            }
        }, this, page + "");
        findActivityListApi.setSession(UserHelper.getInstance().getSession(this));
        findActivityListApi.setPage(page + "");
        // Each page asks for 10 rows.
        findActivityListApi.setSize(10 + "");
        findActivityListApi.setTitle("");
        HttpManager.getInstance().doHttpDeal(findActivityListApi);
    }
    private void setActivityRecommonData(List<FindActivityModel> list){
            // A page with fewer than 9 rows ends load-more. For example, 8 rows stop it, while 9
            // or 10 keep the footer active.
            if (list.size() < 9) {
                findActivityRecommondAdapter.stopMore();
            }
        // An empty page while offline shows the error view and returns before adding anything. An
        // empty page while online has already stopped load-more on the check above.
        if (list.size() ==0 && !PhoneUtils.isNetworkConnected(RecommendActivityListActivity.this)){
            findActivityRecommondAdapter.pauseMore();
            easyRecyclerView.showError();
            return;
        }

        findActivityRecommondAdapter.addAll(list);
    }

}
