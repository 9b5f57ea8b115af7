/*
 * Robolectric tests of the regional office's order approval, from the order center's status tabs
 * through search and an order's detail. `openFromDashboard` logs in as the given user and opens a
 * dashboard entry. `currentList` and `shown` read the list in the current pager tab's fragment.
 * `openOrder` finds a listed order's row and waits for its detail to load. Each action is checked
 * both on screen and in the test server's order records: order 9001 after passing, order 9002
 * after rejecting, and the Nanjing order's receipt fields.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjOrderCenterActivity;
import com.tormevex.android.gugu.activity.hjj.HjjOrderDetailActivity;
import com.tormevex.android.gugu.activity.hjj.HjjSearchOrderActivity;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.widget.HjjTitleView;

import host.AppHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The very tall screen lets every row of a short list be laid out as a child, so the row scans
 * below can find it.
 */
@Config(qualifiers = "h2400dp")
public class HjjOrdersTest extends JobTest {

    /** Logs in as a regional office and taps a dashboard entry. */
    private Activity openFromDashboard(String user, String password, int entry) {
        Activity main = login(user, password);
        main.findViewById(entry).performClick();
        return host.follow(300, 20000, null);
    }

    private static ListView currentList(Activity orders) {
        ViewPager pager = orders.findViewById(R.id.fg_order_center_viewPager);
        // The fragment of the pager's current item holds the list, so its view must already exist.
        return ((CommonFragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.layout_common_list_list);
    }

    private static List<String> shown(ListView list) {
        // The wait's result is not checked. If no row appears, the texts of an empty list come
        // back and the caller's check fails.
        AppHost.waitFor(() -> list.getChildCount() > 0, 10000);
        return AppHost.texts(list, new ArrayList<>());
    }

    /** Taps the row of the order in the current tab's list and opens its detail. */
    private Activity openOrder(Activity orders, String orderSn) {
        ListView list = currentList(orders);
        // Waits for this order and not just any row, because the list may still be loading or
        // showing rows from before.
        AppHost.waitFor(() -> shown(list).contains(orderSn), 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i), new ArrayList<>()).contains(orderSn)) {
                list.getChildAt(i).performClick();
                Activity detail = host.follow(300, 20000, null);
                // Waits until the detail shows this order's number, so the checks that follow see
                // the fetched order.
                AppHost.waitFor(() -> orderSn.equals(((TextView) detail.findViewById(R.id.at_order_detail_Sn)).getText().toString()), 10000);
                return detail;
            }
        }
        throw new AssertionError(orderSn + " not listed");
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs the work posted by the click, such as showing the dialog or the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void regionOrdersArePagedPerStatusTabAndSearched() {
        Activity orders = openFromDashboard("region", "region123", R.id.hjj_dshdd);
        assertTrue(orders instanceof HjjOrderCenterActivity);
        List<String> waiting = shown(currentList(orders));
        // The first tab holds orders waiting for approval.
        assertTrue(waiting.toString(), waiting.contains("R20261201001") && waiting.contains("R20261201002") && waiting.contains("待审批"));
        // R20261125003 is missing because of its status, and NJ20261115011 because it belongs to
        // another region.
        assertFalse(waiting.contains("R20261125003"));
        // another region's order is not listed
        assertFalse(waiting.contains("NJ20261115011"));

        tap(((HjjTitleView) orders.findViewById(R.id.fg_order_center_title)).getRightButton());
        Activity search = host.follow(300, 20000, null);
        assertTrue(search instanceof HjjSearchOrderActivity);
        EditText keywords = search.findViewById(R.id.at_search_needs_title_edit);
        keywords.setText("电子天平");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.at_search_needs_fragment_container).findViewById(R.id.layout_common_list_list);
        // Waits until the starting list is gone, so the next reads come from the search result.
        AppHost.waitFor(() -> !shown(found).contains("R20261201001"), 10000);
        assertTrue(shown(found).contains("R20261120004"));
        // Exactly one order matches the keyword.
        assertEquals(1, found.getAdapter().getCount());
    }

    @Test
    public void passingAnOrderTakesItOffTheWaitingTab() {
        Activity orders = openFromDashboard("region", "region123", R.id.hjj_dshdd);
        Activity detail = openOrder(orders, "R20261201001");
        assertTrue(detail instanceof HjjOrderDetailActivity);
        assertEquals("待审批", ((TextView) detail.findViewById(R.id.at_order_detail_status)).getText().toString());
        tap(detail.findViewById(R.id.btn_hjj_pass));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn));
        // Passing closes the detail, and the order center comes back.
        AppHost.waitFor(detail::isFinishing, 10000);
        Activity back = host.follow(300, 20000, null);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertTrue(back instanceof HjjOrderCenterActivity);
        // Order 9001 is now status 2.
        assertEquals("2", server.byId("orders", 9001).getString("status"));
        // The waiting tab reloads without the passed order, and the other waiting order stays.
        AppHost.waitFor(() -> !shown(currentList(back)).contains("R20261201001"), 10000);
        assertTrue(shown(currentList(back)).contains("R20261201002"));
    }

    @Test
    public void rejectingAnOrderNeedsAReasonOfSixCharacters() {
        Activity detail = openOrder(openFromDashboard("region", "region123", R.id.hjj_dshdd), "R20261201002");
        tap(detail.findViewById(R.id.btn_hjj_reject));
        Dialog reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.textView)).setText("不需要");
        tap(reject.findViewById(R.id.dialog_configurable_positive_btn));
        // The three-character reason is refused on the client, so order 9002 keeps status 1.
        assertEquals("驳回原因不能少于6个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.byId("orders", 9002).getString("status"));

        tap(detail.findViewById(R.id.btn_hjj_reject));
        reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.textView)).setText("课题经费不能用于此类采购");
        tap(reject.findViewById(R.id.dialog_configurable_positive_btn));
        AppHost.waitFor(detail::isFinishing, 10000);
        // A long enough reason rejects the order with status 9 and stores the reason on the
        // record.
        assertEquals("9", server.byId("orders", 9002).getString("status"));
        assertEquals("课题经费不能用于此类采购", server.byId("orders", 9002).getString("rejectMsg"));
    }

    @Test
    public void aReceivedNanjingOrderShowsItsReceiptCheck() {
        Activity detail = openOrder(openFromDashboard("njoffice", "nanjing123", R.id.hjj_qbcgd), "NJ20261115011");
        // A received order shows its receiver block, the receipt check result and which boxes were
        // ticked.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.at_order_detail_receiver_container).getVisibility());
        assertEquals("孙收货", ((TextView) detail.findViewById(R.id.receiverTxt)).getText().toString());
        assertEquals("验收通过", ((TextView) detail.findViewById(R.id.receipt_status_txt)).getText().toString());
        assertEquals("孙收货", ((TextView) detail.findViewById(R.id.receipt_person_txt)).getText().toString());
        assertTrue(((android.widget.CheckBox) detail.findViewById(R.id.package_ok)).isChecked());
        assertFalse(((android.widget.CheckBox) detail.findViewById(R.id.info_ok)).isChecked());
        // the pass and reject buttons are only for orders waiting for approval
        assertEquals(View.GONE, detail.findViewById(R.id.btn_hjj_pass).getVisibility());
    }
}
