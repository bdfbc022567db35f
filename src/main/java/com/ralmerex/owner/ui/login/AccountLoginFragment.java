/*
 * Logs a user in from a phone-number and password form. A tap on the login button is validated
 * first. A device id is then built, after asking for phone-state permission on API 23 and up, and
 * posted with the credentials. A true flag in the reply stores the user, signs into the chat
 * service with keys read back from the stored user info, and opens the main screen. The pid field
 * carries the device id from the permission step into loginApi, and the loading dialog stays up
 * from the post until the chat login answers or the request fails.
 */
package com.ralmerex.owner.ui.login;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.MyEditText;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountLoginFragment extends BaseFragment {
	@BindView(R.id.et_login_phone)
	MyEditText etLoginPhone;
	@BindView(R.id.et_login_password)
	MyEditText etLoginPassword;

	/**
	 * Set from GetDeviceId right before each loginApi call, both in the pre-23 branch and in the
	 * permission callback.
	 */
	public String pid = "";

	/**
	 * Loading dialog shown while a login runs; it is created in initViews, so login taps depend on
	 * view setup having run first.
	 */
	protected MyLoadView mLoadView;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_login;
	}

	@Override
	protected void initInjector() {

	}

	@Override
	protected void initViews() {
		// Built once per view setup and reused for every login attempt.
		mLoadView = new MyLoadView(getActivity(), "登录中...", true, false);
		// Prefills both fields with the phone and password saved after the last successful login.
		etLoginPhone.setText((String) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_phone", ""));
		etLoginPassword.setText((String) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_password", ""));
		// Puts each cursor at the end of the restored text so that typing appends to it.
		etLoginPhone.setSelection(etLoginPhone.getText().toString().length());
		etLoginPassword.setSelection(etLoginPassword.getText().toString().length());
	}

	@Override
	protected void updateViews() {
	}

	@OnClick(R.id.tv_forget_password)
	public void forgetPassword(View view) {
		startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
	}

	@OnClick(R.id.tv_now_regist)
	public void regist(View view) {
		startActivity(new Intent(getActivity(), RegistActivity.class));
	}

	@OnClick(R.id.btn_now_login)
	public void login(View view) {
		// Both values are trimmed, so surrounding spaces are not sent and do not count toward the
		// 6 to 20 length rule.
		final String phone = etLoginPhone.getText().toString().trim();
		final String password = etLoginPassword.getText().toString().trim();

		// With no connection the attempt ends here, and this method shows no message of its own.
		if (!PhoneUtils.isNetworkConnected(getActivity())) {
			return;
		}

		if (TextUtils.isEmpty(phone)) {
			PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error_null));
			etLoginPhone.requestFocus();
			return;
		}

		// Checks run in order: empty, format, then password length. Each failure focuses the field
		// to fix and stops; for example, a valid phone with password abc fails only the length
		// test.
		if (!PhoneUtils.isMobileNO(phone)) {
			PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error));
			etLoginPhone.requestFocus();
			return;
		}

		// Length must be 6 to 20 inclusive: 5 characters is rejected, 6 and 20 pass, and 21 is
		// rejected.
		if (password.length() < 6 || password.length() > 20) {
			PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.input_psd_length));
			etLoginPassword.requestFocus();
			return;
		}

		// From API 23, phone-state access must be granted at run time, so the id is read only
		// after the grant; older versions read it at once and call the API directly.
		if (Build.VERSION.SDK_INT >= 23) { //android 6.0 以上版本
			phoneStatePermissions(phone, password);
		} else { // android 6.0 以下版本
			GetDeviceId getDeviceId = new GetDeviceId(getActivity());
			pid = getDeviceId.getCombinedId();
			MyLog.e("yang", "登陸pid==" + pid);
			loginApi(phone, password);
		}
	}

	// 获取读取手机状态权限
	public void phoneStatePermissions(final String phone, final String password) {
		// loginApi runs only from onGranted, with the phone and password captured from login; a
		// denial shows a toast and ends the attempt.
		Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
				.setPermissions("android.permission.READ_PHONE_STATE")
				.build(), new AcpListener() {
			@Override
			public void onGranted() {
				GetDeviceId getDeviceId = new GetDeviceId(getActivity());
				pid = getDeviceId.getCombinedId();
				MyLog.e("yang", "登陸pid==" + pid);
				loginApi(phone, password);
			}

			@Override
			public void onDenied(List<String> permissions) {
				PhoneUtils.ShowToastMessage(getActivity(), "获取手机权限拒绝");
			}
		});
	}

	private void loginApi(final String phone, final String password) {
		// Credentials, fixed client-type fields and the device id go as form body parameters of a
		// single POST.
		RequestParams param = new RequestParams("https://api.carservice.example/own/login");
		param.addBodyParameter("phone", phone);
		param.addBodyParameter("password", password);
		param.addBodyParameter("consoleType", "mob");
		param.addBodyParameter("consoleSubType", "androidOwn");
		param.addBodyParameter("pid", pid);
		MyLog.e("yang", param.getUri());

		// The dialog is closed in onError, in the failure branch, or in either chat-login
		// callback; onFinished does not touch it.
		mLoadView.ShowLoadView();
		x.http().post(param, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MyLog.e("yang", "onSuccess==" + result);
				String exp = JsonUtil.getJsonValuesString(result, "exp");
				String flag = JsonUtil.getJsonValuesString(result, "flag");
				// A flag equal to true marks success; anything else shows the server's exp text as
				// the error.
				if (flag.equals("true")) {
					String data = JsonUtil.getJsonValuesString(result, "data");
					// User data is saved before the chat login below, because that login reads the
					// key, password, nickname and logo back from the stored user info model.
					UserHelper.getInstance().saveUserAuth(phone, password, true);
					UserHelper.getInstance().saveUserInfo(getActivity(), data);
					UserHelper.getInstance().setIsLogined(true);

					//登录环信
					MessageHelper.getInstance().reset();
					// Chat login uses credentials taken from the reply. Its success and failure
					// callbacks both end at the main screen, so a chat error does not block app
					// login.
					EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(getActivity()).getImKey(), UserHelper.getInstance()
							.getUserInfoModel(getActivity()).getImPasswd(), new EMCallBack() {//回调
						@Override
						public void onSuccess() {
							// Sets the chat profile and loads groups and conversations, then
							// clears the activity stack before opening MainActivity, so back does
							// not return to login.
							MessageHelper.getInstance().getUserProfileManager()
									.setCurrentUser(UserHelper.getInstance().getUserInfoModel(getActivity()).getNickName(), UserHelper.getInstance().getUserInfoModel(getActivity()).getUserLogo()); //设置当前用户的nick与头像
							EMClient.getInstance().groupManager().loadAllGroups();
							EMClient.getInstance().chatManager().loadAllConversations();
							MyLog.d("King", "登录聊天服务器成功！");
							ActivityHelper.getInstance().finishAllActivity();
							startActivity(new Intent(getActivity(), MainActivity.class));
							mLoadView.CancleLoadView();
						}

						@Override
						public void onProgress(int progress, String status) {

						}

						@Override
						public void onError(int code, String message) {
							// A chat failure is only logged; the same stack clearing and
							// navigation happen as on success.
							MyLog.d("King", "登录聊天服务器失败！" + code + "|" +message);
							ActivityHelper.getInstance().finishAllActivity();
							startActivity(new Intent(getActivity(), MainActivity.class));
							mLoadView.CancleLoadView();
						}
					});

					// The credentials are saved in this branch whatever the chat callbacks later
					// report, and initViews restores them next time.
					SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_phone", phone);
					SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_password", password);
				} else {
					// A rejected login closes the dialog here, since no chat login runs to close
					// it.
					mLoadView.CancleLoadView();
					PhoneUtils.ShowToastMessage(getActivity(), exp);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On request failure a generic toast is shown, the dialog is closed and the
				// exception is logged.
				PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.connect_service_error));
				ex.printStackTrace();
				mLoadView.CancleLoadView();
				MyLog.e("yang", "ex==" + ex.toString());
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
