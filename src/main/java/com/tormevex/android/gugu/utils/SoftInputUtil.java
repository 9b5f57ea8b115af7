/*
 * Hides the soft keyboard for the window that holds the given view, using the view's window token
 * and no flags.
 */
package com.tormevex.android.gugu.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘.
 */
public class SoftInputUtil {

    /** 收起view所在窗口的软键盘. */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
