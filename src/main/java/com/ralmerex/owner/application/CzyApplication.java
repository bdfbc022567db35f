/*
 * Application class that publishes itself and its context through static fields, then initialises
 * xUtils, the chat helper and the Bugly upgrade module in that order; every Beta option is set
 * before Bugly.init reads them.
 */
package com.ralmerex.owner.application;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.MainActivity;
import com.easemob.cases.MessageHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.xutils.x;

public class CzyApplication extends MultiDexApplication {

	private static CzyApplication INSTANCE;
	public static final String APP_ID = "YOUR_BUGLY_APP_ID";

	public static Context mContext;
	private static boolean debug;

	public static synchronized CzyApplication getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CzyApplication();
		}
		return INSTANCE;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setApplication(this);

		mContext = getApplicationContext();

		// Forced to true at each start, replacing any value an earlier setDebug call left.
		debug = true;

		// xUtils needs the application context here before any of its modules, such as its
		// database, are used.
		x.Ext.init(this);

		//初始化环信聊天工具类
		MessageHelper.getInstance().init(this);

		// 设置自动初始化
		Beta.autoInit = true;
		// 设置开启自动检查 SDK 更新
		Beta.autoCheckUpgrade = true;

		// 设置在初始化延迟时间
		Beta.initDelay = 1 * 1000;
		Beta.largeIconId = R.mipmap.app_icon;
		Beta.smallIconId=R.mipmap.app_icon;
		Beta.defaultBannerId = R.mipmap.app_icon;
		// Upgrade packages are downloaded into the shared Downloads folder.
		Beta.storageDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		Beta.showInterruptedStrategy = true;
		// Upgrade dialogs may appear only over MainActivity.
		Beta.canShowUpgradeActs.add(MainActivity.class);
		Bugly.init(getApplicationContext(), APP_ID, false);
	}

	public Context getAppContext() {
		return mContext;
	}

	private void setApplication(CzyApplication app) {
		this.INSTANCE = app;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
