/*
 * Robolectric tests of the regional office's purchase needs: the status tabs, the keyword search,
 * passing or rejecting a need, and choosing a store for it. Each test logs in, opens a screen from
 * a dashboard entry and reaches a need's detail through the current pager tab's list. Actions go
 * through `tap` and `click`, which run the main looper after the click, so that dialogs and toasts
 * exist before the next line reads them. Results are checked both on screen (the title, toasts,
 * logs) and in the records that the test server holds.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjJingJiaNeedActivity;
import com.tormevex.android.gugu.activity.hjj.HjjNeedDetailActivity;
import com.tormevex.android.gugu.activity.hjj.HjjSearchNeedsActivity;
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
 * The very tall screen lets every row of a short list be laid out as a child, which `openNeed` and
 * `shownList` rely on because they read only children.
 */
@Config(qualifiers = "h2400dp")
public class HjjNeedsTest extends JobTest {

    /** Logs in as the regional office and taps a dashboard entry. */
    private Activity openFromDashboard(int entry) {
        Activity main = login("region", "region123");
        main.findViewById(entry).performClick();
        return host.follow(300, 20000, null);
    }

    /** The texts of the list on the pager's current tab, once it has rows. */
    private static List<String> shownTab(Activity needs) {
        ViewPager pager = needs.findViewById(R.id.fg_order_center_viewPager);
        // The list lives in the fragment of the pager's current item, so the fragment's view must
        // already exist.
        View page = ((CommonFragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return shownList(page);
    }

    private static List<String> shownList(View page) {
        ListView list = page.findViewById(R.id.layout_common_list_list);
        // The result of the wait is not checked. If no row appears within the limit, the texts of
        // an empty list are returned and the caller's assertion fails instead.
        AppHost.waitFor(() -> list.getChildCount() > 0, 10000);
        return AppHost.texts(list, new ArrayList<>());
    }

    /** Taps the row of the need in the current tab's list and opens its detail. */
    private Activity openNeed(Activity needs, String needSn) {
        ViewPager pager = needs.findViewById(R.id.fg_order_center_viewPager);
        ListView list = ((CommonFragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.layout_common_list_list);
        AppHost.waitFor(() -> list.getChildCount() > 0, 10000);
        // Only rows laid out as children are scanned, so a need that is listed but off screen ends
        // in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppHost.texts(row, new ArrayList<>()).contains(needSn)) {
                // The click goes to the inner `holder_need_item` view and not to the row itself.
                row.findViewById(R.id.holder_need_item).performClick();
                Activity detail = host.follow(300, 20000, null);
                // Waits until the detail has loaded this need's number, so callers see the fetched
                // data and not a blank screen.
                AppHost.waitFor(() -> AppHost.texts(detail.findViewById(R.id.needInfo), new ArrayList<>()).contains(needSn), 10000);
                return detail;
            }
        }
        throw new AssertionError(needSn + " not listed");
    }

    private static void click(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs the work that the click posted, such as showing a dialog, a toast or a date
        // picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log entries, shown with the log's expand link. */
    private static List<String> logs(Activity detail) {
        // Taps the expand link only when the container is hidden; a second tap would probably
        // collapse it again.
        if (detail.findViewById(R.id.expand3_container).getVisibility() != View.VISIBLE) tap(detail.findViewById(R.id.expand3));
        return AppHost.texts(detail.findViewById(R.id.logs), new ArrayList<>());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.fg_order_center_title).findViewById(R.id.fg_title_tx)).getText().toString();
    }

    @Test
    public void needsArePagedPerStatusTabAndSearchedByKeyword() {
        Activity needs = openFromDashboard(R.id.hjj_dcgbsh);
        assertTrue(needs instanceof HjjJingJiaNeedActivity);
        List<String> waiting = shownTab(needs);
        // The first tab lists the needs waiting for audit.
        assertTrue(waiting.toString(), waiting.contains("YQ202612001") && waiting.contains("纳米材料表征平台") && waiting.contains("待审核"));
        // another status, and another region's need, are not on this tab
        assertFalse(waiting.contains("YQ202611005"));
        // YQ202611005 is missing because of its status, and YQ202612010 because it belongs to
        // another region.
        assertFalse(waiting.contains("YQ202612010"));

        ((HjjTitleView) needs.findViewById(R.id.fg_order_center_title)).getRightButton().performClick();
        Activity search = host.follow(300, 20000, null);
        assertTrue(search instanceof HjjSearchNeedsActivity);
        EditText keywords = search.findViewById(R.id.at_search_needs_title_edit);
        keywords.setText("色谱");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the starting list is gone, so the texts read next come from the search
        // result.
        AppHost.waitFor(() -> !shownList(search.findViewById(R.id.at_search_needs_fragment_container)).contains("YQ202612001"), 10000);
        List<String> found = shownList(search.findViewById(R.id.at_search_needs_fragment_container));
        assertTrue(found.toString(), found.contains("YQ202611004") && found.contains("YQ202611005"));
        assertFalse(found.contains("YQ202612002"));
    }

    @Test
    public void passingANeedAsksForTheBiddingTradeTypeAndDatesOnlyWhenItIsBidFor() {
        Activity needs = openFromDashboard(R.id.hjj_dcgbsh);
        Activity detail = openNeed(needs, "YQ202612001");
        assertTrue(detail instanceof HjjNeedDetailActivity);
        tap(detail.findViewById(R.id.btn_confirm));
        Dialog pass = ShadowDialog.getLatestDialog();
        // without dates nothing is sent and the dialog stays open
        click(pass, R.id.dialog_configurable_positive_btn);
        // With no dates picked, the positive button only shows a toast. The dialog stays open and
        // no request is sent.
        assertEquals("请选择竞价开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(pass.isShowing());
        // Choosing `mylx_gn` is the trade type that makes the dialog ask for bidding dates.
        click(pass, R.id.mylx_gn);
        pick(pass, R.id.startDate, 2026, 11, 20);
        pick(pass, R.id.endDate, 2027, 0, 5);
        click(pass, R.id.dialog_configurable_positive_btn);
        AppHost.waitFor(() -> "竞价中".equals(title(detail)), 10000);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_confirm).getVisibility());
        assertTrue(logs(detail).contains("竞价 2026-12-20 至 2027-01-05"));
        // Record 501 ends with status 5 and trade type 2.
        assertEquals("5", server.byId("yqNeeds", 501).getString("status"));
        assertEquals("2", server.byId("yqNeeds", 501).getString("tradeType"));

        // a need that is not bid for passes with the plain dialog and waits for printing
        detail.finish();
        // Finishing the detail leads back to the needs list, whose current tab holds the next
        // need.
        Activity back = host.follow(300, 20000, null);
        Activity plain = openNeed(back, "YQ202612002");
        tap(plain.findViewById(R.id.btn_confirm));
        click(ShadowDialog.getLatestDialog(), R.id.dialog_configurable_positive_btn);
        // The plain pass sets the record's status to "d", and the detail then shows the
        // waiting-for-printing title.
        AppHost.waitFor(() -> "d".equals(server.byId("yqNeeds", 502).getString("status")), 10000);
        AppHost.waitFor(() -> plain.findViewById(R.id.btn_confirm).getVisibility() == View.GONE, 10000);
        assertEquals("待打印", title(plain));
    }

    /**
     * Opens the date picker from the dialog's field, sets the date and confirms it with the
     * picker's positive button.
     */
    private static void pick(Dialog pass, int field, int year, int month, int day) {
        click(pass, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void rejectingNeedsAReasonOfSixCharacters() {
        Activity detail = openNeed(openFromDashboard(R.id.hjj_dcgbsh), "YQ202612003");
        tap(detail.findViewById(R.id.btn_fail));
        Dialog reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.textView)).setText("太贵了");
        click(reject, R.id.dialog_configurable_positive_btn);
        // The three-character reason is refused on the client, so the record keeps status 1.
        assertEquals("驳回原因不能少于6个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.byId("yqNeeds", 503).getString("status"));

        tap(detail.findViewById(R.id.btn_fail));
        reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.textView)).setText("预算与市场价不符，请重新询价");
        click(reject, R.id.dialog_configurable_positive_btn);
        AppHost.waitFor(() -> "已驳回".equals(title(detail)), 10000);
        // A reason of six or more characters rejects the need and sets status 3.
        assertEquals("3", server.byId("yqNeeds", 503).getString("status"));
        assertTrue(logs(detail).contains("预算与市场价不符，请重新询价"));
    }

    @Test
    public void choosingAStoreMarksItChosenWithItsReason() {
        Activity detail = openNeed(openFromDashboard(R.id.hjj_dpxdd), "YQ202611004");
        ViewGroup stores = detail.findViewById(R.id.needStoreContainer);
        // The need has two stores offering for it, and the second one is chosen.
        assertEquals(2, stores.getChildCount());
        View second = stores.getChildAt(1);
        tap(second.findViewById(R.id.btn_confirm));
        Dialog choose = ShadowDialog.getLatestDialog();
        ((EditText) choose.findViewById(R.id.textView)).setText("质保期与供货期更合适");
        click(choose, R.id.dialog_configurable_positive_btn);
        AppHost.waitFor(() -> "待打印".equals(title(detail)), 10000);
        assertEquals("2", server.byId("yqNeedIntents", 7002).getString("status"));
        // The chosen intent 7002 gets status 2 and the other store's intent 7001 gets status 3.
        assertEquals("3", server.byId("yqNeedIntents", 7001).getString("status"));
        // The container's child is fetched again after the update and not reused from `second`.
        View chosen = ((ViewGroup) detail.findViewById(R.id.needStoreContainer)).getChildAt(1);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.image_hjj_yzx).getVisibility());
        assertTrue(AppHost.texts(chosen, new ArrayList<>()).contains("质保期与供货期更合适"));
        assertEquals(View.GONE, chosen.findViewById(R.id.btn_confirm).getVisibility());
    }
}
