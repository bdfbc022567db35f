/*
 * Shows one service's name and fetches its description from the server. initViews reads
 * serviceName and storeServiceId from the launching intent, puts the name in the toolbar and the
 * name view, and then calls showDetail. showDetail sends the session, the bound store id and the
 * service id, and writes the returned description into tvServiceNameDescription. Errors show a
 * toast with the exception message; cached data is left to the base listener.
 */
package com.ralmerex.owner.ui.business;

import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.ScopeBusinessDetailApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ScopeBusinessDetailModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;

public class ScopeBusinessDetailActivity extends BaseActivity {

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_scopebusiness_detail;
	}

	@Override
	protected void initInjector() {

	}

	@Override
	protected void initViews() {

		// getStringExtra yields null when the extra is missing, which replaces the "title"
		// default.
		serviceName = getIntent().getStringExtra("serviceName");
		// When the extra is missing, 0 is kept and sent to the server as "0".
		storeServiceId = getIntent().getIntExtra("storeServiceId", 0);
		getToolbarTitle().setText(serviceName);
		tvServiceName.setText(serviceName);
		showDetail();
	}

	@Override
	protected void updateViews() {
	}

	private int storeServiceId = 0;
	private String serviceName = "title";
	@BindView(R.id.tv_servicename)
	TextView tvServiceName;
	@BindView(R.id.tv_servicename_description)
	TextView tvServiceNameDescription;

	private void showDetail() {
		ScopeBusinessDetailApi api = new ScopeBusinessDetailApi(new HttpOnNextListener<ScopeBusinessDetailModel>() {
			@Override
			public void onNext(ScopeBusinessDetailModel model) {
				String description = model.getDescription();
				tvServiceNameDescription.setText(description);
			}

			@Override
			public void onCacheNext(String string) {
				super.onCacheNext(string);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PhoneUtils.ShowToastMessage(ScopeBusinessDetailActivity.this, e.getMessage());
			}
		}, this);
		api.setSession((UserHelper.getInstance().getSessionInfoModel(this)).getSession());
		// Uses the same account-based preference key as ScopeBusinessActivity, so both screens
		// read the same bound store, with 0 when none is stored.
		api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
		api.setStoreServiceId(storeServiceId + "");
		HttpManager.getInstance().doHttpDeal(api);
	}
}
