/*
 * A row view that inflates a layout holding one CheckBox and keeps the reason as that box's text.
 * getCheckBox hands out the box itself, so callers can attach listeners or group several rows, for
 * example in a RadioConstraint, which accepts any CompoundButton.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tormevex.android.gugu.R;

/**
 * 原因选择行：一个带原因文字的勾选框，供原因对话框单选
 */
public class ReasonSelectorView extends LinearLayout {

    private final CheckBox checkBox;

    public ReasonSelectorView(Context context) {
        this(context, null);
    }

    public ReasonSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_reason_selector, this);
        checkBox = (CheckBox) findViewById(R.id.widget_reason_selector_cb);
    }

    public void setReason(String reason) {
        checkBox.setText(reason);
    }

    public String getReason() {
        // This returns the box's current text, which is either the last setReason value or the
        // text set in the layout.
        return checkBox.getText().toString();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
