/*
 * Binds RegistActivity's annotated fields to views in its layout and sends six clicks to its
 * handler methods through debouncing listeners. The one-argument constructor binds against the
 * window's decor view. unbind clears the activity's view fields and detaches every listener it
 * set, and throws if called a second time.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks for that null to catch a second call.
   */
  private RegistActivity target;

  /**
   * Each view that has a click listener is kept here so unbind can remove the listener.
   */
  private View tvRegistGetCodeView;
  private View btnNowRegistView;
  private View cbRegistView;
  private View imgZxingView;
  private View toolbarSubtitleView;
  private View tvRegistAgreementView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not the given type, and
    // the description string names the field in that error.
    target.etRegistPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'etRegistPhone'", EditText.class);
    target.etRegistPasssword = Utils.findRequiredViewAsType(source, R.id.et_regist_psd, "field 'etRegistPasssword'", EditText.class);
    target.etRegistPassswordAgain = Utils.findRequiredViewAsType(source, R.id.et_regist_psd_again, "field 'etRegistPassswordAgain'", EditText.class);
    target.etRegistCode = Utils.findRequiredViewAsType(source, R.id.et_regist_yanzhengma, "field 'etRegistCode'", EditText.class);
    // A view that backs both a field and a handler is found once, cast for the field, kept for
    // unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_regist_get_yanzhengma, "field 'tvRegistGetCode' and method 'tvRegistGetCodeOnClick'");
    target.tvRegistGetCode = Utils.castView(view, R.id.tv_regist_get_yanzhengma, "field 'tvRegistGetCode'", TextView.class);
    tvRegistGetCodeView = view;
    // The listener forwards the click through doClick to the handler on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegistGetCodeOnClick(p0);
      }
    });
    target.etRegistServiceNumber = Utils.findRequiredViewAsType(source, R.id.et_regist_fuwuhao, "field 'etRegistServiceNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_now_regist, "field 'btnNowRegist' and method 'btnNowRegistOnClick'");
    target.btnNowRegist = Utils.castView(view, R.id.btn_now_regist, "field 'btnNowRegist'", Button.class);
    btnNowRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNowRegistOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_regist, "field 'cbRegist' and method 'cbRegistOnClick'");
    target.cbRegist = Utils.castView(view, R.id.cb_regist, "field 'cbRegist'", CheckBox.class);
    cbRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbRegistOnClick(p0);
      }
    });
    // The scan icon, toolbar subtitle and agreement link have handlers but no fields, so only the
    // view is kept.
    view = Utils.findRequiredView(source, R.id.img_saoyisao, "method 'imgZxingOnClick'");
    imgZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgZxingOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'login'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_xieyi, "method 'tvRegistAgreementOnClick'");
    tvRegistAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegistAgreementOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled before any view is touched, so a repeat call throws
    // IllegalStateException and changes nothing.
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegistPhone = null;
    target.etRegistPasssword = null;
    target.etRegistPassswordAgain = null;
    target.etRegistCode = null;
    target.tvRegistGetCode = null;
    target.etRegistServiceNumber = null;
    target.btnNowRegist = null;
    target.cbRegist = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    tvRegistGetCodeView.setOnClickListener(null);
    tvRegistGetCodeView = null;
    btnNowRegistView.setOnClickListener(null);
    btnNowRegistView = null;
    cbRegistView.setOnClickListener(null);
    cbRegistView = null;
    imgZxingView.setOnClickListener(null);
    imgZxingView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
    tvRegistAgreementView.setOnClickListener(null);
    tvRegistAgreementView = null;
  }
}
