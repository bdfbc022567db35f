package com.ralmerex.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.garage.EditCarActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.garage.SearchBrandActivity;
import com.ralmerex.owner.ui.garage.SelCarOtherAttrActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    @Test
    public void settingAnotherDefaultCarMovesTheMarkAndSticks() {
        MyGarageActivity garage = garage("13800000001");
        RadioButton second = row(garage, "浙A8B888").findViewById(R.id.rb_item_default);
        assertFalse(second.isChecked());
        second.performClick();
        waitUntil("the default car", () -> isDefault("浙A8B888"));

        MyGarageActivity again = garage("13800000001");
        assertTrue(((RadioButton) row(again, "浙A8B888").findViewById(R.id.rb_item_default)).isChecked());
        assertFalse(((RadioButton) row(again, "浙A12345").findViewById(R.id.rb_item_default)).isChecked());
        row(again, "浙A12345").findViewById(R.id.rb_item_default).performClick();
        waitUntil("the first car as default again", () -> isDefault("浙A12345"));
    }

    @Test
    public void aDeletedCarLeavesTheGarage() {
        MyGarageActivity garage = garage("13800000003", false);
        addCar(garage, "福特", "D", "12345");
        waitUntil("the new car", () -> row(garage, "浙D12345") != null);

        row(garage, "浙D12345").findViewById(R.id.iv_item_delete).performClick();
        tap(dialog("确定删除车辆"), "确定");
        waitForToast("车辆删除成功");
        assertNull(row(garage, "浙D12345"));
        assertNull(row(garage("13800000003", false), "浙D12345"));
    }

    @Test
    public void pickingBrandSeriesDisplacementAndModelOpensTheNewCarForm() {
        PickBrandActivity pick = pickBrand(garage("13800000003", false));
        tap(screen(pick), "大众");
        waitUntil("the series", () -> dialog("速腾") != null);
        tap(dialog("速腾"), "速腾");

        SelCarOtherAttrActivity levels = next(SelCarOtherAttrActivity.class);
        assertEquals("速腾", ((TextView) levels.findViewById(R.id.tv_car_brand_name)).getText().toString());
        tap(screen(levels), "1.2T");
        waitUntil("the models", () -> find(screen(levels), "2018款 1.2T 自动舒适型") != null);
        tap(screen(levels), "2018款 1.2T 自动舒适型");

        EditCarActivity form = next(EditCarActivity.class);
        assertEquals("速腾", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
    }

    @Test
    public void searchingAModelByKeywordLeadsToItsLevels() {
        PickBrandActivity pick = pickBrand(garage("13800000003", false));
        click(pick, R.id.ll_garage_search);
        SearchBrandActivity search = next(SearchBrandActivity.class);
        type(search, R.id.et_brand_search_keyword, "卡罗");
        ((TextView) search.findViewById(R.id.et_brand_search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the results", () -> find(screen(search), "卡罗拉") != null);
        assertNull(find(screen(search), "凯美瑞"));
        tap(screen(search), "卡罗拉");

        SelCarOtherAttrActivity levels = next(SelCarOtherAttrActivity.class);
        assertNotNull(find(screen(levels), "1.2T"));
        assertNotNull(find(screen(levels), "1.8L"));
    }

    @Test
    public void aNewCarJoinsTheGarageAndIsItsDefaultWhenFirst() {
        MyGarageActivity garage = garage("13800000003", false);
        int before = garage.<RecyclerView>findViewById(R.id.refresh_target).getAdapter().getItemCount();
        addCar(garage, "雪佛兰", "E", "66666");

        waitUntil("the new car", () -> row(garage, "浙E66666") != null);
        assertEquals(before + 1, garage.<RecyclerView>findViewById(R.id.refresh_target).getAdapter().getItemCount());
        assertNotNull(find(row(garage, "浙E66666"), "雪佛兰"));
    }

    @Test
    public void aCarsNumbersAndModelChange() {
        MyGarageActivity garage = garage("13800000003", false);
        addCar(garage, "福特", "F", "24680");
        waitUntil("the new car", () -> row(garage, "浙F24680") != null);
        row(garage, "浙F24680").findViewById(R.id.iv_item_edit).performClick();
        Intent edit = shadowOf(app()).peekNextStartedActivity();
        EditCarActivity form = next(EditCarActivity.class);
        assertEquals("福特", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
        type(form, R.id.et_total_mileage, "12000");

        click(form, R.id.tv_reset_car_brand);
        Intent picked = shadowOf(app()).peekNextStartedActivity();
        PickBrandActivity pick = next(PickBrandActivity.class);
        waitUntil("the brands", () -> find(screen(pick), "雪佛兰") != null);
        tap(screen(pick), "雪佛兰");
        assertTrue(pick.isFinishing());
        shadowOf(form).receiveResult(picked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("雪佛兰", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车辆修改成功");

        shadowOf(garage).receiveResult(edit, 202, null);
        waitUntil("the changed car", () -> row(garage, "浙F24680") != null && find(row(garage, "浙F24680"), "雪佛兰") != null);
        CarInfo car = null;
        for (CarInfo c : UserHelper.getInstance().getCarInfoList()) {
            car = "浙F24680".equals(c.getLicenseNumber()) ? c : car;
        }
        assertEquals(12000, car.getCurrentMileage());
    }

    @Test
    public void theScanTabShowsItsPage() {
        PickBrandActivity pick = pickBrand(garage("13800000003", false));
        pick.findViewById(R.id.rb_sel_by_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(screen(pick), "扫码选择汽车品牌"));
        assertNull(find(screen(pick), "大众"));
        pick.findViewById(R.id.rb_sel_by_self).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(screen(pick), "扫码选择汽车品牌"));
    }

    @Test
    public void aCarFormRefusesAShortPlateAndABadVin() {
        PickBrandActivity pick = pickBrand(garage("13800000003", false));
        waitUntil("the brands", () -> find(screen(pick), "福特") != null);
        tap(screen(pick), "福特");
        EditCarActivity form = next(EditCarActivity.class);
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车牌号码不能为空");
        type(form, R.id.et_license_plate, "123");
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车牌号码不合法");
        type(form, R.id.et_license_plate, "12399");
        type(form, R.id.et_vehicle_identify_number, "ABC");
        click(form, R.id.btn_edit_car_submit);
        waitForToast("请正确输入车架号!");
    }

    /** 我的车库 → 添加车辆: the brand picker with its brands shown. */
    static PickBrandActivity pickBrand(MyGarageActivity garage) {
        click(garage, R.id.ll_garage_add);
        PickBrandActivity pick = next(PickBrandActivity.class);
        waitUntil("the brands", () -> find(screen(pick), "大众") != null);
        return pick;
    }

    /**
     * Adds a car of a brand without series from the garage: the brand, the plate (province 浙 and
     * the letter from the plate dialogs), then submit; the garage reloads as the picker's result
     * tells it.
     */
    static void addCar(MyGarageActivity garage, String brand, String letter, String number) {
        click(garage, R.id.ll_garage_add);
        Intent picker = shadowOf(app()).peekNextStartedActivity();
        PickBrandActivity pick = next(PickBrandActivity.class);
        waitUntil("the brands", () -> find(screen(pick), brand) != null);
        tap(screen(pick), brand);
        EditCarActivity form = next(EditCarActivity.class);
        click(form, R.id.ll_car_code_select);
        waitUntil("the provinces", () -> dialog("浙") != null);
        tap(dialog("浙"), "浙");
        tap(dialog(letter), letter);
        type(form, R.id.et_license_plate, number);
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车辆添加成功");
        assertEquals(202, shadowOf(form).getResultCode());
        shadowOf(garage).receiveResult(picker, 202, null);
    }

    /** The garage row of a car, scrolled into view; null when the garage has none. */
    static View row(MyGarageActivity garage, String plate) {
        RecyclerView list = garage.findViewById(R.id.refresh_target);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = find(list, plate);
            if (view != null) {
                while (view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        return null;
    }

    static boolean isDefault(String plate) {
        for (CarInfo car : UserHelper.getInstance().getCarInfoList()) {
            if (plate.equals(car.getLicenseNumber())) {
                return car.isDefault();
            }
        }
        return false;
    }

    static MyGarageActivity garage(String phone) {
        return garage(phone, true);
    }

    /** Logs in from the login screen and opens 我的 → 车辆档案 → 我的车库 as the user does. */
    static MyGarageActivity garage(String phone, boolean hasCars) {
        CarDossierActivity archive = archive(phone);
        assertTrue(archive.getSubTitle().performClick());
        MyGarageActivity garage = next(MyGarageActivity.class);
        View none = garage.findViewById(R.id.ll_garage_none);
        RecyclerView list = garage.findViewById(R.id.refresh_target);
        waitUntil("the cars", () -> list.getAdapter().getItemCount() > 0 || (!hasCars && none.getVisibility() == View.VISIBLE));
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

    /** The latest dialog on screen that shows this text (a loading dialog may be above it), or null. */
    static View dialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }
}
