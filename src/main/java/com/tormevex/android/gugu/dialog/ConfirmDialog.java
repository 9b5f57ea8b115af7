/*
 * Shows a two-button confirmation dialog with a message. Each button first calls the handler the
 * caller gave the Builder, with POSITIVE_BUTTON or NEGATIVE_BUTTON as the which argument, and then
 * dismisses. The Builder holds labels, message, handlers, cancel flags and listeners. build()
 * hands it to the private constructor, which inflates the layout, binds the views and applies each
 * setting, and show() builds and displays in one step. The click lambdas keep a reference to the
 * Builder, so the handlers are read at click time.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

public class ConfirmDialog extends Dialog {

    /**
     * These are the values passed as the which argument to the click handlers, letting one shared
     * handler tell the buttons apart.
     */
    public static final int POSITIVE_BUTTON = 1;
    public static final int NEGATIVE_BUTTON = 0;

    @Bind(R.id.dialog_configurable_content)
    TextView mContent;
    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    private ConfirmDialog(final Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        setContentView(R.layout.dialog_confirm);
        // Binding must come after setContentView so the lookups find the layout's views.
        ButterKnife.bind(this);
        // Width is 90 percent of the SmartScale screen width, truncated, e.g. 720 becomes 648
        // pixels.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        mContent.setText(builder.message);
        mNegativeBtn.setText(builder.negativeBtnName);
        mNegativeBtn.setOnClickListener(v -> {
            // The handler runs before dismiss, so it still sees the dialog showing and the dismiss
            // listener fires after it.
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            dismiss();
        });
        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            dismiss();
        });
        setCancelable(builder.cancelable);
        // Outside touches cancel only when cancelable is also true.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence negativeBtnName;
        private CharSequence positiveBtnName;
        private DialogInterface.OnClickListener onPositiveClick;
        private DialogInterface.OnClickListener onNegativeClick;
        private CharSequence message;

        private boolean cancelOnTouchOutSide;
        private boolean cancelable;
        private DialogInterface.OnDismissListener onDismiss;
        private DialogInterface.OnCancelListener onCancel;

        /**
         * Defaults are cancel and confirm labels, an empty message, no-op handlers and both cancel
         * flags true.
         */
        public Builder(Context context) {
            this.negativeBtnName = "取消";
            this.positiveBtnName = "确定";
            this.message = "";
            this.onPositiveClick = (dialogInterface, which) -> {
            };
            this.onNegativeClick = (dialogInterface, which) -> {
            };
            this.cancelOnTouchOutSide = true;
            this.cancelable = true;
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

        public Builder message(@NonNull  CharSequence message){
            this.message = message;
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

        public Builder onDismiss(@NonNull DialogInterface.OnDismissListener onDismiss){
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(@NonNull DialogInterface.OnCancelListener onCancel){
            this.onCancel = onCancel;
            return this;
        }

        /**
         * The returned dialog is not yet shown; call show() on it or use Builder.show().
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        /**
         * Builds a fresh dialog on each call.
         */
        public void show(){
            build().show();
        }
    }
}
