package com.ralmerex.owner.ui.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.weigan.loopview.LoopView;

public class ChooseWheelSpecActivity_ViewBinding implements Unbinder {
  private ChooseWheelSpecActivity target;

  @UiThread
  public ChooseWheelSpecActivity_ViewBinding(ChooseWheelSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWheelSpecActivity_ViewBinding(final ChooseWheelSpecActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loopViewTmk = Utils.findRequiredViewAsType(source, R.id.loop_view_tmk, "field 'loopViewTmk'", LoopView.class);
    target.loopViewCodeR = Utils.findRequiredViewAsType(source, R.id.loop_view_code_r, "field 'loopViewCodeR'", LoopView.class);
    target.loopViewCodeXG = Utils.findRequiredViewAsType(source, R.id.loop_view_code_xg, "field 'loopViewCodeXG'", LoopView.class);
    target.loopViewBpb = Utils.findRequiredViewAsType(source, R.id.loop_view_bpb, "field 'loopViewBpb'", LoopView.class);
    target.loopViewZJ = Utils.findRequiredViewAsType(source, R.id.loop_view_zj, "field 'loopViewZJ'", LoopView.class);
    target.tvSearchEnsure = Utils.findRequiredViewAsType(source, R.id.tv_search_ensure, "field 'tvSearchEnsure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWheelSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.toolbarSubtitle = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.loopViewTmk = null;
    target.loopViewCodeR = null;
    target.loopViewCodeXG = null;
    target.loopViewBpb = null;
    target.loopViewZJ = null;
    target.tvSearchEnsure = null;
  }
}
