/*
 * Shows a dialog that asks for a revert reason and passes the typed text to a callback. The
 * Builder gathers labels, hint, validation toast, callback and cancel settings, and build passes
 * it to the private constructor, which inflates the layout, binds views and wires both buttons.
 * Confirm goes ahead only when the reason is non-empty; cancel just dismisses.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Toasts;

import rx.functions.Action1;

public class NeedRevertDialog extends Dialog {

    @Bind(R.id.dialog_need_revert)
    EditText mReason;
    @Bind(R.id.dialog_need_revert_confirm_btn)
    Button mDialogConfirmBtn;
    @Bind(R.id.dialog_need_revert_cancel_btn)
    Button mDialogCancelBtn;

    private NeedRevertDialog(Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        this.setContentView(R.layout.dialog_need_revert);
        ButterKnife.bind(this);
        // The width is 90% of SmartScale.screenWidth(), so 1080 gives 972.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogConfirmBtn.setText(builder.confirmBtnName);
        // With the one-argument Builder constructor, cancelBtnName is null, so the cancel button
        // keeps the text from the layout.
        if (builder.cancelBtnName != null) mDialogCancelBtn.setText(builder.cancelBtnName);
        mReason.setHint(builder.hintMsg);
        mDialogConfirmBtn.setOnClickListener(view -> {
            // On an empty reason, as judged by AlgorithmicUtils.isEmpty, the dialog shows toastMsg
            // and stays open, so the callback never receives such text.
            if (AlgorithmicUtils.isEmpty(mReason.getText().toString())) {
                Toasts.show(getContext(), builder.toastMsg);
                return;
            }
            builder.onConfirmClickListener.call(mReason.getText().toString());
            // With autoDismiss(false), the dialog stays up after a valid confirm, and the caller
            // must dismiss it, for example through the dialog returned by Builder.show().
            if (builder.autoDismiss) this.dismiss();
        });
        // This calls dismiss rather than cancel, so the button fires the onDismiss listener but
        // not onCancel.
        mDialogCancelBtn.setOnClickListener(view -> this.dismiss());
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    public static final class Builder {

        private final Context context;
        /**
         * The no-op default lets confirm run before any callback is set.
         */
        private Action1<String> onConfirmClickListener = s -> {
        };
        private boolean autoDismiss = true;
        private CharSequence confirmBtnName = "确定";
        private CharSequence cancelBtnName;
        private CharSequence hintMsg = "请输入撤销的原因";
        private CharSequence toastMsg = "请填写撤销原因";
        private boolean cancelOnTouchOutSide = true;
        private boolean cancelable = true;
        private OnCancelListener onCancel;
        private OnDismissListener onDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets both labels at once; a null cancel label keeps the layout's text.
         */
        public Builder(Context context, CharSequence cancelBtnName, CharSequence confirmBtnName) {
            this.context = context;
            this.cancelBtnName = cancelBtnName;
            this.confirmBtnName = confirmBtnName;
        }

        public Builder onConfirmClickListener(Action1<String> onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder autoDismiss(boolean autoDimiss) {
            this.autoDismiss = autoDimiss;
            return this;
        }

        public Builder confirmBtnName(CharSequence confirmBtnName) {
            this.confirmBtnName = confirmBtnName;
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

        public Builder onDismiss(OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public Builder hintMsg(CharSequence hintMsg) {
            this.hintMsg = hintMsg;
            return this;
        }

        public Builder toastMsg(CharSequence toastMsg) {
            this.toastMsg = toastMsg;
            return this;
        }

        public NeedRevertDialog build() {
            return new NeedRevertDialog(this);
        }

        /**
         * Returns the shown dialog so the caller can dismiss it, which is needed when autoDismiss
         * is false.
         */
        public NeedRevertDialog show() {
            NeedRevertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
