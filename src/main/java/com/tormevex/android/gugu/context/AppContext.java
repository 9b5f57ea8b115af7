/*
 * Holds process-wide static state assigned elsewhere, such as the current activity, the
 * application context, the network type and screen ratios, and resolves storage paths and version
 * details from that context. Paths are cached: the external-storage root in appSdPath and the data
 * directory per phone-or-SD choice in mapPaths, so later calls return the first answer even if
 * storage state changes. The version name is cached, while the version code is looked up on each
 * call. The getters at the end return fixed string identifiers.
 */
package com.tormevex.android.gugu.context;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.tormevex.android.gugu.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

public class AppContext
{
    public static Activity activeActivity; // 当前活动的 Activity

    public static Context appContext; // 当前活动的 Application 级 context

    public static int commentSource = 3; // 商品评论的来源

    private static final String Mc_String_DataPath = "GysData"; // SD卡上保存数据的path

    /**
     * Starts as NoneNet, so isNetworkOk is false until other code updates this field.
     */
    public static Enums.NetType networkState = Enums.NetType.NoneNet; // 当前网络环境

    public static float dencityRate = -1; // 屏幕的分辨率

    public static float widthRate = -1; // 屏幕宽度的比例

    /* 不同类型的应用程序路径（如，SD卡路径等） */
    private static String appSdPath;

    private static String version; // 应用程序的版本

    /**
     * Keyed by the data-path name joined with the boolean flag, e.g. "GysDatatrue" for phone
     * storage and "GysDatafalse" for SD storage.
     */
    private static final HashMap<String, String> mapPaths = new HashMap<>();


    /**
     * Returns the cached root when set. Otherwise it uses the external storage directory if
     * mounted, falling back to /mnt/sdcard.
     */
    public static String getAppSdCardPath() {
        if (appSdPath != null) {
            return appSdPath;
        }

        String path = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
            appSdPath = path.endsWith(File.separator) ? path : path + File.separator;
        }

        if (path == null) {
            path = "/mnt/sdcard";
        }

        // The chosen path must exist on disk; then it is cached and returned without a trailing
        // separator, otherwise null is returned.
        File file = new File(path);
        if (file.exists()) {
            appSdPath = path;
            return appSdPath;
        }

        return null;
    }

    public static boolean isNetworkOk() {
        return networkState != Enums.NetType.NoneNet;
    }


    /**
     * 获取应用程序的版本信息，两次调用返回同样的结果
     */
    public static String getAppVersionName() {
        // Needs appContext set. On lookup failure the fixed fallback "4.5" is cached instead, so
        // later calls do not retry.
        if (version == null) {
            try {
                final PackageManager packageManager = appContext.getPackageManager(); // 获取PackageManager的实例
                final PackageInfo packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                version = packInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "4.5";
                Log.w("UniversalAndroidCommon", "无法获取到当前应用程序的版本名称，请重启后再试！", e);
            }
        }
        return version;
    }

    /**
     * 获得当前应用程序的VersionCode
     */
    public static int getAppVersionCode() {
        // Returns 0 when the lookup fails; unlike the name, the code is not cached.
        int versionCode = 0;

        try {
            final PackageManager packageManager = appContext.getPackageManager(); // 获取PackageManager的实例
            final PackageInfo packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("UniversalAndroidCommon", "无法获取到当前应用程序的版本号，请重启后再试！", e);
        }

        return versionCode;
    }

    /**
     * 获取应用程序资源路径，第二次返回相同的地址
     */
    public static String getAppDataPath(boolean... usePhonePath) {
        boolean bUsePhone = false;

        if (usePhonePath != null && usePhonePath.length > 0 && usePhonePath[0]) {
            bUsePhone = usePhonePath[0];
        }

        // A cached answer wins, so each flag value is resolved once for the life of the process.
        if (mapPaths.containsKey(Mc_String_DataPath + bUsePhone)) {
            return mapPaths.get(Mc_String_DataPath + bUsePhone);
        }

        // Returns null without caching, so a later call made once appContext is set can still
        // resolve the path.
        if (appContext == null) {
            Log.e("UniversalAndroidCommon", "没有启动Activity时无法确定AppDataPath，请确认每一个类继承自AdBaseActivity");
            return null;
        }

        // getDir creates the private internal directory if needed; it is also the result when no
        // SD path is available.
        String appDataPath = appContext.getDir(Mc_String_DataPath, Context.MODE_PRIVATE).getAbsolutePath(); // 先获取到手机内部保存资源的路径

        if (!appDataPath.endsWith(File.separator)) {
            appDataPath += File.separator;
        }

        if (bUsePhone) {
            mapPaths.put(Mc_String_DataPath + bUsePhone, "" + appDataPath);
            return appDataPath; // 如果要求放在手机内，则直接返回
        }

        // With an SD root, the data directory becomes that root joined with the package name and
        // GysData; otherwise the internal path above is kept.
        String sdPath = getAppSdCardPath();

        if (sdPath != null) {
            appDataPath = FileUtils.contactForPath(sdPath, appContext.getPackageName(), Mc_String_DataPath); // 在SD卡上开辟一片应用程序的空间
        }

        mapPaths.put(Mc_String_DataPath + bUsePhone, "" + appDataPath);
        return appDataPath;
    }

    public static String bugLyAppId() {
        return bugly_appId_online;
    }

    public static String wxAppId() {
        return wx_app_id;
    }

    public static String wxAppSecret() {
        return wx_app_secret;
    }

    private static final String bugly_appId_test = "YOUR_BUGLY_APP_ID_TEST";

    private static final String bugly_appId_online = "YOUR_BUGLY_APP_ID_ONLINE";

    private static final String wx_app_id = "YOUR_WX_APP_ID";

    private static final String wx_app_secret = "YOUR_WX_APP_SECRET";


}
