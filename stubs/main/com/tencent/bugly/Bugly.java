// Stand-in for Tencent Bugly (crash report / upgrade service): sends nothing anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
