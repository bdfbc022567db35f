/*
 * Shows a start-page image for two seconds and then routes the user onward. initInjector records
 * whether stored session, user and owner models exist. initViews shows the configured "startPage"
 * image, falling back to a bundled one, and schedules the routing Runnable. Routing sends a first
 * install or an upgrade to AppGuideActivity and other launches to AdvertisingActivity when an
 * "advPage" entry exists, or else to MainActivity after an optional chat login. onDestroy drops
 * the pending Runnable so routing cannot fire after the screen is gone.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.AdvertisementEntity;
import com.ralmerex.owner.utils.AdvertisementManager;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Version code saved on an earlier launch; 0 means nothing was saved yet.
     */
    private int oldVersionCode = 0;
    private int currentVersionCode = 0;

    /**
     * Created while the activity is constructed on the main thread, so the delayed Runnable runs
     * on that thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * The window feature and flags are applied before super.onCreate, because requestWindowFeature
     * fails once content has been added to the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {
        // Stored here and read later by intoMainActivity to decide whether to log into the chat
        // server.
        UserHelper.getInstance().setIsLogined(initLoginState());
    }

    @Override
    protected void initViews() {
        AdvertisementManager.getInstance().getAdvertisementConfig(SplashActivity.this);
        oldVersionCode = (int) SharedPreferencesUtils.getParam(this, "czy_owner_sp_file_version_code", 0);
        currentVersionCode = PhoneUtils.getVersionCode(this);


        AdvertisementEntity entity = AdvertisementManager.getInstance().getAdvertisementInformation(this, "startPage");
        if (entity != null) {
            // The image file is requested with a fixed suffix appended to the configured picture
            // URL.
            x.image().loadFile(entity.getPicUrl() + "-1920%7C1080", null, new Callback.CacheCallback<File>() {

                // Records that a cached file is already on screen, so a later error or cancel
                // leaves it in place instead of showing the bundled image.
                private boolean hasCache = false;

                @Override
                public boolean onCache(File result) {
                    if (result.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                        ivSplash.setImageBitmap(bitmap);
                        hasCache = true;
                    }
                    // Returning false lets the network load go ahead after the cached image is
                    // shown, and onSuccess then replaces it with the fresh file.
                    return false;
                }

                @Override
                public void onSuccess(File result) {
                    if (result.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                        ivSplash.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (!hasCache) {
                        ivSplash.setImageResource(R.mipmap.splash_img);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (!hasCache) {
                        ivSplash.setImageResource(R.mipmap.splash_img);
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ivSplash.setImageResource(R.mipmap.splash_img);
        }


        // 延时执行Runnable中的方法
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdvertisementEntity entity = AdvertisementManager.getInstance().getAdvertisementInformation(SplashActivity.this, "advPage");
                // Old 0 (nothing saved) or old below current is treated as new, e.g. old 5,
                // current 6 goes to the guide and saves 6; old 6, current 6 goes to the ad page or
                // main.
                if (oldVersionCode != 0 && oldVersionCode >= currentVersionCode) {
                    //不是新版本
                    if (entity != null) {
                        MyLog.e("yang", "11111");
                        Intent intent_main = new Intent(SplashActivity.this, AdvertisingActivity.class);
                        startActivity(intent_main);
                        finish();
                    } else {
                        intoMainActivity();
                    }
                } else {
                    Intent intent_main = new Intent(SplashActivity.this, AppGuideActivity.class);
                    startActivity(intent_main);
                    SharedPreferencesUtils.setParam(SplashActivity.this, "czy_owner_sp_file_version_code", currentVersionCode);
                    finish();
                }

            }
        }, 2000);
    }

    /**
     * Both chat-login outcomes end in MainActivity and finish, so a chat failure never blocks
     * entry; on success the chat profile is set and groups and conversations are loaded before the
     * switch.
     */
    private void intoMainActivity() {
        if (UserHelper.getInstance().isLogined()) {
            MessageHelper.getInstance().reset();
            MyLog.d("King", UserHelper.getInstance().getUserInfoModel(this).getImKey());
            EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(this).getImKey(), UserHelper.getInstance().getUserInfoModel(this).getImPasswd(), new EMCallBack() {

                @Override
                public void onSuccess() {
                    MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(), UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    MyLog.d("King", "登录聊天服务器成功！" + UserHelper.getInstance().getUserInfoModel(SplashActivity.this).getImKey());
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    MyLog.d("King", "登录聊天服务器失败！" + code + "|" + message);
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * 初始化登录状态
     */
    private boolean initLoginState() {
        // Logged in only when all three stored models are non-null; each is logged.
        if (UserHelper.getInstance().getSessionInfoModel(this) != null && UserHelper.getInstance().getUserInfoModel(this) != null && UserHelper.getInstance().getOwnerInfoModel(this) != null) {
            MyLog.i(TAG, UserHelper.getInstance().getSessionInfoModel(this).toString());
            MyLog.i(TAG, UserHelper.getInstance().getUserInfoModel(this).toString());
            MyLog.i(TAG, UserHelper.getInstance().getOwnerInfoModel(this).toString());
            return true;
        }
        return false;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed first so the routing Runnable cannot start another screen
        // after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
