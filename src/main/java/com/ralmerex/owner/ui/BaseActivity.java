/*
 * Common parent of the app's activities. Besides the steps described below, onCreate registers the
 * activity with ActivityHelper and creates a loading view before any subclass hook runs, so
 * subclasses can use bound views, the toolbar title views and mLoadView inside initViews.
 * onDestroy undoes these steps: it deregisters the activity, cancels the loading view and unbinds
 * the views. checkLoginState gives subclasses one shared way to send a logged-out user to the
 * login screen.
 */
package com.ralmerex.owner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.PhoneUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定控件、标题栏，依次调用 initInjector、initViews、updateViews
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Built in onCreate before the hooks run and cancelled in onDestroy.
     */
    protected MyLoadView mLoadView;
    private Unbinder unbinder;
    protected Toolbar mToolbar;
    /**
     * Null when the layout has no toolbar_title view, and getToolbarTitle then returns null.
     */
    private TextView toolbarTitle;
    private TextView toolbarSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().addActivity(this);
        setContentView(attachLayoutRes());
        setStatusBar();
        // Binding must come after setContentView, because it looks views up in the layout that was
        // just set.
        unbinder = ButterKnife.bind(this);
        mLoadView = new MyLoadView(this, "正在加载...");
        // The toolbar is set up before the hooks, so getToolbarTitle already works in initViews.
        initToolBar();
        initInjector();
        initViews();
        updateViews();
    }

    /**
     * 布局中有 toolbar 时作为 ActionBar，返回键关闭页面
     */
    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarSubTitle = (TextView) findViewById(R.id.toolbar_subtitle);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The built-in title is hidden, and pages show their text through toolbar_title
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The navigation icon is the word "返回" drawn into a bitmap, not an image resource.
            mToolbar.setNavigationIcon(wordIcon(this, "返回"));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 无图的按钮用文字作图标，如返回键的"返回"
     */
    public static BitmapDrawable wordIcon(Context context, String word) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF333333);
        paint.setTextSize(PhoneUtils.dip2px(context, 15));
        // 每个汉字各占一个字号宽
        int size = (int) Math.ceil(paint.getTextSize());
        // The height is a third more than the text size, which leaves room under the baseline. For
        // example, a 45px size and two characters make a 90 by 60 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(size * word.length(), size * 4 / 3, Bitmap.Config.ARGB_8888);
        // Drawn from x 0 with the baseline at y = size, so strokes below the baseline fall in the
        // extra third.
        new Canvas(bitmap).drawText(word, 0, size, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 设置状态栏，需要时由子类重写
     */
    protected void setStatusBar() {
    }

    /**
     * 绑定布局文件
     */
    @LayoutRes
    protected abstract int attachLayoutRes();

    /**
     * 初始化数据，在 initViews 之前调用
     */
    protected abstract void initInjector();

    /**
     * 初始化视图控件
     */
    protected abstract void initViews();

    /**
     * 更新视图控件
     */
    protected void updateViews() {
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public TextView getSubTitle() {
        return toolbarSubTitle;
    }

    /**
     * 已登录返回 true，未登录打开登录页并返回 false
     */
    protected boolean checkLoginState() {
        if (UserHelper.getInstance().isLogined()) {
            return true;
        }
        // The caller gets false straight away; the login screen opens on top, and this activity
        // stays on the back stack.
        startActivity(new Intent(this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deregistering here stops ActivityHelper from holding this destroyed activity.
        ActivityHelper.getInstance().removeActivity(this);
        if (mLoadView != null) {
            mLoadView.CancleLoadView();
        }
        // The null check covers an onCreate that failed before binding ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
