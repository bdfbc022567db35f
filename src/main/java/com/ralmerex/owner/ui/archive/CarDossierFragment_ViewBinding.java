/*
 * Connects a CarDossierFragment to the views of its inflated layout, and later disconnects them.
 * The constructor looks up each view by resource id under the given root view. It casts each one
 * to the declared widget type and writes it straight into a field of the fragment, so those fields
 * must be visible to this class. unbind reverses every assignment by writing null and drops the
 * stored fragment. It may run only once per binding, and afterwards the fragment's view fields are
 * empty.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.lib.fancycoverflow.FancyCoverFlow;

/**
 * 汽车档案fragment的viewBinder
 */
public class CarDossierFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * uses null here to detect a repeated call.
   */
  private CarDossierFragment target;

  /**
   * Runs on the UI thread, as the annotation requires. source is the root view to search. Each
   * lookup throws if the id is absent or the view is not of the requested class, and the quoted
   * field text names the field in that error. A layout missing any of these ids therefore fails at
   * once instead of leaving a field null.
   */
  @UiThread public CarDossierFragment_ViewBinding(CarDossierFragment target, View source) {
    this.target = target;

    // The title bar, the garage list and the section rows come first. Each lookup is independent,
    // so the order of the assignments does not matter.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.linear_layout_top_view, "field 'llTop'", LinearLayout.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", Button.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.fcfGarage = Utils.findRequiredViewAsType(source, R.id.fcf_archive_garage_list, "field 'fcfGarage'", FancyCoverFlow.class);
    target.rlMaintenance = Utils.findRequiredViewAsType(source, R.id.rl_dossier_maintenance, "field 'rlMaintenance'", RelativeLayout.class);
    target.rlDetection = Utils.findRequiredViewAsType(source, R.id.rl_dossier_detection, "field 'rlDetection'", RelativeLayout.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_dossier_insurance, "field 'rlInsurance'", RelativeLayout.class);
    target.rlCarParamter = Utils.findRequiredViewAsType(source, R.id.rl_car_paramter, "field 'rlCarParamter'", RelativeLayout.class);
    target.tvInsuranceTip = Utils.findRequiredViewAsType(source, R.id.tv_dossier_insurance_tip, "field 'tvInsuranceTip'", TextView.class);

    // Parameter rows come in parallel groups of four (gearbox, antifreeze, tyre, wiper): the
    // containers here, then the value, tips and hint texts. A new parameter needs an entry in each
    // group and a matching null assignment in unbind.
    target.llParameterGearbox = Utils.findRequiredViewAsType(source, R.id.ll_car_parameter_gearbox, "field 'llParameterGearbox'", LinearLayout.class);
    target.llParameterAntifreeze = Utils.findRequiredViewAsType(source, R.id.ll_car_parameter_antifreeze, "field 'llParameterAntifreeze'", LinearLayout.class);
    target.llParameterTyre = Utils.findRequiredViewAsType(source, R.id.ll_car_parameter_tyre, "field 'llParameterTyre'", LinearLayout.class);
    target.llParameterWiper = Utils.findRequiredViewAsType(source, R.id.ll_car_parameter_wiper, "field 'llParameterWiper'", LinearLayout.class);

    target.tvParameterGearbox = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_gearbox, "field 'tvParameterGearbox'", TextView.class);
    target.tvParameterAntifreeze = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_antifreeze, "field 'tvParameterAntifreeze'", TextView.class);
    target.tvParameterTyre = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_tyre, "field 'tvParameterTyre'", TextView.class);
    target.tvParameterWiper = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_wiper, "field 'tvParameterWiper'", TextView.class);

    target.tvParameterGearboxTips = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_gearbox_tips, "field 'tvParameterGearboxTips'", TextView.class);
    target.tvParameterAntifreezeTips = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_antifreeze_tips, "field 'tvParameterAntifreezeTips'", TextView.class);
    target.tvParameterTyreTips = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_tyre_tips, "field 'tvParameterTyreTips'", TextView.class);
    target.tvParameterWiperTips = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_wiper_tips, "field 'tvParameterWiperTips'", TextView.class);

    target.tvParameterGearboxHint = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_gearbox_hint, "field 'tvParameterGearboxHint'", TextView.class);
    target.tvParameterAntifreezeHint = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_antifreeze_hint, "field 'tvParameterAntifreezeHint'", TextView.class);
    target.tvParameterTyreHint = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_tyre_hint, "field 'tvParameterTyreHint'", TextView.class);
    target.tvParameterWiperHint = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_wiper_hint, "field 'tvParameterWiperHint'", TextView.class);

    target.rlDossierIllegal = Utils.findRequiredViewAsType(source, R.id.rl_dossier_Illegal, "field 'rlDossierIllegal'", RelativeLayout.class);

    // The year-check row has the same set of container, value, tips and hint views, bound as its
    // own group.
    target.llCarParameterYearCheck = Utils.findRequiredViewAsType(source, R.id.ll_car_parameter_year_check, "field 'llCarParameterYearCheck'", LinearLayout.class);
    target.tvCarParameterYearCheck = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_year_check, "field 'tvCarParameterYearCheck'", TextView.class);
    target.tvCarParameterYearCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_year_check_tips, "field 'tvCarParameterYearCheckTips'", TextView.class);
    target.tvCarParameterYearCheckHint = Utils.findRequiredViewAsType(source, R.id.tv_car_parameter_year_check_hint, "field 'tvCarParameterYearCheckHint'", TextView.class);
  }

  /**
   * The annotation forces any overriding subclass to call this method. It copies the target into a
   * local and clears the field before nulling the views. A second call therefore finds null and
   * throws IllegalStateException instead of passing silently.
   */
  @Override @CallSuper public void unbind() {
    CarDossierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops referencing the old view tree.
    // Each field bound above must also appear in this list.
    target.llTop = null;
    target.btnTitleLeft = null;
    target.tvTitleRight = null;
    target.fcfGarage = null;
    target.rlMaintenance = null;
    target.rlDetection = null;
    target.rlInsurance = null;
    target.rlCarParamter = null;
    target.tvInsuranceTip = null;

    target.llParameterGearbox = null;
    target.llParameterAntifreeze = null;
    target.llParameterTyre = null;
    target.llParameterWiper = null;

    target.tvParameterGearbox = null;
    target.tvParameterAntifreeze = null;
    target.tvParameterTyre = null;
    target.tvParameterWiper = null;

    target.tvParameterGearboxTips = null;
    target.tvParameterAntifreezeTips = null;
    target.tvParameterTyreTips = null;
    target.tvParameterWiperTips = null;

    target.tvParameterGearboxHint = null;
    target.tvParameterAntifreezeHint = null;
    target.tvParameterTyreHint = null;
    target.tvParameterWiperHint = null;

    target.rlDossierIllegal = null;

    target.llCarParameterYearCheck = null;
    target.tvCarParameterYearCheck = null;
    target.tvCarParameterYearCheckTips = null;
    target.tvCarParameterYearCheckHint = null;
  }
}
