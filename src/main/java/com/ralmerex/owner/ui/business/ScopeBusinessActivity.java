/*
 * Loads the bound store's business-scope services and shows them in a three-column grid, opening a
 * web details page or a dialog of sub-items when one is tapped. initViews builds the grid and
 * adapter and then calls getDataList, whose network and cache callbacks both pass their list to
 * setDataList. Tapping an item with no sub-items goes straight to setIntentDetails; tapping one
 * with sub-items opens showTypeDialog, whose own item clicks also end in setIntentDetails. The
 * session and the store id read from preferences are attached both to the list request and to
 * every details request.
 */
package com.ralmerex.owner.ui.business;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.ScopeBusinessAdapter;
import com.ralmerex.owner.adapter.ScopeBusinessSelectAdapter;
import com.ralmerex.owner.api.ScopeBusinessApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ScopeBusinessModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ScopeBusinessActivity extends BaseActivity {
	/**
	 * Filled in by ScopeBusinessActivity_ViewBinding and set back to null by its unbind.
	 */
	@BindView(R.id.easy_recycleview)
	EasyRecyclerView recyclerView;
	/**
	 * Holds the top-level list; setDataList fills it, the click listener reads from it, and the
	 * dialog's dismiss listener refreshes it.
	 */
	private ScopeBusinessAdapter adapter;
	/**
	 * Replaced on every showTypeDialog call, so dismiss in the sub-item listener always acts on
	 * the dialog currently shown.
	 */
	private Dialog mTypeDialog;
	private ScopeBusinessSelectAdapter scopeBusinessSelectAdapter;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_scope_business;
	}

	@Override
	protected void initInjector() {
	}

	@Override
	protected void initViews() {
		getToolbarTitle().setText(R.string.store_scope_business);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.addItemDecoration(new RecycleViewDivider(
				this, 1, R.drawable.shape_scopebusniess_divider_decoration));
		adapter = new ScopeBusinessAdapter(this);
		recyclerView.setAdapterWithProgress(adapter);
		// Both error callbacks call resumeMore on the adapter.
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
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ScopeBusinessModel>() {
			@Override
			public void onItemClick(View view, int position, ScopeBusinessModel o) {
				// An item whose subs are null or empty is a leaf and opens its details only while
				// the network is connected; offline the tap does nothing. Otherwise the tapped
				// row's name is tinted with the theme color and the sub-item dialog opens.
				if (o.getSubs() == null || o.getSubs().size() == 0) {
					if (PhoneUtils.isNetworkConnected(ScopeBusinessActivity.this)) {
						setIntentDetails(o.getStoreServiceId() + "");
					}
				} else {
					((TextView) view.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.appThemeColor));
					showTypeDialog(o);
				}
			}
		});
		getDataList();
	}

	/**
	 * Shows the item's subs in a three-column grid inside a dialog that closes on back or on an
	 * outside touch.
	 */
	private void showTypeDialog(final ScopeBusinessModel scopeBusinessModel) {
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		mTypeDialog = new Dialog(ScopeBusinessActivity.this, R.style.AlertDialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_scope_business, null);
		RecyclerView typeRecyclerView = ((RecyclerView) view.findViewById(R.id.rv_archive_add_type));
		typeRecyclerView.setLayoutManager(new GridLayoutManager(ScopeBusinessActivity.this, 3));
		scopeBusinessSelectAdapter = new ScopeBusinessSelectAdapter(this, scopeBusinessModel.getSubs());
		typeRecyclerView.setAdapter(scopeBusinessSelectAdapter);
		// More than six subs means more than two rows of three, so the grid is fixed at 114dp; for
		// example 7 subs make three rows inside that height. With six or fewer the layout's own
		// height is kept.
		if (scopeBusinessModel.getSubs().size() > 6) {
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) typeRecyclerView.getLayoutParams();
			linearParams.height = PhoneUtils.dip2px(ScopeBusinessActivity.this, 114);
			typeRecyclerView.setLayoutParams(linearParams);
		}
		mTypeDialog.setContentView(view);
		mTypeDialog.setCancelable(true);
		mTypeDialog.setCanceledOnTouchOutside(true);
		mTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Rebinds every row after the dialog closes, so the name tinted on tap is redrawn
				// through the adapter's own binding.
				adapter.notifyDataSetChanged();
			}
		});
		scopeBusinessSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object item, View view) {
				// position indexes the same subs list that was handed to
				// scopeBusinessSelectAdapter, so it picks the tapped sub-item.
				mTypeDialog.dismiss();
				if (PhoneUtils.isNetworkConnected(ScopeBusinessActivity.this)) {
					setIntentDetails(scopeBusinessModel.getSubs().get(position).getStoreServiceId() + "");
				}
			}
		});
		Window dialogWindow = mTypeDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Dialog width is 86% of the display width, truncated to an int; a 1080px display gives
		// 928.8, stored as 928.
		lp.width = (int) (display.getWidth() * 0.86);
		dialogWindow.setAttributes(lp);
		mTypeDialog.show();
	}

	/**
	 * Builds a query string from the session, the store id stored under the current account's name
	 * plus a fixed suffix (0 when unset) and the given service id, and passes it to
	 * ProjectDetailsWebviewActivity inside a WebViewRequestParam.
	 */
	public void setIntentDetails(String string) {
		WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/order/serviceInfo");
		param.setRequestMethod(1);
		param.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(ScopeBusinessActivity.this).getSession() +
				"&storeId=" + SharedPreferencesUtils.getParam(ScopeBusinessActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) +
				"&storeServiceId=" + string);
		param.setTitle("服务详情");
		Intent intent = new Intent(ScopeBusinessActivity.this, ProjectDetailsWebviewActivity.class);
		intent.putExtra("czy_ownertransmission_content", param);
		startActivity(intent);
	}

	@Override
	protected void updateViews() {


	}

	/**
	 * Session and store id must be set on the api before doHttpDeal sends it.
	 */
	private void getDataList() {
		ScopeBusinessApi api = new ScopeBusinessApi(new HttpOnNextListener<List<ScopeBusinessModel>>() {
			@Override
			public void onNext(List<ScopeBusinessModel> model) {
				setDataList(model);

			}

			@Override
			public void onCacheNext(String string) {
				super.onCacheNext(string);
				// The cached response is a raw JSON string, so it is parsed into the same
				// BaseResultEntity wrapper and only its data list is used.
				Gson gson = new Gson();
				BaseResultEntity<List<ScopeBusinessModel>> entity = gson.fromJson(string, new TypeToken<BaseResultEntity<List<ScopeBusinessModel>>>() {
				}.getType());
				setDataList(entity.getData());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PhoneUtils.ShowToastMessage(ScopeBusinessActivity.this, e.getMessage());

			}
		}, this);
		api.setSession(UserHelper.getInstance().getSessionInfoModel(ScopeBusinessActivity.this).getSession());
		api.setStoreId(SharedPreferencesUtils.getParam(ScopeBusinessActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
		HttpManager.getInstance().doHttpDeal(api);

	}

	/**
	 * addAll appends to what the adapter already holds; the empty view is shown only when the
	 * total is still zero after appending.
	 */
	private void setDataList(List<ScopeBusinessModel> scopeBusinessModels) {
		adapter.addAll(scopeBusinessModels);
		if (adapter.getAllData().size() == 0) {
			recyclerView.setEmptyView(R.layout.view_empty_common);
			recyclerView.showEmpty();
		}
	}
}
