package com.ralmerex.owner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GarageTest extends AppTestCase {

    @Test
    public void theGarageListsMyCars() {
        MyGarageActivity garage = garage("13800000001");

        List<String> seen = texts(garage.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("浙A12345"));
        assertTrue(seen.contains("浙A8B888"));
        assertTrue(seen.contains("大众 速腾 2018款 1.2T 自动舒适型"));
    }

    /** Logs in from the login screen and opens 我的 → 车辆档案 → 我的车库 as the user does. */
    static MyGarageActivity garage(String phone) {
        CarDossierActivity archive = archive(phone);
        assertTrue(archive.getSubTitle().performClick());
        MyGarageActivity garage = next(MyGarageActivity.class);
        RecyclerView list = garage.findViewById(R.id.refresh_target);
        waitUntil("the cars", () -> list.getAdapter().getItemCount() > 0);
        return garage;
    }

    static CarDossierActivity archive(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        MainActivity main = next(MainActivity.class);
        tabTitles(main);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.tv_car_archives);
        return next(CarDossierActivity.class);
    }

    /** Taps the row or button that shows this text (the nearest clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            assertTrue("nothing clickable around " + text, view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }
}
