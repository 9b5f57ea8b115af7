package com.tormevex.android.gugu.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tormevex.android.gugu.pojo.PayResult;

import java.util.Map;

import rx.functions.Action1;

// 支付宝支付
public class AlipayUtil {
    // payV2 blocks, so it runs on its own thread; the result is handed back on the main thread.
    public static void pay(Activity activity, String orderInfo, Action1<PayResult> callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> callback.call(new PayResult(result)));
        }).start();
    }
}
