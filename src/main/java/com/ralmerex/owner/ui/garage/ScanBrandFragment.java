/*
 * Supplies the scan-by-code brand layout to the brand picker and does no view setup of its own.
 */
package com.ralmerex.owner.ui.garage;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseFragment;

/**
 * Description: 扫码选择汽车品牌
 */

public class ScanBrandFragment extends BaseFragment{

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_scan_brand;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void updateViews() {

    }

}
