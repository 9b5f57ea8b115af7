/*
 * Drives a logged-in buyer's account screens through the UI and checks them against the stored
 * rows. The first test loads the balance page and rejects a zero recharge. It then lets a 25.5
 * recharge create an account line that stays unpaid, so the balance keeps its value. The second
 * test pages through the recharge records by pulling the list up, then checks that the fee list
 * and the other-lines list each show only their own entries. pullUp is the shared gesture helper:
 * it scrolls to the last row and feeds the refresh widget a synthetic upward drag.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.AccountActivity;
import com.tormevex.android.gugu.activity.AccountLineCommonActivity;
import com.tormevex.android.gugu.activity.PayActivity;
import com.tormevex.android.gugu.widget.PullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

public class MoneyAccountTest extends MeTest {

    @Test
    public void rechargeAsksForThePaymentAndUnpaidKeepsTheBalance() {
        Activity home = userPage("buyer", "buyer123");
        row("members", 1).put("balance", 88.8);
        Activity account = click(home, R.id.fg_mine_account);
        assertTrue(account instanceof AccountActivity);
        // The stored 88.8 must reach the screen formatted to two decimals as 88.80; the wait
        // covers the asynchronous load of the account page.
        assertTrue(AppHost.waitFor(() -> "88.80".equals(((TextView) account.findViewById(R.id.at_account_amount)).getText().toString()), 10000));

        Activity pay = click(account, R.id.at_account_recharge);
        assertTrue(pay instanceof PayActivity);
        EditText amount = pay.findViewById(R.id.at_pay_amount);
        // The pay screen opens with 10.0 prefilled as the recharge amount.
        assertEquals("10.0", amount.getText().toString());
        amount.setText("0");
        pay.findViewById(R.id.at_pay_confirm_btn).performClick();
        // A zero amount is refused with a toast at once, before any order or account line exists.
        assertEquals("充值金额应大于0", ShadowToast.getTextOfLatestToast());

        idle();
        amount.setText("25.5");
        pay.findViewById(R.id.at_pay_confirm_btn).performClick();
        // the order is made; the payment service (billing) answers unpaid
        assertTrue(AppHost.waitFor(() -> !recharges(25.5).isEmpty(), 10000));
        // The new recharge line keeps status 1, the value it has while the payment stays unpaid.
        assertEquals(1, recharges(25.5).get(0).getIntValue("status"));
        // No other screen comes to the front after the unpaid answer, so the same pay activity is
        // returned and it is not finishing.
        assertTrue(host.follow(1500, 5000, opened) == pay);
        assertFalse(pay.isFinishing());
        // The unpaid recharge leaves the balance at the 88.8 set at the start.
        assertEquals(88.8, row("members", 1).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void theThreeAccountListsArePagedFromTheServer() {
        Activity account = click(userPage("buyer", "buyer123"), R.id.fg_mine_account);

        Activity records = click(account, R.id.at_account_recharge_record);
        assertTrue(records instanceof AccountLineCommonActivity);
        ListView list = records.findViewById(R.id.layout_common_list_list);
        // The first page holds 10 rows; pulling up at the end later brings the count to 12, so the
        // second page adds 2.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 10, 10000));
        shows(records, "2026-11-11 09:30:00");
        // The first-recharge bonus text belongs to a row outside the first page, so it must not
        // show yet.
        assertFalse(text(records).contains("首充赠送"));
        pullUp(records.findViewById(R.id.layout_common_list_refresh_view), list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 12, 10000));
        // Selecting index 11, the last of the 12 rows, brings that row on screen so its bonus text
        // is rendered.
        list.setSelection(11);
        shows(records, "首充赠送:10.0");

        // The fee list shows the order number and its 860.0 amount but not the other-type line.
        // The next screen shows the reverse, so each list holds only its own kind of line.
        Activity fees = click(back(records), R.id.at_account_gugu_rob);
        shows(fees, "XQ20261122003");
        shows(fees, "860.0");
        assertFalse(text(fees).contains("样品检测服务"));

        Activity others = click(back(fees), R.id.at_account_other_line);
        shows(others, "样品检测服务");
        assertTrue(text(others).contains("其他"));
        assertFalse(text(others).contains("XQ20261122003"));
    }

    private List<JSONObject> recharges(double amount) {
        // Recharge lines are those of member 1 with type 1 and exactly the given amount; the exact
        // double comparison works for 25.5 because it is exactly representable.
        return rows("accountLines", l -> l.getLongValue("memberId") == 1 && l.getIntValue("type") == 1 && l.getDoubleValue("amount") == amount);
    }

    /** The user's finger pulls the list up at its end. */
    static void pullUp(PullToRefreshView refresh, ListView list) {
        // The list must sit on its last row before the drag, otherwise the gesture would only
        // scroll it.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Waits until the list cannot scroll further downward, meaning its end is on screen; the
        // wait's result is not checked.
        AppHost.waitFor(() -> !list.canScrollVertically(1), 5000);
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 800 up to y 0 at x 100, an upward drag of 800 pixels in four
        // steps.
        float[] ys = {800, 700, 400, 100, 0};
        for (int i = 0; i < ys.length; i++) {
            // Five points give one DOWN, three MOVE and one UP, in that order.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the down time t and follow each other 20 ms apart, so the last one
            // comes 80 ms after t.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            // Each obtained event is returned to the pool once dispatched.
            e.recycle();
        }
    }
}
