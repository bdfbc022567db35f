/*
 * Displays a store selection page whose only setup hides the title bar's left button and sets the
 * centre title from the store_choose string resource.
 */
package com.ralmerex.owner.ui.hotshop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;

public class SelectServiceStoreActivity extends BaseActivity {
    @BindView(R.id.tv_page_title_center)
    TextView tvPageTitleCenter;
    @BindView(R.id.btn_page_title_left)
    Button btnPageTitleLeft;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_service_store;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        btnPageTitleLeft.setVisibility(View.GONE);
        tvPageTitleCenter.setText(R.string.store_choose);
    }

    @Override
    protected void updateViews() {

    }
}
