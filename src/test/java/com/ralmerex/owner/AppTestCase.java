package com.ralmerex.owner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;


import com.hyphenate.chat.EMClient;
import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.ui.AdvertisingActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.SplashActivity;
import com.ralmerex.owner.ui.login.RegistActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.AdvertisementManager;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's screen tests: the backend replacement runs, each test starts from a fresh
 * process state, and helpers wait for the app's asynchronous work on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startBackend() {
        BackendProcess.start();
    }

    /**
     * The app keeps its session in singletons; a new test is a new process, so they start empty.
     */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[]{UserHelper.class, ActivityHelper.class, AdvertisementManager.class, EMClient.class, RxBus.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                if (field.getType() == singleton && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // ButterKnife turns clicks off after one until a posted task turns them on again; a test
        // that ends right after a click leaves them off for the tests after it.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, with its clock following real time, until the condition holds
     * (network replies arrive from other threads).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the next activity the app starts and builds it, as the system would.
     */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertTrue("started " + started[0].getComponent(), started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * A start after the guide has been seen for this version: the splash shows the launch
     * advertisement that the backend serves, which then opens the main screen.
     */
    protected static MainActivity laterStart() {
        SharedPreferencesUtils.setParam(app(), "czy_owner_sp_file_version_code", PhoneUtils.getVersionCode(app()));
        open(SplashActivity.class);
        waitUntil("the advertisement config", () -> !"".equals(SharedPreferencesUtils.getParam(app(), "czy_owner_sp_file_advertisement_key", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(AdvertisingActivity.class);
        return next(MainActivity.class);
    }

    protected static List<String> tabTitles(MainActivity main) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        waitUntil("the tabs", () -> host.getTabWidget() != null && host.getTabWidget().getTabCount() > 0);
        TabWidget tabs = host.getTabWidget();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        return titles;
    }

    /**
     * The list of rows inside a list view (an EasyRecyclerView holds its RecyclerView).
     */
    protected static RecyclerView rows(View list) {
        if (list instanceof RecyclerView) {
            return (RecyclerView) list;
        }
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            RecyclerView rows = rows(((ViewGroup) list).getChildAt(i));
            if (rows != null) {
                return rows;
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the registration screen with the phone, the SMS code sent to it and password 123456, and registers. */
    protected static void register(RegistActivity regist, String phone) {
        type(regist, R.id.et_regist_phone, phone);
        click(regist, R.id.tv_regist_get_yanzhengma);
        waitUntil("the SMS code", () -> BackendProcess.lastSmsCode(phone) != null);
        type(regist, R.id.et_regist_yanzhengma, BackendProcess.lastSmsCode(phone));
        type(regist, R.id.et_regist_psd, "123456");
        type(regist, R.id.et_regist_psd_again, "123456");
        click(regist, R.id.btn_now_regist);
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The texts a user sees on the screen, in layout order.
     */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Picks an app installed on the device in the share sheet the app started: the sheet hands the
     * share to that app and tells the app which one it chose, through the sender in its intent.
     */
    protected static void shareWith(Intent chooser, String packageName) throws Exception {
        android.content.pm.PackageInfo client = new android.content.pm.PackageInfo();
        client.packageName = packageName;
        client.applicationInfo = new android.content.pm.ApplicationInfo();
        client.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(client);
        android.content.IntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        sender.sendIntent(app(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new android.content.ComponentName(packageName, packageName + ".ShareActivity")), null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
