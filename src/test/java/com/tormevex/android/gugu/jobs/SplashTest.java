/*
 * Checks where the splash screen leads. On a first run it shows a dialog and the guide pages, and
 * tapping the guide's last page goes to login. Each new AppHost launches the app again, and the
 * tests expect what an earlier launch in the same test did (finishing the guide, logging in) to
 * decide the next destination.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.activity.SplashActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;

import host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends JobTest {
    /** Swipes to the guide's last page and taps it: only that page listens. */
    private static void tapLastGuidePage(Activity splash) {
        ViewPager pages = splash.findViewById(R.id.guide_img_vp);
        // Jumps straight to the last index. waitFor with a condition that never holds only lets
        // time pass so the pager can settle, and its result is ignored.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppHost.waitFor(() -> false, 200);
        // The pager keeps several pages as children, so all of them are checked and each one with
        // a click listener is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).hasOnClickListeners()) pages.getChildAt(i).performClick();
        }
    }

    @Test
    public void firstRunShowsPrivacyAndGuideThenLogin() {
        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        // The dialog is already showing as the splash screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the guide waits for its last page
        assertTrue(host.follow(1500, 3000, null) instanceof SplashActivity);
        tapLastGuidePage(splash);
        assertTrue(host.follow(1500, 5000, null) instanceof LoginActivity);
    }

    @Test
    public void laterRunsGoOnByThemselves() {
        assertTrue(new AppHost().launch() instanceof SplashActivity);
        // the guide was not finished: it shows again
        AppHost host = new AppHost();
        host.launch();
        tapLastGuidePage(host.front());
        host.follow(1500, 5000, null);

        AppHost later = new AppHost();
        later.launch();
        // With the guide finished, the next launch reaches login on its own.
        assertTrue(later.follow(1500, 10000, null) instanceof LoginActivity);
        login(later, "buyer", "buyer123");
        AppHost buyer = new AppHost();
        buyer.launch();
        assertTrue(buyer.follow(1500, 10000, null) instanceof GYSTabActivity);
        login(later, "region", "region123");
        AppHost region = new AppHost();
        region.launch();
        // The exact class is compared, not instanceof, so a subclass of HjjMainActivity would not
        // pass.
        assertEquals(HjjMainActivity.class, region.follow(1500, 10000, null).getClass());
    }
}
