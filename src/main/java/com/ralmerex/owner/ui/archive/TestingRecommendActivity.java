/*
 * Shows recommended goods and services as two lists, both read as serializable lists from the
 * launching intent. initViews sets the title, gives each RecyclerView a vertical layout manager
 * and calls setAdapter. setAdapter fills one adapter per list and hides a section title when its
 * list is missing or empty. It also wires taps: a service opens a web detail page built from the
 * item's store and type ids, and a goods item opens the goods detail screen.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.TestingRecommendAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：检测推荐商品/服务
 **/
public class TestingRecommendActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;

    @BindView(R.id.recyler_service)
    MyRecyclerView recylerService;

    @BindView(R.id.recyler_goods)
    MyRecyclerView recylerGoods;

    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;

    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;

    /**
     * Two instances of the same adapter class, one per list, are created in setAdapter, so each
     * list keeps its own data and click listener.
     */
    TestingRecommendAdapter testingRecommendAdapterService;
    TestingRecommendAdapter testingRecommendAdapterGoods;

    /**
     * These empty lists are replaced in setAdapter by the intent extras, which may be null when
     * the extra is absent.
     */
    private List<TestingDetailsModel.OrderItemModel> serviceList= new ArrayList<>();
    private List<TestingDetailsModel.OrderItemModel> goodsList= new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_testing_recommend;
    }

    /**
     * Left empty because this screen takes all its data from intent extras.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("推荐商品/服务");
        recylerGoods.setLayoutManager(new LinearLayoutManager(this));
        recylerService.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化页面控件
        ButterKnife.bind(this);
    }

    public void setAdapter(){

        // Unchecked casts: the extras keyed "goodsList" and "serviceList" must hold lists of
        // OrderItemModel, and getSerializableExtra returns null when a key is missing.
        goodsList = (List<TestingDetailsModel.OrderItemModel>) getIntent().getSerializableExtra("goodsList");
        serviceList = (List<TestingDetailsModel.OrderItemModel>) getIntent().getSerializableExtra("serviceList");

        testingRecommendAdapterService = new TestingRecommendAdapter(this);
        testingRecommendAdapterGoods = new TestingRecommendAdapter(this);
        // Each list gets a 0.6dp divider, converted to pixels for the current screen density.
        recylerGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                PhoneUtils.dip2px(this,0.6f), getResources().getColor(R.color.divider_list)));
        recylerService.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,
                PhoneUtils.dip2px(this,0.6f), getResources().getColor(R.color.divider_list)));
        // The adapters are attached before they hold data; addAll below fills them afterwards.
        recylerGoods.setAdapter(testingRecommendAdapterGoods);
        recylerService.setAdapter(testingRecommendAdapterService);

        // A null or empty list only hides its section title; the RecyclerView stays attached with
        // an empty adapter.
        if(goodsList == null || goodsList.size() ==0){
            tvGoodsTitle.setVisibility(View.GONE);
        }else {
            testingRecommendAdapterGoods.addAll(goodsList);
        }
        if (serviceList == null || serviceList.size() == 0) {
            tvServiceTitle.setVisibility(View.GONE);
        }else {
            testingRecommendAdapterService.addAll(serviceList);
        }
        testingRecommendAdapterService.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<TestingDetailsModel.OrderItemModel>() {
            @Override
            public void onItemClick(View view, int position, TestingDetailsModel.OrderItemModel model) {
                WebViewRequestParam webViewRequestParam =new WebViewRequestParam("https://api.carservice.example/own/order/serviceInfo");
                webViewRequestParam.setRequestMethod(1);
                // Builds a query string for the web page. For example, storeId 12 and itemTypeId
                // "7" give "session=<current
                // session>&storeId=12&storeServiceId=7&isDisplayBtn=false".
                webViewRequestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(TestingRecommendActivity.this).getSession() + "&storeId="+ model.getStoreId()+"&storeServiceId="+model.getItemTypeId() +"&isDisplayBtn="+String.valueOf(false));
                webViewRequestParam.setTitle("服务详情");
                Intent intent = new Intent(TestingRecommendActivity.this, ProjectDetailsWebviewActivity.class);
                // The whole request object, with URL, method, params and title, travels to the web
                // detail activity as one extra under this key.
                intent.putExtra("czy_ownertransmission_content",webViewRequestParam);
                startActivity(intent);
            }
        });
        testingRecommendAdapterGoods.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<TestingDetailsModel.OrderItemModel>() {
            @Override
            public void onItemClick(View view, int position, TestingDetailsModel.OrderItemModel model) {
                // The item type id must be a decimal integer string, so "105" becomes goodsId 105,
                // while a non-numeric id makes parseInt throw NumberFormatException. isHide is
                // always sent as true.
                startActivity(new Intent(TestingRecommendActivity.this,GoodsDetailActivity.class)
                        .putExtra("goodsId",Integer.parseInt(model.getItemTypeId())).putExtra("isHide",true));
            }
        });
    }
}
