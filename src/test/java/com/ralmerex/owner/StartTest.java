package com.ralmerex.owner;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.ui.AppGuideActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.SplashActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppGuideActivity guide = next(AppGuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.img_guide);

        assertEquals(Arrays.asList("商城", "消息", "门店", "发现", "我的"), tabTitles(next(MainActivity.class)));
    }

    @Test
    public void laterStartSkipsTheGuideAndReportsTheDevice() {
        int reports = BackendProcess.answered("POST /bigData/appLogin 200");
        MainActivity main = laterStart();

        assertEquals(Arrays.asList("商城", "消息", "门店", "发现", "我的"), tabTitles(main));
        waitUntil("the device report", () -> BackendProcess.answered("POST /bigData/appLogin 200") > reports);
    }

    @Test
    public void eachTabOpensItsPageOnceLoggedIn() {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);

        for (String tab : tabTitles(main)) {
            host.setCurrentTabByTag(tab);
            waitUntil(tab + " page", () -> {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(tab);
                return page != null && page.getView() != null && page.getView().isShown();
            });
            assertEquals(tab, host.getCurrentTabTag());
        }
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeaves() {
        MainActivity main = laterStart();

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.key_back_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
