/*
 * Drives the login screen against the test's ApiServer: right and wrong credentials, the remember
 * box, an unreachable user centre, registering through the office site's web page, and logging out
 * from both kinds of home. Most tests sign in with JobTest.login and then read the latest toast,
 * the screen that follow returns, UserInfoBo's signed-in user or the server's reply. post and
 * answer send a form to the server over HttpURLConnection and read its reply, which the register
 * test uses for the page's own traffic.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.activity.WebRegisterActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;
import com.tormevex.android.gugu.activity.hjj.HjjSetupActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.utils.ApiUrl;

import host.AppHost;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends JobTest {

    @Test
    public void rightCredentialsOpenTheHomeScreenOfTheUser() {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        assertEquals("王采购", UserInfoBo.getUserInfo().getMember().getRealname());
        // The region user lands on HjjMainActivity. It is checked on a fresh AppHost so the
        // buyer's screens are not in front.
        assertTrue(login(new AppHost(), "region", "region123") instanceof HjjMainActivity);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordGiveTheirPrompts() {
        // login returns whatever screen is in front after the tap. With an empty name the app
        // stays on the login screen, shows the name prompt and puts focus on the name field.
        Activity login = login("", "");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_username_et).hasFocus());
        login = login("buyer", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login = login("buyer", "nope");
        assertTrue(login instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected password has to leave the progress view hidden again.
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
    }

    @Test
    public void rememberedCredentialsFillTheFieldsNextTime() {
        // Signs in by hand instead of through login because the remember box must be checked
        // before the tap.
        Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_username_et)).setText("seller");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("seller123");
        ((CheckBox) login.findViewById(R.id.login_remember_cb)).setChecked(true);
        login.findViewById(R.id.login_login_bt).performClick();
        assertTrue(host.follow(1500, 20000, null) instanceof GYSTabActivity);
        // A new AppHost opens a fresh login screen, so prefilled fields show that the credentials
        // outlived the first screen.
        Activity again = new AppHost().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("seller", ((EditText) again.findViewById(R.id.login_username_et)).getText().toString());
        assertEquals("seller123", ((EditText) again.findViewById(R.id.login_password_et)).getText().toString());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() {
        // setProperty returns the previous value, which finally uses to restore or clear it;
        // otherwise the unreachable address would stay set for later tests in the same JVM.
        String ucenter = System.setProperty("api.ucenter", "http://127.0.0.1:1");
        try {
            Activity login = login("buyer", "buyer123");
            // The failure arrives asynchronously, so the test waits for the progress view to hide
            // before reading the toast.
            AppHost.waitFor(() -> login.findViewById(R.id.login_progress).getVisibility() == View.GONE, 10000);
            assertEquals(login.getString(R.string.common_msg_netwrong), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
        } finally {
            if (ucenter == null) System.clearProperty("api.ucenter");
            else System.setProperty("api.ucenter", ucenter);
        }
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST once the output stream is written. The
     * connection is returned unread so callers can take both its body and its headers.
     */
    private static HttpURLConnection post(String url, String body) throws Exception {
        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * getInputStream throws IOException on an error status, which fails the test instead of
     * returning an error page.
     */
    private static String answer(HttpURLConnection form) throws Exception {
        return new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void registeringOnTheOfficeSiteSignsTheNewMemberIn() throws Exception {
        Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_regist_tv).performClick();
        // Tapping the register link must open WebRegisterActivity, whose WebView has loaded the
        // office site's mregister page.
        Activity register = host.follow(500, 5000, null);
        assertTrue(register instanceof WebRegisterActivity);
        WebView web = register.findViewById(R.id.at_web_content_webview);
        assertEquals(ApiUrl.httpOfficeApi("/member/mregister"), shadowOf(web).getLastLoadedUrl());

        // the host's part: the page's form is sent back to it as the WebView would, its cookie kept
        // and the page it leads to handed to the app; a taken name keeps the register page
        String page = ApiUrl.httpOfficeApi("/member/mregister");
        assertTrue(answer(post(page, "username=buyer&password=pw1")).contains("用户名已被使用"));
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // Reporting the register page itself as finished must not move the app: follow still
        // returns the same register screen.
        assertTrue(host.follow(500, 5000, null) == register);

        // A complete form with a name not yet taken; its reply has to point on to join-success.
        HttpURLConnection form = post(page, "org=%E6%96%B0%E5%8D%95%E4%BD%8D&username=newbie&password=pw1&realname=%E6%96%B0%E4%BA%BA&regionId=4670");
        assertTrue(answer(form).contains("url=/member/join-success"));
        String success = ApiUrl.httpOfficeApi("/member/join-success");
        // The register reply's Set-Cookie is placed in CookieManager for the success URL before
        // onPageFinished reports that page to the app.
        CookieManager.getInstance().setCookie(success, form.getHeaderField("Set-Cookie"));
        shadowOf(web).getWebViewClient().onPageFinished(web, success);

        // Finishing the join-success page must leave the purchasing home in front, signed in as
        // the new member.
        assertTrue(host.follow(1500, 20000, null) instanceof GYSTabActivity);
        assertEquals("newbie", UserInfoBo.getUserInfo().getMember().getUsername());
    }

    @Test
    public void loggingOutClearsTheUserAndOpensLogin() {
        Activity home = login("buyer", "buyer123");
        home.findViewById(R.id.view_tab_user).performClick();
        // The logout button arrives with the user page, so it is awaited until it exists and is
        // shown before the tap.
        AppHost.waitFor(() -> home.findViewById(R.id.fg_mine_logout_bt) != null && home.findViewById(R.id.fg_mine_logout_bt).isShown(), 5000);
        home.findViewById(R.id.fg_mine_logout_bt).performClick();
        // Logout asks first. The positive button of the latest dialog confirms it, after which the
        // login screen opens and UserInfoBo holds no user.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        assertTrue(host.follow(1000, 10000, null) instanceof LoginActivity);
        assertNull(UserInfoBo.getUserInfo());

        // another user on the same phone gets a home of their own: the seller's has the sales tab
        Activity sellerHome = login("seller", "seller123");
        // sellerHome != home rules out the buyer's earlier home being reused for the seller.
        assertTrue(sellerHome instanceof GYSTabActivity && sellerHome != home);
        assertTrue(sellerHome.findViewById(R.id.view_tab_seller).isShown());

        Activity setup = login("region", "region123");
        // The region user's setup screen is opened directly from the screen login returned. It has
        // its own logout button and confirmation dialog, which must end the same way.
        setup = host.open(new Intent(setup, HjjSetupActivity.class));
        setup.findViewById(R.id.fg_mine_logout_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        assertTrue(host.follow(1000, 10000, null) instanceof LoginActivity);
        assertNull(UserInfoBo.getUserInfo());
    }
}
