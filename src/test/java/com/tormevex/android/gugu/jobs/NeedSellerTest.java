/*
 * Drives the seller side of the needs market through the real screens and checks the outcome
 * against the server's answers. Each test signs in as the seller with enterMarket, moves on with
 * tap, click, clickText and settle, and waits on what is shown with shows. It then asks the server
 * directly through get and intents to confirm what was stored. The three flows are the home and
 * hall lists, placing bids until the balance runs short, and withdrawing a bid and filtering the
 * seller's own bids.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.NeedOrderDetailActivity;
import com.tormevex.android.gugu.activity.NeedOrderRobConfirmActivity;
import com.tormevex.android.gugu.activity.OperationSuccessActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.dialog.AmountShortDialog;
import com.tormevex.android.gugu.widget.ViewFormItem;

import org.junit.Test;
import host.AppHost;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class NeedSellerTest extends NeedTest {

    /**
     * The bids recorded on one need, read from the need's show answer as the signed-in seller, so
     * a test can count or price them after acting on screen.
     */
    private static JSONArray intents(long need) throws Exception {
        return get("/mobile/didi/need/show?id=" + need).getJSONObject("need").getJSONArray("intents");
    }

    @Test
    public void sellerHomeShowsTheNewestOpenNeedsAndTheHallPagesThemByType() throws Exception {
        // The home list must hold DMEM培养基 but not 1.5ml离心管, so it checks both which needs are
        // shown and which are left out.
        Activity zh = enterMarket("seller", "seller123");
        assertTrue(zh instanceof ZHSellerTabActivity);
        View home = zh.findViewById(R.id.fg_home_latest_order_list);
        shows(zh, "已发单的用户2家，已发单7单");
        shows(zh, "96孔PCR板");
        assertTrue(text(home).contains("DMEM培养基"));
        assertFalse(text(home).contains("1.5ml离心管"));

        zh = click(zh, R.id.view_tab_rob);
        ViewPager hall = zh.findViewById(R.id.fg_need_rob_viewPager);
        // Tapping this tab of the hall turns the view pager to page 2, and that page must show the
        // 96孔PCR板 need.
        tap(zh.findViewById(R.id.fg_need_rob_tab_hc));
        assertEquals(2, hall.getCurrentItem());
        shows(zh, "96孔PCR板");
        // The server's totals per type (1 open need of type 3, 2 of type 1) are checked beside the
        // screen, so a paging fault shows apart from a data fault.
        assertEquals(1, get("/mobile/didi/need/list?status=1&type=3").getIntValue("total"));
        assertEquals(2, get("/mobile/didi/need/list?status=1&type=1").getIntValue("total"));
    }

    @Test
    public void aBidIsCheckedReviewedAndSubmittedUntilTheBalanceRunsShort() throws Exception {
        Activity detail = clickText(enterMarket("seller", "seller123"), "无水乙醇");
        assertTrue(detail instanceof NeedOrderDetailActivity);
        Activity offer = click(detail, R.id.at_need_order_detail_rob);
        assertTrue(offer instanceof NeedOrderRobConfirmActivity);
        ((ViewFormItem) offer.findViewById(R.id.at_rob_confirm_price)).setValue("12.345");
        tap(offer.findViewById(R.id.at_rob_confirm_ok));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("产品单价只能保留小数点后两位或者整数"));
        ShadowDialog.getLatestDialog().dismiss();

        ((ViewFormItem) offer.findViewById(R.id.at_rob_confirm_price)).setValue("12.5");
        // With a valid price the same button opens a second confirm screen that shows the entered
        // value back before the bid is sent.
        Activity review = click(offer, R.id.at_rob_confirm_ok);
        shows(review, "核对信息");
        assertEquals("12.5", ((ViewFormItem) review.findViewById(R.id.at_rob_confirm_price)).getValue());
        Activity done = click(review, R.id.at_rob_confirm_ok);
        assertTrue(done instanceof OperationSuccessActivity);
        shows(done, "完成抢单，请等候买家选择成交");
        // The submitted 12.5 reaches the server as the price of the first intent on need 502.
        assertEquals(12.5, intents(502).getJSONObject(0).getDoubleValue("price"), 0);
        Activity hall = click(done, R.id.at_operation_success_btn);
        assertTrue(hall instanceof ZHSellerTabActivity);

        // four bids awaiting selection keep 40 of the 45 frozen: below 10 a recharge is offered
        offer = click(clickText(hall, "96孔PCR板"), R.id.at_need_order_detail_rob);
        ((ViewFormItem) offer.findViewById(R.id.at_rob_confirm_price)).setValue("30");
        review = click(offer, R.id.at_rob_confirm_ok);
        tap(review.findViewById(R.id.at_rob_confirm_ok));
        // The dialog is shown after the server has answered, so the test polls for up to 10 s,
        // then checks that need 507 got no intent.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AmountShortDialog, 10000));
        assertEquals(0, intents(507).size());
    }

    @Test
    public void aBidIsWithdrawnWithAReasonAndMyBidsAreFiltered() throws Exception {
        // Starting from the my-bids tab, the bid on DMEM培养基 offers a withdraw action; confirming
        // the reason dialog's positive button sends the withdrawal.
        Activity detail = clickText(click(enterMarket("seller", "seller123"), R.id.view_tab_my_rob), "DMEM培养基");
        shows(detail, "撤销");
        tap(detail.findViewById(R.id.view_intent_info_status));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reason_positive_btn));
        // settle waits long enough for the success screen to pass on by itself, and the screen it
        // lands on must be the seller tab screen again.
        Activity zh = settle();
        assertTrue(zh instanceof ZHSellerTabActivity);
        assertEquals(0, intents(508).size());

        zh = click(zh, R.id.view_tab_my_rob);
        View list = zh.findViewById(R.id.fg_my_rob_container);
        // The list fills from the server after the tab opens, so the first check polls; the later
        // checks then read the same adapter rows directly.
        assertTrue(AppHost.waitFor(() -> rows(list).contains("1.5ml离心管"), 15000));
        assertTrue(rows(list).contains("胎牛血清"));
        assertFalse(rows(list).contains("DMEM培养基"));
        tap(zh.findViewById(R.id.fg_my_rob_status_choice_tv));
        PopupWindow results = Shadows.shadowOf(zh.getApplication()).getLatestPopupWindow();
        ((ListView) results.getContentView()).performItemClick(null, 2, 2);
        assertTrue(AppHost.waitFor(() -> rows(list).contains("胎牛血清") && !rows(list).contains("1.5ml离心管"), 10000));
    }
}
