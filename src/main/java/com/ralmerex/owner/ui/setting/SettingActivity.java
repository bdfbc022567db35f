/*
 * Runs the settings screen. It shows the image-cache size, the app version and a payment-password
 * entry, and lets the user switch message reception on or off, clear the cache, check for upgrades
 * and log out. initViews fills the labels from the stored user model and a per-account preference.
 * It then wires the switch so that each toggle updates the preference, the push service and the
 * message helper's block flag together. Cache clearing runs on an AsyncTask, with a loading view
 * shown before the work and hidden after it. Logout removes account-prefixed preference keys,
 * clears the UserHelper models, finishes all activities and starts MainActivity.
 */
package com.ralmerex.owner.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.FrameNumberModel;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideCacheUtil;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.SwitchView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.easemob.cases.MessageHelper;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.swichview_is_notice)
    SwitchView swichviewIsNotice;//是否接收消息
    @BindView(R.id.tv_paid_psw_manager)
    TextView tvPaidPswManager;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_curent_verson)
    TextView tvCurentVerson;
    /**
     * Loaded in initViews. Its pay password decides whether the payment row reads as "set" or
     * "manage".
     */
    private UserInfoModel userInfoModel = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.setting);
        // The size is read once when the screen is built. After that it changes only when clearing
        // finishes and overwrites it with "0.0KB".
        tvCacheSize.setText(GlideCacheUtil.getInstance().getCacheSize());
        tvCurentVerson.setText("v" + PhoneUtils.getVersion(SettingActivity.this));
        // The model is dereferenced directly on the next line, so this screen expects a stored
        // user model for the current account.
        userInfoModel = UserHelper.getInstance().getUserInfoModel(SettingActivity.this);
        if (TextUtils.isEmpty(userInfoModel.getPayPasswd())) {
            tvPaidPswManager.setText(getString(R.string.set_paid_password));
        } else {
            tvPaidPswManager.setText(getString(R.string.paid_manage));
        }
        // The key is the account name plus a fixed suffix, so each account keeps its own setting.
        // The default 1 means an account with no stored value starts with messages on, and the
        // switch shows on.
        int isGetMessage = (int) SharedPreferencesUtils.getParam(SettingActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_block_message", 1);//获取当前用户是否设置屏蔽消息  1:代表开  0：代表关
        if (isGetMessage == 1) {
            swichviewIsNotice.setState(true);
        } else {
            swichviewIsNotice.setState(false);
        }
        // Each callback first calls toggleSwitch to update the switch's shown state. It then keeps
        // three stores in step: the per-account preference read above, the push service on/off
        // state and the message helper's block flag.
        swichviewIsNotice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                swichviewIsNotice.toggleSwitch(true);
                SharedPreferencesUtils.setParam(SettingActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_block_message", 1);
                PushManager.getInstance().turnOnPush(SettingActivity.this);
                MessageHelper.getInstance().setIsBlockMessage(false);//false代表接收消息
            }

            @Override
            public void toggleToOff() {
                swichviewIsNotice.toggleSwitch(false);

                // The 0 written here is what initViews reads back next time to show the switch as
                // off.
                SharedPreferencesUtils.setParam(SettingActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_block_message", 0);
                PushManager.getInstance().turnOffPush(SettingActivity.this);
                MessageHelper.getInstance().setIsBlockMessage(true);//true代表屏蔽消息
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.line_update_login_psw)
    public void updateLoginPsw(View view) {
        Intent intent = new Intent(this, UpdateLoginPasswordActivity.class);
        startActivity(intent);

    }

    /**
     * Chooses the target by comparing the label text with the setting_paid_psw string. A match
     * opens SetPaidPasswordActivity for a result with request code 0x88. Any other label opens
     * PaidManageActivity.
     */
    @OnClick(R.id.line_update_paid_psw)
    public void updatePaidPsw(View view) {
        if (tvPaidPswManager.getText().toString().toString().equals(getString(R.string.setting_paid_psw))) {
            Intent intent = new Intent(SettingActivity.this, SetPaidPasswordActivity.class);
            startActivityForResult(intent, 0x88);//设置(忘记)交易密码

        } else {
            Intent intent = new Intent(SettingActivity.this, PaidManageActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.line_clean_cache)
    public void cleanCache(View view) {
        cleanCacheDialog("清理缓存", "确定要清理缓存吗?", "确定", "取消");//清理缓存
    }

    @OnClick(R.id.line_check_verson)
    public void checkVersion(View view) {
        Beta.checkUpgrade();//手动检查升级
    }

    @OnClick(R.id.btn_exit)
    public void exit(View view) {
        ExitLoginDialog("退出登录", "退出后不会删除任何数据,下次登录依然可以使用本账号", "确定", "取消");//退出登录

    }

    /**
     * Builds a two-button dialog. Only the positive button does work, by starting a new
     * cleanCacheAsyncTask. The negative listener's body is empty.
     */
    private void cleanCacheDialog(String title, String msg, String positiveBtnText, String negativeBtnText) {
        UniversalDialog dialog = new UniversalDialog(SettingActivity.this);

        dialog.builder()
                .setTitle(title).setMsg(msg)
                .setPositiveButton(positiveBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new task object is created on each confirm, because an AsyncTask
                        // instance can be executed only once.
                        cleanCacheAsyncTask asy = new cleanCacheAsyncTask();
                        asy.execute();

                    }
                })
                .setNegativeButton(negativeBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * 功能描述：异步清理缓存
     */
    class cleanCacheAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the loading view appears before the
            // background work starts.
            mLoadView.ShowLoadView("正在清除缓存");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Any exception is swallowed and null is returned, so onPostExecute still runs and
            // reports success either way.
            try {// 清除glide框架的本地缓存
                GlideUtils.clearDiskCache(SettingActivity.this);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The label is set to a fixed "0.0KB" rather than measured again after clearing.
            tvCacheSize.setText("0.0KB");
            // 显示缓存大小
            PhoneUtils.ShowToastMessage(SettingActivity.this, "清理成功");
            // Runs on the UI thread after doInBackground, so the toast and the hiding of the
            // loading view happen on the main thread.
            mLoadView.CancleLoadView();
        }
    }


    /**
     * Only request 10012 with result 10011 reads the serialized "FrameNumberModel" extra. Any
     * other request or result code passes through the switch with no action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10012://选择门店
                if (resultCode == 10011) {
                    FrameNumberModel frameNumberModel = (FrameNumberModel) data.getSerializableExtra("FrameNumberModel");//获取返回车架号信息

                }
                break;
        }
    }

    /**
     * The positive button performs the logout. Preference keys are removed first, then in-memory
     * state is cleared, the chat client logs out and MainActivity is started. The negative
     * listener's body is empty.
     */
    private void ExitLoginDialog(String title, String msg, String positiveBtnText, String negativeBtnText) {
        UniversalDialog dialog = new UniversalDialog(SettingActivity.this);
        dialog.builder()
                .setTitle(title).setMsg(msg)
                .setPositiveButton(positiveBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 删除注册信息
                         */
                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_auth_key");
                        // Each key is built from the current account at the time of the call. All
                        // of these removals run before the user models are cleared below.
                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_session_info_model");
                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_user_info_model");
                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_owner_info_model");//销毁当前可点击跳转详情的主代理信息
                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_chain_stores_model");//清除门店的信息

                        SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId");//当前没有绑定门店
                        // Unlike the keys above, this key has no account prefix, so it is removed
                        // for every account on the device.
                        SharedPreferencesUtils.remove("czy_owner_sp_file_store_bind");//当前没有认证过


                        // All open activities are finished before the fresh MainActivity is
                        // started at the end of this handler.
                        ActivityHelper.getInstance().finishAllActivity();        //关闭所有界面
                        UserHelper.getInstance().setUserInfoModel(SettingActivity.this, null);//清空个人信息
                        UserHelper.getInstance().setSessionInfoModel(SettingActivity.this, null);//清空sessionInfo信息
                        UserHelper.getInstance().setOwnerInfoModel(SettingActivity.this, null);//清空当前可点击跳转详情的主代理信息
                        UserHelper.getInstance().setmChainStoresList(SettingActivity.this, null);//清空回收的门店

                        // Also not account-prefixed. Writing 0 marks the bind-store dialog as
                        // never shown, for whichever account logs in next.
                        SharedPreferencesUtils.setParam(SettingActivity.this, "czy_owner_sp_file_store_bind_dialog", 0);//绑定门店框未曾展示过

                        UserHelper.getInstance().setIsLogined(false);           //设置当前为未登录
                        EMClient.getInstance().logout(true);                    //调用环信退出登录
                        // Started last, after every store above has been reset, so the new screen
                        // sees the logged-out state.
                        Intent intentMainActivity = new Intent(SettingActivity.this, MainActivity.class);
                        startActivity(intentMainActivity);
                    }
                })
                .setNegativeButton(negativeBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
}
