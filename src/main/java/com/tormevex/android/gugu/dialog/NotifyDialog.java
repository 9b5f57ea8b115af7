/*
 * Shows a one-button message dialog. The Builder collects message, label, callback and cancel
 * settings, and build runs the private constructor, which inflates the layout, binds views and
 * wires the confirm button. Builder.show can also start a countdown that dismisses the dialog
 * after a fixed delay; build alone never starts it.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

public class NotifyDialog extends Dialog {

    @Bind(R.id.dialog_notify_message)
    TextView mDialogNotifyMessage;
    @Bind(R.id.dialog_notify_confirm_btn)
    Button mDialogNotifyConfirmBtn;

    private NotifyDialog(Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        this.setContentView(R.layout.dialog_notify);
        ButterKnife.bind(this);
        // The width is 90% of SmartScale.screenWidth(), so 1080 gives 972; the height wraps the
        // content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogNotifyMessage.setText(builder.message);
        mDialogNotifyConfirmBtn.setText(builder.confirmBtnName);
        mDialogNotifyConfirmBtn.setOnClickListener(view -> {
            // The which argument is always 0 here, and the callback runs before any dismiss.
            builder.onConfirmClickListener.onClick(NotifyDialog.this, 0);
            // The Builder constructor sets autoDismiss to true, so the dialog closes after confirm
            // unless autoDismiss(false) is called.
            if (builder.autoDismiss) this.dismiss();
        });

        setCancelable(builder.cancelable);
        // Touch-outside cancelling also requires cancelable to be true.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    public static final class Builder {

        private final Context context;
        /**
         * The no-op default lets the confirm button work before any callback is set.
         */
        private DialogInterface.OnClickListener onConfirmClickListener = (di, i) -> {
        };
        private boolean autoDismiss;
        private CharSequence confirmBtnName = "确定";
        private CharSequence message = "";
        private boolean cancelOnTouchOutSide = true;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener onCancel;
        private DialogInterface.OnDismissListener onDismiss;
        /**
         * Only show() reads this; when it is true, a timer dismisses the dialog.
         */
        private boolean autoDismissAfterMillls;  // 是否定时取消
        /**
         * The constructor sets this to 3000, and no Builder setter changes it, so the timed
         * dismiss fires 3 seconds after show.
         */
        private int autoDismissMillls;          // 定时 毫秒

        public Builder(Context context) {
            this.context = context;
            this.autoDismissMillls = 3000;
            this.autoDismissAfterMillls = false;
            this.autoDismiss = true;
        }

        public Builder onConfirmClickListener(DialogInterface.OnClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder autoDismiss(boolean autoDimiss) {
            this.autoDismiss = autoDimiss;
            return this;
        }

        public Builder setAutoDismissAfterMillls(boolean autoDismissAfterMillls) {
            this.autoDismissAfterMillls = autoDismissAfterMillls;
            return this;
        }

        public Builder confirmBtnName(CharSequence confirmBtnName) {
            this.confirmBtnName = confirmBtnName;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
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

        public Builder onDismiss(DialogInterface.OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(DialogInterface.OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public NotifyDialog build() {
            return new NotifyDialog(this);
        }

        public NotifyDialog show() {
            NotifyDialog dialog = build();
            dialog.show();
            if (autoDismissAfterMillls) {
                // The timer ticks every 1000 ms; onTick does nothing, and onFinish dismisses after
                // 3000 ms. It calls dismiss directly, so onDismiss fires but onCancel does not.
                new CountDownTimer(autoDismissMillls, 1000) {   // 延时消失
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                }.start();
            }
            // Returning the dialog lets the caller dismiss it before the timer does, or when
            // autoDismiss is false.
            return dialog;
        }
    }
}
