package com.ralmerex.owner;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.ui.AppGuideActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.SplashActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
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
}
