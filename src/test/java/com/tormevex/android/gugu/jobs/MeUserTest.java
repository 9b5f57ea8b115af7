/*
 * Tests the member's pages reached from the user tab and the title bar: the member info page, the
 * contact page and phone dialling, buyer certification, and the message list. Each test signs in
 * through MeTest, moves between screens with click and back, and compares what the screens show
 * with rows of the server's state. Some tests edit those rows before opening a page, so the app
 * must read the changed values.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BuyerCertActivity;
import com.tormevex.android.gugu.activity.ContactUsActivity;
import com.tormevex.android.gugu.activity.MessageActivity;
import com.tormevex.android.gugu.activity.MessageListActivity;
import com.tormevex.android.gugu.activity.MineInfoActivity;
import com.tormevex.android.gugu.activity.WebCommentActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.fragment.SelectImageFragment;
import com.tormevex.android.gugu.widget.TitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

public class MeUserTest extends MeTest {

    @Test
    public void userPageShowsTheMemberItsInfoAndTheContactPage() {
        Activity home = userPage("buyer", "buyer123");
        assertEquals(View.GONE, home.findViewById(R.id.fg_mine_cert).getVisibility()); // certified
        // Credit is changed on org 11's server row before the info page opens, so the page has to
        // fetch it to show 6200.5.
        row("orgs", 11).put("credit", 6200.5);
        Activity info = click(home, R.id.fg_mine_info);
        assertTrue(info instanceof MineInfoActivity);
        shows(info, "\uffe56200.5");
        // text joins all texts of the screen with "|", so "化学研究所|" checks that the org name ends
        // one text entry.
        assertTrue(text(info).contains("化学研究所|") && text(info).contains("王采购") && text(info).contains("13800000001"));

        // back closes the info screen and returns the user page, whose contact entry opens a
        // WebCommentActivity carrying the contact page's address in extra_url.
        Activity contact = click(back(info), R.id.fg_mine_contact);
        assertTrue(contact instanceof WebCommentActivity);
        assertEquals("http://www.vendor.example/html/contactUs.html", contact.getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void contactUsDialsOnlyWithThePhonePermission() {
        Application app = RuntimeEnvironment.getApplication();
        View number = host.open(new Intent(app, ContactUsActivity.class)).findViewById(R.id.v_mine_item_value);
        // Without CALL_PHONE the tap starts nothing. After grantPermissions the same tap starts an
        // ACTION_CALL to the number.
        number.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        number.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void buyerCertificationSendsTheIdCardAndHidesItsEntry() throws Exception {
        // certStatus 0 on member 1 leaves the buyer uncertified, so the certification entry is
        // shown.
        row("members", 1).put("certStatus", 0);
        Activity home = userPage("buyer", "buyer123");
        View entry = home.findViewById(R.id.fg_mine_cert);
        assertEquals(View.VISIBLE, entry.getVisibility());
        Activity cert = click(home, R.id.fg_mine_cert);
        assertTrue(cert instanceof BuyerCertActivity);
        Button done = ((TitleView) cert.findViewById(R.id.at_buyer_cert_title)).getRightButton();
        // Done without an ID card picture is refused with the front-photo prompt.
        done.performClick();
        assertEquals("请上传法人身份证正面照", ShadowToast.getTextOfLatestToast());

        takePhoto(cert, (SelectImageFragment) ((FragmentActivity) cert).getSupportFragmentManager().findFragmentById(R.id.at_buyer_cert_id_card), "idcard.png");
        done.performClick();
        // The accepted certification closes its screen, leaving the same home instance in front
        // with the entry hidden.
        assertSame(home, host.follow(3000, 20000, opened));
        assertEquals("认证完成", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, entry.getVisibility());
        JSONObject member = row("members", 1);
        assertEquals(1, member.getIntValue("certStatus"));
        assertTrue(member.getString("idCardPicpath").endsWith("idcard.png"));
        // The app's cached user catches up asynchronously, so its passport card status is awaited.
        assertTrue(AppHost.waitFor(() -> UserInfoBo.getUserInfo().getPassportCard().getStatus() == 1, 10000));
    }

    @Test
    public void messagesAreOpenedReadAndDeleted() {
        Activity list = click(login("buyer", "buyer123"), R.id.view_switch_app_msg);
        assertTrue(list instanceof MessageListActivity);
        ListView rows = list.findViewById(R.id.layout_common_list_list);
        // Waiting for one known message makes sure the list has loaded before its three rows are
        // counted.
        shows(list, "充值订单CZ0001已到账");
        assertEquals(3, rows.getAdapter().getCount());

        rowShowing(rows, "您的订单已发货").performClick();
        Activity message = host.follow(1500, 20000, opened);
        assertTrue(message instanceof MessageActivity);
        assertEquals("您的订单已发货", ((TextView) message.findViewById(R.id.at_message_info)).getText().toString());
        // Opening message 1 sets its server status to 2 while message 11 stays at 1, so only the
        // opened message changes.
        assertTrue(AppHost.waitFor(() -> row("messages", 1).getIntValue("status") == 2, 10000));
        assertEquals(1, row("messages", 11).getIntValue("status"));

        assertSame(list, back(message));
        ((TitleView) list.findViewById(R.id.at_message_list_title)).getRightButton().performClick();
        list.findViewById(R.id.at_message_list_read_all).performClick();
        assertTrue(AppHost.waitFor(() -> row("messages", 11).getIntValue("status") == 2, 10000));
        // After read all, the row's remind mark must turn invisible.
        assertEquals(View.INVISIBLE, rowShowing(rows, "充值订单CZ0001已到账").findViewById(R.id.holder_message_remind).getVisibility());

        // A long press asks to delete one message. Confirming removes message 2 on the server and
        // leaves two rows.
        rowShowing(rows, "欢迎使用").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getCount() == 2, 10000));
        assertTrue(rows("messages", m -> m.getLongValue("id") == 2).isEmpty());

        // Lets earlier taps finish so delete all accepts its tap.
        idle();
        list.findViewById(R.id.at_message_list_delete_all).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getCount() == 0, 10000));
        // Delete all removes only member 1's messages; member 2's single message stays.
        assertTrue(rows("messages", m -> m.getLongValue("memberId") == 1).isEmpty());
        assertEquals(1, rows("messages", m -> m.getLongValue("memberId") == 2).size());
    }

    /**
     * Matches text only against children the list has laid out, so a row scrolled out of view is
     * not found. A missing text throws AssertionError naming the list's whole text.
     */
    private static View rowShowing(ListView rows, String text) {
        AppHost.waitFor(() -> false, 300); // lets the list lay out its rows
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + text(rows));
    }
}
