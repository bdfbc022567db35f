/*
 * Shows a contacts screen that holds only a title bar, whose left button finishes the activity;
 * initInjector and updateViews do nothing.
 */
package com.ralmerex.owner.ui.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.widget.PageTitleView;

public class ContactsActivity extends BaseActivity {

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews() {
        //标题
        PageTitleView pageTitleView = new PageTitleView((RelativeLayout)findViewById(R.id.rl_page_title), "通讯录", true);
        pageTitleView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void updateViews() {

    }
}
