/*
 * Looks up traffic violations for a licence plate, made of a province character, a letter and the
 * remaining characters, together with frame-number and engine-number tails, and posts them to a
 * query endpoint. On start the screen loads the province shorthands for its picker. It then asks
 * the illegalCity endpoint how many trailing frame and engine characters the chosen region needs
 * and keeps the answer in frameno and engineno. Those two values set the input limits in
 * changeEditext and drive the checks in btnQueryOnClick. When a CarInfo extra is passed, the plate
 * prefix is prefilled, and after the first rule reply the stored plate, chassis and engine numbers
 * are filled in too. A successful query opens the detail screen with the parsed list and closes
 * this one.
 */
package com.ralmerex.owner.ui.illegalquery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.ProvinceCodeAdapter;
import com.ralmerex.owner.adapter.ProvinceCodeCharAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.CityModel;
import com.ralmerex.owner.entity.FrameNumberModel;
import com.ralmerex.owner.entity.IllegalQueryDetailModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.IllegalEvent;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.archive.TakeFrameFrament;
import com.ralmerex.owner.ui.archive.TakeFrameNumberActivity;
import com.ralmerex.owner.ui.garage.CarUtils;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SoftKeyBoardListener;
import com.ralmerex.owner.utils.StringUtils;
import com.calrilor.EasyRecyclerView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IllegalQueryActivity extends BaseActivity {
	@BindView(R.id.rv_province_code)
	EasyRecyclerView rvProvinceCode;
	@BindView(R.id.tv_province)
	TextView tvProvince;
	@BindView(R.id.tv_province_code)
	TextView tvProvinceCode;
	@BindView(R.id.et_license_plate)
	EditText etCarCode;
	@BindView(R.id.et_body_num)
	EditText etBody;
	@BindView(R.id.et_engine_num)
	EditText etEngine;
	@BindView(R.id.tv_prompt)
	TextView tvPrompt;
	@BindView(R.id.iv_body_num)
	ImageView ivBodyNum;
	@BindView(R.id.iv_engine_num)
	ImageView ivEngineNum;
	@BindView(R.id.tv_body_num)
	TextView tvBodyNum;
	@BindView(R.id.tv_engine_num)
	TextView tvEngineNum;
	/**
	 * Last parsed city response from getViolationCities; it is replaced on each successful reply.
	 */
	private CityModel model = null;
	/**
	 * Province shorthands shown by showProvinceDialog, filled asynchronously by
	 * getViolationCities; the picker shows no items if it is opened before that reply arrives.
	 */
	private List<String> cityProvince = new ArrayList<>();
	private Dialog guideDialog;
	/**
	 * Region rules from illegalCity, both -1 until the first reply: 0 disables the field, 100 asks
	 * for the whole number, and another positive value is the count of trailing characters
	 * required.
	 */
	private int frameno = -1, engineno = -1;
	/**
	 * Car passed in the intent; may be null, and every use outside the garage path checks for that
	 * first.
	 */
	private CarInfo carInfo;
	/**
	 * When true, the first rule lookup prefills the fields from carInfo, and the query may be sent
	 * as non-temporary.
	 */
	private boolean isGarage;
	/**
	 * Vehicle organisation code from the latest rule reply, sent unchanged as carorg in the query.
	 */
	private String carorg;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_illegal_query;
	}

	@Override
	protected void initInjector() {
		carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
		isGarage = getIntent().getBooleanExtra("isGarage", false);
		// Registration here is paired with unRegister in onDestroy, so bus events stop once the
		// screen is gone.
		RxBus.getDefault().register(this);
	}

	@Override
	protected void initViews() {
		getToolbarTitle().setText("查询信息");
		CarUtils.ShowNumber(IllegalQueryActivity.this, rvProvinceCode, etCarCode);
		CarUtils.etChangeListener(etCarCode, rvProvinceCode);
		getViolationCities();
		// Forces the plate text to upper case and hides the stored-car prompt once the plate is
		// edited away from the stored one.
		etCarCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// setText would call onTextChanged again and recurse forever, so the watcher
				// detaches itself for the duration of the rewrite.
				etCarCode.removeTextChangedListener(this);
				etCarCode.setText(s.toString().toUpperCase());
				// setText resets the cursor, so it is moved back to the end to keep typing
				// natural.
				etCarCode.setSelection(s.toString().length());
				etCarCode.addTextChangedListener(this);
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = tvProvinceCode.getText().toString();

				if (TextUtils.isEmpty(text)) {
					etCarCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
				} else {
					etCarCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
				}

				// The prompt only applies to the stored car; for example province P, letter A and
				// typed 12345 give PA12345, and any mismatch with the stored plate hides it.
				if (null != carInfo) {
					String string = tvProvince.getText().toString().trim() + tvProvinceCode.getText().toString().trim() + s.toString();
					if (!string.equals(carInfo.getLicenseNumber()))
						tvPrompt.setVisibility(View.GONE);
				}

			}
		});
		// When the keyboard closes, the inline key grid is hidden and the plate field loses focus.
		SoftKeyBoardListener.setListener(IllegalQueryActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {

			}

			@Override
			public void keyBoardHide(int height) {
				rvProvinceCode.setVisibility(View.GONE);
				etCarCode.clearFocus();

			}
		});

		// Splits the stored plate into its first character (province) and second (letter); this
		// needs a plate of at least two characters.
		if (null != carInfo) {
			tvProvince.setText(carInfo.getLicenseNumber().substring(0, 1));
			tvProvinceCode.setText(carInfo.getLicenseNumber().substring(1, 2));
		}

		// Passing isGarage means only this first lookup can prefill from carInfo; the picker
		// dialogs always pass false.
		illegalCity(tvProvince.getText().toString().trim(), tvProvinceCode.getText().toString().trim(), isGarage);
	}

	@Override
	protected void updateViews() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The frame scan started in ivScaningClick returns a FrameNumberModel.
		if (TakeFrameFrament.SCANNING_FRAME_REQUESTCODE == requestCode && TakeFrameFrament.SCANNING_FRAME_RESULTCODE == resultCode) {
			FrameNumberModel model = (FrameNumberModel) data.getSerializableExtra("FrameNumberModel");
			// With frameno 6 and a 17-character VIN, the field gets substring(11, 17), the last
			// six; 100 keeps the whole VIN, and zero or -1 also keep the whole VIN.
			if (frameno > 0)
				etBody.setText(model.getVin().substring(frameno == 100 ? 0 : model.getVin().length() - frameno, model.getVin().length()));
			else
				etBody.setText(model.getVin());
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(IllegalEvent bus) {
		// Type 3 is posted by this screen's own query reply and is ignored here, so only types 1
		// and 2 close it.
		if ("1".equals(bus.getType()) || "2".equals(bus.getType())) {
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RxBus.getDefault().unRegister(this);
	}

	/**
	 * 获取违章城市
	 */
	private void getViolationCities() {
		// The loader is dismissed in onFinished, which runs after success, error or cancel alike.
		mLoadView.ShowLoadView();
		RequestParams params = new RequestParams("https://api.carowner.example/pub/getViolationCities");

		params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(IllegalQueryActivity.this).getSession());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				MyLog.e("tester", "onSuccess==" + s);
				String exp = JsonUtil.getJsonValuesString(s, "exp");
				boolean flag = JsonUtil.getJsonValuesBoolean(s, "flag");
				// Parse failures are only logged; if fromJson throws, cityProvince keeps its
				// previous contents because clear runs after parsing.
				try {
					if (flag) {
						Gson gson = new Gson();
						model = gson.fromJson(s, CityModel.class);
						cityProvince.clear();
						for (int i = 0; i < model.getData().size(); i++) {
							// Cities with an empty shorthand are skipped, so the picker never
							// shows blank cells.
							if (!TextUtils.isEmpty(model.getData().get(i).getShorthand())) {
								cityProvince.add(model.getData().get(i).getShorthand());
							}
						}
					} else {
						PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, exp);
					}
				} catch (Exception e) {
					MyLog.e("tester", "e==" + e.toString());
				}

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				mLoadView.CancleLoadView();
			}
		});
	}

	/**
	 * Shows a full-width bottom sheet with a seven-column grid of province shorthands; the adapter
	 * receives the current province so it can mark it.
	 */
	private void showProvinceDialog() {
		final Dialog dialog = new Dialog(IllegalQueryActivity.this, R.style.ActionSheetDialogStyle);
		View dialogView =
			LayoutInflater.from(IllegalQueryActivity.this).inflate(R.layout.dialog_province_code, null);
		// The minimum width is set to the display width so the sheet spans the whole screen.
		dialogView.setMinimumWidth(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
			.getWidth());
		RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_province_code);
		GridLayoutManager mLayoutManager = new GridLayoutManager(IllegalQueryActivity.this, 7);
		mRecyclerView.setLayoutManager(mLayoutManager);
		ProvinceCodeAdapter adapter = new ProvinceCodeAdapter(this, cityProvince, tvProvince.getText().toString().trim());
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object data, View view) {
				// Any item contained in the three-character string is refused with a toast and the
				// dialog stays open.
				if (-1 == "港澳台".indexOf(data.toString()))
					tvProvince.setText((String) data);
				else {
					PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "暂不支持港澳台地区违章查询！");
					return;
				}
				// After a province is accepted, the sheet closes and the letter picker opens
				// straight away, so the two choices are made in order.
				if (null != dialog)
					dialog.dismiss();

				// Focus may have been cleared when the keyboard hid, so the plate field is made
				// focusable again.
				etCarCode.setFocusable(true);
				etCarCode.setFocusableInTouchMode(true);
				// Refreshes the frame and engine rules for the new province without prefilling
				// from carInfo.
				illegalCity(tvProvince.getText().toString().trim(), tvProvinceCode.getText().toString().trim(), false);
				showProvinceCode();
			}
		});
		mRecyclerView.setAdapter(adapter);
		RecycleViewDivider recycleViewDivider =
			new RecycleViewDivider(IllegalQueryActivity.this, 3,
				R.drawable.shape_recyclerview_divider_decoration);
		recycleViewDivider.setSpanCount(7);
		mRecyclerView.addItemDecoration(recycleViewDivider);
		dialog.setContentView(dialogView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		dialog.show();

	}

	/**
	 * Same bottom-sheet layout as the province picker, but filled with letters.
	 */
	private void showProvinceCode() {
		final Dialog dialog = new Dialog(IllegalQueryActivity.this, R.style.ActionSheetDialogStyle);
		List<String> list = new ArrayList<>();
		// Builds the 26 single-letter strings A to Z.
		for (int i = 'A'; i <= 'Z'; i++) {
			list.add((char) i + "");
		}
		View dialogView =
			LayoutInflater.from(IllegalQueryActivity.this).inflate(R.layout.dialog_province_code, null);
		dialogView.setMinimumWidth(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
			.getWidth());
		RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_province_code);
		GridLayoutManager mLayoutManager = new GridLayoutManager(IllegalQueryActivity.this, 7);
		mRecyclerView.setLayoutManager(mLayoutManager);
		ProvinceCodeCharAdapter adapter =
			new ProvinceCodeCharAdapter(this, list, tvProvinceCode.getText().toString().trim());
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object data, View view) {
				if (null != dialog)
					dialog.dismiss();
				tvProvinceCode.setText((String) data);
				// A new letter can change the region rules, so they are fetched again without
				// prefilling.
				illegalCity(tvProvince.getText().toString().trim(), tvProvinceCode.getText().toString().trim(), false);

			}
		});
		mRecyclerView.setAdapter(adapter);
		RecycleViewDivider recycleViewDivider =
			new RecycleViewDivider(IllegalQueryActivity.this, 3,
				R.drawable.shape_recyclerview_divider_decoration);
		recycleViewDivider.setSpanCount(7);
		mRecyclerView.addItemDecoration(recycleViewDivider);
		dialog.setContentView(dialogView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		dialog.show();

	}

	/**
	 * 违章城市输入规格
	 */
	private void illegalCity(final String province, final String provinceCode, final boolean b) {
		// Same prompt rule as the text watcher, applied before the rules change.
		if (null != carInfo) {
			String string = tvProvince.getText().toString().trim() + tvProvinceCode.getText().toString().trim() + etCarCode.getText().toString();
			if (!string.equals(carInfo.getLicenseNumber()))
				tvPrompt.setVisibility(View.GONE);
		}
		RequestParams params = new RequestParams("https://api.carowner.example/pub/illegalCity");
		params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(IllegalQueryActivity.this).getSession());
		// lsprefix carries the province character and lsnum carries only the letter.
		params.addBodyParameter("lsprefix", province);
		params.addBodyParameter("lsnum", provinceCode);
		MyLog.e("tester", "params==" + params.toString());

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				MyLog.e("tester", "onSuccess==" + s);
				// A null return leaves frameno, engineno and carorg unchanged along with the
				// current fields.
				String respondData = PhoneUtils.checkResponseFlag(IllegalQueryActivity.this, s);
				if (respondData != null) {
					frameno = JsonUtil.getJsonValuesInt(respondData, "frameno");
					engineno = JsonUtil.getJsonValuesInt(respondData, "engineno");
					carorg = JsonUtil.getJsonValuesString(respondData, "carorg");
					// changeEditext empties both fields, so setEditData must run after it or its
					// prefill would be wiped.
					changeEditext(frameno, engineno);
					if (b)
						setEditData();
				}

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				MyLog.e("tester", "onError==" + throwable.toString());
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
			}
		});

	}

	/**
	 * 改变输入框长度
	 *
	 * @param frameno  0代表不需要输入（disable状态)
	 * @param engineno 100代表100%输入(但做空判断)
	 */
	private void changeEditext(int frameno, int engineno) {
		// Any rule change discards what was typed, because the old text may not fit the new
		// length.
		etEngine.setText("");
		etBody.setText("");
		// With frameno 6 the field is limited to six characters and the hint asks for the last
		// six.
		if (frameno > 0 && frameno != 100) {
			tvBodyNum.setEnabled(true);
			etBody.setFilters(new InputFilter[]{new InputFilter.LengthFilter(frameno)});
			etBody.setEnabled(true);
			ivBodyNum.setEnabled(true);
			etBody.setHint("请输入车架号后" + frameno + "位");
		} else if (frameno == 0) {
			tvBodyNum.setEnabled(false);
			etBody.setEnabled(false);
			ivBodyNum.setEnabled(false);
			etBody.setHint("请输入车架号");
		} else {
			tvBodyNum.setEnabled(true);
			etBody.setEnabled(true);
			ivBodyNum.setEnabled(true);
			// An empty filter array removes any earlier length limit; this branch handles 100, -1
			// and any other negative value.
			etBody.setFilters(new InputFilter[0]);
			etBody.setHint("请输入合法的车架号");
		}

		if (engineno > 0 && engineno != 100) {
			tvEngineNum.setEnabled(true);
			etEngine.setFilters(new InputFilter[]{new InputFilter.LengthFilter(engineno)});
			etEngine.setEnabled(true);
			ivEngineNum.setEnabled(true);
			etEngine.setHint("请输入发动机号后" + engineno + "位");
		} else if (engineno == 0) {
			tvEngineNum.setEnabled(false);
			etEngine.setEnabled(false);
			ivEngineNum.setEnabled(false);
			etEngine.setHint("请输入发动机号");
		} else {//engineno==-1||engineno==100
			tvEngineNum.setEnabled(true);
			etEngine.setEnabled(true);
			ivEngineNum.setEnabled(true);
			etEngine.setFilters(new InputFilter[0]);
			etEngine.setHint("请输入合法的发动机号");
		}

	}

	//给编辑框配置内容
	public void setEditData() {
		etEngine.setText("");
		etBody.setText("");
		//车牌
		etCarCode.setText(carInfo.getLicenseNumber().substring(2, carInfo.getLicenseNumber().length()));

		// With frameno 6 and a 17-character chassis this keeps substring(11, 17); Math.max takes
		// the whole number when it is shorter than frameno.
		if (!StringUtils.isEmpty(carInfo.getChassisNumber()) && frameno > 0)
			etBody.setText(carInfo.getChassisNumber().substring(frameno == 100 ? 0 : Math.max(0, carInfo.getChassisNumber().length() - frameno), carInfo.getChassisNumber().length()));

		if (!StringUtils.isEmpty(carInfo.getEngineType()) && engineno > 0)
			etEngine.setText(carInfo.getEngineType().substring(engineno == 100 ? 0 : Math.max(0, carInfo.getEngineType().length() - engineno), carInfo.getEngineType().length()));

		// The prompt appears when a number the region may ask for (anything but 0, -1 included) is
		// missing from the stored car.
		if (StringUtils.isEmpty(carInfo.getChassisNumber()) && frameno != 0)
			tvPrompt.setVisibility(View.VISIBLE);
		if (StringUtils.isEmpty(carInfo.getEngineType()) && engineno != 0)
			tvPrompt.setVisibility(View.VISIBLE);

	}

	@OnClick(R.id.btn_query)
	public void btnQueryOnClick(View view) {
		String province = tvProvince.getText().toString().trim();
		String etCar = etCarCode.getText().toString().trim();
		String body_num = etBody.getText().toString().trim();
		String engine_num = etEngine.getText().toString().trim();
		// Checks run in order and stop at the first failure, showing one toast and focusing the
		// field that failed where there is one.
		if (TextUtils.isEmpty(province)) {
			PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "请选择省份");
			return;
		} else if (TextUtils.isEmpty(etCar)) {
			PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "车牌号码不能为空");
			return;
		} else if (etCar.length() < 5) {
			PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "车牌号码不合法");
			return;
		}
		// Frame check: 100 must pass checkVINisLegal, -1 must be non-empty, 0 needs nothing, and
		// any other count must match exactly; for example frameno 6 with A1234 fails on length 5.
		if (frameno == 0 || frameno == -1 || frameno == 100) {
			if (frameno == 100) {
				if (!PhoneUtils.checkVINisLegal(body_num)) {
					PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "请正确输入车架号");
					etBody.requestFocus();
					return;
				}
			} else {
				if (frameno == -1) {
					if (TextUtils.isEmpty(body_num)) {
						PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "请输入合法的车架号");
						etBody.requestFocus();
						return;
					}
				}
			}


		} else if (TextUtils.isEmpty(body_num) || body_num.length() != frameno) {
			PhoneUtils.ShowToastMessage(this, "请输入车架号后" + frameno + "位");
			etBody.requestFocus();

			return;
		}
		// Engine check: 100 and -1 only need a non-empty value, 0 needs nothing, and other counts
		// must match the length exactly.
		if (engineno == 0 || engineno == -1 || engineno == 100) {
			if (engineno == -1 || engineno == 100) {
				if (TextUtils.isEmpty(engine_num)) {
					PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, "请输入合法的发动机号");
					etEngine.requestFocus();
					return;
				}
			}
		} else if (TextUtils.isEmpty(engine_num) || engine_num.length() != engineno) {
			PhoneUtils.ShowToastMessage(this, "请输入发动机号后" + engineno + "位");
			etEngine.requestFocus();
			return;
		}


		String totalcar = province + tvProvinceCode.getText().toString().trim() + etCar;
		// The province goes as lsprefix and the letter plus plate body as lsnum.
		getQueryLLLegalList(tvProvince.getText().toString().trim(), tvProvinceCode.getText().toString() + etCar, carorg, etEngine.getText().toString().trim(), etBody.getText().toString().trim());
	}

	/**
	 * 查询违章列表
	 */
	private void getQueryLLLegalList(final String province, final String totalcar, final String cartype, String engineno, String frameno) {
		mLoadView.ShowLoadView();
		RequestParams params = new RequestParams("https://api.carowner.example/pub/queryLllegal");
		params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(IllegalQueryActivity.this).getSession());
		params.addBodyParameter("lsprefix", province);
		params.addBodyParameter("lsnum", totalcar);
		params.addBodyParameter("carorg", cartype);
		params.addBodyParameter("engineno", engineno);
		params.addBodyParameter("frameno", frameno);
		// isTemporary becomes false only when opened from the garage and the entered plate equals
		// the stored one; this relies on carInfo being set whenever isGarage is true.
		boolean b = true;
		if (isGarage && carInfo.getLicenseNumber().equals(province + totalcar)) {
			b = false;
			Log.i("reviewer", String.valueOf(b));
		}
		params.addBodyParameter("isTemporary", String.valueOf(b));
		MyLog.e("tester", "params==" + params.toString());

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				MyLog.e("tester", "onSuccess==" + s);
				String exp = JsonUtil.getJsonValuesString(s, "exp");
				boolean flag = JsonUtil.getJsonValuesBoolean(s, "flag");
				// The bus event is posted for every reply that reaches onSuccess, before flag is
				// checked.
				RxBus.getDefault().post(new IllegalEvent("3"));
				if (flag) {
					String data = JsonUtil.getJsonValuesString(s, "data");
					List<IllegalQueryDetailModel> list = new ArrayList<>();
					list.clear();
					// The data field is parsed into detail models and passed as a Serializable
					// extra.
					list = GsonUtils.fromJsonList(data, IllegalQueryDetailModel.class);
					Intent intent = new Intent(IllegalQueryActivity.this, IllegalQueryDetailActivity.class);
					intent.putExtra("list", (Serializable) list);
					startActivity(intent);
					// This screen closes after opening the detail screen, so going back skips the
					// form.
					finish();
				} else {
					PhoneUtils.ShowToastMessage(IllegalQueryActivity.this, exp);
				}

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				MyLog.e("tester", "onError==" + throwable.toString());
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				mLoadView.CancleLoadView();
			}
		});

	}

	/**
	 * 查看说明
	 */
	private void showVehicleTips() {

		// The guide dialog is built on the first call and reused afterwards.
		if (null == guideDialog) {
			guideDialog = new Dialog(this, R.style.AlertDialogStyle);
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.mipmap.icon_vin_guide);
			guideDialog.setContentView(iv);
			guideDialog.setCancelable(true);
			guideDialog.setCanceledOnTouchOutside(true);
			Window dialogWindow = guideDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The width is 86 percent of the display, truncated; a 1080-pixel display gives 928.
			lp.width = (int) (((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth() * 0.86);
			dialogWindow.setAttributes(lp);
		}
		guideDialog.show();
	}

	@OnClick(R.id.line_province_code)
	public void lineProvinceCodeOnClick(View view) {
		showProvinceDialog();
	}

	@OnClick(R.id.iv_vehicle_tip1)
	public void ivVehicleTip1OnClick(View view) {
		showVehicleTips();
	}

	@OnClick(R.id.iv_vehicle_tip2)
	public void ivVehicleTip2OnClick(View view) {
		showVehicleTips();
	}

	@OnClick(R.id.iv_scaning)
	public void ivScaningClick(View view) {
		// The scanned VIN comes back through onActivityResult, which trims it to the current
		// frameno.
		startActivityForResult(new Intent(this, TakeFrameNumberActivity.class), TakeFrameFrament.SCANNING_FRAME_REQUESTCODE);
	}

}
