/*
 * Reads strings, colors and drawables by resource id from the context in AppContext.appContext,
 * which must be set before any call. ContextCompat covers the color and drawable lookups across
 * API levels.
 */
package com.tormevex.android.gugu.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.tormevex.android.gugu.context.AppContext;

/**
 * 通过应用Context读取资源.
 */
public class Resources {

    public static String string(int id) {
        return AppContext.appContext.getString(id);
    }

    public static int color(int id) {
        return ContextCompat.getColor(AppContext.appContext, id);
    }

    public static Drawable drawable(int id) {
        return ContextCompat.getDrawable(AppContext.appContext, id);
    }
}
