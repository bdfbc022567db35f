package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.ScrollEditText;

public class OnLineOrderActivity2_ViewBinding implements Unbinder {
  private OnLineOrderActivity2 target;

  private View viewBtnSureOrder;

  private View viewLinearAddProject;

  private View viewLinearCar;

  private View viewLinearSelectCard;

  private View viewLinearSelectTime;

  private View viewLinearRightImg;

  @UiThread
  public OnLineOrderActivity2_ViewBinding(OnLineOrderActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineOrderActivity2_ViewBinding(final OnLineOrderActivity2 target, View source) {
    this.target = target;

    View view;
    target.imgCarLogo = Utils.findRequiredViewAsType(source, R.id.img_car_logo, "field 'imgCarLogo'", ImageView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerviewGv = Utils.findRequiredViewAsType(source, R.id.recyclerview_gv, "field 'recyclerviewGv'", MyRecyclerView.class);
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    target.tvSelectCard = Utils.findRequiredViewAsType(source, R.id.tv_select_card, "field 'tvSelectCard'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    target.tvStrLength = Utils.findRequiredViewAsType(source, R.id.tv_str_length, "field 'tvStrLength'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", ScrollEditText.class);
    target.lineRecyler = Utils.findRequiredViewAsType(source, R.id.line_recyler, "field 'lineRecyler'", View.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_order, "field 'btnSureOrder' and method 'onViewClicked'");
    target.btnSureOrder = Utils.castView(view, R.id.btn_sure_order, "field 'btnSureOrder'", Button.class);
    viewBtnSureOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_project, "method 'onViewClicked'");
    viewLinearAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car, "method 'onViewClicked'");
    viewLinearCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_card, "method 'onViewClicked'");
    viewLinearSelectCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_time, "method 'onViewClicked'");
    viewLinearSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_right_img, "method 'onViewClicked'");
    viewLinearRightImg = view;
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
    OnLineOrderActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCarLogo = null;
    target.tvCarId = null;
    target.tvCarBrand = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerviewGv = null;
    target.tvSelectCar = null;
    target.tvSelectCard = null;
    target.tvSelectTime = null;
    target.btnSureOrder = null;
    target.imgRight = null;
    target.tvPackageNum = null;
    target.tvStrLength = null;
    target.etNote = null;
    target.lineRecyler = null;

    viewBtnSureOrder.setOnClickListener(null);
    viewBtnSureOrder = null;
    viewLinearAddProject.setOnClickListener(null);
    viewLinearAddProject = null;
    viewLinearCar.setOnClickListener(null);
    viewLinearCar = null;
    viewLinearSelectCard.setOnClickListener(null);
    viewLinearSelectCard = null;
    viewLinearSelectTime.setOnClickListener(null);
    viewLinearSelectTime = null;
    viewLinearRightImg.setOnClickListener(null);
    viewLinearRightImg = null;
  }
}
