/*
 * Binds the views and click handlers of the store detail screen onto the fields and methods of a
 * BindStoreDetailActivity, and releases them again. The constructor fills eight view fields, then
 * attaches debounced click listeners to three views that forward to the activity's handler
 * methods. Those three views are kept in fields because unbind must remove their listeners. unbind
 * may be called once only: it clears the target reference first, so any later call throws.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyScrollView;

public class BindStoreDetailActivity_ViewBinding implements Unbinder {
  private BindStoreDetailActivity target;

  private View view2131296644;

  private View view2131296682;

  private View view2131296713;

  @UiThread
  public BindStoreDetailActivity_ViewBinding(BindStoreDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindStoreDetailActivity_ViewBinding(final BindStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
    target.lineHeadView = Utils.findRequiredViewAsType(source, R.id.line_headview, "field 'lineHeadView'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_store_view, "field 'imgTop'", ImageCycleView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.tvStoreAdress = Utils.findRequiredViewAsType(source, R.id.tv_store_adress, "field 'tvStoreAdress'", TextView.class);
    target.tvTitleCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_title_company_name, "field 'tvTitleCompanyName'", TextView.class);
    target.tvStoreDescribe = Utils.findRequiredViewAsType(source, R.id.tv_store_describe, "field 'tvStoreDescribe'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // The same local is reused for each clickable view, and each one is also stored in its own
    // field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imgBackOnClick'");
    view2131296644 = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a double tap calls imgBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBackOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'imgNavigation'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_number, "method 'tvStoreNumberOnClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStoreNumberOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindStoreDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here instead of
    // clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.lineHeadView = null;
    target.imgTop = null;
    target.tvStoreNumber = null;
    target.tvStoreAdress = null;
    target.tvTitleCompanyName = null;
    target.tvStoreDescribe = null;
    target.mapView = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through target.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
