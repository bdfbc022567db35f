/*
 * Robolectric tests that drive the car owner's garage, car archive, maintenance records,
 * inspection reports and violation queries through their real views, finding widgets by their
 * visible text and tapping them as a user would. The static helpers at the end chain the
 * navigation (log in or register, pick a tab, open the archive or garage, then a sub-screen), and
 * each returns the opened activity only once the data the tests need is on screen. Every tap,
 * touch and scroll helper idles the main looper afterwards, so posted work and layout run before
 * the next step looks at the views. Screens opened for a result get that result handed to their
 * caller with receiveResult, using the intent captured right after the tap that started them.
 * Assertions also read UserHelper's shared car list and Robolectric's record of shown dialogs and
 * toasts.
 */
package com.ralmerex.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;
import com.ralmerex.owner.ui.work.WorkShowActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.calrilor.EasyRecyclerView;
import com.lib.fancycoverflow.FancyCoverFlow;
import com.ralmerex.owner.ui.archive.ArchiveAddActivity;
import com.ralmerex.owner.ui.archive.ArchiveEditActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.archive.CarParameterActivity;
import com.ralmerex.owner.ui.archive.InsuranceCompanyActivity;
import com.ralmerex.owner.ui.archive.InsuranceSettingActivity;
import com.ralmerex.owner.ui.archive.DetectionResultActivity;
import com.ralmerex.owner.ui.archive.MaintenanceDetectionActivity;
import com.ralmerex.owner.ui.archive.MaintenanceManualActivity;
import com.ralmerex.owner.ui.archive.MaintenanceRecordActivity;
import com.ralmerex.owner.ui.archive.SelectIllegalQueryActivity;
import com.ralmerex.owner.ui.archive.TakeFrameNumberActivity;
import com.ralmerex.owner.ui.archive.TestingDetailsActivity;
import com.ralmerex.owner.ui.archive.TestingListActivity;
import com.ralmerex.owner.ui.archive.TestingRecommendActivity;
import com.ralmerex.owner.ui.illegalquery.IllegalQueryActivity;
import com.ralmerex.owner.ui.illegalquery.IllegalQueryDetailActivity;
import com.ralmerex.owner.widget.takephoto.CameraSurfaceView;
import com.ralmerex.owner.ui.garage.EditCarActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.garage.SearchBrandActivity;
import com.ralmerex.owner.ui.garage.SelCarOtherAttrActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.login.RegistActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers below are static yet call waitUntil, next, click, type, texts and the rest
 * unqualified, so those members of AppTestCase must be static too; a helper added here has to stay
 * static to be callable from the other static helpers.
 */
public class GarageTest extends AppTestCase {

    @Test
    public void theGarageListsMyCars() {
        // An existing account whose garage already holds one fully filled-in car; its three texts
        // are looked for anywhere in the window rather than in a particular row.
        MyGarageActivity garage = garage("13800000002");

        List<String> seen = texts(garage.getWindow().getDecorView());
        // The whole list of seen texts is the failure message, so a missing plate shows what the
        // garage displayed instead.
        assertTrue(seen.toString(), seen.contains("浙A66C66"));
        assertTrue(seen.contains("丰田 卡罗拉 2018款 1.2T CVT GL"));
        assertTrue(seen.contains("资料完善度：100%"));
    }

    @Test
    public void settingAnotherDefaultCarMovesTheMarkAndSticks() {
        // Each test that adds or changes cars registers a phone number of its own (…1401 to …1404
        // in this class), so no test starts from another test's cars.
        MainActivity main = newOwner("13900001404", "福特", "G", "11111");
        MyGarageActivity garage = garage(main);
        assertNotNull(row(garage, "浙G11111"));
        addCar(garage, "雪佛兰", "G", "22222");
        // addCar delivers the picker's result by hand; the reload that follows is asynchronous,
        // which is why the new row is awaited rather than looked up at once.
        waitUntil("the second car", () -> row(garage, "浙G22222") != null);
        RadioButton second = row(garage, "浙G22222").findViewById(R.id.rb_item_default);
        // The first car became the default when it was added, so the second one starts unmarked.
        assertFalse(second.isChecked());
        second.performClick();
        // The condition reads UserHelper's stored car list, not the radio button, so it only holds
        // once the new default has been stored, not merely drawn.
        waitUntil("the default car", () -> isDefault("浙G22222"));

        // A fresh garage from the same main screen reloads the list, proving the mark persisted
        // rather than being a local view state.
        MyGarageActivity again = garage(main);
        assertTrue(((RadioButton) row(again, "浙G22222").findViewById(R.id.rb_item_default)).isChecked());
        assertFalse(((RadioButton) row(again, "浙G11111").findViewById(R.id.rb_item_default)).isChecked());
    }

    @Test
    public void aDeletedCarLeavesTheGarage() {
        MainActivity main = newOwner("13900001401", "福特", "D", "12345");
        MyGarageActivity garage = garage(main);

        row(garage, "浙D12345").findViewById(R.id.iv_item_delete).performClick();
        // The delete icon only asks; the car goes only after 确定 in the dialog that shows this
        // question.
        tap(dialog("确定删除车辆"), "确定");
        waitForToast("车辆删除成功");
        // Checked twice: in the open garage, which must drop the row itself, and in a newly opened
        // garage that reloads from the store.
        assertNull(row(garage, "浙D12345"));
        assertNull(row(garage(main), "浙D12345"));
    }

    @Test
    public void pickingBrandSeriesDisplacementAndModelOpensTheNewCarForm() {
        PickBrandActivity pick = pickBrand(garage("13800000002"));
        tap(screen(pick), "大众");
        waitUntil("the series", () -> dialog("速腾") != null);
        // The series dialog must come from the backend's sub-brand list, so the request count for
        // that endpoint has to be above zero.
        assertTrue(BackendProcess.answered("POST /own/subCarBrandList 200 https") > 0);
        tap(dialog("速腾"), "速腾");

        SelCarOtherAttrActivity levels = next(SelCarOtherAttrActivity.class);
        assertEquals("速腾", ((TextView) levels.findViewById(R.id.tv_car_brand_name)).getText().toString());
        // Picking a displacement loads its models, which arrive later, so the model name is
        // awaited before it is tapped.
        tap(screen(levels), "1.2T");
        waitUntil("the models", () -> find(screen(levels), "2018款 1.2T 自动舒适型") != null);
        tap(screen(levels), "2018款 1.2T 自动舒适型");

        EditCarActivity form = next(EditCarActivity.class);
        // The form carries the series name picked two screens earlier, not the brand 大众.
        assertEquals("速腾", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
    }

    @Test
    public void searchingAModelByKeywordLeadsToItsLevels() {
        PickBrandActivity pick = pickBrand(garage("13800000002"));
        click(pick, R.id.ll_garage_search);
        SearchBrandActivity search = next(SearchBrandActivity.class);
        // The search runs on the keyboard's search action, sent on the next line, not on typing
        // alone.
        type(search, R.id.et_brand_search_keyword, "卡罗");
        ((TextView) search.findViewById(R.id.et_brand_search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the results", () -> find(screen(search), "卡罗拉") != null);
        // Another model of the same maker is absent, so the results are filtered by the keyword
        // and not simply the full list.
        assertNull(find(screen(search), "凯美瑞"));
        tap(screen(search), "卡罗拉");

        SelCarOtherAttrActivity levels = next(SelCarOtherAttrActivity.class);
        // The levels screen lists both of this series' displacements.
        assertNotNull(find(screen(levels), "1.2T"));
        assertNotNull(find(screen(levels), "1.8L"));
    }

    @Test
    public void aNewCarJoinsTheGarageAndIsItsDefaultWhenFirst() {
        MyGarageActivity garage = garage(newOwner("13900001402", "雪佛兰", "E", "66666"));

        // Exactly one adapter item: the car added during registration and nothing else.
        assertEquals(1, garage.<RecyclerView>findViewById(R.id.refresh_target).getAdapter().getItemCount());
        assertNotNull(find(row(garage, "浙E66666"), "雪佛兰"));
        // With no earlier car, the first one added is marked default without any tap.
        assertTrue(((RadioButton) row(garage, "浙E66666").findViewById(R.id.rb_item_default)).isChecked());
    }

    @Test
    public void aCarsMileageAndModelChange() {
        MyGarageActivity garage = garage(newOwner("13900001403", "福特", "F", "24680"));
        // 资料完善度 counts the form's fields that hold a value: plate and model of eight.
        assertNotNull(find(row(garage, "浙F24680"), "资料完善度：25%"));
        row(garage, "浙F24680").findViewById(R.id.iv_item_edit).performClick();
        // The edit intent is captured now so the garage can later be given the form's result for
        // it.
        Intent edit = shadowOf(app()).peekNextStartedActivity();
        EditCarActivity form = next(EditCarActivity.class);
        assertEquals("福特", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
        // The mileage is typed before the brand is changed, so the test also shows that a typed
        // field survives the round trip to the picker.
        type(form, R.id.et_total_mileage, "12000");

        click(form, R.id.tv_reset_car_brand);
        // Captured so the picker's result can be handed back to the form that started it.
        Intent picker = shadowOf(app()).peekNextStartedActivity();
        PickBrandActivity pick = next(PickBrandActivity.class);
        waitUntil("the brands", () -> find(screen(pick), "雪佛兰") != null);
        tap(screen(pick), "雪佛兰");
        // 雪佛兰 has no series, so tapping it ends the picker at once with its result set.
        assertTrue(pick.isFinishing());
        // The picker's own result code and intent go to the form unchanged, as the system would
        // deliver them.
        shadowOf(form).receiveResult(picker, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("雪佛兰", ((TextView) form.findViewById(R.id.tv_car_brand)).getText().toString());
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车辆修改成功");

        // Only this result code makes the garage reload its cars; no data intent is needed.
        shadowOf(garage).receiveResult(edit, Constants.ACTIVITY_RESULT_CODE_CAR_ADD, null);
        waitUntil("the changed car", () -> row(garage, "浙F24680") != null && find(row(garage, "浙F24680"), "雪佛兰") != null);
        // Mileage adds a third filled field: 3/8 = 37.5%, and the row shows 37%, so the half is
        // dropped.
        assertNotNull(find(row(garage, "浙F24680"), "资料完善度：37%"));
        CarInfo car = null;
        // Keeps the last car in the stored list with this plate.
        for (CarInfo c : UserHelper.getInstance().getCarInfoList()) {
            car = "浙F24680".equals(c.getLicenseNumber()) ? c : car;
        }
        assertEquals(12000, car.getCurrentMileage());
    }

    @Test
    public void theScanTabShowsItsPage() {
        PickBrandActivity pick = pickBrand(garage("13800000002"));
        // Switching tabs replaces the page content, which only happens once the looper is idled.
        pick.findViewById(R.id.rb_sel_by_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(screen(pick), "扫码选择汽车品牌"));
        // The hand-picked brand list is gone while the scan page shows.
        assertNull(find(screen(pick), "大众"));
        pick.findViewById(R.id.rb_sel_by_self).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(screen(pick), "扫码选择汽车品牌"));
    }

    @Test
    public void theBrandListIsWholeOnTheNextVisitAndItsLastLetterLeadsToItsBrands() {
        MyGarageActivity garage = garage("13800000002");
        // The first picker is closed straight away so the check is on the brand list of a second
        // visit.
        pickBrand(garage).finish();
        PickBrandActivity pick = pickBrand(garage);
        // The sidebar of letters beside the brand list; the TextView fetched next is the popup
        // that shows the letter under the finger.
        View letters = pick.findViewById(R.id.rvs_pick_brand_sidebar);
        TextView shown = pick.findViewById(R.id.tv_pick_brand_dialog);
        // Every touch goes down the middle of the sidebar, so only the vertical position picks a
        // letter.
        float x = letters.getWidth() / 2f;
        touch(letters, MotionEvent.ACTION_DOWN, x, 0, 0);
        // Drags down one pixel at a time and stops as soon as the popup shows X, or at the bottom
        // edge if it never does.
        for (int y = 1; y < letters.getHeight() && !"X".contentEquals(shown.getText()); y++) {
            touch(letters, MotionEvent.ACTION_MOVE, x, y, 0);
        }
        // The finger lifts near the bottom whatever letter the drag stopped on.
        touch(letters, MotionEvent.ACTION_UP, x, letters.getHeight() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The message lists every visible text, so a list that did not jump shows where it stayed.
        assertNotNull(texts(screen(pick)).toString(), find(screen(pick), "马自达"));
    }

    @Test
    public void aCarFormRefusesAShortPlateAndABadVin() {
        PickBrandActivity pick = pickBrand(garage("13800000002"));
        waitUntil("the brands", () -> find(screen(pick), "福特") != null);
        tap(screen(pick), "福特");
        EditCarActivity form = next(EditCarActivity.class);
        // The checks run in order and each toast only comes once the previous field passes: empty
        // plate, then a plate too short, then the VIN.
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车牌号码不能为空");
        type(form, R.id.et_license_plate, "123");
        click(form, R.id.btn_edit_car_submit);
        waitForToast("车牌号码不合法");
        // Five characters get past the plate check, so the next submit reaches the VIN check.
        type(form, R.id.et_license_plate, "12399");
        type(form, R.id.et_vehicle_identify_number, "ABC");
        click(form, R.id.btn_edit_car_submit);
        waitForToast("请正确输入车架号!");
    }

    @Test
    public void theArchiveShowsEachCarsParametersAndExpiries() {
        CarDossierActivity archive = archive("13800000001");
        View page = screen(archive);
        // Account …0001's default car has its gearbox set; the parameters load after the screen
        // opens.
        waitUntil("the default car's parameters", () -> find(page, "7速双离合") != null);
        assertNotNull(find(page, "绿色"));
        // The insurance tip ends with a day count, so an expiry is set for the default car.
        assertTrue(text(archive, R.id.tv_dossier_insurance_tip).endsWith("天到期"));

        secondCar(archive);
        // The second car has no gearbox, so the page offers to set one instead of showing a value.
        assertNotNull(find(page, "设置变速箱"));

        // A tap on the car beside the centred one: the cover flow reports the tapped car at once,
        // then turns to it (a turn that Robolectric's frozen clock would never end).
        FancyCoverFlow cars = archive.findViewById(R.id.fcf_archive_garage_list);
        // Child views are indexed from the first visible position, so adapter position 0 is child
        // 0 − firstVisible; with the second car centred, that is the first car beside it.
        cars.performItemClick(cars.getChildAt(0 - cars.getFirstVisiblePosition()), 0, cars.getItemIdAtPosition(0));
        // The edit form opens for the tapped first car (plate number 12345), not for the centred
        // one.
        assertEquals("12345", text(next(EditCarActivity.class), R.id.et_license_plate));
    }

    /**
     * A 360×640dp xhdpi screen with native graphics, so text is measured and wrapped for real and
     * the line count below means something.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNextInspectionDateShowsWhole() {
        CarDossierActivity archive = archive("13800000001");
        TextView date = archive.findViewById(R.id.tv_car_parameter_year_check);
        // getLayout stays null until the view has been laid out, so both conditions are needed
        // before the line count can be read.
        waitUntil("the inspection date", () -> date.isShown() && date.getLayout() != null);
        assertTrue(date.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        // The full date must fit on one line at this width.
        assertEquals(1, date.getLayout().getLineCount());
    }

    @Test
    public void editedParametersShowInTheArchive() {
        CarDossierActivity archive = archive("13800000001");
        waitUntil("the parameters", () -> find(screen(archive), "7速双离合") != null);
        click(archive, R.id.rl_car_paramter);
        CarParameterActivity parameters = next(CarParameterActivity.class);
        // The parameter form opens with the archive's stored gearbox value.
        assertEquals("7速双离合", text(parameters, R.id.et_parameter_gearbox));
        type(parameters, R.id.et_parameter_wiper, "法雷奥 26/16英寸");
        click(parameters, R.id.ll_year_check_time);
        // The year-check dialog is the newest one shown.
        Dialog dates = ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        turnDateWheels(dates, yesterday);
        tap(dates.getWindow().getDecorView(), "确定");
        // A date before today is refused, and the dialog stays open for another choice.
        waitForToast("年检日期应大于等于当前日期");
        // Cancelling keeps the earlier valid date, so the submit that follows can pass.
        tap(dates.getWindow().getDecorView(), "取消");
        click(parameters, R.id.btn_car_parameter_submit);
        waitForToast("车辆参数修改成功!");
        assertTrue(parameters.isFinishing());

        // A newly opened archive must load the changed wiper from the store, not from the edited
        // screen.
        CarDossierActivity again = open(CarDossierActivity.class);
        waitUntil("the new wiper", () -> find(screen(again), "法雷奥 26/16英寸") != null);
    }

    @Test
    public void anInsuranceReminderNeedsACompanyAndShowsItsDaysLeft() {
        CarDossierActivity archive = archive("13800000001");
        waitUntil("the cars", () -> find(screen(archive), "7速双离合") != null);
        // The company check is made on the second car.
        secondCar(archive);
        click(archive, R.id.rl_dossier_insurance);
        InsuranceSettingActivity insurance = next(InsuranceSettingActivity.class);
        // Submitting without a company is refused before anything else is checked.
        click(insurance, R.id.btn_insurance_submit);
        waitForToast("请选择保险公司!");

        click(insurance, R.id.tv_insurance_name);
        // Captured so the company list's result can be handed back to the insurance screen.
        Intent companies = shadowOf(app()).peekNextStartedActivity();
        InsuranceCompanyActivity pick = next(InsuranceCompanyActivity.class);
        waitUntil("the companies", () -> find(screen(pick), "太平洋保险") != null);
        tap(screen(pick), "太平洋保险");
        shadowOf(insurance).receiveResult(companies, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("太平洋保险", text(insurance, R.id.tv_insurance_name));
        click(insurance, R.id.tv_insurance_expiry);
        // The expiry dialog's preset date is accepted as it stands.
        tap(dialog("请选择时间"), "确定");
        click(insurance, R.id.btn_insurance_submit);
        waitForToast("车险信息设置成功!");

        CarDossierActivity again = open(CarDossierActivity.class);
        waitUntil("the cars", () -> find(screen(again), "7速双离合") != null);
        // The reopened archive starts on the default car, so it is turned to the second car again
        // before its tip is read.
        secondCar(again);
        assertTrue(text(again, R.id.tv_dossier_insurance_tip).endsWith("天到期"));
    }

    @Test
    public void theRecordsShowOwnEntriesAndStoreWorkThatOpensItsReport() {
        MaintenanceRecordActivity records = records("13800000001");
        // A record the owner entered is tagged 自助保养.
        assertNotNull(find(recordRow(records, "4S店小保养"), "自助保养"));
        View inspection = recordRow(records, "车况良好，左前轮胎磨损");
        // A record from the store is tagged 门店保养 and carries a 门店车检 button that opens its
        // inspection report.
        assertNotNull(find(inspection, "门店保养"));
        tap(inspection, "门店车检");
        TestingDetailsActivity report = next(TestingDetailsActivity.class);
        waitUntil("the report", () -> find(screen(report), "JC20261120001") != null);
    }

    @Test
    public void anExpenseRecordNeedsATypeThenJoinsTheList() {
        MaintenanceRecordActivity records = records("13800000001");
        // The title bar's subtitle is the entry to the add form.
        records.getSubTitle().performClick();
        Intent adding = shadowOf(app()).peekNextStartedActivity();
        ArchiveAddActivity add = next(ArchiveAddActivity.class);
        click(add, R.id.btn_car_archive_add);
        // With nothing filled in, the cost type is the first field checked.
        waitForToast("请选择消费类型");

        // The type dialog holds the types loaded when it is first opened: the form shows its
        // loading view until they arrive.
        waitUntil("the cost types", () -> dialog("正在加载…") == null);
        click(add, R.id.iv_archive_add_type);
        waitUntil("the cost types", () -> dialog("停车") != null);
        // The type is chosen in the list and confirmed with 确定 in the same dialog.
        tap(dialog("停车"), "停车");
        tap(dialog("停车"), "确定");
        click(add, R.id.et_archive_add_date);
        // The date dialog is accepted with its preset day.
        tap(dialog("确定"), "确定");
        click(add, R.id.btn_car_archive_add);
        // With a type and date set, the amount is the next required field.
        waitForToast("请输入消费金额");
        type(add, R.id.et_archive_add_amount, "25");
        type(add, R.id.et_archive_add_mileage, "36200");
        type(add, R.id.et_archive_add_remark, "西湖景区停车");
        click(add, R.id.btn_car_archive_add);
        waitForToast("添加记录成功");

        // RESULT_OK is what the records screen reloads on; the form itself only finishes.
        shadowOf(records).receiveResult(adding, Activity.RESULT_OK, null);
        waitUntil("the new record", () -> recordRow(records, "西湖景区停车") != null);
        // The amount typed as 25 is shown with two decimals and the yuan sign.
        assertNotNull(find(recordRow(records, "西湖景区停车"), "¥25.00"));
    }

    @Test
    public void anEditedRecordShowsItsNewAmount() {
        MaintenanceRecordActivity records = records("13800000001");
        recordRow(records, "4S店小保养").findViewById(R.id.bt_edit).performClick();
        Intent editing = shadowOf(app()).peekNextStartedActivity();
        ArchiveEditActivity edit = next(ArchiveEditActivity.class);
        // The edit form opens with the record's stored type.
        assertEquals("保养", text(edit, R.id.et_archive_add_type));
        type(edit, R.id.et_archive_add_amount, "720");
        click(edit, R.id.btn_car_archive_add);
        waitForToast("编辑记录成功");

        shadowOf(records).receiveResult(editing, Activity.RESULT_OK, null);
        // 720 is shown as ¥720.00 once the list has reloaded.
        waitUntil("the new amount", () -> find(recordRow(records, "4S店小保养"), "¥720.00") != null);
    }

    @Test
    public void anEditedRecordKeepsItsDay() {
        MaintenanceRecordActivity records = records("13800000001");
        records.getSubTitle().performClick();
        Intent adding = shadowOf(app()).peekNextStartedActivity();
        ArchiveAddActivity add = next(ArchiveAddActivity.class);
        waitUntil("the cost types", () -> dialog("正在加载…") == null);
        click(add, R.id.iv_archive_add_type);
        waitUntil("the cost types", () -> dialog("洗车") != null);
        tap(dialog("洗车"), "洗车");
        tap(dialog("洗车"), "确定");
        click(add, R.id.et_archive_add_date);
        tap(dialog("确定"), "确定");
        // The day the picker filled in is read back, so the test does not depend on the date it
        // runs on.
        String day = text(add, R.id.et_archive_add_date);
        type(add, R.id.et_archive_add_amount, "30");
        type(add, R.id.et_archive_add_mileage, "36300");
        type(add, R.id.et_archive_add_remark, "小区门口洗车");
        click(add, R.id.btn_car_archive_add);
        waitForToast("添加记录成功");
        shadowOf(records).receiveResult(adding, Activity.RESULT_OK, null);
        waitUntil("the new record", () -> recordRow(records, "小区门口洗车") != null);
        assertNotNull(find(recordRow(records, "小区门口洗车"), day));

        recordRow(records, "小区门口洗车").findViewById(R.id.bt_edit).performClick();
        Intent editing = shadowOf(app()).peekNextStartedActivity();
        ArchiveEditActivity edit = next(ArchiveEditActivity.class);
        // The edit form must show the stored day unchanged.
        assertEquals(day, text(edit, R.id.et_archive_add_date));
        // Saved with no changes, so any day shift would come from the save itself.
        click(edit, R.id.btn_car_archive_add);
        waitForToast("编辑记录成功");
        shadowOf(records).receiveResult(editing, Activity.RESULT_OK, null);
        // A second of looper time lets delayed work from the reload run before the row is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the edited record", () -> recordRow(records, "小区门口洗车") != null);
        // After the reload the row still shows the same day.
        assertNotNull(find(recordRow(records, "小区门口洗车"), day));
    }

    @Test
    public void aDeletedRecordLeavesTheList() {
        CarDossierActivity archive = archive("13800000001");
        waitUntil("the cars", () -> find(screen(archive), "7速双离合") != null);
        secondCar(archive);
        click(archive, R.id.rl_dossier_maintenance);
        MaintenanceRecordActivity records = next(MaintenanceRecordActivity.class);
        // 洗车X1 belongs to the second car, which is why the archive is turned before the records
        // open.
        waitUntil("the records", () -> recordRow(records, "洗车X1") != null);

        recordRow(records, "洗车X1").findViewById(R.id.bt_delete).performClick();
        // The delete button only asks; the record goes on 确定.
        tap(dialog("确定删除记录"), "确定");
        waitUntil("the list without it", () -> recordRow(records, "洗车X1") == null);
        // Two more seconds of looper time, then a second check, so a delayed reload that brought
        // the record back would fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(recordRow(records, "洗车X1"));
    }

    @Test
    public void theCheckShowsWhatIsDueAtTheNextMileagePoint() {
        MaintenanceDetectionActivity check = detection("13800000001");
        type(check, R.id.et_maintenance_detection_mileage, "36000");
        // The check runs for 36000 km on the default car.
        click(check, R.id.btn_maintenance_detection);

        DetectionResultActivity result = next(DetectionResultActivity.class);
        ListView list = result.findViewById(R.id.elv_detection_result);
        // The items arrive after the screen opens; an empty list means they have not.
        waitUntil("the items due", () -> list.getCount() > 0);
        List<String> due = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A ListView only lays out rows near the selection, so each position is selected in
            // turn and the visible texts collected; repeats do no harm, as only containment is
            // checked.
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            due.addAll(texts(list));
        }
        // The message lists everything collected, so a missing item shows what was due instead.
        assertTrue(due.toString(), due.containsAll(Arrays.asList("常规保养", "机油", "机油滤清器", "空气滤清器", "空调滤清器", "燃油滤清器", "刹车油", "防冻液")));
        // Spark plugs are not among the items due at this mileage.
        assertFalse(due.contains("火花塞"));
        // The result names the car the check ran for.
        assertEquals("大众 速腾 2018款 1.2T 自动舒适型", text(result, R.id.tv_car_brand));
    }

    @Test
    public void theManualTableListsItemsAndMileagePoints() {
        MaintenanceDetectionActivity check = detection("13800000001");
        // The subtitle of the check screen opens the manual table.
        check.getSubTitle().performClick();
        MaintenanceManualActivity manual = next(MaintenanceManualActivity.class);
        waitUntil("the manual", () -> find(screen(manual), "机油滤清器") != null);
        // The table gives both a distance interval and a time interval.
        assertNotNull(find(screen(manual), "5000km"));
        assertNotNull(find(screen(manual), "6个月"));
    }

    @Test
    public void theWorkOfAMileagePointShowsItsParts() {
        WorkShowActivity work = work("13800000001", "36000");
        // Tapping an item opens it to show its part and price.
        tap(screen(work), "机油");
        waitUntil("the oil", () -> find(screen(work), "壳牌 超凡喜力 全合成机油 5W-40") != null);
        assertNotNull(find(screen(work), "￥89"));
    }

    @Test
    public void chosenPartsGoToTheOrder() {
        WorkShowActivity work = work("13800000001", "36000");
        View oil = find(screen(work), "机油");
        // Climbs from the item's text to the row that holds the pick checkbox.
        while (oil.findViewById(R.id.cb_item_work_group_picked) == null) {
            oil = (View) oil.getParent();
        }
        oil.findViewById(R.id.cb_item_work_group_picked).performClick();
        // Picking posts the total's update, so the looper runs before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One oil at ￥89 makes the whole amount.
        assertEquals("￥89", text(work, R.id.tv_pay_amount));
        click(work, R.id.tv_work_pay);

        waitUntil("the order", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // Unlike peek, get removes the intent from Robolectric's queue.
        Intent order = shadowOf(app()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the picked goods as a serialized list under this extra key.
        List<GoodsEntity> goods = (List<GoodsEntity>) order.getSerializableExtra("czy_ownertransmission_content");
        assertEquals(1, goods.size());
        assertEquals(1001L, goods.get(0).getGoodsId());
        // One goods entry, goods 1001 with spec key 1001_1, for the single oil picked.
        assertEquals("1001_1", goods.get(0).getSpecGroupKey());
    }

    @Test
    public void theViolationQueryOffersMySavedCarsDefaultFirst() {
        SelectIllegalQueryActivity select = violations("13800000001");
        List<String> seen = texts(select.findViewById(R.id.refresh_target));
        // indexOf is −1 when absent, so the first test makes sure the default car is listed before
        // its position is compared with the other car's.
        assertTrue(seen.toString(), seen.indexOf("车牌号：浙A12345") >= 0 && seen.indexOf("车牌号：浙A12345") < seen.indexOf("车牌号：浙A8B888"));
    }

    @Test
    public void aSavedCarsViolationsAreFoundByItsNumbers() {
        SelectIllegalQueryActivity select = violations("13800000001");
        // Tapping a saved car queries with its stored numbers; nothing is typed.
        tap(screen(select), "车牌号：浙A12345");
        IllegalQueryDetailActivity detail = next(IllegalQueryDetailActivity.class);
        waitUntil("the records", () -> violations(detail).contains("违章: 驾驶机动车违反道路交通信号灯通行"));
        // Each opened record shows place, offence and time, so both lines come from the same
        // expanded list.
        assertTrue(violations(detail).contains("地点: 杭州市拱墅区湖墅南路"));
    }

    @Test
    public void typedNumbersMustMatchThePlatesVehicle() {
        SelectIllegalQueryActivity select = violations("13800000001");
        // A plate that is not saved is queried through the temporary-query form.
        click(select, R.id.tv_temp_query);
        IllegalQueryActivity query = next(IllegalQueryActivity.class);
        click(query, R.id.btn_query);
        // The province is the first field checked.
        waitForToast("请选择省份");
        // The province dialog is reopened until it lists 苏, as the provinces load after the screen
        // opens.
        openProvinces(query, R.id.line_province_code, "苏");
        tap(dialog("苏"), "苏");
        // The letter is picked from its own dialog, after the province.
        tap(dialog("E"), "E");
        // Each pick asks for the region's rules, and each answer empties the number fields.
        long picked = System.currentTimeMillis();
        // At least two seconds of wall time must pass as well as the hint change, so the numbers
        // are typed only after the last answer that would empty them.
        waitUntil("the region's rules", () -> System.currentTimeMillis() > picked + 2000
                && ((TextView) query.findViewById(R.id.et_body_num)).getHint().toString().equals("请输入车架号后6位"));
        type(query, R.id.et_license_plate, "77777");
        type(query, R.id.et_body_num, "999999");
        type(query, R.id.et_engine_num, "654321");
        click(query, R.id.btn_query);
        // A wrong frame-number ending is refused with a single message that does not say which
        // number is wrong.
        waitForToast("车架号或发动机号不正确，请核对后再查询");

        // Only the frame number changes; plate and engine number are kept from before.
        type(query, R.id.et_body_num, "123456");
        click(query, R.id.btn_query);
        IllegalQueryDetailActivity detail = next(IllegalQueryDetailActivity.class);
        waitUntil("the record", () -> violations(detail).contains("地点: 苏州市工业园区星湖街"));
    }

    @Test
    public void aPlateWithoutViolationsShowsNoneAndCanQueryAgain() {
        SelectIllegalQueryActivity select = violations("13800000001");
        tap(screen(select), "车牌号：浙A8B888");
        IllegalQueryDetailActivity detail = next(IllegalQueryDetailActivity.class);
        // The plate with no records shows the none message at once.
        assertNotNull(find(screen(detail), "恭喜，暂无违章记录"));
        // The right-hand button of the title bar ends this detail screen.
        click(detail, R.id.linear_right_text);
        assertTrue(detail.isFinishing());
        // Back on the saved cars, another plate can be queried.
        tap(screen(select), "车牌号：浙A12345");
        IllegalQueryDetailActivity again = next(IllegalQueryDetailActivity.class);
        waitUntil("the records", () -> violations(again).contains("违章: 机动车违反规定停放"));
    }

    @Test
    public void aVinPhotoThatReadsNoVinLeavesItToBeTyped() {
        SelectIllegalQueryActivity select = violations("13800000001");
        click(select, R.id.tv_temp_query);
        IllegalQueryActivity query = next(IllegalQueryActivity.class);
        click(query, R.id.linear_scanning);
        TakeFrameNumberActivity camera = next(TakeFrameNumberActivity.class);
        CameraSurfaceView preview = camera.findViewById(R.id.cameraSurfaceView);
        // Calls surfaceCreated on each registered callback by hand, so the camera view acts as if
        // its preview surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        click(camera, R.id.takePic);
        waitForToast("未识别出车架号");
        // A photo without a readable VIN leaves the camera open for another try.
        assertFalse(camera.isFinishing());
        // The frame-number field stays editable for typing.
        assertTrue(query.findViewById(R.id.et_body_num).isEnabled());
    }

    @Test
    public void myInspectionReportsOpenWithProblemsOnlyIfWanted() {
        MainActivity main = login("13800000001");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        // The tab switch is posted, so the looper runs before 车检单 is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen(main), "车检单");
        TestingListActivity list = next(TestingListActivity.class);
        waitUntil("the reports", () -> find(screen(list), "轮胎、油液存在问题") != null);
        // The report list also names the inspected car by plate.
        assertNotNull(find(screen(list), "浙A8B888"));

        tap(screen(list), "轮胎、油液存在问题");
        TestingDetailsActivity report = next(TestingDetailsActivity.class);
        RecyclerView items = report.findViewById(R.id.rv);
        // The item texts end with a space, and find and contains compare whole strings, so the
        // space is part of what is matched.
        waitUntil("the report", () -> all(items).contains("右前轮胎：正常 "));
        assertTrue(all(items).contains("左前轮胎：磨损 "));
        // The right-hand title button switches to the problems-only view.
        click(report, R.id.linear_right_text);
        waitUntil("the problems only", () -> !all(items).contains("右前轮胎：正常 "));
        // A problem item stays while normal ones go.
        assertTrue(all(items).contains("左前轮胎：磨损 "));
        // The button now offers the way back to the full report.
        assertEquals("查看完整车检", text(report, R.id.toolbar_right_title));
    }

    @Test
    public void theRecommendationsOfAReportOpenTheirPages() {
        MaintenanceRecordActivity records = records("13800000001");
        waitUntil("the records", () -> recordRow(records, "车况良好，左前轮胎磨损") != null);
        tap(recordRow(records, "车况良好，左前轮胎磨损"), "门店车检");
        TestingDetailsActivity report = next(TestingDetailsActivity.class);
        waitUntil("the report", () -> find(screen(report), "JC20261120001") != null);
        // The next-step bar opens the report's recommendations.
        click(report, R.id.relat_next);
        TestingRecommendActivity recommended = next(TestingRecommendActivity.class);
        assertNotNull(find(screen(recommended), "¥699.00"));
        tap(screen(recommended), "轮胎更换");
        // Tapping a recommended service starts the service detail web page.
        Intent service = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProjectDetailsWebviewActivity.class.getName(), service.getComponent().getClassName());
    }

    /** The texts of the violation records, each opened to show its time, place and offence. */
    static List<String> violations(IllegalQueryDetailActivity detail) {
        // Only laid-out rows are children, so records off screen are neither opened nor read.
        RecyclerView list = rows(detail.findViewById(R.id.easy_recycleview));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_illegal_detail);
            // A row whose detail part is hidden is opened by tapping its toggle; rows already open
            // are left alone, since a second tap would hide them.
            if (row != null && row.getVisibility() != View.VISIBLE) {
                list.getChildAt(i).findViewById(R.id.rl_show_detail).performClick();
            }
        }
        // The openings are posted, so the looper runs before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list);
    }

    /** 我的 → 车辆档案 → 违章查询: the saved cars to query. */
    static SelectIllegalQueryActivity violations(String phone) {
        CarDossierActivity archive = archive(phone);
        // The cover flow gets its adapter once the cars have loaded, and the violation entry is
        // only tapped after that.
        waitUntil("the cars", () -> ((FancyCoverFlow) archive.findViewById(R.id.fcf_archive_garage_list)).getAdapter() != null);
        click(archive, R.id.rl_dossier_Illegal);
        SelectIllegalQueryActivity select = next(SelectIllegalQueryActivity.class);
        // The list is ready once the second saved car shows.
        waitUntil("the saved cars", () -> find(screen(select), "车牌号：浙A8B888") != null);
        return select;
    }

    /** 我的 → 车辆档案 → 保养检测 of the default car. */
    static MaintenanceDetectionActivity detection(String phone) {
        CarDossierActivity archive = archive(phone);
        // Waits for the cars so the check opens for the default car.
        waitUntil("the cars", () -> ((FancyCoverFlow) archive.findViewById(R.id.fcf_archive_garage_list)).getAdapter() != null);
        click(archive, R.id.rl_dossier_detection);
        MaintenanceDetectionActivity check = next(MaintenanceDetectionActivity.class);
        // The count field holds a number only once the check screen has loaded.
        waitUntil("the count", () -> text(check, R.id.tv_detection_count).matches("\\d+"));
        return check;
    }

    /** 保养检测 at a mileage → 保养指南: the work of the point due, its items listed. */
    static WorkShowActivity work(String phone, String mileage) {
        MaintenanceDetectionActivity check = detection(phone);
        type(check, R.id.et_maintenance_detection_mileage, mileage);
        click(check, R.id.btn_maintenance_detection);
        DetectionResultActivity result = next(DetectionResultActivity.class);
        // The guide button is enabled only when the result has loaded.
        waitUntil("the result", () -> result.findViewById(R.id.btn_maintenance_monitor).isEnabled());
        click(result, R.id.btn_maintenance_monitor);
        WorkShowActivity work = next(WorkShowActivity.class);
        // The work screen is ready when its items, including the oil filter, show.
        waitUntil("the items", () -> find(screen(work), "机油滤清器") != null);
        return work;
    }

    /**
     * Turns the date wheels of the archive's date dialog (years from this year + 10 down) to a day:
     * the year, then the month by a drag, which fits the day wheel to that month, then the day.
     */
    static void turnDateWheels(Dialog dates, Calendar day) {
        ((WheelView) dates.findViewById(R.id.wv_archive_date_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 10 - day.get(Calendar.YEAR));
        // The year line above picks index (this year + 10) − target year; for a day in the current
        // year that is index 10, the eleventh row.
        WheelView month = dates.findViewById(R.id.wv_archive_date_month);
        // The wheel shows five rows; a drag of one row's height turns it by one month.
        float rows = month.getCurrentItem() - day.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, as the wheel's items do; with the wheel at index 5 and a
        // target of 4, rows is 1 and the finger moves down one row, a fifth of the wheel's height.
        touch(month, MotionEvent.ACTION_DOWN, 1, 1, 0);
        touch(month, MotionEvent.ACTION_MOVE, 1, 1 + rows * month.getHeight() / 5, 500);
        // The move comes 500 ms and the lift 1000 ms after the press, a slow drag; the day line
        // after this sets index day − 1, since day 1 is index 0.
        touch(month, MotionEvent.ACTION_UP, 1, 1 + rows * month.getHeight() / 5, 1000);
        ((WheelView) dates.findViewById(R.id.wv_archive_date_day)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** A finger's touch on a view, at a time after the first touch of the gesture. */
    static void touch(View view, int action, float x, float y, long after) {
        long now = SystemClock.uptimeMillis();
        // Down time is now and event time now + after, so the gesture's events carry rising times
        // from one start.
        MotionEvent event = MotionEvent.obtain(now, now + after, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatched.
        event.recycle();
        // Whatever the touch posted runs before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the archive's cover flow to 13800000001's second car (浙A8B888, no gearbox set). */
    static void secondCar(CarDossierActivity archive) {
        ((FancyCoverFlow) archive.findViewById(R.id.fcf_archive_garage_list)).setSelection(1);
        // Relies on the default car's gearbox being shown beforehand; called before that, the
        // condition could hold at once, before any turn.
        waitUntil("the second car's parameters", () -> find(screen(archive), "7速双离合") == null);
    }

    /** 我的 → 车辆档案 → 保养记录 of the default car. */
    static MaintenanceRecordActivity records(String phone) {
        CarDossierActivity archive = archive(phone);
        // Waits for the cars so the records open for the default car.
        waitUntil("the cars", () -> ((FancyCoverFlow) archive.findViewById(R.id.fcf_archive_garage_list)).getAdapter() != null);
        click(archive, R.id.rl_dossier_maintenance);
        MaintenanceRecordActivity records = next(MaintenanceRecordActivity.class);
        // The records are ready when the default car's 4S entry shows.
        waitUntil("the records", () -> recordRow(records, "4S店小保养") != null);
        return records;
    }

    /** The record row showing this text, scrolled into view; null when none does. */
    static View recordRow(MaintenanceRecordActivity records, String text) {
        // rows gives the RecyclerView that holds the records.
        RecyclerView list = rows(records.findViewById(R.id.rv_maintenance_record));
        // No adapter means the records have not loaded, which counts as no row.
        if (list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only positions near the scroll point are laid out, so each is scrolled to and given
            // 50 ms of looper time before searching.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = find(list, text);
            if (view != null) {
                // Climbs from the matched text to the list's direct child, the whole row.
                while (view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        return null;
    }

    /** The texts of every row of a list, scrolling through it. */
    static List<String> all(RecyclerView list) {
        List<String> seen = new ArrayList<>();
        // A list without an adapter gives an empty result.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each scroll step collects every visible row, so rows repeat; callers only check
            // containment.
            seen.addAll(texts(list));
        }
        return seen;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 我的车库 → 添加车辆: the brand picker with its brands shown. */
    static PickBrandActivity pickBrand(MyGarageActivity garage) {
        click(garage, R.id.ll_garage_add);
        PickBrandActivity pick = next(PickBrandActivity.class);
        RecyclerView brands = pick.findViewById(R.id.rv_pick_brand);
        // Waits for 大众 and for more than one adapter item, so the brand list has loaded and not
        // only its first entry.
        waitUntil("the brands", () -> find(screen(pick), "大众") != null && brands.getAdapter() != null && brands.getAdapter().getItemCount() > 1);
        return pick;
    }

    /**
     * Adds a car of a brand without series from the garage: the brand, the plate (province 浙 and
     * the letter from the plate dialogs), then submit; the garage reloads as the picker's result
     * tells it.
     */
    static void addCar(MyGarageActivity garage, String brand, String letter, String number) {
        click(garage, R.id.ll_garage_add);
        // The picker's intent is captured so the garage can be given a result for it.
        Intent picker = shadowOf(app()).peekNextStartedActivity();
        saveCar(next(PickBrandActivity.class), brand, letter, number);
        // The add-car result code makes the garage reload; it is delivered by hand after the form
        // has saved.
        shadowOf(garage).receiveResult(picker, Constants.ACTIVITY_RESULT_CODE_CAR_ADD, null);
    }

    /** In the brand picker: a brand without series, then the plate on the new car's form, saved. */
    static void saveCar(PickBrandActivity pick, String brand, String letter, String number) {
        waitUntil("the brands", () -> find(screen(pick), brand) != null);
        // A brand without series goes straight to the form.
        tap(screen(pick), brand);
        EditCarActivity form = next(EditCarActivity.class);
        // The plate's province is 浙; the letter comes next from its own dialog.
        openProvinces(form, R.id.ll_car_code_select, "浙");
        tap(dialog("浙"), "浙");
        tap(dialog(letter), letter);
        type(form, R.id.et_license_plate, number);
        click(form, R.id.btn_edit_car_submit);
        // The form finishing is the sign that the save went through.
        waitUntil("the car saved", form::isFinishing);
        // The toast is read after the form finishes, so it is the save's own.
        assertEquals("车辆添加成功", ShadowToast.getTextOfLatestToast());
        // The form leaves this result code for its caller.
        assertEquals(Constants.ACTIVITY_RESULT_CODE_CAR_ADD, shadowOf(form).getResultCode());
    }

    /**
     * Opens a screen's plate-province dialog until it shows this province: the provinces arrive
     * after the screen opens, and a dialog opened before shows none, so the user opens it again.
     */
    static void openProvinces(Activity screen, int field, String province) {
        // The lambda clicks the field each time it runs, so waitUntil keeps opening the dialog
        // until it lists the province.
        waitUntil("the provinces", () -> {
            click(screen, field);
            if (dialog(province) == null) {
                // An empty dialog is closed before the next try, so dialog() does not pick it up
                // later.
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            return true;
        });
    }

    /** The garage row of a car, scrolled into view; null when the garage has none. */
    static View row(MyGarageActivity garage, String plate) {
        RecyclerView list = garage.findViewById(R.id.refresh_target);
        // Unlike recordRow, there is no check for a missing adapter: garage() returns only after
        // reading the adapter's item count.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Each position is scrolled into view and laid out before its text is searched.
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
        // A plate not in the stored list counts as not default.
        return false;
    }

    /** Logs in from the login screen and opens 车档案 → 我的车库 as the user does. */
    static MyGarageActivity garage(String phone) {
        return garage(login(phone));
    }

    /**
     * A newly registered owner with store 1002's service number (its mall is closed, so the tab
     * bar holds 车档案) adds a first car as the 车档案 tab asks when it finds none.
     */
    static MainActivity newOwner(String phone, String brand, String letter, String number) {
        RegistActivity regist = open(RegistActivity.class);
        // Service number 1002 ties the new owner to that store.
        type(regist, R.id.et_regist_fuwuhao, "1002");
        register(regist, phone);
        MainActivity main = next(MainActivity.class);
        // The 车档案 tab must be in the tab bar before it is selected.
        assertTrue(tabTitles(main).contains("车档案"));
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("车档案");
        // With no car yet, the tab asks whether to add one.
        waitUntil("the question", () -> dialog("没有发现车辆信息,是否添加车辆") != null);
        tap(dialog("没有发现车辆信息,是否添加车辆"), "确定");
        // Accepting opens the brand picker, where the first car is saved.
        saveCar(next(PickBrandActivity.class), brand, letter, number);
        return main;
    }

    /**
     * The 车档案 tab (an owner whose store has the mall closed) → 我的车库 in its title bar, once
     * the tab shows its cars (or has found none), as the user sees them before the tap: the garage
     * reloads the car list that the tab loads and its cover flow shows.
     */
    static MyGarageActivity garage(MainActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("车档案");
        // Selecting the tab is posted, so the looper runs before the fragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("车档案").getView();
        FancyCoverFlow cars = page.findViewById(R.id.fcf_archive_garage_list);
        // Either the cover flow has no adapter (no cars) or it has laid out children, so the
        // garage link is tapped only after the tab has finished loading.
        waitUntil("the archive's cars", () -> UserHelper.getInstance().getCarInfoList() != null
                && (cars.getAdapter() == null || cars.getChildCount() > 0));
        TextView link = page.findViewById(R.id.tv_title_right);
        assertEquals("我的车库", link.getText().toString());
        // performClick returns true only when a click listener ran, so the link is both visible
        // and live.
        assertTrue(link.isShown() && link.performClick());
        MyGarageActivity garage = next(MyGarageActivity.class);
        // Ready when the empty view shows or the list has at least one car.
        waitUntil("the cars", () -> garage.findViewById(R.id.ll_garage_none).getVisibility() == View.VISIBLE
                || garage.<RecyclerView>findViewById(R.id.refresh_target).getAdapter().getItemCount() > 0);
        return garage;
    }

    static MainActivity login(String phone) {
        // Every account here logs in with the password 123456.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        MainActivity main = next(MainActivity.class);
        tabTitles(main);
        return main;
    }

    static CarDossierActivity archive(String phone) {
        return archive(login(phone));
    }

    static CarDossierActivity archive(MainActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        shadowOf(Looper.getMainLooper()).idle();
        // The car archive is opened from the 我的 tab.
        click(main, R.id.tv_car_archives);
        return next(CarDossierActivity.class);
    }

    /** Taps the row or button that shows this text (the nearest clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Texts are often inside a clickable row, so the search climbs until a view has a click
        // listener.
        while (!view.hasOnClickListeners()) {
            // The root's parent is not a View, so reaching the top with nothing clickable fails
            // with this message.
            assertTrue("nothing clickable around " + text, view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        // The click's posted work runs before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so hidden branches are skipped
        // whole.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match; a longer text that contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child order; the first match wins.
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
        // The decor view is the window's root, so searches from it cover the title bar as well.
        return activity.getWindow().getDecorView();
    }

    /** The latest dialog on screen that shows this text (a loading dialog may be above it), or null. */
    static View dialog(String text) {
        // The shown-dialog list can still hold dialogs since dismissed, which isShowing filters
        // out.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest back means a loading dialog shown on top does not hide an
        // older one that holds the text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }
}
