/*
 * Binds the AddReceiverAddress screen's views into its fields and wires two click handlers, then
 * undoes both in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root view. Each required lookup throws, quoting the field
 * description, if the id is missing or the view has another type. unbind may run only once, after
 * which the target's view fields are null and the two clickable views no longer call back into it.
 */
package com.ralmerex.owner.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class AddReceiverAddress_ViewBinding implements Unbinder {
  private AddReceiverAddress target;

  /**
   * Kept only so unbind can detach the confirm button's click listener.
   */
  private View view2131296375;

  /**
   * Kept only so unbind can detach the city-selection row's click listener.
   */
  private View view2131297301;

  @UiThread
  public AddReceiverAddress_ViewBinding(AddReceiverAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceiverAddress_ViewBinding(final AddReceiverAddress target, View source) {
    this.target = target;

    View view;
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etContontPhone = Utils.findRequiredViewAsType(source, R.id.et_contont_phone, "field 'etContontPhone'", EditText.class);
    target.tvProviceCity = Utils.findRequiredViewAsType(source, R.id.tv_provice_city, "field 'tvProviceCity'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // Fetched as a plain View first, because the same instance becomes the field and is also
    // stored as the click source for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure_add, "field 'btnSureAdd' and method 'sureAdd'");
    target.btnSureAdd = Utils.castView(view, R.id.btn_sure_add, "field 'btnSureAdd'", Button.class);
    view2131296375 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to sureAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_select_city, "field 'relativeSelectCity' and method 'selectCity'");
    target.relativeSelectCity = Utils.castView(view, R.id.relative_select_city, "field 'relativeSelectCity'", RelativeLayout.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    target.llDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'llDetailAddress'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReceiverAddress target = this.target;
    // Because this.target is cleared right after the check, a second call throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiverName = null;
    target.etContontPhone = null;
    target.tvProviceCity = null;
    target.etAddressDetail = null;
    target.btnSureAdd = null;
    target.relativeSelectCity = null;
    target.llDetailAddress = null;
    target.view1 = null;
    target.view2 = null;

    // Removing the listeners drops the anonymous classes' references to target, so views that
    // outlive the screen no longer reach it.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
  }
}
