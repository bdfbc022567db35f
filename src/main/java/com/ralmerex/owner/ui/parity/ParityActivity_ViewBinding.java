/*
 * Connects a ParityActivity to its layout. A list, a title, a search field, the drawer layout, a
 * right drawer panel, two classification lists and a search bar go into fields, and four image
 * views route clicks to target.onViewClicked. Three of those images are also stored as ImageView
 * fields; the back image is kept only by this binding. unbind nulls all eleven activity fields,
 * removes each listener and throws if called twice.
 */
package com.ralmerex.owner.ui.parity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class ParityActivity_ViewBinding implements Unbinder {
  private ParityActivity target;

  /**
   * These four fields hold the views that were given listeners, so that unbind can detach them;
   * viewImgBack has no counterpart field on the activity.
   */
  private View viewImgBack;

  private View viewIvDrawer;

  private View viewIvClear;

  private View viewIvDrawerBack;

  @UiThread
  public ParityActivity_ViewBinding(ParityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParityActivity_ViewBinding(final ParityActivity target, View source) {
    this.target = target;

    View view;
    // The list field calriLor is bound from id easy_recycleview and must be an EasyRecyclerView.
    target.calriLor = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'calriLor'", EasyRecyclerView.class);
    // The title field reads id tv_title rather than toolbar_title, which other screens' bindings
    // use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.etProductSearch = Utils.findRequiredViewAsType(source, R.id.et_product_search, "field 'etProductSearch'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", LinearLayout.class);
    target.rvClassifyLeft = Utils.findRequiredViewAsType(source, R.id.rv_classify_left, "field 'rvClassifyLeft'", RecyclerView.class);
    target.rvClassifyRight = Utils.findRequiredViewAsType(source, R.id.rv_classify_right, "field 'rvClassifyRight'", RecyclerView.class);
    target.llProductSearch = Utils.findRequiredViewAsType(source, R.id.ll_product_search, "field 'llProductSearch'", LinearLayout.class);
    // All four listeners call the same onViewClicked(View), so the activity can tell the sources
    // apart only through the View argument.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A single lookup feeds both the ImageView field and the listener; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_drawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.iv_drawer, "field 'ivDrawer'", ImageView.class);
    viewIvDrawer = view;
    // Debouncing ignores clicks until a posted runnable re-enables them, so tapping the drawer
    // icon twice quickly invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drawer_back, "field 'ivDrawerBack' and method 'onViewClicked'");
    target.ivDrawerBack = Utils.castView(view, R.id.iv_drawer_back, "field 'ivDrawerBack'", ImageView.class);
    viewIvDrawerBack = view;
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
    ParityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calriLor = null;
    target.toolbarTitle = null;
    target.ivDrawer = null;
    target.etProductSearch = null;
    target.drawerLayout = null;
    target.rightDrawer = null;
    target.rvClassifyLeft = null;
    target.rvClassifyRight = null;
    target.ivClear = null;
    target.ivDrawerBack = null;
    target.llProductSearch = null;

    // Each anonymous listener captured target, so it is removed to stop the four views from
    // keeping the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvDrawerBack.setOnClickListener(null);
    viewIvDrawerBack = null;
  }
}
