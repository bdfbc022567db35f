/*
 * Binds a BulletinListActivity's EasyRecyclerView and title text into its fields, searching the
 * window's decor view when constructed from the activity alone, and clears both on unbind.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class BulletinListActivity_ViewBinding implements Unbinder {
  private BulletinListActivity target;

  @UiThread
  public BulletinListActivity_ViewBinding(BulletinListActivity target) {
    // Delegates to the two-argument constructor, so both entry points share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulletinListActivity_ViewBinding(final BulletinListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
