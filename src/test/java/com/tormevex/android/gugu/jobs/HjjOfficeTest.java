/*
 * Robolectric tests of the regional office's dashboard and account screens. Each test logs in
 * through the shared `login`, then opens screens with `open` and closes them with `back`, which
 * both return the activity that `host.follow` reports next. The dashboard test checks the
 * per-entry count badges and each entry's starting tab. It changes records on the test server to
 * show that the counts refresh when the dashboard comes back into view. The other tests cover the
 * member list, editing your own info with client-side checks, changing the password with a picture
 * code, and the settings' web pages.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.HjjWebCommentActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.activity.hjj.HjjJingJiaNeedActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMemberManageActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMineInfoActivity;
import com.tormevex.android.gugu.activity.hjj.HjjModifyPwdActivity;
import com.tormevex.android.gugu.activity.hjj.HjjOrderCenterActivity;
import com.tormevex.android.gugu.utils.CodeUtil;

import host.AppHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The very tall screen keeps all dashboard entries and form rows laid out, so `findViewById` and
 * clicks reach them.
 */
@Config(qualifiers = "h2400dp")
public class HjjOfficeTest extends JobTest {

    /**
     * Clicks a view on the given screen and returns whatever activity follows, which may be the
     * same one if nothing opened.
     */
    private Activity open(Activity from, int entry) {
        from.findViewById(entry).performClick();
        return host.follow(300, 20000, null);
    }

    private Activity back(Activity screen) {
        screen.finish();
        return host.follow(300, 20000, null);
    }

    private static String badge(Activity main, int entry) {
        View count = main.findViewById(entry).findViewById(R.id.count);
        // A hidden badge reads as an empty string instead of its stale text.
        return count.getVisibility() == View.VISIBLE ? ((TextView) count).getText().toString() : "";
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each settings row is a menu view whose editable value sits in its `v_mine_item_value` child.
     */
    private static EditText field(Activity screen, int menu) {
        return screen.findViewById(menu).findViewById(R.id.v_mine_item_value);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsTheOfficeAndItsCountsAndOpensEachEntry() {
        Activity main = login("region", "region123");
        assertTrue(main instanceof HjjMainActivity);
        assertEquals("赵区域", text(main, R.id.userName));
        assertEquals("清华大学区域", text(main, R.id.organ));
        AppHost.waitFor(() -> "4".equals(badge(main, R.id.hjj_dcgbsh)), 10000);
        assertEquals("1", badge(main, R.id.hjj_jjz));
        assertEquals("1", badge(main, R.id.hjj_dpxdd));
        assertEquals("1", badge(main, R.id.hjj_ddy));
        // Read from the badge and not fixed, so the later check only needs the count to drop by
        // one. The badge must be visible here, because `parseInt` of an empty string throws.
        int waitingOrders = Integer.parseInt(badge(main, R.id.hjj_dshdd));

        // each entry opens its screen on its tab
        int[][] entries = {{R.id.hjj_dcgbsh, 1}, {R.id.hjj_jjz, 2}, {R.id.hjj_dpxdd, 3}, {R.id.hjj_ddy, 4}, {R.id.hjj_ybh, 5},
                {R.id.hjj_ywc, 6}, {R.id.hjj_qbjjd, 0}, {R.id.hjj_dshdd, 1}, {R.id.hjj_dfhdd, 2}, {R.id.hjj_dsh_2dd, 3}, {R.id.hjj_qbcgd, 0}};
        for (int[] entry : entries) {
            Activity opened = open(main, entry[0]);
            assertTrue(opened instanceof HjjJingJiaNeedActivity || opened instanceof HjjOrderCenterActivity);
            assertEquals(entry[1], ((ViewPager) opened.findViewById(R.id.fg_order_center_viewPager)).getCurrentItem());
            // an audit elsewhere changes the state; the counts follow on the way back
            if (entry[0] == R.id.hjj_qbcgd) {
                server.byId("yqNeeds", 501).put("status", "3");
                server.byId("orders", 9001).put("status", "2");
            }
            // Finishing each screen must lead back to the same dashboard instance.
            assertSame(main, back(opened));
        }
        AppHost.waitFor(() -> "3".equals(badge(main, R.id.hjj_dcgbsh)), 10000);
        assertEquals("2", badge(main, R.id.hjj_ybh));
        // Order 9001 moved from waiting for approval to status 2, so its badge drops by one from
        // the starting value.
        assertEquals(String.valueOf(waitingOrders - 1), badge(main, R.id.hjj_dshdd));
        assertTrue(open(main, R.id.hjj_syscygl) instanceof HjjMemberManageActivity);
    }

    @Test
    public void theNeedEntriesStayClosedForRegion4768() {
        Activity main = login("north", "north123");
        assertEquals("北部区域", text(main, R.id.organ));
        // For this region the need entries open nothing, so the dashboard itself is what follows.
        assertSame(main, open(main, R.id.hjj_dcgbsh));
        assertSame(main, open(main, R.id.hjj_qbjjd));
        // Only the need entries are closed; the order center still opens.
        assertTrue(open(main, R.id.hjj_dshdd) instanceof HjjOrderCenterActivity);
    }

    @Test
    public void membersAreListedByDepartmentOfTheRegion() {
        Activity members = open(login("region", "region123"), R.id.hjj_syscygl);
        // Waits for a department heading, which shows the member data has arrived.
        AppHost.waitFor(() -> AppHost.texts(members.findViewById(R.id.userInfoContainer), new ArrayList<>()).contains("采购审核组"), 10000);
        List<String> shown = AppHost.texts(members.findViewById(R.id.userInfoContainer), new ArrayList<>());
        // Members are grouped under their department, and each one shows the user name, real name
        // and phone, then the role. An invalid member's status shows too.
        assertTrue(shown.toString(), shown.containsAll(List.of("区域办公室", "region 赵区域 13800000003", "区域管理员",
                "hjj_audit 吴审核 13800000303", "审核员", "原设备处", "无效")));
        // Another office's department is not listed.
        assertFalse(shown.contains("南京区域办公室"));
    }

    @Test
    public void myInfoIsShownAndSavedWhenThePhoneAndMailAreValid() {
        Activity setup = open(login("region", "region123"), R.id.hjj_sz);
        Activity info = open(setup, R.id.fg_mine_info);
        assertTrue(info instanceof HjjMineInfoActivity);
        AppHost.waitFor(() -> "region".equals(field(info, R.id.my_name).getText().toString()), 10000);
        assertEquals("区域管理员", field(info, R.id.my_role).getText().toString());
        assertEquals("清华大学区域", field(info, R.id.my_dw).getText().toString());
        assertEquals("13800000003", field(info, R.id.my_phone).getText().toString());

        // Ten digits is refused as a phone number.
        field(info, R.id.my_phone).setText("1391234567");
        tap(info.findViewById(R.id.at_goods_receipt_bt_unable));
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        field(info, R.id.my_phone).setText("13912345678");
        // A mail address without a dotted domain is refused.
        field(info, R.id.my_mail).setText("zhao@region");
        tap(info.findViewById(R.id.at_goods_receipt_bt_unable));
        assertEquals("邮箱不合法", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the server.
        assertEquals("13800000003", server.byId("members", 3).getString("cellphone"));

        field(info, R.id.my_mail).setText("zhao@region.example.com");
        field(info, R.id.my_real_name).setText("赵主任");
        tap(info.findViewById(R.id.at_goods_receipt_bt_unable));
        // Saving is asynchronous, so the success toast is waited for before the server record is
        // read.
        AppHost.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("13912345678", server.byId("members", 3).getString("cellphone"));
        assertEquals("zhao@region.example.com", server.byId("members", 3).getString("email"));
        assertEquals("赵主任", server.byId("members", 3).getString("realname"));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
        Activity setup = open(login("region", "region123"), R.id.hjj_sz);
        Activity pwd = open(setup, R.id.modify_passwd);
        assertTrue(pwd instanceof HjjModifyPwdActivity);
        field(pwd, R.id.my_password).setText("region123");
        field(pwd, R.id.new_password).setText("newpass456");
        field(pwd, R.id.confirm_password).setText("newpass45");
        // The expected picture code is read from `CodeUtil` so the first attempt fails only on the
        // mismatched confirmation.
        field(pwd, R.id.validate_code).setText(CodeUtil.getInstance().getCode());
        tap(pwd.findViewById(R.id.at_goods_receipt_bt_unable));
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        field(pwd, R.id.confirm_password).setText("newpass456");
        // a new picture brings a new code
        String shownCode = CodeUtil.getInstance().getCode();
        // A refresh can draw the same code again, so the tap repeats until the code differs from
        // the one already typed in.
        do tap(pwd.findViewById(R.id.refresh_validate_code_btn)); while (shownCode.equals(CodeUtil.getInstance().getCode()));
        tap(pwd.findViewById(R.id.at_goods_receipt_bt_unable));
        // The field still holds the old code, so the check refuses it as a wrong code.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        field(pwd, R.id.validate_code).setText(CodeUtil.getInstance().getCode());
        field(pwd, R.id.my_password).setText("region12");
        tap(pwd.findViewById(R.id.at_goods_receipt_bt_unable));
        // The old password is checked by the server, so the toast comes later and is waited for.
        AppHost.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        field(pwd, R.id.my_password).setText("region123");
        tap(pwd.findViewById(R.id.at_goods_receipt_bt_unable));
        // A successful change closes the screen.
        AppHost.waitFor(pwd::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password now fails, and the app stays on the login screen.
        assertTrue(login("region", "region123") instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login("region", "newpass456") instanceof HjjMainActivity);
    }

    @Test
    public void settingsShowTheNameAndOpenTheContactAndPrivacyPages() {
        Activity setup = open(login("region", "region123"), R.id.hjj_sz);
        assertEquals("赵区域", text(setup, R.id.fg_mine_name_tv));
        Activity contact = open(setup, R.id.fg_mine_contact);
        assertTrue(contact instanceof HjjWebCommentActivity);
        assertEquals("联系我们", pageTitle(contact, "contactUs.html"));
        back(contact);
        Activity privacy = open(setup, R.id.private_agree);
        assertEquals("隐私协议", pageTitle(privacy, "privacy_model.html"));
    }

    /** Hands the page's loading to the WebViewClient as the WebView would and reads the title shown. */
    private static String pageTitle(Activity web, String page) {
        WebView view = web.findViewById(R.id.at_web_content_webview);
        String url = shadowOf(view).getLastLoadedUrl();
        // Checks that the right page was requested before its title is read.
        assertTrue(url, url.endsWith(page));
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        return ((TextView) web.findViewById(R.id.at_web_content_title).findViewById(R.id.fg_title_tx)).getText().toString();
    }
}
