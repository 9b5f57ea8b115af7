package com.tormevex.android.gugu.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.LoginActivity;

import apiserver.ApiServer;
import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every job test shares: the phone, the stand-in server, settling after a test and signing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected final AppHost host = new AppHost();
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    /**
     * Lets answers still on their way arrive, so none is left waiting in the app's request queue,
     * and runs what the last tap posted (ButterKnife takes a new tap only after the looper has run).
     */
    @After
    public void letAnswersArrive() {
        AppHost.waitFor(() -> false, 1500);
    }

    /** Signs in on this test's phone; the screen the app then shows. */
    protected Activity login(String user, String password) {
        return login(host, user, password);
    }

    /** Signs in on the phone (a second phone in one test); the screen the app then shows. */
    protected static Activity login(AppHost phone, String user, String password) {
        Activity login = phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_username_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_login_bt).performClick();
        return phone.follow(1500, 20000, null);
    }
}
