/*
 * Hands out one shared Otto Bus, created when the class loads. The private constructor prevents
 * any other instance.
 */
package com.tormevex.android.gugu.utils;

import com.squareup.otto.Bus;

/**
 * 全应用共用的一条事件总线(主线程).
 */
public class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {}

    public static Bus getDefault() {
        return BUS;
    }
}
