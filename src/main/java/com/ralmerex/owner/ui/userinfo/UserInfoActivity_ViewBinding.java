/*
 * Connects UserInfoActivity's six display fields and six clickable rows to views by id, and
 * releases them in unbind. Each row gets a debouncing click listener that forwards to a handler on
 * the activity; the birthday row forwards to two handlers. Row views are kept only so unbind can
 * remove their listeners. target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.ralmerex.owner.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  private View viewUserPortrait;

  private View viewUserName;

  private View viewUserPhone;

  private View viewUserDetailAdress;

  private View viewUserBirtchday;

  private View viewUserSex;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if its id is missing or the view has another
    // type.
    target.mRoundimgview = Utils.findRequiredViewAsType(source, R.id.roundimgview, "field 'mRoundimgview'", RoundImageView.class);
    target.tvUserNameValue = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tvUserNameValue'", TextView.class);
    target.tvUserSexValue = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_value, "field 'tvUserSexValue'", TextView.class);
    target.tvUserPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_value, "field 'tvUserPhoneValue'", TextView.class);
    target.tvUserDetailAdressValue = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_adress_value, "field 'tvUserDetailAdressValue'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    // The row is stored in its field before its listener is set, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.relative_user_portrait, "method 'userPortrait'");
    viewUserPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userPortrait(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_user_name, "method 'userName'");
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_user_phone, "method 'userPhone'");
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_user_detail_adress, "method 'userDetailAdress'");
    viewUserDetailAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userDetailAdress(v);
      }
    });
    // Each click on this row calls userBirtchday and then userBirthday, in that order, so the
    // activity must define both.
    view = Utils.findRequiredView(source, R.id.relative_user_birtchday, "method 'userBirtchday' and method 'userBirthday'");
    viewUserBirtchday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userBirtchday(v);
        target.userBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_user_sex, "method 'userSex'");
    viewUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userSex(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of a destroyed layout.
    target.mRoundimgview = null;
    target.tvUserNameValue = null;
    target.tvUserSexValue = null;
    target.tvUserPhoneValue = null;
    target.tvUserDetailAdressValue = null;
    target.tvUserBirthday = null;

    // Each row's listener is removed before its reference is dropped, so the row stops forwarding
    // clicks to the activity.
    viewUserPortrait.setOnClickListener(null);
    viewUserPortrait = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewUserDetailAdress.setOnClickListener(null);
    viewUserDetailAdress = null;
    viewUserBirtchday.setOnClickListener(null);
    viewUserBirtchday = null;
    viewUserSex.setOnClickListener(null);
    viewUserSex = null;
  }
}
