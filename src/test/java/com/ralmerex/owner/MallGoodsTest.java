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

import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.owner.entity.GoodsListModel;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.hotshop.GoodsSearchHistoryActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity2;
import com.ralmerex.owner.ui.hotshop.ShoppingCartActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.order.OrderPaidActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallGoodsTest extends AppTestCase {

    @Test
    public void aHotWordSearchListsTheMatchingGoodsAndARowOpensItsPage() {
        MainActivity main = loggedIn("13800000001");
        click(page(main, "商城").findViewById(R.id.ll_shopping_search));
        GoodsSearchHistoryActivity search = next(GoodsSearchHistoryActivity.class);
        waitUntil("the hot words", () -> texts(search.getWindow().getDecorView()).contains("机油"));
        View hotWord = search.findViewById(R.id.tags_goods_hot_search);
        click(((android.view.ViewGroup) hotWord).getChildAt(0));
        EditText box = search.findViewById(R.id.et_goods_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        GoodsListActivity list = next(GoodsListActivity.class);
        RecyclerView rows = rows(list, R.id.rv_goods_list);
        waitUntil("the goods", () -> texts(rows).contains("美孚1号 全合成机油"));
        assertTrue(texts(rows).contains("壳牌 超凡喜力 全合成机油 5W-40"));
        assertTrue(!texts(rows).contains("360 行车记录仪 G300"));

        clickRow(rows, 0);
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil("the goods page", () -> shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().contains("/pub/goodsView?goodsId=1002"));
    }

    @Test
    public void aChosenSpecGoesIntoTheCartAndTheCartShowsIt() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1004);
        click(detail, R.id.tv_add_buycar);
        View pop = popup();
        click(tag(pop, "白色"));
        click(pop.findViewById(R.id.iv_goods_add));
        click(pop.findViewById(R.id.tv_sure));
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
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        RecyclerView store = cart.findViewById(R.id.rv_store_goods);
        waitUntil("the cart", () -> texts(store).contains("龟牌 冬季玻璃水 -25℃"));
        click(row(store, "龟牌 冬季玻璃水 -25℃").findViewById(R.id.cb_goods));
        assertEquals("去结算(1)", ((TextView) cart.findViewById(R.id.tv_settle_delete)).getText().toString());
        click(cart, R.id.tv_settle_delete);

        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitUntil("the receiver", () -> texts(confirm.getWindow().getDecorView()).contains("收货人: 张伟"));
        waitUntil("submit enabled", () -> confirm.findViewById(R.id.tv_submit_order).isEnabled());
        click(confirm, R.id.tv_submit_order);

        OrderPaidActivity paid = next(OrderPaidActivity.class);
        assertEquals(22.0, paid.getIntent().getDoubleExtra("totalPrice", 0), 0.001);
        ShoppingCartActivity again = open(ShoppingCartActivity.class);
        waitUntil("the cart", () -> !texts(again.findViewById(R.id.rv_paltform_goods)).isEmpty());
        assertTrue(!texts(again.getWindow().getDecorView()).contains("龟牌 冬季玻璃水 -25℃"));
    }

    @Test
    public void buyingNowWithASpecAndExpressDeliveryChargesItsFreight() {
        loggedIn("13800000001");
        GoodsDetailActivity detail = goodsPage(1001);
        click(detail, R.id.tv_buy_now);
        View pop = popup();
        click(tag(pop, "4L"));
        click(tag(pop, "快递"));
        click(pop.findViewById(R.id.tv_sure));

        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitUntil("the freight", () -> "+￥10.00".equals(((TextView) confirm.findViewById(R.id.tv_goods_freight2)).getText().toString()));
        assertEquals("￥309.00", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        assertTrue(texts(row(rows(confirm, R.id.rv_confirm_order_system), "壳牌 超凡喜力 全合成机油 5W-40")).contains("X 1"));
    }

    @Test
    public void aCartLineTakesANewCountAndAnotherLineIsRemoved() {
        loggedIn("13800000001");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        RecyclerView platform = cart.findViewById(R.id.rv_paltform_goods);
        waitUntil("the cart", () -> texts(platform).contains("360 行车记录仪 G300"));
        click(cart, R.id.toolbar_subtitle);
        click(row(platform, "黑色").findViewById(R.id.iv_arrow_goods));
        View pop = popup();
        String count = ((TextView) pop.findViewById(R.id.tv_goods_count)).getText().toString();
        click(pop.findViewById(R.id.iv_goods_add));
        click(pop.findViewById(R.id.tv_sure));
        waitForToast("修改商品成功");

        click(cart, R.id.toolbar_subtitle);
        waitUntil("the changed line", () -> texts(row(platform, "黑色")).contains("x" + (Integer.parseInt(count) + 1)));
        click(cart, R.id.toolbar_subtitle);
        click(row(platform, "360 行车记录仪 G300").findViewById(R.id.cb_goods));
        click(cart, R.id.tv_settle_delete);
        click(dialogButton("确定"));
        waitForToast("删除商品成功");
        waitUntil("the line gone", () -> !texts(platform).contains("360 行车记录仪 G300") && texts(platform).contains("黑色"));
    }

    @Test
    public void theMallCategoriesShowTheirBrandsAndABrandListsItsGoods() {
        loggedIn("13800000001");
        HotShopClassifyActivity2 classify = open(HotShopClassifyActivity2.class);
        RecyclerView right = classify.findViewById(R.id.rv_classify_right);
        waitUntil("the categories", () -> texts(classify.findViewById(R.id.rv_classify_left)).contains("车载电器")
                && texts(right).contains("机油"));
        RecyclerView brands = classify.findViewById(R.id.rv_hot_classify);
        waitUntil("the brands", () -> brands.getAdapter().getItemCount() == 4);
        clickRow(brands, 2);

        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("the brand's goods", () -> names(list).size() > 0);
        assertEquals("美孚", ((TextView) list.findViewById(R.id.tv_page_title_center)).getText().toString());
        assertEquals(java.util.Arrays.asList("美孚1号 全合成机油"), names(list));
    }

    @Test
    public void myStoresCategoriesListOnlyItsOwnGoods() {
        loggedIn("13800000001");
        Intent intent = new Intent(app(), HotShopClassifyActivity.class).putExtra("goodsType", 1);
        HotShopClassifyActivity classify = Robolectric.buildActivity(HotShopClassifyActivity.class, intent).setup().get();
        RecyclerView left = classify.findViewById(R.id.rv_classify_left);
        waitUntil("the store's categories", () -> texts(left).contains("美容清洗"));
        assertTrue(!texts(left).contains("车载电器"));
        click(row(right(classify), "机油"));

        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("the store's goods", () -> names(list).size() > 0);
        assertEquals(java.util.Arrays.asList("壳牌 喜力 半合成机油 4L"), names(list));
    }

    @Test
    public void aCategoryListSortsByPriceAndFiltersByBrand() {
        loggedIn("13800000001");
        Intent intent = new Intent(app(), GoodsListActivity.class).putExtra("categoryId", 11).putExtra("title", "油品");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        waitUntil("the goods by sales", () -> names(list).size() == 3);
        assertEquals("美孚1号 全合成机油", names(list).get(0));
        click(list, R.id.ll_order_by_price);
        waitUntil("the goods by price", () -> names(list).size() == 3 && names(list).get(0).equals("龟牌 四季玻璃水 2L"));
        assertEquals("美孚1号 全合成机油", names(list).get(2));

        click(list, R.id.ll_screen_condition);
        click(tag(popup(), "壳牌"));
        waitUntil("the brand's goods", () -> names(list).equals(java.util.Arrays.asList("壳牌 超凡喜力 全合成机油 5W-40")));
    }

    // ---- helpers ----


    static GoodsDetailActivity goodsPage(int goodsId) {
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil("the goods page", () -> detail.findViewById(R.id.tv_add_buycar).getVisibility() == View.VISIBLE);
        return detail;
    }

    static View popup() {
        PopupWindow[] window = new PopupWindow[1];
        waitUntil("the popup", () -> (window[0] = shadowOf(app()).getLatestPopupWindow()) != null && window[0].isShowing());
        return window[0].getContentView();
    }

    /** The tag (spec value, delivery way) with this text in a popup: its clickable parent. */
    static View tag(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no tag " + text, !found.isEmpty());
        return (View) found.get(0).getParent();
    }

    /** The button with this text in the dialog on top. */
    static View dialogButton(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return tagView(dialog.getWindow().getDecorView(), text);
    }

    static View tagView(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    static List<String> names(GoodsListActivity list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((RecyclerArrayAdapter<?>) rows(list, R.id.rv_goods_list).getAdapter()).getAllData()) {
            names.add(((GoodsListModel.GoodsPageBean.ListBean) row).getGoodsName());
        }
        return names;
    }

    static RecyclerView right(Activity activity) {
        return activity.findViewById(R.id.rv_classify_right);
    }

    static MainActivity loggedIn(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    static View page(MainActivity main, String tab) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag(tab);
        Fragment[] page = new Fragment[1];
        waitUntil(tab + " page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag(tab)) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }

    static void click(View view) {
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static RecyclerView rows(Activity activity, int id) {
        View view = activity.findViewById(id);
        return rows(view);
    }

    /** The row of a recycler view that shows this text, laid out. */
    static View row(RecyclerView rows, String text) {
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
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }
}
