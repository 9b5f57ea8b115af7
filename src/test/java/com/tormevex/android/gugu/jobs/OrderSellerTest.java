/*
 * Drives the seller's order flow through the app's screens under Robolectric: accepting an order,
 * shipping it with an express company and number, uploading a proof of delivery, and confirming
 * receipt on the buyer's behalf. The orders come from the seller tab filtered by the status
 * strings "-1", "2", "3" and "4". Each step opens a screen with host.follow, acts on it, then
 * waits on fields of the stored order read with order(server, id). Lists are fetched again after
 * each step, from the activity host.follow returns, so they reflect the change. A second test
 * covers Qinghua-area orders, where shipping goes through a separate pair of buttons.
 */
package com.tormevex.android.gugu.jobs;

import static com.tormevex.android.gugu.jobs.OrderBuyerTest.click;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.dialog;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.order;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.orders;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.row;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.sns;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.SellerAcceptOrderActivity;
import com.tormevex.android.gugu.activity.SellerDeliverOrderActivity;
import com.tormevex.android.gugu.activity.UploadProofActivity;
import com.tormevex.android.gugu.widget.ViewFormItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import host.AppHost;

public class OrderSellerTest extends JobTest {

    @Test
    public void sellerAcceptsShipsAndProvesDeliveryThenConfirmsReceipt() {
        Activity home = login("seller", "seller123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_seller, "-1");
        // Of the seller's orders, only one page's worth shows in the list.
        assertEquals(10, all.getAdapter().getCount()); // the first page of the seller's 12 orders
        assertTrue(AppHost.texts(row(all, "D202612010603"), new ArrayList<>()).contains("【清华大学区域】 化学研究所 收货人：王采购"));

        // accept with a delivery date and a note
        ListView toAccept = orders(home, R.id.view_tab_seller, "2");
        // Only the remark is set below and the date field is left as it is, yet predictDeliverTime
        // is expected to be today's date in yyyy-MM-dd form.
        click(row(toAccept, "D202612010602").findViewById(R.id.holder_order_seller_accept_bt));
        Activity accept = host.follow(1500, 10000, null);
        assertTrue(accept instanceof SellerAcceptOrderActivity);
        ((ViewFormItem) accept.findViewById(R.id.at_seller_accept_order_remark)).setValue("周三前送到");
        click(accept.findViewById(R.id.at_seller_accept_order_btn));
        assertTrue(AppHost.waitFor(() -> "3".equals(order(server, 602).getString("status")), 10000));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), order(server, 602).getString("predictDeliverTime"));
        assertEquals("周三前送到", order(server, 602).getString("sellerNote"));

        // ship: an express number is needed
        ListView toShip = orders(host.follow(1500, 10000, null), R.id.view_tab_seller, "3");
        click(row(toShip, "D202612020611").findViewById(R.id.holder_order_seller_deliver_bt));
        Activity deliver = host.follow(1500, 10000, null);
        assertTrue(deliver instanceof SellerDeliverOrderActivity);
        // The test waits for the deliver screen's progress view to hide, so the first tap happens
        // after its load has finished.
        assertTrue(AppHost.waitFor(() -> deliver.findViewById(R.id.at_seller_deliver_order_progress).getVisibility() == View.GONE, 10000));
        // Tapping with both express fields empty must give the toast checked below. The order is
        // then filled in and submitted again.
        click(deliver.findViewById(R.id.at_seller_deliver_order_btn));
        assertTrue(AppHost.waitFor(() -> "请填写快递公司和运单号".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((TextView) deliver.findViewById(R.id.at_seller_deliver_order_express_company)).setText("顺丰速运");
        ((EditText) deliver.findViewById(R.id.at_seller_deliver_order_express_no)).setText("SF2026120611");
        click(deliver.findViewById(R.id.at_seller_deliver_order_btn));
        assertTrue(AppHost.waitFor(() -> "4".equals(order(server, 611).getString("status")), 10000));
        assertEquals("SF2026120611", order(server, 611).getString("expressNo"));

        // a proof of delivery, then receipt confirmed for the buyer
        ListView shipped = orders(host.follow(1500, 10000, null), R.id.view_tab_seller, "4");
        // The test waits for the just-shipped 611 to appear, since the list loads asynchronously.
        assertTrue(AppHost.waitFor(() -> sns(shipped).contains("D202612020611"), 10000));
        // The proof button is hidden on 604 but tapped on 610, so its visibility differs per
        // order.
        assertEquals(View.GONE, row(shipped, "D202612010604").findViewById(R.id.holder_order_seller_upload_proof_bt).getVisibility());
        click(row(shipped, "D202612020610").findViewById(R.id.holder_order_seller_upload_proof_bt));
        Activity proof = host.follow(1500, 10000, null);
        assertTrue(proof instanceof UploadProofActivity);
        // The info checkbox is tapped and asserted checked before the express fields are filled.
        click(proof.findViewById(R.id.at_upload_proof_info_cb));
        assertTrue(((CheckBox) proof.findViewById(R.id.at_upload_proof_info_cb)).isChecked());
        ((TextView) proof.findViewById(R.id.at_upload_proof_express_company)).setText("圆通速递");
        ((EditText) proof.findViewById(R.id.at_upload_proof_express_no)).setText("YT880610");
        click(proof.findViewById(R.id.at_upload_proof_ok));
        // predictReceiveTime is used as the sign that the proof was saved. expressNo is then
        // checked against the number entered.
        assertTrue(AppHost.waitFor(() -> order(server, 610).getString("predictReceiveTime") != null, 10000));
        assertEquals("YT880610", order(server, 610).getString("expressNo"));

        ListView again = orders(host.follow(1500, 10000, null), R.id.view_tab_seller, "4");
        // A fresh list is read, and the test waits until 610's received button shows. It taps that
        // button and confirms the dialog, which ends at status "7".
        assertTrue(AppHost.waitFor(() -> row(again, "D202612020610").findViewById(R.id.holder_order_seller_received_bt).isShown(), 10000));
        click(row(again, "D202612020610").findViewById(R.id.holder_order_seller_received_bt));
        click(dialog().findViewById(R.id.dialog_configurable_positive_btn));
        assertTrue(AppHost.waitFor(() -> "7".equals(order(server, 610).getString("status")), 10000));
    }

    /**
     * For order 603, the deliver screen shows the Qinghua button container and hides the usual
     * submit button.
     */
    @Test
    public void qingHuaOrdersShipByShopOrSupplier() {
        Activity home = login("seller", "seller123");
        assertTrue(home instanceof GYSTabActivity);
        click(row(orders(home, R.id.view_tab_seller, "3"), "D202612010603").findViewById(R.id.holder_order_seller_deliver_bt));
        Activity deliver = host.follow(1500, 10000, null);
        assertTrue(AppHost.waitFor(() -> deliver.findViewById(R.id.at_seller_deliver_qh_btn_container).isShown(), 10000));
        assertEquals(View.GONE, deliver.findViewById(R.id.at_seller_deliver_order_btn).getVisibility());
        ((TextView) deliver.findViewById(R.id.at_seller_deliver_order_express_company)).setText("EMS");
        ((EditText) deliver.findViewById(R.id.at_seller_deliver_order_express_no)).setText("EMS603");
        // After the qh_gys button is chosen, the toast is awaited and status "4" is expected on
        // the stored order.
        click(deliver.findViewById(R.id.at_seller_deliver_qh_gys));
        assertTrue(AppHost.waitFor(() -> "已发货".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("4", order(server, 603).getString("status"));
    }
}
