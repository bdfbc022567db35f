/*
 * Looks up the five text views of the payment success screen and stores each in a field of
 * BackPaidSuccessActivity, and routes clicks on the bottom back view to its bottomBack method. The
 * bottom back view is also kept in a field of its own, so unbind can remove its click listener
 * after the activity's fields are nulled. unbind throws if it is called a second time.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class BackPaidSuccessActivity_ViewBinding implements Unbinder {
  private BackPaidSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field is nulled first.
   */
  private View tvBottomBackView;

  @UiThread
  public BackPaidSuccessActivity_ViewBinding(BackPaidSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPaidSuccessActivity_ViewBinding(final BackPaidSuccessActivity target, View source) {
    this.target = target;

    target.tvReceiverPeople = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people, "field 'tvReceiverPeople'", TextView.class);
    target.tvReceiverPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people_phone, "field 'tvReceiverPeoplePhone'", TextView.class);
    target.tvReceiverPeopleAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people_address, "field 'tvReceiverPeopleAddress'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The view is looked up once without a type check and then cast, because the same view serves
    // both the field and the click binding.
    View view = Utils.findRequiredView(source, R.id.tv_bottom_back, "field 'tvBottomBack' and method 'bottomBack'");
    target.tvBottomBack = Utils.castView(view, R.id.tv_bottom_back, "field 'tvBottomBack'", TextView.class);
    tvBottomBackView = view;
    // The debouncing listener drops a click that comes right after another one, so bottomBack does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bottomBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPaidSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiverPeople = null;
    target.tvReceiverPeoplePhone = null;
    target.tvReceiverPeopleAddress = null;
    target.tvTotalPrice = null;
    target.tvBottomBack = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    tvBottomBackView.setOnClickListener(null);
    tvBottomBackView = null;
  }
}
