/*
 * Shows a dialog with a text field and two buttons that returns the entered text through the
 * positive listener. Builder collects labels, listeners and cancel settings, and build hands them
 * to the private constructor, which inflates the layout, binds the views, sizes the window and
 * wires the listeners. The positive button saves the field's text in textValue before calling the
 * positive listener and dismissing, so the listener can read it from the dialog it gets.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

public class HjjOrderRejectDialog extends Dialog {
    public static final int NEGATIVE_BUTTON = 0;
    public static final int POSITIVE_BUTTON = 1;

    /**
     * Stays empty until a positive click stores the field's text; negative clicks and cancels do
     * not change it.
     */
    public CharSequence textValue = "";

    @Bind(R.id.textView)
    EditText textView;

    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    private HjjOrderRejectDialog(final Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        // The content view must exist before binding, or the required-view lookups fail.
        setContentView(R.layout.dialog_hjj_order_reject);
        ButterKnife.bind(this);
        // The window is sized to 90% of the screen width, truncated to an int, with the height
        // wrapping the content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        mNegativeBtn.setText(builder.negativeBtnName);
        // Dismissing after the listener fires onDismiss; onCancel is not called on this path.
        mNegativeBtn.setOnClickListener(v -> {
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            dismiss();
        });

        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            // Even empty text is passed on, since nothing here validates the field.
            textValue = textView.getText();
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            dismiss();
        });

        setCancelable(builder.cancelable);
        // Both flags must be true for outside touches to cancel, so a dialog built with cancelable
        // false stays non-cancelable.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }


    public static final class Builder {
        private final Context context;
        private CharSequence negativeBtnName = "取消";
        private CharSequence positiveBtnName = "确定";
        /**
         * No-op defaults keep the constructor's listener calls free of null checks; onDismiss and
         * onCancel may remain null.
         */
        private DialogInterface.OnClickListener onPositiveClick = (dialog, which) -> {
        };
        private DialogInterface.OnClickListener onNegativeClick = (dialog, which) -> {
        };
        private boolean cancelOnTouchOutSide = true;
        private boolean cancelable = true;
        private OnDismissListener onDismiss;
        private OnCancelListener onCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder negativeBtnName(@NonNull CharSequence negativeBtnName) {
            this.negativeBtnName = negativeBtnName;
            return this;
        }

        public Builder positiveBtnName(CharSequence positiveBtnName) {
            this.positiveBtnName = positiveBtnName;
            return this;
        }

        public Builder onPositiveClick(@NonNull DialogInterface.OnClickListener onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        public Builder onNegativeClick(@NonNull DialogInterface.OnClickListener onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public Builder cancelOnTouchOutSide(boolean cancelOnTouchOutSide) {
            this.cancelOnTouchOutSide = cancelOnTouchOutSide;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onDismiss(@NonNull OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(@NonNull OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        /**
         * A new dialog is created on each call; show builds and displays it at once.
         */
        public HjjOrderRejectDialog build() {
            return new HjjOrderRejectDialog(this);
        }

        public void show() {
            build().show();
        }
    }
}
