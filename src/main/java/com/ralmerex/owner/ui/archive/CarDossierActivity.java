package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.view.View;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;

/**
 * 车辆档案：在自己的标题栏下放一个 CarDossierFragment（不带参数，碎片自己的顶栏隐藏，取消添加车辆时关闭本页；标题栏右侧“我的车库”打开车库）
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
        getSubTitle().setText("我的车库");
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CarDossierActivity.this, MyGarageActivity.class));
            }
        });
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
