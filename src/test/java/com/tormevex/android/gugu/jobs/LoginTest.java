package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;

import android.widget.EditText;

import apiserver.ApiServer;
import host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    private Activity login(String user, String password) {
        Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_username_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_login_bt).performClick();
        return host.follow(1500, 20000, null);
    }

    @Test
    public void rightCredentialsOpenTheHomeScreenOfTheUser() {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        assertEquals("王采购", UserInfoBo.getUserInfo().getMember().getRealname());
    }

    @Test
    public void regionalOfficeMemberOpensTheDashboard() {
        assertTrue(login("region", "region123") instanceof HjjMainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = login("buyer", "nope");
        assertTrue(login instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
    }
}
