/*
 * Connects AccountBalanceActivity to its layout. The constructor looks up the balance TextView and
 * the two buttons, keeps the buttons in fields, and routes their clicks to nowRechange and
 * transactionRecord. unbind reverses all of it and can run only once.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View view2131296351;

  private View view2131296383;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // With no explicit root, every view is looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvAcoountBannce = Utils.findRequiredViewAsType(source, R.id.tv_acoount_bannce, "field 'tvAcoountBannce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_now_recharge, "method 'nowRechange'");
    view2131296351 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are filtered out before
    // they reach nowRechange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nowRechange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transaction_record, "method 'transactionRecord'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transactionRecord(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcoountBannce = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
