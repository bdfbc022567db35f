/*
 * Connects TakeFrameFrament's camera surface and take-picture button fields to views, and sends
 * button clicks to the fragment's onViewClicked.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.takephoto.CameraSurfaceView;

public class TakeFrameFrament_ViewBinding implements Unbinder {
  private TakeFrameFrament target;

  private View viewTakepic;

  /**
   * Has no one-argument form, so the caller must pass the fragment's root view as source.
   */
  @UiThread
  public TakeFrameFrament_ViewBinding(final TakeFrameFrament target, View source) {
    this.target = target;

    View view;
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    // Looked up untyped so the same view can fill takePic and get a listener; castView then
    // requires a Button.
    view = Utils.findRequiredView(source, R.id.takePic, "field 'takePic' and method 'onViewClicked'");
    target.takePic = Utils.castView(view, R.id.takePic, "field 'takePic'", Button.class);
    viewTakepic = view;
    // Debounced, so repeated taps that come before it re-enables reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeFrameFrament target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.takePic = null;

    // Removing the listener drops the button's reference to the fragment that the listener
    // captured.
    viewTakepic.setOnClickListener(null);
    viewTakepic = null;
  }
}
