/*
 * Keeps one shared instance that reads the display size and sets AppContext.widthRate, the factor
 * that ComputeWidth uses to turn 720-wide layout units into pixels. getInstance(Context) sets it
 * up the first time. getInstance() reads the metrics again on each call, so the orientation value
 * stays current, and falls back to the app context when there is no instance yet. deviceWidth is
 * always the shorter screen side and deviceHeight the longer one, so sizes do not change on
 * rotation.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tormevex.android.gugu.context.AppContext;

/**
 * 用于屏幕适配，将自适应距离和大小转换为实际需要的数值。
 */
@SuppressWarnings("JavadocReference")
public class ScreenAdapter {
    private static ScreenAdapter adapter = null;
    /**
     * Static and cached from the first context that provides it. Later calls to initialize can
     * pass null and still work.
     */
    private static WindowManager manager;

    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private int screenOrintation = 1;

    private ScreenAdapter() {

    }

    private ScreenAdapter(Context act) {
        initialize(act);
    }

    /**
     * @return 返回一个AdapterScreen的实例
     */
    public static ScreenAdapter getInstance(Context act) {
        if (adapter == null)
            adapter = new ScreenAdapter(act);

        return adapter;
    }

    /**
     * 返回一个AdapterScreen的实例
     */
    public static ScreenAdapter getInstance() {
        // Returns null only when no instance exists yet and AppContext.appContext is unset.
        if (adapter != null)
            adapter.initialize(null);
        else if (AppContext.appContext != null)
            adapter = new ScreenAdapter(AppContext.appContext);
        else
            Log.e("UniversalAndroidCommon", "屏幕适配器未能初始化，找不到可用的活动页面！您需要首先调用getInstance(Activity)方法！");
        return adapter;
    }

    /**
     * 初始化
     *
     * @param act 当前的活动
     */
    private void initialize(Context act) {
        // If no WindowManager can be obtained, it returns before any field is set. The sizes keep
        // their previous values (0 the first time) and widthRate is not updated.
        DisplayMetrics dm = new DisplayMetrics();
        if (manager == null && act != null)
            manager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);

        if (manager == null) {
            Log.e("UniversalAndroidCommon", "无法初始化屏幕适配器，无法获取系统的：WindowManager。请确认已经由getInstance(Activity act)方法初始化。");
            return;
        }

        // deviceWidth is still 0 only before the first successful read, so the device details are
        // logged just once.
        boolean isFirst = deviceWidth == 0;
        manager.getDefaultDisplay().getMetrics(dm);
        deviceWidth = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        deviceHeight = dm.widthPixels < dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        screenOrintation = dm.widthPixels < dm.heightPixels ? 1 : 0;

        // The scale factor is the short side divided by 720. For example, 1080 pixels gives 1.5,
        // so 100 units become 150 pixels.
        AppContext.widthRate = deviceWidth / 720f;
        AppContext.dencityRate = dm.density;

        if (isFirst) {
            Log.i("UniversalAndroidCommon", "Device density：" + dm.density);
            Log.i("UniversalAndroidCommon", "Device width:" + dm.widthPixels);
            Log.i("UniversalAndroidCommon", "Device height:" + dm.heightPixels);
        }
    }


    /**
     * 计算Cmfmodel对象的宽度和高度
     *
     * @param size 大小
     * @return 转换后的大小
     */
    public Number ComputeWidth(Number size) {
        // A negative rate leaves sizes unscaled. A result of 0 or below also returns the original
        // size, so negative or zero inputs come back unchanged.
        if (AppContext.widthRate < 0)
            return size;

        Float returnsize = size.floatValue() * AppContext.widthRate;
        if (returnsize > 0)
            return returnsize;
        else
            return size;
    }

    /**
     * 计算Cmfmodel对象的宽度和高度
     *
     * @param size 大小
     * @return 转换后的大小
     */
    public int ComputeWidth(int size) {
        // Drops the fraction. A result that drops to 0 becomes 1, so a positive size never
        // vanishes. For example, 1 at a rate of 0.5 gives 0.5, which becomes 0 and then 1.
        int v = ComputeWidth((Number) size).intValue();
        if(v == 0)
            return 1;
        else
            return v;
    }

    /**
     * 计算Point的x和y值。
     *
     * @param size 原始的Size
     * @return 转换后的Point值。
     */
    public Point ComputePoint(Point size) {
        return new Point(ComputeWidth((Number) size.x).intValue(), ComputeWidth((Number) size.y).intValue());
    }

    /**
     * 计算字体大小
     *
     * @param fontSize 字体大小
     * @return 转换后的字体大小
     */
    public Number computeFontSize(Number fontSize) {
        return ComputeWidth(fontSize);
    }

    /**
     * 获取设备的宽度
     *
     * @return 设备宽度
     */
    public int getDeviceWidth() {
        return deviceWidth;
    }

    /**
     * 获取设备的高度
     *
     * @return 设备高度
     */
    public int getDeviceHeight() {
        return deviceHeight;
    }

    /**
     * 返回屏幕的朝向
     *
     * @return 1：竖屏；0：横屏
     */
    public int getScreenOrintation() {
        return this.screenOrintation;
    }

    public float getWidthByRate(float rate) {
        // Takes a fraction of the width, so 0.25 on a 1080-pixel side gives 270. A rate of 0 or
        // below gives 0.
        return rate <= 0 ? 0 : rate * deviceWidth;
    }

    public float getWidthByRate(int rate) {
        // Takes a percentage of the width, so 50 on a 1080-pixel side gives 540.
        return rate <= 0 ? 0 : rate / 100.0f * deviceWidth;
    }

    /**
     * 根据手机的分辨率dp->px(像素)
     */
    public int dip2px(float dipValue) {
        final float scale = AppContext.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率px(像素)->dp
     */
    public int px2dip(float pxValue) {
        final float scale = AppContext.appContext.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse. For example, 28 px at density 2.75 gives about 10.18
        // + 0.5, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }
}
