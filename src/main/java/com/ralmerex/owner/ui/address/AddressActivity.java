/*
 * Sets the toolbar title and puts one AddressFragment into the address container.
 */
package com.ralmerex.owner.ui.address;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.physicalorder.AddressFragment;

/**
 * 收货地址：个人中心进入的收货地址列表，由 AddressFragment 列出、新增、编辑、删除和设为默认
 */
public class AddressActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_address;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Depends on the layout having a toolbar_title view; getToolbarTitle returns null
        // otherwise.
        getToolbarTitle().setText("收货地址");
        // No "needBack" argument: the list only manages addresses, a tap returns nothing.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_address_container) == null) {
            // Added only when the container is empty, because after recreation the fragment
            // manager restores the earlier fragment, and a second add would stack two lists.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_address_container, new AddressFragment())
                    .commit();
        }
    }

    @Override
    protected void updateViews() {

    }
}
