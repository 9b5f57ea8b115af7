/*
 * A TextView that opens a DropDownDialog of its choices when tapped. It passes itself to the
 * dialog so the dialog can preselect from its text and write the result back. A tap within 500 ms
 * of the last accepted tap is dropped. An accepted tap marks the view selected before the dialog
 * opens, and the dialog clears that state when it is dismissed.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class DropDownListView extends TextView {

    private DropDownDialog downDialog;
    private Object choices = null;
    /**
     * Starting at -1 means the first tap is always more than 500 ms after lastClick and is never
     * dropped.
     */
    private long lastClick = -1L;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        final TextView lable = this;
        lable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClick <= 500) {
                    return;
                } else {
                    lastClick = System.currentTimeMillis();
                    lable.setSelected(true);
                    // With no choices set, the tap still records its time and marks the view
                    // selected, but it only logs an error.
                    if (choices == null) {
                        Log.e("选择框控件出错", "没有数据无法初始化对话框！");
                        return;
                    }
                    // The dialog is built from the current choices and built again after they change.
                    if (downDialog == null) {
                        downDialog = new DropDownDialog(lable, choices);
                    }
                    downDialog.show();
                }

            }
        });
    }

    public void setChoices(Object choices) {
        this.choices = choices;
        this.downDialog = null;
    }
}
