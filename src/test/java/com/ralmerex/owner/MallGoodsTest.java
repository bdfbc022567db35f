/*
 * End-to-end Robolectric tests of the owner app's mall. They cover goods search and category
 * browsing, the goods page's spec popup, the cart, order confirmation with delivery and coupon
 * choices, receiver addresses, the tire zone's size and brand filters, sharing, and
 * customer-service chat. Each test logs a test account in by phone number, then builds activities
 * or follows the ones they start, and drives views directly before asserting on shown text,
 * adapter data or started intents. Results from screens started for a result are passed back to
 * their caller by hand through deliver. Several tests change cart lines, addresses, orders or
 * claimed coupons, which re-opened screens read back.
 */
package com.ralmerex.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.owner.entity.GoodsCouponEntity;
import com.ralmerex.owner.entity.GoodsListModel;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.entity.SpecialGoodsModel;
import com.ralmerex.owner.ui.wheel.ChooseWheelSpecActivity;
import com.ralmerex.owner.ui.wheel.WheelListActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.address.AddReceiverAddress;
import com.ralmerex.owner.ui.address.AddressActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.hotshop.GoodsSearchHistoryActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity2;
import com.ralmerex.owner.ui.hotshop.SelectServiceStoreActivity;
import com.ralmerex.owner.ui.hotshop.ServiceStoreSearchActivity;
import com.ralmerex.owner.ui.hotshop.ShoppingCartActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.order.OrderPaidActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;
import com.ralmerex.owner.ui.physicalorder.DistributionKindActivity;
import com.ralmerex.owner.ui.physicalorder.PickGoodsCouponActivity;
import com.ralmerex.owner.ui.message.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers below are static so lambdas passed to waitUntil and other classes in the package can
 * call them. They add view mechanics, such as forced layout, popup and dialog lookup and result
 * delivery, on top of the inherited helpers.
 */
public class MallGoodsTest extends AppTestCase {

    @Test
    public void aHotWordSearchListsTheMatchingGoodsAndARowOpensItsPage() {
        // Logging in lands on the main screen, whose 商城 tab page holds the search bar that opens
        // the search history screen.
        MainActivity main = loggedIn("13800000001");
        click(page(main, "商城").findViewById(R.id.ll_shopping_search));
        GoodsSearchHistoryActivity search = next(GoodsSearchHistoryActivity.class);
        // The hot-word tags fill in after the screen opens, so the first tag is clicked only once
        // their text is shown.
        waitUntil("the hot words", () -> texts(search.getWindow().getDecorView()).contains("机油"));
        View hotWords = search.findViewById(R.id.tags_goods_hot_search);
        // The first child of the hot-word container is the first tag; clicking it is expected to
        // put that word in the search box, because the box is never typed into here.
        click(((android.view.ViewGroup) hotWords).getChildAt(0));
        EditText box = search.findViewById(R.id.et_goods_search);
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, starting the
        // search with whatever the tag click left in the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        GoodsListActivity list = next(GoodsListActivity.class);
        RecyclerView rows = rows(list, R.id.rv_goods_list);
        waitUntil("the goods", () -> texts(rows).contains("美孚1号 全合成机油"));
        assertTrue(texts(rows).contains("壳牌 超凡喜力 全合成机油 5W-40"));
        // The negative check runs only after the wait has seen a matching oil row, so a list that
        // has not loaded yet cannot pass it.
        assertTrue(!texts(rows).contains("360 行车记录仪 G300"));

        clickRow(rows, 0);
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // The WebView's last loaded URL stays null until the goods page starts loading, so the
        // wait comes before the URL prefix check on goodsId 1002.
        waitUntil("the goods page", () -> shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://api.shop.example/pub/goodsView?goodsId=1002"));
    }

    @Test
    public void aChosenSpecGoesIntoTheCartAndTheCartShowsIt() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1004);
        // The add-to-cart button opens the spec popup; popup() waits for it to show and returns
        // its content view.
        click(detail, R.id.tv_add_buycar);
        View pop = popup();
        click(tag(pop, "白色"));
        // One press on plus before confirming; the platform list is then expected to show the line
        // as x2.
        click(pop.findViewById(R.id.iv_goods_add));
        click(pop.findViewById(R.id.tv_sure));
        // Waiting for the success toast makes sure the add has finished before the cart screen
        // reads its lines.
        waitForToast("加入购物车成功");

        click(detail, R.id.iv_buycar);
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        RecyclerView platform = cart.findViewById(R.id.rv_paltform_goods);
        waitUntil("the cart", () -> texts(platform).contains("白色"));
        assertTrue(texts(platform).contains("x2"));
    }

    @Test
    public void theTickedCartGoodsAreOrderedAndLeaveTheCart() {
        loggedIn("13800000001");
        // The cart is opened on its own, not from a goods page, so it loads the lines already
        // stored for this account.
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        RecyclerView store = cart.findViewById(R.id.rv_store_goods);
        waitUntil("the cart", () -> texts(store).contains("龟牌 冬季玻璃水 -25℃"));
        // Ticking the checkbox of one store line is what makes the settle button count one line.
        click(row(store, "龟牌 冬季玻璃水 -25℃").findViewById(R.id.cb_goods));
        assertEquals("去结算(1)", ((TextView) cart.findViewById(R.id.tv_settle_delete)).getText().toString());
        click(cart, R.id.tv_settle_delete);

        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitUntil("the receiver", () -> texts(confirm.getWindow().getDecorView()).contains("收货人: 张伟"));
        // Submitting is attempted only once the screen has enabled the button, after the receiver
        // line has shown.
        waitUntil("submit enabled", () -> confirm.findViewById(R.id.tv_submit_order).isEnabled());
        click(confirm, R.id.tv_submit_order);

        OrderPaidActivity paid = next(OrderPaidActivity.class);
        // The paid screen's intent carries the order total; 0.001 is the tolerance for comparing
        // doubles.
        assertEquals(22.0, paid.getIntent().getDoubleExtra("totalPrice", 0), 0.001);
        // The order number handed to the paid screen must be among the orders that the order
        // list's unpaid tab shows.
        assertTrue(unpaidOrderNumbers().contains(paid.getIntent().getStringExtra("orderNumber")));
        ShoppingCartActivity again = open(ShoppingCartActivity.class);
        // A fresh cart screen re-reads the lines. Waiting for its platform list to be non-empty
        // first keeps an unloaded screen from passing the absence check.
        waitUntil("the cart", () -> !texts(again.findViewById(R.id.rv_paltform_goods)).isEmpty());
        assertTrue(!texts(again.getWindow().getDecorView()).contains("龟牌 冬季玻璃水 -25℃"));
    }

    @Test
    public void buyingNowWithASpecAndExpressDeliveryChargesItsFreight() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1001);
        click(detail, R.id.tv_buy_now);
        View pop = popup();
        // Spec 4L and delivery way 快递 are picked as tags in the popup before confirming.
        click(tag(pop, "4L"));
        click(tag(pop, "快递"));
        click(pop.findViewById(R.id.tv_sure));

        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // The freight label is awaited before the pay amount is read, so both are checked after
        // the confirm screen has shown its express delivery values.
        waitUntil("the freight", () -> "+￥10.00".equals(((TextView) confirm.findViewById(R.id.tv_goods_freight2)).getText().toString()));
        assertEquals("￥309.00", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        // The row for the bought oil in the system goods list must show a quantity of X 1, the
        // popup's count left untouched.
        assertTrue(texts(row(rows(confirm, R.id.rv_confirm_order_system), "壳牌 超凡喜力 全合成机油 5W-40")).contains("X 1"));
    }

    @Test
    public void aCartLineTakesANewCountAndAnotherLineIsRemoved() {
        loggedIn("13800000001");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        RecyclerView platform = cart.findViewById(R.id.rv_paltform_goods);
        waitUntil("the cart", () -> texts(platform).contains("360 行车记录仪 G300"));
        // The toolbar subtitle is clicked before the edit, after it, and again before ticking a
        // line. This leaves the cart in the mode where the settle button deletes the ticked lines.
        click(cart, R.id.toolbar_subtitle);
        // The arrow on the 黑色 line opens that line's popup, showing its current count.
        click(row(platform, "黑色").findViewById(R.id.iv_arrow_goods));
        View pop = popup();
        // The count is read before plus is pressed. If it shows 2, the changed line is expected to
        // read x3.
        String count = ((TextView) pop.findViewById(R.id.tv_goods_count)).getText().toString();
        click(pop.findViewById(R.id.iv_goods_add));
        click(pop.findViewById(R.id.tv_sure));
        waitForToast("修改商品成功");

        click(cart, R.id.toolbar_subtitle);
        waitUntil("the changed line", () -> texts(row(platform, "黑色")).contains("x" + (Integer.parseInt(count) + 1)));
        click(cart, R.id.toolbar_subtitle);
        click(row(platform, "360 行车记录仪 G300").findViewById(R.id.cb_goods));
        click(cart, R.id.tv_settle_delete);
        // Deleting asks for confirmation in a dialog, and its 确定 button is found by text.
        click(dialogButton("确定"));
        waitForToast("删除商品成功");
        // The wait needs both conditions, so the deleted line is gone while the edited 黑色 line
        // remains.
        waitUntil("the line gone", () -> !texts(platform).contains("360 行车记录仪 G300") && texts(platform).contains("黑色"));
    }

    @Test
    public void theMallCategoriesShowTheirBrandsAndABrandListsItsGoods() {
        loggedIn("13800000001");
        // The second classify screen lists all mall categories on the left and their
        // sub-categories on the right.
        HotShopClassifyActivity2 classify = open(HotShopClassifyActivity2.class);
        RecyclerView right = classify.findViewById(R.id.rv_classify_right);
        waitUntil("the categories", () -> texts(classify.findViewById(R.id.rv_classify_left)).contains("车载电器")
                && texts(right).contains("机油"));
        RecyclerView brands = classify.findViewById(R.id.rv_hot_classify);
        // The brand list must hold exactly four items; any other count keeps the test waiting.
        // Position 2, the third brand, is expected to open the 美孚 list.
        waitUntil("the brands", () -> brands.getAdapter().getItemCount() == 4);
        clickRow(brands, 2);

        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("the brand's goods", () -> names(list).size() > 0);
        // The goods list takes its title from the chosen brand and holds only that brand's one
        // oil.
        assertEquals("美孚", ((TextView) list.findViewById(R.id.tv_page_title_center)).getText().toString());
        assertEquals(java.util.Arrays.asList("美孚1号 全合成机油"), names(list));
    }

    @Test
    public void myStoresCategoriesListOnlyItsOwnGoods() {
        loggedIn("13800000001");
        // goodsType 1 opens the first classify screen for the store's own goods. Its left list is
        // expected to hold 美容清洗 but not the mall-wide 车载电器.
        Intent intent = new Intent(app(), HotShopClassifyActivity.class).putExtra("goodsType", 1);
        HotShopClassifyActivity classify = Robolectric.buildActivity(HotShopClassifyActivity.class, intent).setup().get();
        RecyclerView left = classify.findViewById(R.id.rv_classify_left);
        waitUntil("the store's categories", () -> texts(left).contains("美容清洗"));
        assertTrue(!texts(left).contains("车载电器"));
        // Clicking the 机油 row in the right list opens a goods list holding only the store's
        // semi-synthetic oil.
        click(row(right(classify), "机油"));

        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("the store's goods", () -> names(list).size() > 0);
        assertEquals(java.util.Arrays.asList("壳牌 喜力 半合成机油 4L"), names(list));
    }

    @Test
    public void aCategoryListSortsByPriceAndFiltersByBrand() {
        loggedIn("13800000001");
        // The list is opened straight at category 11, with its title passed in the intent.
        Intent intent = new Intent(app(), GoodsListActivity.class).putExtra("categoryId", 11).putExtra("title", "油品");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Three goods are expected in the first order, with 美孚 first. Price ordering then moves 龟牌
        // to the front and 美孚 to the end.
        waitUntil("the goods by sales", () -> names(list).size() == 3);
        assertEquals("美孚1号 全合成机油", names(list).get(0));
        click(list, R.id.ll_order_by_price);
        // Both conditions are needed: the size alone would already hold with the earlier order.
        waitUntil("the goods by price", () -> names(list).size() == 3 && names(list).get(0).equals("龟牌 四季玻璃水 2L"));
        assertEquals("美孚1号 全合成机油", names(list).get(2));

        click(list, R.id.ll_screen_condition);
        // The screen-condition popup offers brands as tags; picking 壳牌 leaves one goods in the
        // list.
        click(tag(popup(), "壳牌"));
        waitUntil("the brand's goods", () -> names(list).equals(java.util.Arrays.asList("壳牌 超凡喜力 全合成机油 5W-40")));
    }

    @Test
    public void aTireIsPutInTheCartWithAnInstallStoreChosenNearMe() {
        // This account is used for the tire with an install store.
        loggedIn("13800000003");
        GoodsDetailActivity detail = goodsPage(1013);
        click(detail, R.id.tv_add_buycar);
        View pop = popup();
        // Ticking the need-service radio button shows the store chooser row, which opens the store
        // list for a result.
        click(pop.findViewById(R.id.rb_need_service));
        click(pop.findViewById(R.id.ll_choose_store));

        SelectServiceStoreActivity stores = next(SelectServiceStoreActivity.class);
        RecyclerView rows = rows(stores, R.id.recyclerView);
        // More than one row must arrive before the first is clicked.
        waitUntil("the stores near me", () -> rows.getAdapter().getItemCount() > 1);
        clickRow(rows, 0);
        // Clicking a store finishes the store screen at once, with the store as its result.
        assertTrue(stores.isFinishing());
        // receiveResult is given the detail page's own recorded request intent, so Robolectric can
        // match it to the request code the page used.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        // The popup stays open while the store screen runs, so the same popup view now names the
        // chosen store.
        assertEquals("服务门店:城西汽车服务中心", ((TextView) pop.findViewById(R.id.tv_service_store)).getText().toString());
        click(pop.findViewById(R.id.tv_sure));
        waitForToast("加入购物车成功");

        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        // The cart shows the tire's name cut short with an ellipsis.
        waitUntil("the tire in the cart", () -> texts(cart.findViewById(R.id.rv_paltform_goods)).contains("普利司通 泰然者 205/5..."));
    }

    @Test
    public void aServiceStoreIsFoundByName() {
        loggedIn("13800000001");
        // goodsId is passed as a string here.
        Intent intent = new Intent(app(), SelectServiceStoreActivity.class).putExtra("goodsId", "1011");
        SelectServiceStoreActivity stores = Robolectric.buildActivity(SelectServiceStoreActivity.class, intent).setup().get();
        click(stores, R.id.ll_search_store_name);
        ServiceStoreSearchActivity search = next(ServiceStoreSearchActivity.class);
        EditText box = search.findViewById(R.id.et_store_search);
        box.setText("滨江");
        // A single key-down Enter event is sent, with no key-up, and it is expected to run the
        // search for 滨江.
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = rows(search, R.id.recyclerView);
        waitUntil("the found store", () -> texts(rows).contains("城西汽车服务中心(滨江店)"));
        assertTrue(!texts(rows).contains("城东汽车养护店"));
        clickRow(rows, 0);
        // The result intent carries the picked store as a serialized SelectStoreModel, whose
        // storeId must be 1003.
        assertEquals(1003, ((SelectStoreModel) shadowOf(search).getResultIntent().getSerializableExtra("czy_ownertransmission_content")).getStoreId());
    }

    @Test
    public void anAddressAddedFromTheProfileIsListedAndItsFormChecksItsFields() {
        loggedIn("13800000003");
        AddressActivity addresses = open(AddressActivity.class);
        RecyclerView rows = rows(addresses, R.id.easy_recycleview);
        // The add button lives in the list footer, so it is found only after forced layout.
        View add = footer(rows);
        // The row count is taken before the form opens, so only the saved address can raise it by
        // one.
        int before = ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount();
        click(add);

        AddReceiverAddress form = next(AddReceiverAddress.class);
        // Each save click fails on the first invalid field. Fields are filled one at a time to see
        // each toast in turn: empty name, the malformed phone 12345, then the missing region.
        click(form, R.id.btn_sure_add);
        waitForToast("收货人姓名不能为空");
        type(form, R.id.et_receiver_name, "王强");
        type(form, R.id.et_contont_phone, "12345");
        click(form, R.id.btn_sure_add);
        waitForToast("联系电话格式错误");
        type(form, R.id.et_contont_phone, "13800000003");
        click(form, R.id.btn_sure_add);
        waitForToast("省市不能为空");
        click(form, R.id.relative_select_city);
        // Confirming the region picker without turning it fills in the region text checked below.
        click(regionPicker());
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_provice_city)).getText().toString());
        type(form, R.id.et_address_detail, "文一西路1号");
        click(form, R.id.btn_sure_add);
        // The form finishes only when the save has gone through, so it is awaited before its
        // result is delivered.
        waitUntil("saved", form::isFinishing);
        deliver(addresses, form);

        // The adapter count is compared with the earlier count plus one, not with a fixed number,
        // because earlier runs may have left addresses.
        waitUntil("the new address", () -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == before + 1);
        assertTrue(texts(row(rows, "文一西路1号")).contains("王强"));
    }

    @Test
    public void anAddressIsEditedMadeDefaultAndDeletedFromTheProfile() {
        loggedIn("13800000002");
        AddressActivity addresses = open(AddressActivity.class);
        RecyclerView rows = rows(addresses, R.id.easy_recycleview);
        waitUntil("the addresses", () -> texts(rows).contains("湖墅南路20号"));
        // The edit icon on the row opens the same form, already filled with that address.
        click(row(rows, "湖墅南路20号").findViewById(R.id.iv_item_edit));
        AddReceiverAddress form = next(AddReceiverAddress.class);
        assertEquals("李娜", ((TextView) form.findViewById(R.id.et_receiver_name)).getText().toString());
        type(form, R.id.et_address_detail, "湖墅南路22号");
        click(form, R.id.btn_sure_add);
        waitUntil("saved", form::isFinishing);
        // Delivering the edit result lets the list show the changed street.
        deliver(addresses, form);
        waitUntil("the edited address", () -> texts(rows).contains("湖墅南路22号"));

        click(footer(rows));
        AddReceiverAddress add = next(AddReceiverAddress.class);
        saveAddress(add, "李娜", "13800000002", "莫干山路8号");
        deliver(addresses, add);
        waitUntil("the second address", () -> texts(rows).contains("莫干山路8号"));

        // Clicking the default radio button on the new address is expected to show the 设置成功 toast.
        click(row(rows, "莫干山路8号").findViewById(R.id.rb_item_default));
        waitForToast("设置成功");
        click(row(rows, "湖墅南路22号").findViewById(R.id.iv_item_delete));
        // Deleting needs the 确定 button in the confirmation dialog.
        click(dialogButton("确定"));
        waitForToast("删除成功");
        // A fresh address screen reads the list again, so the checks below see what was stored
        // rather than rows already in memory.
        AddressActivity again = open(AddressActivity.class);
        RecyclerView reread = rows(again, R.id.easy_recycleview);
        waitUntil("the addresses read again", () -> texts(reread).contains("莫干山路8号"));
        assertTrue(!texts(reread).contains("湖墅南路22号"));
        // The default mark must stay on 莫干山路8号 after the re-read.
        assertTrue(((android.widget.RadioButton) row(reread, "莫干山路8号").findViewById(R.id.rb_item_default)).isChecked());
    }

    @Test
    public void checkingOutTheOrderGoesToANearbyStoreOrToAChosenAddress() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1003);
        click(detail, R.id.tv_buy_now);
        // Goods 1003 needs no spec tag, so the popup is confirmed as it opens.
        click(popup().findViewById(R.id.tv_sure));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // With no choice made yet, the confirm screen shows delivery to a store.
        waitUntil("the nearest store", () -> texts(confirm.getWindow().getDecorView()).contains("配送至城西汽车服务中心"));

        click(confirm, R.id.rl_store_delivery_address_wrapper);
        // The delivery-kind screen lists nearby stores on its first page and the account's
        // addresses on its second.
        DistributionKindActivity kind = next(DistributionKindActivity.class);
        RecyclerView stores = rows(kind, R.id.recyclerView);
        waitUntil("the stores near me", () -> texts(stores).contains("城东汽车养护店"));
        // Clicking a store row ends the screen; deliver asserts that it is finishing before
        // passing its result back.
        click(row(stores, "城东汽车养护店"));
        deliver(confirm, kind);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("配送至城东汽车养护店"));

        click(confirm, R.id.rl_store_delivery_address_wrapper);
        DistributionKindActivity home = next(DistributionKindActivity.class);
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView addresses = rows(home, R.id.easy_recycleview);
        waitUntil("my addresses", () -> texts(addresses).contains("江南大道300号公司前台"));
        click(row(addresses, "江南大道300号公司前台").findViewById(R.id.iv_item_delete));
        // Deleting an address from this screen is refused with the 此处不可以删除 toast, while setting
        // the default is allowed.
        waitForToast("此处不可以删除");
        click(row(addresses, "江南大道300号公司前台").findViewById(R.id.rb_item_default));
        waitForToast("设置成功");
        // Clicking the row itself picks the address and ends the screen, switching the confirm
        // screen to home delivery.
        click(row(addresses, "江南大道300号公司前台"));
        deliver(confirm, home);
        assertEquals("江南大道300号公司前台", ((TextView) confirm.findViewById(R.id.tv_home_delivery_address)).getText().toString());
        assertTrue(confirm.findViewById(R.id.rl_home_delivery_wrapper).isShown());
    }

    @Test
    public void anAddressAddedWhileOrderingIsShownWithItsStreet() {
        // 13800000004 has no address and no store; 13800000003 gets one in the profile test.
        loggedIn("13800000004");
        // No tag is passed, so the popup is confirmed as it opens.
        ConfirmOrderActivity confirm = buyNow(1003);
        // The wait ends only when no shown dialog is still showing, so no dialog covers the
        // confirm screen when its no-address prompt is clicked.
        waitUntil("my addresses", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        click(confirm, R.id.tv_home_delivery_none);
        AddReceiverAddress form = next(AddReceiverAddress.class);
        saveAddress(form, "赵磊", "13800000004", "文一西路1号");
        // The new address comes back through the form's result and becomes the home delivery
        // address.
        deliver(confirm, form);
        assertEquals("文一西路1号", ((TextView) confirm.findViewById(R.id.tv_home_delivery_address)).getText().toString());
        assertTrue(confirm.findViewById(R.id.tv_home_delivery_address).isShown());
    }

    /** Fills the address form with a region from the picker and the street, and saves it. */
    static void saveAddress(AddReceiverAddress form, String name, String phone, String street) {
        // The fields are filled in the order the form checks them: name, phone, region, street.
        type(form, R.id.et_receiver_name, name);
        type(form, R.id.et_contont_phone, phone);
        click(form, R.id.relative_select_city);
        click(regionPicker());
        type(form, R.id.et_address_detail, street);
        click(form, R.id.btn_sure_add);
        // Waiting for the form to finish lets callers deliver its result right after this returns.
        waitUntil("saved", form::isFinishing);
    }

    @Test
    public void sharingAGoodsHandsItsPageToTheShareSheet() throws Exception {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1002);
        // The title's right button opens the share options as an AlertDialog list.
        click(detail, R.id.btn_page_title_right);
        for (android.app.Dialog sheet : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (sheet instanceof android.app.AlertDialog && sheet.isShowing()) {
                ((android.app.AlertDialog) sheet).getListView().performItemClick(null, 0, 0);
            }
        }
        // getNextStartedActivity takes the started intent off the queue, so the chooser is read
        // only once.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the send text must carry the
        // goods page path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/pub/goodsView?goodsId=1002"));
        // shareWith is handed the chooser and a package name, after which the 分享成功 toast is
        // expected.
        shareWith(chooser, "com.example.messenger");
        waitForToast("分享成功");
    }

    @Test
    public void aCouponOnTheGoodsPageIsClaimedOnce() throws Exception {
        loggedIn("13800000002");
        GoodsDetailActivity detail = goodsPage(1003);
        WebView web = detail.findViewById(R.id.webview);
        waitUntil("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // read fetches the same URL again over the network to get the page HTML.
        String page = read(shadowOf(web).getLastLoadedUrl());
        // Group 1 captures the relative coupon link only when it is followed right away by the
        // link text of the platform newcomer coupon. On no match, the whole page is the failure
        // message.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(/pub/getCoupons\\?couponsGroupId=\\d+)\">领取优惠券 平台新人券").matcher(page);
        assertTrue(page, link.find());
        // The captured path is relative, so a host is prefixed to build the URL handed to the
        // WebView client.
        String url = "http://api.shop.example" + link.group(1);
        // Calling shouldOverrideUrlLoading directly stands for a tap on the link. The first call
        // must claim the coupon, and the second must hit the claim limit.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        waitForToast("领取成功");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        waitForToast("已达到领取上限");
    }

    @Test
    public void askingCustomerServiceOpensTheChatWithThePlatformService() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1002);
        click(detail, R.id.iv_customer_service);
        // A one-element array holds the intent because a lambda can only use effectively final
        // locals.
        Intent[] chat = new Intent[1];
        // Each poll takes the next started intent off the queue, so the first activity started
        // after the click is the one checked.
        waitUntil("the chat", () -> (chat[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // For platform goods, the chat opens with user id adm10000.
        assertEquals("adm10000", chat[0].getStringExtra("userId"));
    }

    @Test
    public void askingCustomerServiceAboutAStoresGoodsOpensTheChatWithThatStoresService() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1005);
        click(detail, R.id.iv_customer_service);
        // For the store's goods 1005, the chat is with emp3001, whose name appears in the chat
        // title.
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("emp3001", chat.getIntent().getStringExtra("userId"));
        assertEquals("陈经理", chat.getToolbarTitle().getText().toString());
    }

    @Test
    public void aPickedCouponLowersTheOrderAndIsUsedUpByIt() {
        loggedIn("13800000001");
        ConfirmOrderActivity confirm = buyNow(1001, "4L", "快递");
        TextView coupons = confirm.findViewById(R.id.tv_coupon2);
        // The coupon label starts with 有 once available coupons are counted. That full text is
        // kept to compare with the next order.
        waitUntil("the coupons", () -> coupons.getText().toString().startsWith("有"));
        waitUntil("the freight", () -> "+￥10.00".equals(((TextView) confirm.findViewById(R.id.tv_goods_freight2)).getText().toString()));
        String count = coupons.getText().toString();
        click(coupons);
        PickGoodsCouponActivity pick = next(PickGoodsCouponActivity.class);
        android.widget.ExpandableListView list = pick.findViewById(R.id.elv_coupon);
        // The child view of group 0, child 0 is built straight from the adapter, not from the
        // laid-out list, and its checkbox is clicked.
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // The same position's entity gives the denomination that the discount and totals are
        // checked against.
        GoodsCouponEntity coupon = (GoodsCouponEntity) list.getExpandableListAdapter().getChild(0, 0);
        click(child.findViewById(R.id.cb_item_picked));
        // The toolbar subtitle confirms the picked coupon and finishes the screen, which deliver
        // asserts.
        click(pick, R.id.toolbar_subtitle);
        deliver(confirm, pick);
        assertEquals("-￥" + String.format("%.2f", coupon.getDenomination()), ((TextView) confirm.findViewById(R.id.tv_goods_discount2)).getText().toString());
        // The total before the coupon is the 309 shown for this spec and express delivery. A
        // denomination of 20.0 would give "289.00".
        String pay = String.format("%.2f", 309 - coupon.getDenomination());
        assertEquals("￥" + pay, ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        click(confirm, R.id.tv_submit_order);
        OrderPaidActivity paid = next(OrderPaidActivity.class);
        assertEquals(309 - coupon.getDenomination(), paid.getIntent().getDoubleExtra("totalPrice", 0), 0.001);

        ConfirmOrderActivity again = buyNow(1001, "4L", "快递");
        TextView left = again.findViewById(R.id.tv_coupon2);
        // A second order for the same goods must show a coupon label different from the first,
        // because the used coupon no longer counts.
        waitUntil("the coupons", () -> !left.getText().toString().isEmpty() && !left.getText().toString().equals(count));
    }

    @Test
    public void tiresAreFoundBySizeAndARowOpensItsGoodsPage() {
        loggedIn("13800000001");
        WheelListActivity tires = tireZone();
        // The tire zone must list exactly four tires before filtering.
        waitUntil("the tires", () -> tireNames(tires).size() == 4);
        // The sizes come with the zone's filters, which load beside the list.
        waitUntil("the tire sizes", () -> tires.findViewById(R.id.toolbar_subtitle).performClick()
                && shadowOf(app()).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent queued, so next() can still pick up the size
        // screen.
        ChooseWheelSpecActivity spec = next(ChooseWheelSpecActivity.class);
        ((android.widget.NumberPicker) spec.findViewById(R.id.loop_view_tmk)).setValue(2);
        ((android.widget.NumberPicker) spec.findViewById(R.id.loop_view_bpb)).setValue(2);
        ((android.widget.NumberPicker) spec.findViewById(R.id.loop_view_zj)).setValue(1);
        // The three pickers are set first; confirming ends the size screen with the chosen size as
        // its result.
        click(spec, R.id.tv_search_ensure);
        deliver(tires, spec);

        // After delivery, the subtitle shows the chosen size and the list narrows to the two tires
        // of that size.
        assertEquals("205/55R16", ((TextView) tires.findViewById(R.id.toolbar_subtitle)).getText().toString());
        waitUntil("the tires of that size", () -> tireNames(tires).size() == 2);
        assertTrue(tireNames(tires).containsAll(java.util.Arrays.asList("米其林 浩悦四代 205/55R16", "普利司通 泰然者 205/55R16")));
        // The index of the 米其林 tire in the adapter data is used as its adapter position for the
        // click.
        clickRow(rows(tires, R.id.rv_wheel_list), tireNames(tires).indexOf("米其林 浩悦四代 205/55R16"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil("the tire's page", () -> shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().contains("goodsId=1011"));
    }

    @Test
    public void tiresAreFilteredByBrandAndSortedByPrice() {
        loggedIn("13800000001");
        WheelListActivity tires = tireZone();
        waitUntil("the tires", () -> tireNames(tires).size() == 4);
        RecyclerView brands = tires.findViewById(R.id.recycler_view_brand);
        // The filter click is retried on every poll until the brand list holds exactly two brands.
        waitUntil("the brands", () -> tires.findViewById(R.id.ll_filter).performClick() && brands.getAdapter().getItemCount() == 2);
        // The first brand is ticked and applied with btn_ok, leaving only that brand's two tires.
        clickRow(brands, 0);
        click(tires, R.id.btn_ok);
        waitUntil("one brand's tires", () -> tireNames(tires).size() == 2);
        assertTrue(tireNames(tires).containsAll(java.util.Arrays.asList("米其林 浩悦四代 205/55R16", "米其林 竞驰 215/60R16")));

        click(tires, R.id.ll_rank_by_price);
        // The first price click orders 竞驰 before 浩悦四代, and the second click reverses that order.
        waitUntil("the tires by price", () -> tireNames(tires).equals(java.util.Arrays.asList("米其林 竞驰 215/60R16", "米其林 浩悦四代 205/55R16")));
        click(tires, R.id.ll_rank_by_price);
        waitUntil("the tires by price upwards", () -> tireNames(tires).equals(java.util.Arrays.asList("米其林 浩悦四代 205/55R16", "米其林 竞驰 215/60R16")));
    }

    @Test
    public void theCartGroupsMyStoresPlatformAndTransferGoodsAndTotalsTheTicked() {
        loggedIn("13800000001");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        RecyclerView store = cart.findViewById(R.id.rv_store_goods);
        waitUntil("the cart", () -> texts(store).contains("壳牌 喜力 半合成机油 4L"));
        // Store goods are grouped under the store's name. Transfer goods appear only in their own
        // list, not in the platform list.
        assertEquals("城西汽车服务中心", ((TextView) cart.findViewById(R.id.tv_store_name)).getText().toString());
        assertTrue(texts(cart.findViewById(R.id.rv_transfer_goods)).contains("龟牌 洗车液 1L"));
        assertTrue(!texts(cart.findViewById(R.id.rv_paltform_goods)).contains("龟牌 洗车液 1L"));
        click(cart, R.id.tv_settle_delete);
        // Settling with nothing ticked is refused with the 至少选择一种商品 toast.
        waitForToast("至少选择一种商品");

        click(row(store, "壳牌 喜力 半合成机油 4L").findViewById(R.id.cb_goods));
        click(row(cart.findViewById(R.id.rv_transfer_goods), "龟牌 洗车液 1L").findViewById(R.id.cb_goods));
        // With one store line and one transfer line ticked, the total and the settle count cover
        // both lists.
        assertEquals("￥224.00", ((TextView) cart.findViewById(R.id.tv_goods_price_total)).getText().toString());
        assertEquals("去结算(2)", ((TextView) cart.findViewById(R.id.tv_settle_delete)).getText().toString());
        // Check-all is clicked and then the mode is switched. The delete button is still expected
        // to count zero ticked lines.
        click(cart, R.id.cb_check_all);
        click(cart, R.id.toolbar_subtitle);
        assertEquals("删除(0)", ((TextView) cart.findViewById(R.id.tv_settle_delete)).getText().toString());
    }

    @Test
    public void theGoodsPageAsksForASpecAndRefusesMoreThanTheStock() {
        loggedIn("13800000003");
        GoodsDetailActivity detail = goodsPage(1002);
        click(detail, R.id.tv_add_buycar);
        View pop = popup();
        // Confirming before any spec is picked is refused with the 请选择商品容量 toast.
        click(pop.findViewById(R.id.tv_sure));
        waitForToast("请选择商品容量");
        click(tag(pop, "1L"));
        click(tag(pop, "0W-40"));
        // Forty presses on plus take the count from 1 to the 41 asserted below.
        for (int i = 0; i < 40; i++) {
            click(pop.findViewById(R.id.iv_goods_add));
        }
        assertEquals("41", ((TextView) pop.findViewById(R.id.tv_goods_count)).getText().toString());
        click(pop.findViewById(R.id.tv_sure));
        // A count of 41 is over this spec's stock, so confirming shows 库存不足.
        waitForToast("库存不足");
    }

    @Test
    public void aTypedSearchIsKeptInTheHistoryAndAnEmptyOneIsRefused() {
        loggedIn("13800000002");
        GoodsSearchHistoryActivity search = open(GoodsSearchHistoryActivity.class);
        EditText box = search.findViewById(R.id.et_goods_search);
        // Searching with an empty box is refused with a toast and opens no list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入要搜索的商品");
        box.setText("米其林");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("the found goods", () -> names(list).size() == 2);
        // The typed word becomes the result list's title.
        assertEquals("米其林", ((TextView) list.findViewById(R.id.tv_page_title_center)).getText().toString());

        GoodsSearchHistoryActivity again = open(GoodsSearchHistoryActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_goods_search_history);
        // A fresh history screen lists the earlier search, and clicking that row puts the word
        // back in the box.
        click(row(history, "米其林"));
        assertEquals("米其林", ((EditText) again.findViewById(R.id.et_goods_search)).getText().toString());
    }

    // ---- helpers ----


    static GoodsDetailActivity goodsPage(int goodsId) {
        // goodsId goes into the intent as an int.
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        // setup() takes the activity through create, start and resume, so its views are attached
        // before the wait.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The page counts as open once its WebView has started loading a URL.
        waitUntil("the goods page", () -> shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        return detail;
    }

    static View popup() {
        // A one-element array carries the window out of the lambda.
        PopupWindow[] window = new PopupWindow[1];
        // The newest popup window must also be showing, so a dismissed earlier popup keeps the
        // wait going.
        waitUntil("the popup", () -> (window[0] = shadowOf(app()).getLatestPopupWindow()) != null && window[0].isShowing());
        return window[0].getContentView();
    }

    /** The tag (spec value, delivery way) with this text in a popup: its clickable parent. */
    static View tag(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the search text
        // in any case, and the first match in view order is taken.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no tag " + text, !found.isEmpty());
        // The matched label's parent is returned because the parent takes the click.
        return (View) found.get(0).getParent();
    }

    /** The button with this text in the dialog on top. */
    static View dialogButton(String text) {
        // Dialogs are checked in the order Robolectric recorded them, and the first showing one
        // that holds the text is used.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return viewWithText(dialog.getWindow().getDecorView(), text);
            }
        }
        // Failing with an AssertionError reports the missing dialog as a test failure.
        throw new AssertionError("no dialog with " + text);
    }

    static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only an exact text match is returned, so a longer label that merely contains the text is
        // skipped.
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    static List<String> names(GoodsListActivity list) {
        List<String> names = new ArrayList<>();
        // The adapter's data, not the laid-out rows, gives the names, so rows outside the layout
        // are counted too.
        for (Object row : ((RecyclerArrayAdapter<?>) rows(list, R.id.rv_goods_list).getAdapter()).getAllData()) {
            // Each row is cast to the goods list's bean type to read its name.
            names.add(((GoodsListModel.GoodsPageBean.ListBean) row).getGoodsName());
        }
        return names;
    }

    static RecyclerView right(Activity activity) {
        // The right-hand list of either classify screen.
        return activity.findViewById(R.id.rv_classify_right);
    }

    /** Hands the result of a finished screen back to the screen that started it, as the system does. */
    static void deliver(Activity caller, Activity finished) {
        // The finished screen must be finishing, otherwise it has set no final result.
        assertTrue(finished.isFinishing());
        // Taking the caller's next started-for-result intent removes it from the queue, so each
        // started screen is delivered once.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling the main looper runs the work the caller posts in handling the result before the
        // test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The footer view of a RecyclerArrayAdapter list (e.g. the add-address button). */
    static View footer(RecyclerView rows) {
        View[] button = new View[1];
        waitUntil("the add button", () -> {
            // Measuring and laying out at an exact 1080 by 4000 makes the RecyclerView create
            // child views. Only items within that height exist as children, and the footer is
            // found among them.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The search stops at the first child that holds the add button.
                if ((button[0] = rows.getChildAt(i).findViewById(R.id.btn_add_address)) != null) {
                    return true;
                }
            }
            return false;
        });
        return button[0];
    }

    static ConfirmOrderActivity buyNow(int goodsId, String... tags) {
        GoodsDetailActivity detail = goodsPage(goodsId);
        click(detail, R.id.tv_buy_now);
        View pop = popup();
        // Tags are clicked in the order given. With none, the popup is confirmed as it opens.
        for (String tag : tags) {
            click(tag(pop, tag));
        }
        click(pop.findViewById(R.id.tv_sure));
        // The confirm screen started by the popup's confirm button is returned.
        return next(ConfirmOrderActivity.class);
    }

    /** The page at url, as the goods page's WebView loads it. */
    static String read(String url) throws java.io.IOException {
        // try-with-resources closes the stream, and the body is decoded as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The tire zone as the mall home's special zones open it. */
    static WheelListActivity tireZone() {
        // special_mode_id is an int, while mFromTypeId is passed as a string.
        Intent intent = new Intent(app(), WheelListActivity.class).putExtra("special_mode_id", 1)
                .putExtra("special_mode_name", "轮胎").putExtra("mFromTypeId", "1");
        return Robolectric.buildActivity(WheelListActivity.class, intent).setup().get();
    }

    static List<String> tireNames(WheelListActivity tires) {
        List<String> names = new ArrayList<>();
        // Like names, this reads the adapter's data, not the laid-out rows, here as the tire
        // zone's bean type.
        for (Object row : ((RecyclerArrayAdapter<?>) rows(tires, R.id.rv_wheel_list).getAdapter()).getAllData()) {
            names.add(((SpecialGoodsModel.SpecialGoodsBean) row).getGoodsName());
        }
        return names;
    }

    /** The confirm button of the region picker, once its regions have arrived. */
    static View regionPicker() {
        View[] sure = new View[1];
        waitUntil("the regions", () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // The picker's confirm button is found in whichever showing dialog holds it.
                // Polling waits until the dialog has shown it.
                if (dialog.isShowing() && (sure[0] = dialog.findViewById(R.id.btn_sure)) != null) {
                    return true;
                }
            }
            return false;
        });
        return sure[0];
    }

    /** The order numbers under 我的订单's 待付款 tab. */
    @SuppressWarnings("unchecked")
    static List<String> unpaidOrderNumbers() {
        OrderActivity orders = open(OrderActivity.class);
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The fragment at index 1 in the fragment manager's list is taken as the unpaid tab's
        // page, matching the ViewPager item chosen just before.
        RecyclerView list = rows(orders.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.easy_recycleview));
        // The cast is unchecked; the adapter is taken to hold order beans.
        RecyclerArrayAdapter<OrdersListModel.ListBean> adapter = (RecyclerArrayAdapter<OrdersListModel.ListBean>) list.getAdapter();
        // At least one unpaid order must show before the numbers are read.
        waitUntil("the unpaid orders", () -> adapter.getCount() > 0);
        List<String> numbers = new ArrayList<>();
        for (OrdersListModel.ListBean order : adapter.getAllData()) {
            numbers.add(order.getOrderNumber());
        }
        return numbers;
    }

    static MainActivity loggedIn(String phone) {
        // Every account signs in with the password 123456 through the account login page.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    static View page(MainActivity main, String tab) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        // Tabs are picked by their title, which is also the tag of the fragment the page shows.
        host.setCurrentTabByTag(tab);
        Fragment[] page = new Fragment[1];
        // The page counts as shown once the fragment exists, has a view and that view is shown.
        waitUntil(tab + " page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag(tab)) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran. A CompoundButton is accepted
        // even when it returns false, since it toggles its checked state anyway.
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        // Idling the main looper runs the work a click posts before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static RecyclerView rows(Activity activity, int id) {
        // The view with the given id is handed to the inherited rows(View).
        return rows(activity.findViewById(id));
    }

    /** The row of a recycler view that shows this text, laid out. */
    static View row(RecyclerView rows, String text) {
        // Layout is forced at an exact size, so only rows within 4000 pixels of height exist to be
        // searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void clickRow(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // clicking its item view then throws.
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }
}
