package com.tormevex.android.gugu.gyshttp.utils;

import android.content.Context;

/**
 * Turns sizes from a 750-wide design into pixels for this screen, using the ScreenAdapter scale.
 */
public final class SmartScale {
    public static void initialize(Context context){
             ScreenAdapter.getInstance(context);
    }

    public static int screenWidth(){
        return ScreenAdapter.getInstance().getDeviceWidth();
    }

    /**
     * The value is truncated twice. For example, 28 becomes 26 here, then 39 on a 1080-pixel-wide
     * screen.
     */
    public static int len(int source)
    {
            return  ScreenAdapter.getInstance().ComputeWidth(transform(source));
    }

    private static int transform(int source){
          return (int)((float)(source) * 720.0f / 750.0f);
    }
}
