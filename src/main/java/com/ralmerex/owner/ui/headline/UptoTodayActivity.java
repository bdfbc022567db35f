/*
 * Shows the goods list for one category, whose name arrives as the "title" extra and serves both
 * as the toolbar text and as the request type. onRefresh also runs once at start; it clears the
 * adapter and sends a single request with no paging. Live and cached replies both go to
 * setDataList, which fills the list, shows an empty view when there are no goods and loads the
 * reply's logo into the header image. A failed request also shows the empty view. Tapping a row
 * opens GoodsDetailActivity for that goods id.
 */
package com.ralmerex.owner.ui.headline;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.UptoTodayAdapter;
import com.ralmerex.owner.api.UptoTodayApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.UptoTodayModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class UptoTodayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;


    private UptoTodayAdapter adapter;
    /**
     * Set when the adapter creates the header view, then filled with the logo from each reply.
     */
    private ImageView imgHeadUptoToday;
    /**
     * Category name from the launching intent, reused as the request type on every refresh.
     */
    private String title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        getToolbarTitle().setText(title);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        easyRecyclerView.setAdapterWithProgress(adapter = new UptoTodayAdapter(this));
        easyRecyclerView.setRefreshListener(this);
        // Sends the first request before the header is added below.
        onRefresh();


        // The adapter builds this header, and its view creation is where imgHeadUptoToday gets its
        // value.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(UptoTodayActivity.this).inflate
                        (R.layout.head_upto_toaday, null);
                imgHeadUptoToday = ((ImageView) view.findViewById(R.id.img_head_upto_today));
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<UptoTodayModel.GoodsListBean>() {
            @Override
            public void onItemClick(View view, int position, UptoTodayModel.GoodsListBean bean) {
                Intent intent = new Intent(UptoTodayActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId",bean.getGoodsId());
                // The fixed values "1" and "0" are sent with every goods id opened from this
                // screen.
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });

    }

    private void UptoTodayData(String title) {
        UptoTodayApi api = new UptoTodayApi(new HttpOnNextListener<UptoTodayModel>() {
            @Override
            public void onNext(UptoTodayModel uptoTodayModel) {
                setDataList(uptoTodayModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // A cached reply is raw JSON, so it is parsed into the same wrapper as a live
                // reply, and both paths share setDataList.
                BaseResultEntity<UptoTodayModel> baseResultEntity = new Gson()
                        .fromJson(string, new TypeToken<BaseResultEntity<UptoTodayModel>>() {
                        }.getType());
                setDataList(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure replaces the list with the empty view instead of showing a message.
                easyRecyclerView.setEmptyView(R.layout.view_empty_common);
                easyRecyclerView.showEmpty();
            }
        }, this);
        api.setType(title);
        // Logged-in users send their stored session; otherwise an empty session string is sent.
        if (UserHelper.getInstance().isLogined()) {
            api.setSession(UserHelper.getInstance().getSessionInfoModel(UptoTodayActivity.this)
                    .getSession());
        } else {
            api.setSession("");
        }

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(UptoTodayModel uptoTodayModel) {
        adapter.addAll(uptoTodayModel.getGoodsList());
        // Counts all adapter data after the add; because onRefresh clears first, zero means the
        // reply had no goods.
        if (adapter.getAllData().size() == 0) {
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
        // Loads the logo into the header image even when the list is empty, passing default_banner
        // for both trailing image arguments; the listener ignores both outcomes.
        GlideUtils.loadImage(UptoTodayActivity.this, uptoTodayModel.getLogo(), imgHeadUptoToday,
                new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String name, ImageView view,
                                                  GlideDrawable resource) {

                    }

                    @Override
                    public void onLoadingError(String imageUrl, Exception e) {

                    }
                },R.mipmap.default_banner,R.mipmap.default_banner);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onRefresh() {
        // There is no delay or page counter, so each refresh drops all rows and fetches the whole
        // list again for the same title.
        adapter.clear();
        UptoTodayData(title);
    }
}
