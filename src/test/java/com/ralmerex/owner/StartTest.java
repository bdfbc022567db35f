/*
 * Drives the app's start paths end to end under Robolectric against the backend replacement: the
 * splash screen leading to the guide and then the main screen, a later start straight to the five
 * tabs, each tab's page once logged in, where tab pages sit relative to the status bar, and
 * leaving by a double back press. Screens the app starts are picked up in turn with the shared
 * helpers of AppTestCase, and the login and tab-page steps are borrowed from AccountTest and
 * MallGoodsTest. The status-bar test changes Robolectric state for the default display, so it
 * restores that state in a finally block.
 */
package com.ralmerex.owner;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.ui.AppGuideActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.SplashActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheGuideAndItsStartImageOpensTheMainScreen() {
        open(SplashActivity.class);
        // Lets two seconds of main-looper time pass; the guide is only expected to have started
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppGuideActivity guide = next(AppGuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Jumps to the last guide page, where the start image is clicked; count - 1 is the last
        // index, so with 3 pages this selects item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.img_guide);

        assertEquals(Arrays.asList("商城", "消息", "门店", "发现", "我的"), tabTitles(next(MainActivity.class)));
    }

    @Test
    public void laterStartSkipsTheGuideAndReportsTheDevice() {
        // The backend's count of answered device reports carries over from earlier tests, so the
        // test keeps the count from before the start and later requires it to rise rather than
        // reach a fixed number.
        int reports = BackendProcess.answered("POST /bigData/appLogin 200");
        MainActivity main = laterStart();

        assertEquals(Arrays.asList("商城", "消息", "门店", "发现", "我的"), tabTitles(main));
        // The report may only arrive after the main screen is up, so it is waited for instead of
        // being checked at once.
        waitUntil("the device report", () -> BackendProcess.answered("POST /bigData/appLogin 200") > reports);
    }

    @Test
    public void eachTabOpensItsPageOnceLoggedIn() {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);

        for (String tab : tabTitles(main)) {
            // Tab titles double as tab tags, and the same tag is then used to look up the page's
            // fragment.
            host.setCurrentTabByTag(tab);
            waitUntil(tab + " page", () -> {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(tab);
                // A fragment that exists but is not yet laid out or showing does not count; its
                // view must be shown.
                return page != null && page.getView() != null && page.getView().isShown();
            });
            assertEquals(tab, host.getCurrentTabTag());
        }
    }

    @Test
    public void everyTabStartsBelowTheStatusBarWhateverOrderItsPageIsMadeIn() throws Exception {
        // Must run before laterStart, because only a window added while the bar shows gets a top
        // inset.
        statusBar("STANDARD_STATUS_BAR");
        try {
            // The tabs are made before the window shows; 发现 is made when it is opened.
            MainActivity main = laterStart();
            assertBelowTheStatusBar(main, "商城");
            assertBelowTheStatusBar(main, "发现");

            // An owner's tabs are made after the reply about the store's mall, once the window shows.
            AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13800000001", "123456");
            MainActivity owner = next(MainActivity.class);
            for (String tab : tabTitles(owner)) {
                assertBelowTheStatusBar(owner, tab);
            }
        } finally {
            // Hides the bar again even when an assertion fails, so later tests get windows without
            // a top inset.
            statusBar("NO_STATUS_BAR");
        }
    }

    /** Shows or hides Robolectric's status bar (its SystemUi is not public): a window added while it shows gets a top inset. */
    private static void statusBar(String behavior) throws ReflectiveOperationException {
        // SystemUi and its nested StatusBarBehavior enum are looked up by name and their members
        // made accessible, since they cannot be reached directly.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method display = systemUi.getMethod("systemUiForDefaultDisplay");
        Method set = systemUi.getMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
        // The behavior is read as a static field by name, so the string passed in must match an
        // enum constant exactly.
        Field value = systemUi.getDeclaredField(behavior);
        display.setAccessible(true);
        set.setAccessible(true);
        value.setAccessible(true);
        // systemUiForDefaultDisplay is static, so it is invoked with a null receiver.
        set.invoke(display.invoke(null), value.get(null));
    }

    /** Opens the tab; each part of its page that shows starts at or below the status bar. */
    private static void assertBelowTheStatusBar(MainActivity main, String tab) {
        ViewGroup root = (ViewGroup) MallGoodsTest.page(main, tab);
        int bar = main.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
        // Without a real inset every position would be at least 0 and the check below would pass
        // trivially.
        assertTrue("a status bar", bar > 0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View part = root.getChildAt(i);
            int[] at = new int[2];
            part.getLocationOnScreen(at);
            // Hidden parts are skipped; any shown part must start at or below the bar, so with a
            // bar of 48 a part at y=0 fails.
            assertTrue(tab + ": " + part + " at y=" + at[1] + " under the status bar (" + bar + ")", !part.isShown() || at[1] >= bar);
        }
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeaves() {
        MainActivity main = laterStart();

        // The first press only shows the tip toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.key_back_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time is advanced between the presses, so the second falls within the two seconds and
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
