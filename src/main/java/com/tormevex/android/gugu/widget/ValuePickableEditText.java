/*
 * A read-only text field that opens a DataPickerDialog instead of the soft keyboard and writes the
 * picked value back as its text. A touch listener set in the attribute constructor debounces taps,
 * requests focus, builds one dialog from the current mode and choices the first time, and shows
 * it. The dialog's click callback copies a non-empty result into the field. onFocusChanged uses
 * the same dialog field to dismiss it on rapid focus flips and to hide any keyboard. onKeyDown and
 * onCreateContextMenu keep keys and the context menu from changing the text.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.dialog.DataPickerDialog;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

public class ValuePickableEditText extends EditText {

    //选择模式-日期
    public static final int Mode_Date = 1938;
    //选择模式-时间
    public static final int Mode_Time = 2933;
    //选择模式-字符串
    public static final int Mode_String = 2442;

    /**
     * Default mode: a blank mode string selects Mode_String, and any text other than DATE, TIME or
     * STRING keeps this value.
     */
    private int selectionMode = ValuePickableEditText.Mode_Date;
    private Object choices = null;
    /**
     * Times are in milliseconds. The -1 start makes the first check pass, because
     * currentTimeMillis minus -1 is far above 500.
     */
    private long lastClick = -1;
    private long lastFocus = -1;
    /**
     * The dialog is built on the first accepted tap and reused afterwards, so it keeps the mode
     * and choices it was given at that moment.
     */
    private DataPickerDialog dpd = null;

    /**
     * The mode text is trimmed and upper-cased, so " date " selects Mode_Date. Null or blank
     * selects Mode_String, and any other text leaves the Mode_Date default.
     */
    public ValuePickableEditText(Context context, String mode, Object choices) {
        this(context, null);

        if (mode == null || mode.trim().length() == 0) {
            this.selectionMode = ValuePickableEditText.Mode_String;
        } else {
            String md = mode.trim().toUpperCase();

            if (md.equals("DATE")) {
                this.selectionMode = ValuePickableEditText.Mode_Date;
            }

            if (md.equals("TIME")) {
                this.selectionMode = ValuePickableEditText.Mode_Time;
            }

            if (md.equals("STRING")) {
                this.selectionMode = ValuePickableEditText.Mode_String;
            }
        }

        this.choices = choices;
    }

    public ValuePickableEditText(Context context, int mode, Object choices) {
        this(context, null);

        this.selectionMode = mode;
        this.choices = choices;
    }

    public ValuePickableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A hidden cursor and TYPE_NULL input keep the field read-only to typing, so text arrives
        // only through setText.
        setCursorVisible(false);
        setSingleLine(true);
        setInputType(EditorInfo.TYPE_NULL);//如果设置为TYPE_NULL，输入法就不会弹出来了，这样就可以只实现点击时出现自定义的选择器窗口。
        setFocusable(true);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //500毫秒内重复触发
                    if (System.currentTimeMillis() - lastClick <= 500) {
                        return true;
                    }

                    // requestFocus runs onFocusChanged synchronously, so its keyboard hiding and
                    // any dismiss happen before the show below.
                    requestFocus();
                    lastClick = System.currentTimeMillis();
                    // choices is read from the field at tap time, so setChoices still takes effect
                    // as long as the dialog has not been built yet.
                    if (choices == null) {
                        Log.e("选择框控件出错", "没有数据无法初始化对话框！");
                        return true;
                    }

                    if (dpd == null) {
                        dpd = new DataPickerDialog(selectionMode, ValuePickableEditText.this
                                , choices, new OnClickListener() {
                            public void onClick(View v) {
                                if (dpd != null) {
                                    dpd.dismiss();

                                    // Every click dismisses the dialog, and an empty result leaves
                                    // the current text unchanged.
                                    if (AlgorithmicUtils.isEmpty(dpd.getDialogResult())) {
                                        return;
                                    }

                                    setText(dpd.getDialogResult());
                                }
                            }
                        });
                    }

                    dpd.show();
                }

                return true;
            }
        });
    }

    /**
     * The body is empty and doesn't call super, so no context-menu items are added for this field.
     */
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {

    }

    public void setChoices(Object choices) {
        this.choices = choices;
    }

    public void setMode(int mode) {
        this.selectionMode = mode;
    }

    /**
     * Uses the same parsing as the String constructor: trimmed, upper-cased, blank selects
     * Mode_String, and unknown text keeps the current mode.
     */
    public void setMode(String mode) {
        if (mode == null || mode.trim().length() == 0) {
            this.selectionMode = ValuePickableEditText.Mode_String;
        } else {
            String md = mode.trim().toUpperCase();

            if (md.equals("DATE")) {
                this.selectionMode = ValuePickableEditText.Mode_Date;
            }

            if (md.equals("TIME")) {
                this.selectionMode = ValuePickableEditText.Mode_Time;
            }

            if (md.equals("STRING")) {
                this.selectionMode = ValuePickableEditText.Mode_String;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // A second focus change within 500 ms of the previous one closes the dialog, but only if
        // the dialog has been built.
        if (System.currentTimeMillis() - lastFocus < 500 && dpd != null) {
            dpd.dismiss();
        }

        lastFocus = System.currentTimeMillis();
        // The keyboard is hidden using the window token of the active activity's focused view.
        // Nothing happens when there is no active activity or no focused view.
        if (focused && AppContext.activeActivity != null) {
            InputMethodManager imm = (InputMethodManager)AppContext.activeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && AppContext.activeActivity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(AppContext.activeActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                break;
            default:
                return false;
        }

        return false;
    }
}
