/*
 * Connects PaidActivity to its layout. The constructor finds each view by id: the amount input,
 * the clear icon, the balance label, the three payment-method checkboxes, the SDK payment tip and
 * the confirm button. It stores the views in the activity's fields and attaches click handlers
 * that call the activity's matching methods. Views that get a listener are also kept here, so
 * unbind can detach those listeners later. Build the binding after the activity's content view is
 * set, and call unbind only once; after it, the activity's view fields are null.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PaidActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private PaidActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach the listeners even after the
     * activity's own fields have been cleared.
     */
    private View boundImgCancle;
    private View boundCbYue;
    private View boundCbZhiFuBao;
    private View boundCbWeiXin;
    /**
     * The activity has no field for the confirm button, so this reference is the only handle
     * unbind has to it.
     */
    private View boundBtnSure;

    @UiThread
    public PaidActivity_ViewBinding(PaidActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaidActivity_ViewBinding(final PaidActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is absent or the view
        // has the wrong type, so a layout change fails at bind time rather than as a later null.
        target.etJine =
                Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'imgClearOnClick'");
        target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
        boundImgCancle = view;
        // The debouncing listener drops a second click that arrives in quick succession, so one
        // tap reaches the activity's handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.imgClearOnClick(p0);
                    }
                });
        target.tvUseYue =
                Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbYuEOnClick'");
        target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
        boundCbYue = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.cbYuEOnClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
        target.cbZhiFuBao =
                Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
        boundCbZhiFuBao = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.cbZhiFuBaoOnClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
        target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
        boundCbWeiXin = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.cbWeiXinOnClick(p0);
                    }
                });
        target.tvSdkPaidTip =
                Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
        // Only a listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSureOnClick'");
        boundBtnSure = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnSureOnClick(p0);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaidActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etJine = null;
        target.imgCancle = null;
        target.tvUseYue = null;
        target.cbYue = null;
        target.cbZhiFuBao = null;
        target.cbWeiXin = null;
        target.tvSdkPaidTip = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer keep the activity reachable.
        boundImgCancle.setOnClickListener(null);
        boundImgCancle = null;
        boundCbYue.setOnClickListener(null);
        boundCbYue = null;
        boundCbZhiFuBao.setOnClickListener(null);
        boundCbZhiFuBao = null;
        boundCbWeiXin.setOnClickListener(null);
        boundCbWeiXin = null;
        boundBtnSure.setOnClickListener(null);
        boundBtnSure = null;
    }
}
