package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralmerex.owner.R;

public class GPSNaviActivity_ViewBinding implements Unbinder {
  private GPSNaviActivity target;

  @UiThread
  public GPSNaviActivity_ViewBinding(GPSNaviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GPSNaviActivity_ViewBinding(final GPSNaviActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvNaviInfo = Utils.findRequiredViewAsType(source, R.id.tv_navi_info, "field 'tvNaviInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GPSNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvNaviInfo = null;
  }
}
