/*
 * Drives the buyer's shopping flow end to end through the real activities: log in, search, fill
 * and edit the cart, confirm orders and manage the delivery address. Each test starts from search,
 * moves between screens with host.follow, and checks both on-screen texts and the tables of the
 * server object, so the expected prices and row order depend on that server's data. Helpers locate
 * list rows, collect texts, and tap with a main-looper idle after each tap, so the app's handlers
 * accept the next one.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.DeliverInfoActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.GoodsDetailActivity;
import com.tormevex.android.gugu.activity.OrderConfirmActivity;
import com.tormevex.android.gugu.activity.SearchGoodsActivity;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.bo.UserSettingBo;

import host.AppHost;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * host and server are not declared here and come from JobTest.
 */
public class GoodsCartOrderTest extends JobTest {

    /** The buyer starts the app (the guide seen on an earlier run), logs in and searches from the home tab. */
    private Activity search(String keywords) {
        UserSettingBo.signGuidleHasShown();
        host.launch();
        Activity login = host.follow(1500, 20000, null);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        ((EditText) login.findViewById(R.id.login_username_et)).setText("buyer");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("buyer123");
        click(login.findViewById(R.id.login_login_bt));
        Activity home = host.follow(1500, 20000, null);
        // If login does not lead to the tabs, the message lists the screen's class and texts to
        // show where it led.
        assertTrue(home.getClass() + " " + AppHost.texts(home.getWindow().getDecorView(), new ArrayList<>()), home instanceof GYSTabActivity);
        ((EditText) home.findViewById(R.id.fg_gys_home_search_edt)).setText(keywords);
        click(home.findViewById(R.id.fg_gys_home_search_btn));
        Activity screen = host.follow(1000, 20000, null);
        ListView list = screen.findViewById(R.id.layout_common_list_list);
        // Search results fill in after the screen opens, so the test waits for rows before using
        // them.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0, 10000));
        return screen;
    }

    private static View row(Activity screen, int i) {
        return row((ListView) screen.findViewById(R.id.layout_common_list_list), i);
    }

    /** The row at the position, scrolled into view. */
    private static View row(ListView list, int i) {
        // setSelection scrolls the list. The row view is then found by its offset from the first
        // visible position, because the ListView only holds child views for rows on screen.
        list.setSelection(i);
        assertTrue(AppHost.waitFor(() -> list.getFirstVisiblePosition() <= i && i <= list.getLastVisiblePosition(), 5000));
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** The texts of all the list's rows, shown or scrolled off. */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        // Builds every row through the adapter with no recycled view, so rows scrolled off screen
        // are included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) AppHost.texts(list.getAdapter().getView(i, null, list), texts);
        return texts;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The cart tab, from the search screen's cart icon, once its rows are shown. */
    private Activity cart(Activity search, int rows) {
        click(search.findViewById(R.id.at_search_goodes_title_car_container));
        Activity tabs = host.follow(1000, 20000, null);
        assertTrue(tabs instanceof GYSTabActivity);
        ListView list = tabs.findViewById(R.id.fg_shoppingcar_list);
        // The adapter count has one extra row beyond the given rows, which count suppliers plus
        // goods. For example, two suppliers with three goods give 5. The wait also requires more
        // than one child to be laid out.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == rows + 1 && list.getChildCount() > 1, 10000));
        return tabs;
    }

    private Activity confirmFromGoodsPage(String keywords) {
        Activity screen = search(keywords);
        click(row(screen, 0));
        Activity detail = host.follow(1000, 20000, null);
        // The goods page loads after it opens, so waiting for its title keeps the buy tap from
        // landing on an empty page.
        assertTrue(AppHost.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.fg_goods_detail_title).length() > 0, 10000));
        click(detail.findViewById(R.id.fg_goods_detail_buy_btn));
        return host.follow(1000, 20000, null);
    }

    @Test
    public void theCartGroupsBySupplierChangesQuantitiesDeletesAndSumsTheSelection() {
        Activity screen = search("热销");
        ViewGroup container = screen.findViewById(R.id.at_search_goodes_container);
        int views = container.getChildCount();
        // Uses performClick without idling the looper, so the flying goods view can be seen in the
        // container before it is removed.
        row(screen, 0).findViewById(R.id.view_order_add_btn).performClick();
        assertEquals(views + 1, container.getChildCount());
        assertTrue("the goods flies to the cart and is gone", AppHost.waitFor(() -> container.getChildCount() == views, 5000));
        click(row(screen, 4).findViewById(R.id.view_order_add_btn));

        // three of the second goods, from its goods page
        click(row(screen, 1));
        Activity detail = host.follow(1000, 20000, null);
        assertTrue(detail instanceof GoodsDetailActivity);
        assertTrue(AppHost.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.fg_goods_detail_title).length() > 0, 10000));
        click(detail.findViewById(R.id.fg_goods_detail_num_add_btn));
        click(detail.findViewById(R.id.fg_goods_detail_num_add_btn));
        click(detail.findViewById(R.id.fg_goods_detail_add_car_btn));
        assertTrue(ShadowToast.showedToast("商品已加入购物车"));
        click(detail.findViewById(R.id.at_goods_detail_title_back_bt));
        assertTrue(host.follow(500, 5000, null) instanceof SearchGoodsActivity);
        // The badge shows 3 after three distinct goods were added, although five units are in the
        // cart.
        assertEquals("3", text(screen.getWindow().getDecorView(), R.id.tab_red_car_count_tv));

        Activity tabs = cart(screen, 5);
        ListView list = tabs.findViewById(R.id.fg_shoppingcar_list);
        List<String> shown = texts(list);
        // The first text is a supplier heading. The second supplier comes after the first
        // supplier's goods, so goods are grouped under their supplier.
        assertEquals("华信试剂公司", shown.get(0));
        assertTrue(shown.toString(), shown.indexOf("博远生物科技有限公司") > shown.indexOf("甲醇 色谱纯HPLC"));
        TextView sum = tabs.findViewById(R.id.fg_shoppingcar_sum_info);
        // a goods ticked before selecting all is counted once
        click(row(list, 2).findViewById(R.id.adapter_car_child_checkbox));
        click(tabs.findViewById(R.id.fg_shoppingcar_sellected_all_checkbox));
        // One of the first goods at 25.5, three of the second at 150 and one of the third at 60
        // add up to 535.5, counted as three goods.
        assertEquals("已选3件，合计：￥535.5", sum.getText().toString());

        // rows: header, supplier, 无水乙醇, 甲醇, supplier, Tris
        click(row(list, 2).findViewById(R.id.view_order_num_add_btn));
        assertEquals("2", text(row(list, 2), R.id.view_order_num_tv));
        click(row(list, 3).findViewById(R.id.view_order_num_sub_btn));
        // The total is now 2 x 25.5 + 2 x 150 + 60 = 411, still three goods.
        assertEquals("已选3件，合计：￥411", sum.getText().toString());
        assertEquals(2, CarBo.getCarGoodesList().stream().filter(g -> g.getId().equals("102")).findFirst().get().getNumber());

        // A long press on a goods row asks for confirmation before it deletes.
        row(list, 3).findViewById(R.id.adapter_car_child_goods).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_configurable_positive_btn));
        // waitFor with a condition that never holds is used here as a plain 300 ms pause.
        AppHost.waitFor(() -> false, 300);
        assertEquals(2, CarBo.getCarGoodsCount());
        // Removing the second goods leaves 2 x 25.5 + 60 = 111.
        assertEquals("已选2件，合计：￥111", sum.getText().toString());
        assertTrue(!texts(list).contains("甲醇 色谱纯HPLC"));

        click(row(list, 4).findViewById(R.id.adapter_car_child_checkbox));
        // Unticking the last goods leaves only 51 selected and clears select-all.
        assertEquals("已选1件，合计：￥51", sum.getText().toString());
        assertTrue(!((CheckBox) tabs.findViewById(R.id.fg_shoppingcar_sellected_all_checkbox)).isChecked());

        click(tabs.findViewById(R.id.fg_shoppingcar_create_order_btn));
        Activity order = host.follow(1000, 20000, null);
        assertTrue(order instanceof OrderConfirmActivity);
        List<String> goods = AppHost.texts(order.findViewById(R.id.at_order_confirm_goods_container), new ArrayList<>());
        // Only the ticked goods reaches the confirm screen, and the supplier name appears twice
        // among its texts.
        assertEquals(List.of("华信试剂公司", "无水乙醇 分析纯AR", "华信试剂公司", "品牌：恒泰", "货号：HT-1001", "规格：500ml", "￥25.5", "x2"), goods);
        assertEquals("总价：￥51.00", text(order.getWindow().getDecorView(), R.id.at_order_confirm_total_price));
    }

    @Test
    public void confirmingTheCartCreatesAnOrderPerSupplierListedUnderNew() throws Exception {
        // The orders table may not exist yet, so a missing table counts as zero.
        int before = server.table("orders") == null ? 0 : server.table("orders").size();
        Activity screen = search("热销");
        click(row(screen, 0).findViewById(R.id.view_order_add_btn));
        click(row(screen, 4).findViewById(R.id.view_order_add_btn));
        Activity tabs = cart(screen, 4);
        // Selecting all sends both goods, from two suppliers, to the confirm screen.
        click(tabs.findViewById(R.id.fg_shoppingcar_sellected_all_checkbox));
        click(tabs.findViewById(R.id.fg_shoppingcar_create_order_btn));
        Activity order = host.follow(1000, 20000, null);

        TextView address = order.findViewById(R.id.at_order_confirm_delivery_address);
        // The delivery address loads after the screen opens, so the test waits for it before
        // reading the fields.
        assertTrue(AppHost.waitFor(() -> address.getText().length() > 0, 10000));
        assertEquals("收货人：王采购", text(order.getWindow().getDecorView(), R.id.at_order_confirm_delivery_name));
        assertEquals("收货地址：北京市,北京城区,海淀区 清华大学化学馆201室", address.getText().toString());
        ((EditText) order.findViewById(R.id.at_order_confirm_mark)).setText("请周五前送到");
        click(order.findViewById(R.id.at_order_confirm_buy));
        List<String> opened = new ArrayList<>();
        // The opened list records the screens passed through: a success screen, then the tabs.
        Activity next = host.follow(4000, 30000, opened);
        assertEquals(List.of("OperationSuccessActivity", "GYSTabActivity"), opened);

        // one new order for each supplier, waiting for approval, priced by the server
        JSONArray orders = server.table("orders");
        // Two goods from two suppliers give two new orders, appended after any earlier ones.
        assertEquals(before + 2, orders.size());
        JSONObject first = orders.getJSONObject(before), second = orders.getJSONObject(before + 1);
        // Each order carries the remark and address from the confirm screen, along with its own
        // supplier's goods and amount: 25.5 for the first and 60 for the second.
        assertEquals("1", first.getString("status"));
        assertEquals(21, first.getJSONObject("supplier").getIntValue("id"));
        assertEquals(11, first.getJSONObject("lab").getIntValue("id"));
        assertEquals(25.5, first.getDoubleValue("amount"), 0.001);
        assertEquals("请周五前送到", first.getString("remark"));
        assertEquals("北京市,北京城区,海淀区 清华大学化学馆201室", first.getString("address"));
        assertEquals(25, second.getJSONObject("supplier").getIntValue("id"));
        assertEquals("Tris缓冲液 pH7.4", second.getJSONArray("orderItems").getJSONObject(0).getString("itemTitle"));
        assertEquals(60.0, second.getDoubleValue("amount"), 0.001);
        assertEquals(0, CarBo.getCarGoodsCount());

        // the order centre opens on its NEW tab, which lists the new orders
        ViewPager pages = next.findViewById(R.id.fg_order_center_viewPager);
        // The order centre shows page 1, and the test reaches that page's list through the pager
        // adapter's fragment.
        assertEquals(1, pages.getCurrentItem());
        ListView listed = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.layout_common_list_list);
        assertTrue(AppHost.waitFor(() -> texts(listed).contains(first.getString("orderSn")) && texts(listed).contains(second.getString("orderSn")), 10000));
    }

    @Test
    public void orderingNeedsAnAddressAndTheOrderingPermission() throws Exception {
        Activity order = confirmFromGoodsPage("乙腈");
        assertTrue(order instanceof OrderConfirmActivity);
        assertEquals("总价：￥360.00", text(order.getWindow().getDecorView(), R.id.at_order_confirm_total_price));
        TextView address = order.findViewById(R.id.at_order_confirm_delivery_address);
        assertTrue(AppHost.waitFor(() -> address.getText().length() > 0, 10000));
        int orders = server.table("orders") == null ? 0 : server.table("orders").size();

        JSONObject buyer = server.table("members").getJSONObject(0);
        // Removing the ordering permission on the server makes the buy fail with a permission
        // toast and no new order.
        buyer.getJSONArray("permissions").remove("biao_buyer_place_order");
        click(order.findViewById(R.id.at_order_confirm_buy));
        assertTrue(AppHost.waitFor(() -> "您没有该操作的权限".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(orders, server.table("orders") == null ? 0 : server.table("orders").size());
        // The progress indicator is hidden again after the refusal.
        assertEquals(View.GONE, order.findViewById(R.id.at_order_confirm_progress).getVisibility());
    }

    @Test
    public void aBuyerHoldingBothOrderingRolesOrdersOnce() throws Exception {
        Activity order = confirmFromGoodsPage("乙腈");
        TextView address = order.findViewById(R.id.at_order_confirm_delivery_address);
        assertTrue(AppHost.waitFor(() -> address.getText().length() > 0, 10000));
        int orders = server.table("orders") == null ? 0 : server.table("orders").size();
        // Giving the buyer a second ordering permission must still create exactly one order.
        server.table("members").getJSONObject(0).getJSONArray("permissions").add("ding_buyer_place_order");
        click(order.findViewById(R.id.at_order_confirm_buy));
        host.follow(4000, 30000, null);
        assertEquals(orders + 1, server.table("orders").size());
    }

    @Test
    public void theDeliveryAddressIsAddedAndChangedFromTheConfirmScreen() throws Exception {
        server.table("addresses").clear();
        Activity order = confirmFromGoodsPage("乙腈");
        // A plain 1 s pause lets the empty address answer arrive before the add button is checked.
        AppHost.waitFor(() -> false, 1000);
        assertEquals(View.VISIBLE, order.findViewById(R.id.at_order_confirm_delivery_address_add).getVisibility());
        click(order.findViewById(R.id.at_order_confirm_buy));
        assertEquals("请填写递送地址", ShadowToast.getTextOfLatestToast());

        click(order.findViewById(R.id.at_order_confirm_delivery_address_add));
        Activity form = host.follow(1000, 20000, null);
        assertTrue(form instanceof DeliverInfoActivity);
        // each required field left empty gives the prompt, and nothing is saved
        int[] required = {R.id.at_deliver_info_contact, R.id.at_deliver_info_labcall, R.id.at_deliver_info_address_detail};
        String[] values = {"李工", "0512-66000000", "独墅湖路1号"};
        // Saves once with each required field still empty, filling one field after every attempt.
        // The save after the loop still fails because region and phone are not set yet.
        for (int i = 0; i < required.length; i++) {
            ShadowToast.reset();
            click(form.findViewById(R.id.at_deliver_info_save));
            assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(required[i])).setText(values[i]);
        }
        ShadowToast.reset();
        click(form.findViewById(R.id.at_deliver_info_save));
        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> false, 500);
        // Nothing reached the server's address table.
        assertEquals(0, server.table("addresses").size());

        // the region from the phone's m_region: 江苏省, 苏州市, 吴中区 (22)
        click(form.findViewById(R.id.at_deliver_info_region_name));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Province, city and region are each picked by index, in that order, before confirming.
        pick(picker.findViewById(R.id.dialog_address_province_picker), 2);
        pick(picker.findViewById(R.id.dialog_address_city_picker), 1);
        pick(picker.findViewById(R.id.dialog_address_region_picker), 1);
        click(picker.findViewById(R.id.dialog_address_confirm));
        assertEquals("江苏省,苏州市,吴中区", text(form.getWindow().getDecorView(), R.id.at_deliver_info_region_name));
        ((EditText) form.findViewById(R.id.at_deliver_info_phone)).setText("13900000000");
        click(form.findViewById(R.id.at_deliver_info_save));
        assertTrue(host.follow(1000, 20000, null) instanceof OrderConfirmActivity);
        TextView address = order.findViewById(R.id.at_order_confirm_delivery_address);
        assertTrue(AppHost.waitFor(() -> address.getText().length() > 0, 10000));
        assertEquals("收货人：李工", text(order.getWindow().getDecorView(), R.id.at_order_confirm_delivery_name));
        assertEquals("13900000000", text(order.getWindow().getDecorView(), R.id.at_order_confirm_delivery_phone));
        assertEquals("收货地址：江苏省,苏州市,吴中区 独墅湖路1号", address.getText().toString());
        // The saved address stores the region's id.
        assertEquals(22, server.table("addresses").getJSONObject(0).getIntValue("regionId"));

        // changing it keeps its region and updates the one saved address
        click(order.findViewById(R.id.at_order_confirm_delivery_address_container));
        Activity change = host.follow(1000, 20000, null);
        assertEquals("李工", text(change.getWindow().getDecorView(), R.id.at_deliver_info_contact));
        ((EditText) change.findViewById(R.id.at_deliver_info_address_detail)).setText("独墅湖路2号");
        click(change.findViewById(R.id.at_deliver_info_save));
        assertTrue(host.follow(1000, 20000, null) instanceof OrderConfirmActivity);
        assertTrue(AppHost.waitFor(() -> address.getText().toString().endsWith("独墅湖路2号"), 10000));
        assertEquals("收货地址：江苏省,苏州市,吴中区 独墅湖路2号", address.getText().toString());
        assertEquals(1, server.table("addresses").size());
        assertEquals(22, server.table("addresses").getJSONObject(0).getIntValue("regionId"));
    }

    /** A tap; the app's click handlers take the next tap only once the main looper has run. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a picker to the index as the finger would, which reports the change to its listener. */
    private static void pick(NumberPicker picker, int index) throws Exception {
        // setValueInternal is private in NumberPicker, so it is reached by reflection. Passing
        // true makes it notify the value-change listener, which setValue does not do.
        Method scrolledTo = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scrolledTo.setAccessible(true);
        scrolledTo.invoke(picker, index, true);
    }
}
