/*
 * Checks with Robolectric that launching SplashActivity runs under the app's own BaseApplication,
 * shows the guide view and opens a dialog.
 */
package com.tormevex.android.gugu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensInsideTheApplicationWithItsGuide() {
        // setup() takes the activity through create, start and resume, so the guide and the dialog
        // are already in place when checked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.at_splash_guide).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
