package com.tormevex.android.gugu.gyshttp.utils;

import android.util.TypedValue;
import android.widget.Button;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.utils.Resources;

/**
 * Gives a button the bottom-dialog look: text size, color, a background selector, and equal
 * padding on all four sides, with sizes scaled through SmartScale.
 */
public class FormatUtils {

    /**
     * 28 and 32 are design units. SmartScale.len turns them into pixels for this screen, and the
     * text size is set in pixels to match.
     */
    public static void formatBottomDialogItem(Button view){
        int spacing = SmartScale.len(28);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        view.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        view.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        view.setPadding(spacing, spacing, spacing, spacing);
    }
}
