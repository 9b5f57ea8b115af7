/*
 * Base for tab screens: each instance joins the shared event bus for its lifetime and turns two
 * back presses within one second into an app-wide ExitEvent.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;

import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Toasts;

public class BaseTabActivity extends BaseActivity {
    // 用户连续点两次返回键退出应用  记录上次点击返回按钮的时间
    private long lastClickBack = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, which runs before super, so the bus never keeps
        // a destroyed activity.
        BusProvider.getDefault().register(this);
    }

    protected void onDestroy() {
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    // 用户连续点两次返回键退出应用
    @Override
    public void onBackPressed() {
        // Example: a press at t=5000 arms the timer and shows a toast. A press at 5800 (800 ms
        // later) posts ExitEvent, while one at 6500 would only re-arm. super is never called, so
        // back never finishes the screen directly.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickBack > 1000) {
            lastClickBack = currentTime;
            Toasts.show(this, "再点一次返回键退出");
        } else {
            BusProvider.getDefault().post(new ExitEvent());
        }
    }

    /**
     * Carries no data; the post itself is the signal sent to subscribers.
     */
    public static class ExitEvent {

    }

    public static class NewMessageEvent {

    }
}
