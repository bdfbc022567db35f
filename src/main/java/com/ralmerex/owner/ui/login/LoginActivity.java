/*
 * Shows a login screen with two pages, SMS-code login and account login, in a ViewPager kept in
 * step with a two-button radio group: swiping checks the matching button and checking a button
 * moves the pager. Unless the launching intent's boolean extra is explicitly false, opening it
 * first closes every other activity tracked by ActivityHelper. The toolbar's back arrow finishes
 * the screen, starting MainActivity first when its static flag says it is not running.
 */
package com.ralmerex.owner.ui.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.LoginPagerAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.utils.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.main_top_rg)
    RadioGroup mainTopRg;
    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    @BindView(R.id.top_rg_a)
    RadioButton topRgA;
    @BindView(R.id.top_rg_b)
    RadioButton topRgB;

    @Override
    protected void initViews() {
        // With no extras, or with the extra missing (default true) or true, the stack is cut back
        // to this screen; only an explicit false keeps earlier activities.
        if (getIntent().getExtras()==null || getIntent().getExtras().getBoolean("czy_ownertransmission_content",true)){
            ActivityHelper.getInstance().keepLastActivity(); //关闭除登录页外其余activity
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MainActivity before finishing means leaving login returns to it rather
                // than to an empty task after the trim above.
                if (!MainActivity.isMainActivity){
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        getToolbarTitle().setText("登录");
        initEvent();
    }

    private void initEvent() {
        // List order sets the page indexes: 0 is SMS login and 1 is account login, matching
        // buttons A and B in both listeners below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoginBySmsFragment());
        fragments.add(new AccountLoginFragment());
        LoginPagerAdapter mFragmentPagerAdapter = new LoginPagerAdapter(this.getSupportFragmentManager(), fragments);
        mainViewpager.setAdapter(mFragmentPagerAdapter);
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two listeners call each other, but the loop stops: re-checking an already
                // checked button and selecting the current page fire no further events.
                if (position == 0) {
                    topRgA.setChecked(true);
                } else {
                    topRgB.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mainTopRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == topRgA.getId()) {
                    mainViewpager.setCurrentItem(0);

                } else if (checkedId == topRgB.getId()) {
                    mainViewpager.setCurrentItem(1);
                }
            }
        });
        // Opens on the SMS page.
        mainViewpager.setCurrentItem(0);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_radiobutton;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }
}
