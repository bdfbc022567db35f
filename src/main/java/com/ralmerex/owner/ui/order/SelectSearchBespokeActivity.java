/*
 * Search screen for picking bespoke services. It takes the already-selected services from the
 * launching intent, fetches a grid of frequent service tags at start, and shows a paged result
 * list queried by service name. Tapping a tag or the search icon sets ServiceName and calls
 * onRefresh, which resets page to 1 and replaces the rows. Reaching the list end calls onLoadMore,
 * which advances page and appends rows. Both Up and Back return the adapter's selected list under
 * "bespoke" with result code 10001, and tapping a result row opens a web detail page for that
 * service.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.SelectBespokeAdapter;
import com.ralmerex.owner.adapter.SelectBespokeTabAdapter;
import com.ralmerex.owner.api.OrderSelectBespokeSelectApi;
import com.ralmerex.owner.api.OrderSerchLeatlyApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BaseCurrencyListModel;
import com.ralmerex.owner.entity.OderSerchLeatlyListModel;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.KeyboardUtils;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.calrilor.CalriLorUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.SpaceDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSearchBespokeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		RecyclerArrayAdapter.OnLoadMoreListener {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView			toolbarTitle;
	@BindView(R.id.et_search)
	EditText			etSearch;
	@BindView(R.id.recyler_select)
	EasyRecyclerView	recylerSelect;
	@BindView(R.id.recyler_seletc_tab)
	RecyclerView		recylerSeletcTab;
	/**
	 * Frequent tags filled by getLeatlyList; tag clicks index into it by position, so its order
	 * must match what the tab adapter displays.
	 */
	private List<OderSerchLeatlyListModel>		list		= new ArrayList<>();
	/**
	 * One-based page sent with each query: onRefresh sets it to 1, onLoadMore increments it before
	 * requesting, and a failed load-more decrements it so the same page is requested again.
	 */
	private int									page		= 1;
	/**
	 * Posts the one-second delayed refresh and load-more runnables.
	 */
	private Handler								handler		= new Handler();
	/**
	 * ServiceName is the query text getDataList sends; it is set by a tag click or by the search
	 * button.
	 */
	private String								session = "", ServiceName;
	
	private List<SelectBespokeListModel>		dataList	= new ArrayList<>();
	/**
	 * Selections passed in by the caller; they become the adapter's selected list, which is what
	 * gets returned on exit.
	 */
	private List<SelectBespokeListModel>		bespokelist	= new ArrayList<>();
	private SelectBespokeAdapter				adapter;
	SelectBespokeTabAdapter						selectBespokeAdapter;
	
	private String serchName;
	
	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_select_search_bespoke;
	}

	@Override
	protected void initInjector() {
	}

	@Override
	protected void initViews() {
		// The extra is optional; without it the empty list initialised above is kept.
		if (getIntent().getSerializableExtra("bespoke") != null) {
			bespokelist = (List<SelectBespokeListModel>) getIntent().getSerializableExtra("bespoke");
		}
	
		toolbarTitle.setText("搜索");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("");
		session = UserHelper.getInstance().getSessionInfoModel(this).getSession();
		recylerSelect.setLayoutManager(new LinearLayoutManager(this));
		recylerSelect.setAdapterWithProgress(adapter = new SelectBespokeAdapter(this));
		recylerSelect.setEmptyView(R.layout.order_empty_view);
		recylerSelect.setErrorView(R.layout.view_error_refresh);
		// Registers this activity as the load-more listener, so reaching the footer calls
		// onLoadMore.
		adapter.setMore(R.layout.view_more, this);
		adapter.setNoMore(R.layout.view_nomore);
	
		// The selected list is handed over before any rows arrive, so rows already chosen can show
		// as selected.
		adapter.setSelectedList(bespokelist);
		adapter.addAll(dataList);
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<SelectBespokeListModel> (){
				@Override
				public void onItemClick(View view, int position, SelectBespokeListModel model) {
					// 跳转服务详情 查看详情H5
					WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.shop.example/own/order/serviceInfo");
					webViewRequestParam.setRequestMethod(1);
					// Query string holds the session, the store id read from preferences under the
					// account name plus a fixed suffix (default 0), and the tapped row's
					// storeServiceId.
					webViewRequestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(SelectSearchBespokeActivity.this).getSession() + "&storeId=" + SharedPreferencesUtils.getParam(SelectSearchBespokeActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "&storeServiceId=" + model.getStoreServiceId());
					webViewRequestParam.setTitle("服务详情");
					Intent intent = new Intent(SelectSearchBespokeActivity.this, ProjectDetailsWebviewActivity.class);
					intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
					startActivity(intent);
				}
		});
		recylerSelect.setRefreshListener(this);
		// This replaces the empty view set earlier, and the list starts in the empty state because
		// no result query has run yet.
		recylerSelect.setEmptyView(R.layout.view_empty_common);
		recylerSelect.showEmpty();
		// Only tags load at start; results appear after a tag tap or a search.
		getLeatlyList();
	}
	
		@Override
		protected void updateViews() {

		}
	
	/**
	 * Builds a query for 50 rows of ServiceName at the current page. When isFirst is true, the old
	 * rows are cleared only once the new page arrives, so a refresh replaces the content;
	 * otherwise the rows are appended.
	 */
	private void getDataList(final boolean isFirst) {
		OrderSelectBespokeSelectApi orderSelectBespokeSelectApi = null;
		orderSelectBespokeSelectApi = new OrderSelectBespokeSelectApi(new HttpOnNextListener<BaseCurrencyListModel<SelectBespokeListModel>>() {
			@Override
			public void onNext(BaseCurrencyListModel<SelectBespokeListModel> selectBespokeListModel) {
				if (isFirst) {
					adapter.clear();
				}
				setDataList(selectBespokeListModel);
			}
		
			@Override
			public void onCacheNext(String string) {
				super.onCacheNext(string);
				BaseResultEntity <BaseCurrencyListModel<OrdersListModel> > listHttpResult = new Gson().fromJson(string, new TypeToken<BaseResultEntity<OrdersListModel>>() {
				}.getType());
			
			}
		
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Only load-more rolls back: page returns to the failed value and the footer
				// pauses so the user can retry, while a failed refresh leaves page at 1.
				if (!isFirst) {
					page--;
					adapter.pauseMore();
				}
				PhoneUtils.ShowToastMessage(SelectSearchBespokeActivity.this, e.getMessage());
			}
		}, this);
		orderSelectBespokeSelectApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		orderSelectBespokeSelectApi.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
		orderSelectBespokeSelectApi.setPage(page + "");
		orderSelectBespokeSelectApi.setServiceName(ServiceName);
		orderSelectBespokeSelectApi.setSize("50");
		HttpManager.getInstance().doHttpDeal(orderSelectBespokeSelectApi);
	}
	
	private void setDataList(BaseCurrencyListModel<SelectBespokeListModel> list) {
		// Fewer than 9 rows is taken as the last page: 5 rows stops the load-more footer, while 50
		// rows keeps it active.
		if (list.getList().size() < 9) {
			adapter.stopMore();
		}
		
		adapter.addAll(list.getList());
		// The empty view shows only if no rows exist at all after appending.
		if (adapter.getAllData().size() == 0) {
			recylerSelect.showEmpty();
		}
	}
	
	//获取常用标签
	private void getLeatlyList() {
		// Requests up to 8 tags for the bound store; results from the network and from the cache
		// are both appended to list, and setTabData then rebuilds the grid.
		OrderSerchLeatlyApi serchLeatlyApi = null;
		serchLeatlyApi = new OrderSerchLeatlyApi(new HttpOnNextListener<BaseResultEntity<List<OderSerchLeatlyListModel>>>() {
			@Override
			public void onNext(BaseResultEntity <List<OderSerchLeatlyListModel> > entity) {
				list.addAll(entity.getData());
				setTabData();
			}
		
			@Override
			public void onCacheNext(String string) {
				super.onCacheNext(string);
				BaseResultEntity<List<OderSerchLeatlyListModel>> listHttpResult = new Gson().fromJson(string, new TypeToken<BaseResultEntity<List<OderSerchLeatlyListModel>>>() {
				}.getType());
				list.addAll(listHttpResult.getData());
				setTabData();
			}
		
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PhoneUtils.ShowToastMessage(SelectSearchBespokeActivity.this, e.getMessage());
			}
		}, this);
		serchLeatlyApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		serchLeatlyApi.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
		serchLeatlyApi.setSize("8");
		HttpManager.getInstance().doHttpDeal(serchLeatlyApi);
	}
	
	/*** 设置标签的布局管理器和分割线管理器
	 *
	 */
	public void setTabData() {
		// Creates a new tab adapter over the shared list in a three-column grid with 8dp spacing,
		// including the outer edges.
		selectBespokeAdapter = new SelectBespokeTabAdapter(this, list);
		recylerSeletcTab.setAdapter(selectBespokeAdapter);
		recylerSeletcTab.setLayoutManager(new GridLayoutManager(this, 3));
		int m8 = (int) CalriLorUtils.convertDpToPixel(8, this);
		SpaceDecoration itemDecoration = new SpaceDecoration(m8);
		itemDecoration.setPaddingEdgeSide(true);
		itemDecoration.setPaddingStart(true);
		recylerSeletcTab.addItemDecoration(itemDecoration);
		selectBespokeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object item, View view) {
				// A null service name becomes "", and the same value fills serchName, the search
				// box and ServiceName.
				serchName = StringUtils.getString(list.get(position).getServiceName(), "");
				// The tapped index is stored as a string to mark the highlighted tag; the search
				// button later parses it back to an index into list.
				selectBespokeAdapter.setIsPostin(position + "");
				etSearch.setText(StringUtils.getString(list.get(position).getServiceName(), ""));
				ServiceName = StringUtils.getString(list.get(position).getServiceName(), "");
				if (!StringUtils.isEmpty(ServiceName)){
					// Puts the cursor after the inserted text.
					etSearch.setSelection(ServiceName.length());
				}
				// Starts a fresh first-page search for the tapped tag.
				onRefresh();
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent i = new Intent();
			// The cast needs the adapter's runtime list to be Serializable, or putExtra cannot
			// store it.
			i.putExtra("bespoke", (Serializable) adapter.getSelectedList());
			// The caller gets 10001 rather than RESULT_OK, on this path and the Back path alike.
			setResult(10001, i);
			SelectSearchBespokeActivity.this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the key here skips the default back handling, so the result is always set
		// before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回时把已选列表带回上一页
			Intent i = new Intent();
			i.putExtra("bespoke",(Serializable) adapter.getSelectedList());
			setResult(10001,i);
			SelectSearchBespokeActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	
	@Override
	public void onLoadMore() {
		// After a one-second delay: when offline, the footer pauses and the error view shows with
		// page unchanged; when online, page advances and the next page is appended.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!PhoneUtils.isNetworkConnected(SelectSearchBespokeActivity.this)) {
					adapter.pauseMore();
					recylerSelect.showError();
				}else{
					page++;
					getDataList(false);
				}
			}
		}, 1000);
		
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (!PhoneUtils.isNetworkConnected(SelectSearchBespokeActivity.this)) {
					adapter.pauseMore();
					recylerSelect.showError();
				} else {
					// Restarts from the first page; the old rows stay visible until
					// getDataList(true) receives the new ones.
					page = 1;
					getDataList(true);
				}
			}
		}, 1000);
	}

	@OnClick(R.id.img_search)
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.img_search:
				// Empty input only shows a toast, and no request is sent.
				if (etSearch.getText().toString().isEmpty()){
					PhoneUtils.ShowToastMessage(this, "你还未输入搜索的内容");
					return;
				}
				ServiceName = etSearch.getText().toString();
				//判断下当前输入的是否是常用列表中的数据 ，如果不是就设置为消失
				if (selectBespokeAdapter!=null&&selectBespokeAdapter.getIsPostin()!=null
						&&!selectBespokeAdapter.getIsPostin().isEmpty()&&!ServiceName.equals(list.get(Integer.parseInt(selectBespokeAdapter.getIsPostin())).getServiceName())){
					// The tag highlight is cleared when the typed text no longer equals the
					// highlighted tag's name: with tag "Wash" highlighted, typing "Wax" resets
					// isPostin to "".
					selectBespokeAdapter.setIsPostin("");
				}
				// Hides the keyboard before the delayed refresh runs.
				KeyboardUtils.hideSoftInput(this);
				onRefresh();
				break;
		}
	}
}
