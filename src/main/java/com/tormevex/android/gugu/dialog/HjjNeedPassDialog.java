/*
 * Shows the dialog_hjj_need_pass layout as a dialog with two buttons whose labels and handlers
 * come from the Builder; unlike ConfirmDialog it sets no message text. Each button calls its
 * handler with POSITIVE_BUTTON or NEGATIVE_BUTTON and then dismisses. build() passes the Builder
 * to the private constructor, which binds the views and applies the labels, cancel flags and
 * listeners, and show() builds and displays at once.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

public class HjjNeedPassDialog extends Dialog {

    /**
     * These are passed as the which argument so a shared handler can tell the two buttons apart.
     */
    public static final int POSITIVE_BUTTON = 1;
    public static final int NEGATIVE_BUTTON = 0;

    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    private HjjNeedPassDialog(final Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        setContentView(R.layout.dialog_hjj_need_pass);
        // Binding follows setContentView because the lookups search the inflated layout.
        ButterKnife.bind(this);
        // Width is 90 percent of the SmartScale screen width, truncated, e.g. 1080 gives 972
        // pixels; height wraps the content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        mNegativeBtn.setText(builder.negativeBtnName);
        mNegativeBtn.setOnClickListener(v -> {
            // The handler is read from the Builder at click time and runs before dismiss, so the
            // dismiss listener fires after it.
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            dismiss();
        });
        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            dismiss();
        });
        setCancelable(builder.cancelable);
        // A cancelable value of false turns off outside-touch cancel regardless of
        // cancelOnTouchOutSide.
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

        private boolean cancelOnTouchOutSide;
        private boolean cancelable;
        private DialogInterface.OnDismissListener onDismiss;
        private DialogInterface.OnCancelListener onCancel;

        /**
         * Because the defaults are no-op handlers and cancelable true, a Builder given only a
         * context already yields a working dialog.
         */
        public Builder(Context context) {
            this.negativeBtnName = "取消";
            this.positiveBtnName = "确定";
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

        public HjjNeedPassDialog build() {
            return new HjjNeedPassDialog(this);
        }

        /**
         * Every call builds and shows a new dialog instance.
         */
        public void show(){
            build().show();
        }
    }
}
