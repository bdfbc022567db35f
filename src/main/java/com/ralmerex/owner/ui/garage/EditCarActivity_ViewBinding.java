/*
 * Connects EditCarActivity's view fields to the views with matching ids in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor searches any given root and looks up and casts each view. unbind
 * nulls every field it set and marks the binding as spent, so a second call throws.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.EasyRecyclerView;

/**
 * Keeps the activity whose fields were set. A null value means unbind has already run.
 */
public class EditCarActivity_ViewBinding implements Unbinder {
  private EditCarActivity target;

  @UiThread
  public EditCarActivity_ViewBinding(EditCarActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCarActivity_ViewBinding(EditCarActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // a different type.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", RoundImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.tvCarLine = Utils.findRequiredViewAsType(source, R.id.tv_car_line, "field 'tvCarLine'", TextView.class);
    target.tvResetCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_reset_car_brand, "field 'tvResetCarBrand'", TextView.class);
    target.llCarCodeSelect = Utils.findRequiredViewAsType(source, R.id.ll_car_code_select, "field 'llCarCodeSelect'", LinearLayout.class);
    target.tvProvinceCode = Utils.findRequiredViewAsType(source, R.id.tv_province_code, "field 'tvProvinceCode'", TextView.class);
    target.tvProvinceChar = Utils.findRequiredViewAsType(source, R.id.tv_provinve_char, "field 'tvProvinceChar'", TextView.class);
    target.etLicensePlate = Utils.findRequiredViewAsType(source, R.id.et_license_plate, "field 'etLicensePlate'", EditText.class);
    target.tvLicenseYear = Utils.findRequiredViewAsType(source, R.id.tv_license_year, "field 'tvLicenseYear'", TextView.class);
    target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tv_purchase_date, "field 'tvPurchaseDate'", TextView.class);
    target.llCarColor = Utils.findRequiredViewAsType(source, R.id.ll_car_color_select, "field 'llCarColor'", LinearLayout.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.etTotalMileage = Utils.findRequiredViewAsType(source, R.id.et_total_mileage, "field 'etTotalMileage'", EditText.class);
    // The view id and the field name differ here (et_vehicle_identify_number binds to etVIN), so
    // renaming one does not rename the other.
    target.etVIN = Utils.findRequiredViewAsType(source, R.id.et_vehicle_identify_number, "field 'etVIN'", EditText.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_engine_number, "field 'etEngineNumber'", EditText.class);
    target.ivGuideTips1 = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_tips1, "field 'ivGuideTips1'", ImageView.class);
    target.ivGuideTips2 = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_tips2, "field 'ivGuideTips2'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_edit_car_submit, "field 'btnSubmit'", Button.class);
    // The digit grid is an EasyRecyclerView, the type that CarUtils.ShowNumber and
    // etChangeListener expect.
    target.rvProvinceCode = Utils.findRequiredViewAsType(source, R.id.rv_province_code, "field 'rvProvinceCode'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCarActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before the fields are nulled, so later calls hit the check
    // above.
    this.target = null;

    // Nulls every field bound in the constructor, so the activity no longer holds references to
    // its views.
    target.ivBrandLogo = null;
    target.tvCarBrand = null;
    target.tvCarLine = null;
    target.tvResetCarBrand = null;
    target.llCarCodeSelect = null;
    target.tvProvinceCode = null;
    target.tvProvinceChar = null;
    target.etLicensePlate = null;
    target.tvLicenseYear = null;
    target.tvPurchaseDate = null;
    target.llCarColor = null;
    target.tvCarColor = null;
    target.etTotalMileage = null;
    target.etVIN = null;
    target.etEngineNumber = null;
    target.ivGuideTips1 = null;
    target.ivGuideTips2 = null;
    target.btnSubmit = null;
    target.rvProvinceCode = null;
  }
}
