/*
 * Asks for one runtime permission at a time, from a support Fragment or an Activity, and reads the
 * single result that comes back.
 */
package com.tormevex.android.gugu.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * 运行时权限申请, 结果回到调用方的onRequestPermissionsResult.
 */
public class PermissionUtil {

    public static void requestPermission(Fragment fragment, String permission, int requestCode) {
        // This uses the Fragment's own request so the result is delivered to that fragment rather
        // than to its activity.
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Whether the single permission asked for by requestPermission was granted. */
    public static boolean isGranted(int[] grantResults) {
        // Only the first result is checked, matching the one-element request. An empty array,
        // given when the request is interrupted, counts as denied.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
