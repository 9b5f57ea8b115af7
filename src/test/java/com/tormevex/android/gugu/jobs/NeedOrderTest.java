/*
 * Turns bids on needs into orders and follows those orders. A pay-first bid on the Taq need is
 * complained about and then bought as an offline order. A company without a phone must fill in its
 * contacts before buying a GYS order, whose detail then opens from the market's order tab. The
 * buyer marks an offline order finished, and the seller then finds it under the finished status. A
 * status passed in the intent opens the matching tab, and the help page shows its sections.
 * needOrder(type) reads the first of the buyer's need orders of that type: type 1 is the GYS order
 * and type 2 the offline one.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CompanyAddInfoActivity;
import com.tormevex.android.gugu.activity.ComplainActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.NeedHelpActivity;
import com.tormevex.android.gugu.activity.NeedOrderBuyActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.fragment.GuguOrder_OffLineFragment;

import org.junit.Test;
import host.AppHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NeedOrderTest extends NeedTest {

    private static JSONObject needOrder(int type) throws Exception {
        return get("/mobile/didi/need/need-order?type=" + type).getJSONArray("rows").getJSONObject(0);
    }

    @Test
    public void aPayFirstBidIsComplainedAboutAndBoughtAsAnOfflineOrder() throws Exception {
        Activity detail = clickText(enterMarket("buyer", "buyer123"), "Taq DNA聚合酶");
        Activity complain = click(detail, R.id.view_intent_info_complain);
        assertTrue(complain instanceof ComplainActivity);
        ((EditText) complain.findViewById(R.id.at_complain_content)).setText("报价后不接电话");
        tap(complain.findViewById(R.id.at_complain_submit));
        // A submitted complaint closes its screen and shows a success toast.
        assertTrue(AppHost.waitFor(() -> complain.isFinishing(), 10000));
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        Activity buy = click(host.front(), R.id.view_intent_info_status);
        assertTrue(buy instanceof NeedOrderBuyActivity);
        // The buy screen shows the first stored address as the delivery address.
        shows(buy, get("/mobile/address/list").getJSONArray("rows").getJSONObject(0).getString("address"));
        tap(buy.findViewById(R.id.at_need_order_buy_num_add_btn));
        // One tap on the add button raises the quantity to 3.
        assertEquals("3", ((TextView) buy.findViewById(R.id.at_need_order_buy_num_tv)).getText().toString());
        tap(buy.findViewById(R.id.at_need_order_buy_confirm));
        Activity orders = settle();
        assertTrue(orders instanceof ZHBuyerTabActivity);
        // After buying, the order pager opens on index 1, and the new order is stored with
        // quantity 3 and amount 641.5.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.fg_gugu_order_viewPager)).getCurrentItem());
        shows(orders, "XX");
        JSONObject order = needOrder(2);
        assertEquals(3, order.getIntValue("num"));
        assertEquals(641.5, order.getDoubleValue("amount"), 0.001);
        // Buying moves the need to status 3 and the bid to status 2.
        assertEquals(3, order.getJSONObject("need").getIntValue("status"));
        assertEquals(2, order.getJSONObject("intent").getIntValue("status"));
    }

    @Test
    public void aCompanyWithoutPhoneCompletesItAndBuysAGysOrderThatOpensItsDetail() throws Exception {
        Activity detail = clickText(enterMarket("company", "company123"), "DMEM培养基");
        Activity info = click(detail, R.id.view_intent_info_status);
        // The company has no phone, so buying first opens the form for the missing contacts.
        assertTrue(info instanceof CompanyAddInfoActivity);
        ((EditText) info.findViewById(R.id.at_company_add_info_tel)).setText("010-88886666");
        ((EditText) info.findViewById(R.id.at_company_add_info_email)).setText("chen@example.com");
        Activity buy = click(info, R.id.at_company_add_info_submit);
        assertTrue(buy instanceof NeedOrderBuyActivity);
        // The typed phone is saved on the company's organisation before the buy screen opens.
        assertEquals("010-88886666", get("/mobile/member/online-member").getJSONObject("orgRole").getJSONObject("organisation").getString("tel"));
        shows(buy, get("/mobile/address/list").getJSONArray("rows").getJSONObject(0).getString("address"));
        tap(buy.findViewById(R.id.at_need_order_buy_confirm));
        // Buying this order needs a confirmation dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn));
        assertTrue(settle() instanceof GYSTabActivity);
        JSONObject order = needOrder(1);
        // The GYS order is stored with status 1, and its number is used to find it in the order
        // list.
        assertEquals("1", order.getJSONObject("order").getString("status"));
        String sn = order.getJSONObject("order").getString("orderSn");

        Activity zh = click(host.front(), R.id.view_switch_app_tab_zh);
        zh = click(zh, R.id.view_tab_gugu_order);
        assertTrue(clickText(zh, sn) instanceof OrderDetailActivity);
    }

    @Test
    public void anOfflineOrderIsFinishedByTheBuyerAndListedByStatusForTheSeller() throws Exception {
        Activity zh = click(enterMarket("buyer", "buyer123"), R.id.view_tab_gugu_order);
        tap(zh.findViewById(R.id.fg_gugu_order_offline_tab));
        shows(zh, "XX701");
        tap(zh.findViewById(R.id.holder_gugu_order_mark_finish_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn));
        // needOrder throws a checked exception, which the wait's lambda cannot pass on, so any
        // failure counts as not yet finished.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return "2".equals(needOrder(2).getString("status"));
            } catch (Exception e) {
                return false;
            }
        }, 10000));

        Activity seller = click(enterMarket("seller", "seller123"), R.id.view_tab_gugu_seller);
        tap(seller.findViewById(R.id.fg_gugu_order_offline_tab));
        shows(seller, "XX701");
        // For the seller the offline order counts under status 2 and no longer under status 1.
        assertEquals(1, get("/mobile/didi/need/seller-need-order?type=2&status=2").getIntValue("total"));
        assertEquals(0, get("/mobile/didi/need/seller-need-order?type=2&status=1").getIntValue("total"));
    }

    @Test
    public void aChosenOfflineStatusOpensItsTabAndTheHelpPageShowsItsSections() {
        enterMarket("seller", "seller123");
        // The extra selects offline status 2, and the pager must open on index 2.
        Activity seller = host.open(new Intent(RuntimeEnvironment.getApplication(), ZHSellerTabActivity.class)
                .putExtra(GuguOrder_OffLineFragment.orderCenterSelectedStatusKey, "2"));
        // The return value is not used.
        host.follow(1500, 20000, opened);
        assertEquals(2, ((ViewPager) seller.findViewById(R.id.fg_order_center_viewPager)).getCurrentItem());

        Activity help = host.open(new Intent(RuntimeEnvironment.getApplication(), NeedHelpActivity.class));
        shows(help, "发单流程");
        // The help page shows both the order-flow and the need-rules sections.
        shows(help, "需求单规则");
    }
}
