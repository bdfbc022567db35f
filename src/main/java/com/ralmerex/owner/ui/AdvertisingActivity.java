/*
 * Shows the launch advertisement and then routes the user to the main screen. initViews looks up
 * the ad stored under "advPage", loads its picture through xUtils and shows it in a SplashView;
 * with no ad, or when the load fails, the app goes straight to intoMainActivity. Clicking the ad
 * may open a WebViewActivity for result code 848, and onActivityResult then continues to the main
 * screen. intoMainActivity first logs in to the Hyphenate chat client for logged-in users whose
 * bound store id is non-zero, and opens MainActivity whether that login succeeds or fails.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.AdvertisementEntity;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.utils.AdvertisementManager;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.widget.SplashView;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 启动页广告展示，先展示启动页，后台获取广告入口图该界面获取是广告图并展示，点击跳转相应此界面，然后跳转主页面
 */
public class AdvertisingActivity extends BaseActivity {

    /**
     * Log tag taken from the runtime class's simple name; intoMainActivity logs "TRUE" or "FALSE"
     * under it to show which login branch was taken.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initViews() {
        // A null result means no ad is available. The else branch at the end of this method then
        // opens the main screen at once, with no splash.
        final AdvertisementEntity advertisementEntity = AdvertisementManager.getInstance().getAdvertisementInformation(this, "advPage");
        if (advertisementEntity != null) {

            // A fixed suffix is appended to the picture URL before loading. The callback can show
            // the splash from a cached file (onCache), from a fresh download (onSuccess), or skip
            // it and leave on failure (onError).
            x.image().loadFile(advertisementEntity.getPicUrl() + "-1920%7C1080", null, new Callback.CacheCallback<File>() {

                // Shared by onCache and onSuccess: set once a cached file has been shown, so
                // onSuccess returns early and the splash is not shown twice.
                private boolean hasCache = false;
                // Set when an ad page is opened for a result. The splash dismiss then skips
                // intoMainActivity and leaves it to onActivityResult.
                private boolean isDissmiss = false;

                @Override
                public boolean onCache(File result) {
                    MyLog.e("Ander", "onCache");
                    if (result != null && result.exists()) {
                        hasCache = true;
                        // The click and dismiss handling here is the same as in onSuccess. Both
                        // listeners share the isDissmiss field of the enclosing callback.
                        SplashView.showSplashViewByPath(AdvertisingActivity.this, 3, result.getPath(), new SplashView.OnSplashViewActionListener() {
                            @Override
                            public void onSplashImageClick(String actionUrl) {
                                // An empty link makes the click do nothing. isDissmiss stays
                                // false, so the later dismiss still goes to the main screen.
                                if (!TextUtils.isEmpty(advertisementEntity.getLinkUrl())) {
                                    // Links containing the doubleEleven path always open the web
                                    // page, using request method 1 and a "type" extra. The other
                                    // branch checks status and link type first.
                                    if (advertisementEntity.getLinkUrl().contains("/own/shop/doubleEleven")) {
                                        MyLog.e("Ander", "1111111111111");
                                        isDissmiss = true;
                                        WebViewRequestParam params = new WebViewRequestParam(advertisementEntity.getLinkUrl());
                                        params.setRequestMethod(1);
                                        Intent intent = new Intent(AdvertisingActivity.this, WebViewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", params);
                                        intent.putExtra("type", "doubleEleven");
                                        startActivityForResult(intent, 848);
                                    } else {
                                        // Other links open only when the status is "enable" and
                                        // the link type is 2. They use request method 2 and pass
                                        // the ad title. Any other combination ignores the click.
                                        if (advertisementEntity.getStatus().equals("enable") && advertisementEntity.getLinkType() == 2) {
                                            MyLog.e("Ander", "22222222222");
                                            isDissmiss = true;
                                            WebViewRequestParam params = new WebViewRequestParam(advertisementEntity.getLinkUrl());
                                            params.setRequestMethod(2);
                                            Intent intent = new Intent(AdvertisingActivity.this, WebViewActivity.class);
                                            intent.putExtra("czy_ownertransmission_content", params);
                                            intent.putExtra("title", advertisementEntity.getTitle());
                                            startActivityForResult(intent, 848);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onSplashViewDismiss(boolean initiativeDismiss) {
                                MyLog.e("Ander", "onSplashViewDismiss");
                                if (!isDissmiss) {
                                    intoMainActivity();
                                }
                            }
                        });
                    }
                    return true;
                }

                @Override
                public void onSuccess(File result) {

                    MyLog.e("Ander", "onSuccess");
                    // The splash was already shown from the cache in onCache, so the downloaded
                    // copy is ignored.
                    if (hasCache) {
                        return;
                    }
                    if (result != null && result.exists()) {
                        // Same click rules as the cached path. A link opens a web page only for
                        // the doubleEleven path, or for an enabled ad with link type 2.
                        SplashView.showSplashViewByPath(AdvertisingActivity.this, 3, result.getPath(), new SplashView.OnSplashViewActionListener() {
                            @Override
                            public void onSplashImageClick(String actionUrl) {
                                if (!TextUtils.isEmpty(advertisementEntity.getLinkUrl())) {
                                    if (advertisementEntity.getLinkUrl().contains("/own/shop/doubleEleven")) {
                                        MyLog.e("Ander", "1111111111111");
                                        isDissmiss = true;
                                        WebViewRequestParam params = new WebViewRequestParam(advertisementEntity.getLinkUrl());
                                        params.setRequestMethod(1);
                                        Intent intent = new Intent(AdvertisingActivity.this, WebViewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", params);
                                        intent.putExtra("type", "doubleEleven");
                                        startActivityForResult(intent, 848);
                                    } else {
                                        if (advertisementEntity.getStatus().equals("enable") && advertisementEntity.getLinkType() == 2) {
                                            MyLog.e("Ander", "22222222222");
                                            isDissmiss = true;
                                            WebViewRequestParam params = new WebViewRequestParam(advertisementEntity.getLinkUrl());
                                            params.setRequestMethod(2);
                                            Intent intent = new Intent(AdvertisingActivity.this, WebViewActivity.class);
                                            intent.putExtra("czy_ownertransmission_content", params);
                                            intent.putExtra("title", advertisementEntity.getTitle());
                                            startActivityForResult(intent, 848);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onSplashViewDismiss(boolean initiativeDismiss) {
                                MyLog.e("Ander", "onSplashViewDismiss");
                                if (!isDissmiss) {
                                    intoMainActivity();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    // A failed picture load still lets the user continue to the main screen
                    // instead of staying on the launch page.
                    intoMainActivity();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

            });

        } else {
            intoMainActivity();
        }
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so the title bar,
        // fullscreen and translucent status bar (KitKat and newer) are set before the base class's
        // onCreate runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Every branch opens MainActivity, calls finish() and then applies a fade. The branches differ
     * only in whether a chat login is attempted first. overridePendingTransition must follow
     * startActivity and finish for the fade to apply to this switch.
     */
    private void intoMainActivity() {
        if (UserHelper.getInstance().isLogined()) {
            MyLog.i(TAG, "TRUE");
            // A bound store id of 0 skips the chat login. Any other value triggers the
            // MessageHelper reset and the IM login before the main screen opens.
            if (UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId() == 0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // Resets the message helper before logging in with the user's IM key and password.
                // The main screen opens only from the login callback, so navigation waits for the
                // login to finish.
                MessageHelper.getInstance().reset();
                EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(this).getImKey(), UserHelper.getInstance().getUserInfoModel(this).getImPasswd(), new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // The current user's nickname and logo are set, and groups and
                        // conversations are loaded, before the main screen opens, so chat data is
                        // ready there.
                        MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(), UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());// 设置当前用户等等信息
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        MyLog.d("Morrow", "登录聊天服务器成功！" + UserHelper.getInstance().getUserInfoModel(AdvertisingActivity.this).getImKey());
                        startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failed chat login only logs the code and message. The user still
                        // reaches the main screen.
                        MyLog.d("Morrow", "登录聊天服务器失败！" + code + "|" + message);
                        startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        } else {
            MyLog.i(TAG, "FALSE");
            // Users who are not logged in go directly to the main screen, with no chat login.
            startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从广告详情页返回后进入主页面
        if (requestCode == 848) {
            // resultCode and data are ignored. Any return from the ad page opened with request
            // code 848 continues the launch flow.
            intoMainActivity();
        }
    }
}
