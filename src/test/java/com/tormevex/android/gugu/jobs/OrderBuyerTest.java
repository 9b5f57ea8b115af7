/*
 * Drives the buyer's order centre and order detail against an in-process ApiServer and checks both
 * the screens and the stored orders. orders opens a home tab and finds its OrderListFragment for
 * one status code, sns and row read and scroll to rows by serial, and click taps with the main
 * looper idled around the tap. Tests sign in, act on rows or detail screens, then wait until the
 * server records or the toasts and dialogs reflect the action. The helpers are static and
 * package-visible so OrderCommentTest reuses them.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.fragment.OrderCenterFragment;
import com.tormevex.android.gugu.fragment.OrderListFragment;
import com.tormevex.android.gugu.fragment.SellerFragment;
import com.tormevex.android.gugu.pojo.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import host.AppHost;

public class OrderBuyerTest extends JobTest {

    /** Opens a tab of the home screen and waits for its list of orders with this status code to fill. */
    static ListView orders(Activity home, int tab, String status) {
        click(home.findViewById(tab));
        // One-element array so the polling lambda can hand the found list back out of its
        // effectively-final capture.
        ListView[] list = new ListView[1];
        // The seller tab keeps its lists in SellerFragment, any other tab in OrderCenterFragment,
        // so the search is narrowed to that page class.
        Class<?> page = tab == R.id.view_tab_seller ? SellerFragment.class : OrderCenterFragment.class;
        // Succeeds only once the list exists and its adapter has at least one row, so a list still
        // loading or empty keeps the wait going until 20 s.
        assertTrue(AppHost.waitFor(() -> (list[0] = find(((FragmentActivity) home).getSupportFragmentManager(), page, status)) != null
                && list[0].getAdapter().getCount() > 0, 20000));
        return list[0];
    }

    /**
     * Looks only at added top-level fragments of the page class, then at their child fragments,
     * matching an OrderListFragment by its orderStatusKey argument.
     */
    private static ListView find(FragmentManager fm, Class<?> page, String status) {
        for (Fragment tab : fm.getFragments()) {
            if (!page.isInstance(tab) || !tab.isAdded()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A child fragment whose view is not yet created is skipped, so the caller's wait
                // simply retries.
                if (f instanceof OrderListFragment && f.getView() != null && status.equals(f.getArguments().getString("orderStatusKey"))) {
                    return (ListView) f.getView().findViewById(R.id.layout_common_list_list);
                }
            }
        }
        // Null when no matching list exists yet; orders treats that as not ready rather than
        // failing.
        return null;
    }

    static List<String> sns(ListView list) {
        List<String> sns = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) sns.add(((Order) list.getAdapter().getItem(i)).getOrderSn());
        return sns;
    }

    /** The order's row in the list, scrolled to. */
    static View row(ListView list, String sn) {
        // If the serial is not in the list, pos is -1, the visible-range check never holds, and
        // the assertion fails after 5 s.
        int pos = sns(list).indexOf(sn);
        list.setSelection(pos);
        View[] row = new View[1];
        // The child index is the list position minus the first visible position; for example pos 5
        // with position 3 first visible is child 2.
        assertTrue(AppHost.waitFor(() -> pos - list.getFirstVisiblePosition() >= 0 && pos - list.getFirstVisiblePosition() < list.getChildCount()
                && (row[0] = list.getChildAt(pos - list.getFirstVisiblePosition())) != null, 5000));
        return row[0];
    }

    /** A tap: the app's buttons take one tap a frame, so the frames before and after it pass. */
    static void click(View view) {
        // Idling first lets pending frames pass, since the app's buttons take one tap a frame.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling again runs what the tap posted, so dialogs or toasts it raises exist when the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    static JSONObject order(ApiServer s, long id) {
        return s.byId("orders", id);
    }

    @Test
    public void orderCentreListsTheOrdersByStatusAndApprovesFromTheRow() {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        // Status "-1" is the full list, in the order the server returns it; status "1" holds only
        // two of those seven orders.
        ListView all = orders(home, R.id.view_tab_order, "-1");
        assertEquals(List.of("D202612030612", "D202611200606", "T202612010605", "D202612010604", "D202612010603", "D202612010602", "D202612010601"), sns(all));
        assertEquals(List.of("D202612030612", "D202612010601"), sns(orders(home, R.id.view_tab_order, "1")));

        View row = row(all, "D202612010601");
        assertTrue(AppHost.texts(row, new ArrayList<>()).containsAll(List.of("华信试剂公司", "待审批", "无水乙醇 分析纯AR", "共2件商品，合计：￥119.00")));
        assertEquals(View.VISIBLE, row.findViewById(R.id.holder_order_reject_bt).getVisibility());
        // Approving from the row opens a confirm dialog that shows the order's 119 against the
        // organisation's credit.
        click(row.findViewById(R.id.holder_order_accept_bt));
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The figures in the dialog are 119.0 to pay and 4881.0 left, and 4881.0 is exactly what
        // the server later holds as organisation 11's credit.
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView(), new ArrayList<>()).contains("当前待支付信用额：￥119.0\n支付后剩余信用额：￥4881.0"));
        click(dialog().findViewById(R.id.dialog_configurable_positive_btn));
        assertTrue(AppHost.waitFor(() -> "订单已审核".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("2", order(server, 601).getString("status"));
        assertEquals(4881.0, server.byId("orgs", 11).getDoubleValue("credit"), 0.001);
        // The row's status text changes only after the list reloads, so the test polls until the
        // adapter item for 601 shows the new text.
        assertTrue(AppHost.waitFor(() -> !sns(all).isEmpty() && "待接单".equals(((Order) all.getAdapter().getItem(sns(all).indexOf("D202612010601"))).getStatusDesc()), 10000));

        // one more order: the goods still sold go to the cart, then the cart opens
        click(row(all, "T202612010605").findViewById(R.id.holder_order_onemore_bt));
        // Reordering 605 puts its two goods in the cart; the cart screen then opens on the home
        // activity with the ShoppingCar tab in its intent.
        assertTrue(AppHost.waitFor(() -> CarBo.getCarGoodsCount() == 2, 10000));
        Activity cart = host.follow(1500, 10000, null);
        assertEquals(Tab.ShoppingCar, cart.getIntent().getSerializableExtra(Tab.class.getName()));
    }

    @Test
    public void approvalNeedsCreditAndRowsDropTheButtonsOfTheirLastOrder() {
        // too little credit: the app tells and the order stays new
        server.byId("orgs", 11).put("credit", 100);
        // Both changes are made on the server before sign-in: credit 100 is below the 119 order,
        // and every item of 605 points at itemId 999.
        order(server, 605).getJSONArray("orderItems").forEach(i -> ((JSONObject) i).put("itemId", 999));
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_order, "-1");
        // With too little credit the app answers with a dialog whose text starts with 机构信用额不足, and
        // order 601 keeps status "1".
        click(row(all, "D202612010601").findViewById(R.id.holder_order_accept_bt));
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(t -> t.startsWith("机构信用额不足")));
        assertEquals("1", order(server, 601).getString("status"));

        // goods no longer sold: the app offers a search instead
        ListView received = orders(home, R.id.view_tab_order, "7");
        // Reordering 605 from the status "7" list now hits the changed item ids, so a dialog
        // offers a mall search instead.
        click(row(received, "T202612010605").findViewById(R.id.holder_order_onemore_bt));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(dialog().getWindow().getDecorView(), new ArrayList<>()).contains("Ooh，产品被商家下架啦，立刻去商城搜索产品"), 10000));
        // The cart count stays 0, so none of the goods were added.
        assertEquals(0, CarBo.getCarGoodsCount());
    }

    @Test
    public void reusedRowShowsReReceiveOnlyForARejectedCheck() {
        Activity home = login("nanjing", "nanjing123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_order, "-1");
        // the list binds the row of another order into the view it scrolls out
        View row = row(all, "D202611280608");
        assertTrue(AppHost.texts(row, new ArrayList<>()).contains("已收货,验收驳回"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.holder_order_re_receive_bt).getVisibility());
        // getView is handed the row already bound to 608 as the view to reuse, which checks that
        // binding 607 into it hides the re-receive button again.
        row = all.getAdapter().getView(sns(all).indexOf("D202612020607"), row, all);
        assertEquals(View.GONE, row.findViewById(R.id.holder_order_re_receive_bt).getVisibility());
    }

    @Test
    public void detailShowsTheOrderAndRejectsWithAReasonOrDeletes() {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_order, "1");
        click(row(all, "D202612010601"));
        Activity detail = host.follow(1500, 10000, null);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView(), new ArrayList<>()).contains("D202612010601"), 10000));
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.containsAll(List.of("待审批", "共2件商品，合计：￥119.00，积分：11", "收货人：王采购", "店铺名称：华信试剂公司", "丙酮 分析纯AR")));

        click(detail.findViewById(R.id.at_order_detail_reject_bt));
        Dialog revert = dialog();
        click(revert.findViewById(R.id.dialog_need_revert_confirm_btn));
        // Confirming with an empty reason is refused by a toast before anything reaches the
        // server.
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) revert.findViewById(R.id.dialog_need_revert)).setText("预算已调整");
        click(revert.findViewById(R.id.dialog_need_revert_confirm_btn));
        // With a reason the server moves 601 to status "9", stores the text as rejectMsg, and the
        // detail screen then finishes.
        assertTrue(AppHost.waitFor(() -> "9".equals(order(server, 601).getString("status")), 10000));
        assertEquals("预算已调整", order(server, 601).getString("rejectMsg"));
        assertTrue(AppHost.waitFor(detail::isFinishing, 10000));

        // The status "1" list is fetched again from the screen the app returns to, and must come
        // to hold only 612 once 601 has left it.
        ListView fresh = orders(host.follow(1500, 10000, null), R.id.view_tab_order, "1");
        assertTrue(AppHost.waitFor(() -> sns(fresh).equals(List.of("D202612030612")), 10000));
        click(row(fresh, "D202612030612"));
        Activity second = host.follow(1500, 10000, null);
        assertTrue(AppHost.waitFor(() -> second.findViewById(R.id.at_order_detail_delete_bt).getVisibility() == View.VISIBLE, 10000));
        click(second.findViewById(R.id.at_order_detail_delete_bt));
        click(dialog().findViewById(R.id.dialog_configurable_positive_btn));
        // Deleting 612 from its detail screen, after the confirm dialog, sets its stored status to
        // "11".
        assertTrue(AppHost.waitFor(() -> "11".equals(order(server, 612).getString("status")), 10000));
        // the app tells once the server's answer has arrived
        AppHost.waitFor(() -> "当前订单已删除".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The wait above is not asserted, so this line is the check that fails if the toast never
        // came.
        assertEquals("当前订单已删除", ShadowToast.getTextOfLatestToast());
        host.follow(1500, 10000, null);
        // After the app moves on, the reloaded list for status "1" must end up empty.
        assertTrue(AppHost.waitFor(() -> sns(fresh).isEmpty(), 10000));
    }
}
