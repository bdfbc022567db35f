/*
 * Screen that only supplies the activity_take_frame_number layout to BaseActivity and leaves every
 * setup hook empty.
 */
package com.ralmerex.owner.ui.archive;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;

public class TakeFrameNumberActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_take_frame_number;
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
