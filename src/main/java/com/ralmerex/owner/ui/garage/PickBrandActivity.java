/*
 * Lets the user choose a car brand either by browsing a list or by scanning, in two fragments that
 * share one container. Both fragments stay attached, and the radio group switches which one is
 * visible.
 */
package com.ralmerex.owner.ui.garage;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.widget.PageTitleView;

/**
 * 挑选汽车品牌（自助选车）
 */
public class PickBrandActivity extends BaseActivity {

    /**
     * START_FLAG is the extra key callers set when they open this screen; MyGarageActivity passes
     * 0.
     */
    public static final int REQUEST_BRAND_CODE = 100;
    public static final String START_FLAG = "start_flag";
    @BindView(R.id.btn_page_back)
    Button btnPageBack;
    @BindView(R.id.rb_sel_by_self)
    RadioButton rbSelBySelf;
    @BindView(R.id.rb_sel_by_scan)
    RadioButton rbSelByScan;
    @BindView(R.id.rg_sel_car_brand_title)
    RadioGroup rgSelCarBrandTitle;
    @BindView(R.id.fg_sel_car_brand_container)
    FrameLayout fgSelCarBrandContainer;
    PageTitleView pageTitle;
    private PickBrandFragment pickBrandFragment;
    private ScanBrandFragment scanBrandFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RadioButton rbSelected;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pick_brand;
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag first, so after a recreate the ones the manager restored
        // are reused rather than added a second time.
        pickBrandFragment = (PickBrandFragment) fragmentManager.findFragmentByTag("pick_brand");
        scanBrandFragment = (ScanBrandFragment) fragmentManager.findFragmentByTag("scan_brand");
        if (pickBrandFragment == null) {
            pickBrandFragment = new PickBrandFragment();
            fragmentTransaction.add(R.id.fg_sel_car_brand_container, pickBrandFragment, "pick_brand");
        }
        if (scanBrandFragment == null) {
            scanBrandFragment = new ScanBrandFragment();
            fragmentTransaction.add(R.id.fg_sel_car_brand_container, scanBrandFragment, "scan_brand");
        }
        // The browse fragment starts visible and the scan fragment starts hidden, whether they
        // were just added or restored.
        fragmentTransaction.show(pickBrandFragment).hide(scanBrandFragment).commit();
        rgSelCarBrandTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked ID other than the scan button shows the browse fragment.
                boolean byScan = checkedId == R.id.rb_sel_by_scan;
                fragmentManager.beginTransaction()
                        .show(byScan ? scanBrandFragment : pickBrandFragment)
                        .hide(byScan ? pickBrandFragment : scanBrandFragment).commit();
            }
        });
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title),
                "自助选车", true);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.btn_page_title_left)
    protected void onViewClicked(View view) {
        // Closes through onBackPressed without setting a result, so MyGarageActivity does not
        // reload after a plain back.
        if (view.getId() == R.id.btn_page_title_left) {
            onBackPressed();
        }
    }
}
