/*
 * Shows a low-balance warning dialog whose recharge button opens the payment screen with a fixed
 * amount of 10 and then closes. The nested Builder collects the context, cancel flags, listeners
 * and a reason list. build() passes the Builder to the private constructor, which inflates the
 * layout, binds the views through ButterKnife and applies those settings, and show() builds and
 * displays in one call. The dialog reads the Builder only during construction, so changes made to
 * a Builder after build() do not reach that dialog.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.PayActivity;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.widget.ReasonSelectorView;

import java.util.ArrayList;
import java.util.List;

public class AmountShortDialog extends Dialog {

    @Bind(R.id.dialog_amount_short_recharge)
    Button mPositiveBtn;
    @Bind(R.id.dialog_reason_close_btn)
    Button closeBtn;
    @Bind(R.id.dialog_amount_warring)
    TextView warringTxt;

    private AmountShortDialog(final Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        getWindow().setBackgroundDrawableResource(R.color.bg_trans);
        setContentView(R.layout.dialog_amount_short);
        // Binding must follow setContentView, since the view lookups search the layout it
        // inflates.
        ButterKnife.bind(this);
        // Width is 90 percent of the screen width reported by SmartScale, truncated to whole
        // pixels, e.g. 1080 gives 972; height wraps the content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        List<CheckBox> checks = new ArrayList<>();
        // One ReasonSelectorView is created per reason string; with the Builder's default empty
        // list the loop does nothing, while a null list given to reasonList would throw here.
        for (String reason : builder.reasons) {
            ReasonSelectorView view = new ReasonSelectorView(getContext());
            view.setReason(reason);
            checks.add(view.getCheckBox());
        }
        // The warning is built as spans: a plain prefix, the amount styled by Font with the
        // text_red color, then a plain suffix asking the user to recharge.
        warringTxt.setText(new SpannableStringBuilder("您的可用余额不足")
                .append(new Font("10元").color(Resources.color(R.color.text_red)))
                .append("，请及时充值以顺利抢单"));
        mPositiveBtn.setOnClickListener(v -> {
            // The amount passed matches the 10 shown in the warning, and dismiss follows the start
            // call so the dialog closes once the payment screen is requested.
            PayActivity.start(getContext(), Double.valueOf(10d));
            dismiss();
        });
        closeBtn.setOnClickListener(v -> dismiss());
        setCancelable(builder.cancelable);
        // Touch-outside cancel is enabled only when the dialog is cancelable at all, e.g.
        // cancelable(false) with cancelOnTouchOutSide(true) yields false.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence message;
        private boolean cancelOnTouchOutSide;
        private boolean cancelable;
        private DialogInterface.OnDismissListener onDismiss;
        private DialogInterface.OnCancelListener onCancel;
        private CharSequence titleLab;
        private CharSequence positiveBtnName;
        private DialogInterface.OnClickListener onPositiveClick;
        private DialogInterface.OnClickListener onNegativeClick;
        private List<String> reasons;
        private rx.functions.Action1<String> onConfirmClickListener;

        /**
         * Defaults are no-op click and confirm handlers, an empty reason list and both cancel
         * flags true, so build() works with only a context.
         */
        public Builder(Context context) {
            this.onConfirmClickListener = reason -> {
            };
            this.positiveBtnName = "确定";
            this.message = "";
            this.titleLab = "选择原因";
            this.reasons = new ArrayList<>();
            this.onPositiveClick = (dialogInterface, which) -> {
            };
            this.onNegativeClick = (dialogInterface, which) -> {
            };
            this.cancelOnTouchOutSide = true;
            this.cancelable = true;
            this.context = context;
        }

        public Builder onConfirmClickListener(rx.functions.Action1<String> onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder positiveBtnName(CharSequence positiveBtnName) {
            this.positiveBtnName = positiveBtnName;
            return this;
        }

        /**
         * The list is stored by reference and iterated when the dialog is built, so it must not be
         * null.
         */
        public Builder reasonList(List<String> reasons) {
            this.reasons = reasons;
            return this;
        }

        public Builder message(@NonNull CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder titleLab(@NonNull CharSequence titleLab) {
            this.titleLab = titleLab;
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

        public Builder onDismiss(@NonNull DialogInterface.OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(@NonNull DialogInterface.OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public AmountShortDialog build() {
            return new AmountShortDialog(this);
        }

        /**
         * Each call builds a new dialog, so calling show() twice displays two dialogs.
         */
        public void show() {
            build().show();
        }
    }
}
