/*
 * Sets the toolbar title and puts one CarDossierFragment into its container.
 */
package com.ralmerex.owner.ui.archive;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;

/**
 * 车辆档案：在自己的标题栏下放一个 CarDossierFragment（不带参数，碎片自己的顶栏隐藏，取消添加车辆时关闭本页）
 */
public class CarDossierActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_car_dossier;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("车辆档案");
        // The empty-container check keeps a recreated activity, whose restored fragment is already
        // in place, from adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_car_dossier_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_car_dossier_container, new CarDossierFragment())
                    .commit();
        }
    }

    @Override
    protected void updateViews() {

    }
}
