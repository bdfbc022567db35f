/*
 * Common parent of the app's fragments. mContext is taken in onAttach, the layout is inflated and
 * bound in onCreateView, and the three hooks run from onViewCreated, after which mIsMulti is set.
 * onDestroyView clears mIsMulti and cancels the loading view, while unbinding waits until
 * onDestroy. Because of this, the same fragment can lose and rebuild its view several times.
 */
package com.ralmerex.owner.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，依次调用 initInjector、initViews、updateViews
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Set in onAttach, so it is ready for every later callback, including the loading view built
     * in onCreateView.
     */
    protected Context mContext;
    protected MyLoadView mLoadView;
    /**
     * 视图已创建并加载过数据，reloadData 只在此后重新加载
     */
    protected boolean mIsMulti = false;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new loading view is made for each view created, because onDestroyView cancels the
        // previous one.
        mLoadView = new MyLoadView(mContext, "正在加载...");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInjector();
        initViews();
        updateViews();
        // Set only after all three hooks have run, so code inside the hooks still sees false on
        // the first pass.
        mIsMulti = true;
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
    protected abstract void updateViews();

    /**
     * 重新加载数据，分页的 Fragment 切换回来时由 CommonTabLayoutAdapter 调用
     */
    public void reloadData() {
    }

    /**
     * 已登录返回 true，未登录打开登录页并返回 false
     */
    protected boolean checkLoginState() {
        if (UserHelper.getInstance().isLogined()) {
            return true;
        }
        // Builds the intent from mContext, the context the fragment is attached to.
        startActivity(new Intent(mContext, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view, so mIsMulti is true only while a view from onCreateView
        // exists.
        mIsMulti = false;
        if (mLoadView != null) {
            mLoadView.CancleLoadView();
        }
    }

    /**
     * 控件在 Fragment 销毁时才解绑：标签页切换只移走视图，之后到达的请求回调仍可使用控件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
