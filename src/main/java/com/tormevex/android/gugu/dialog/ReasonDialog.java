/*
 * Shows a dialog that asks the user to pick one reason from a list supplied by the caller, or to
 * type their own after checking otherCb, and then passes the chosen text to a callback. The
 * constructor adds one ReasonSelectorView per reason string to reasonContainer, gathers their
 * checkboxes plus otherCb into a RadioConstraint, and checks the first entry. The positive button
 * reads the reason from either the text field or the checked selector, stores it in reason, hands
 * it to onConfirmClickListener and dismisses. Builder holds every setting and callback.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.RadioConstraint;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.tormevex.android.gugu.widget.ReasonSelectorView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReasonDialog extends Dialog {
    public static final int POSITIVE_BUTTON = 1;
    @Bind(R.id.dialog_reason_positive_btn)
    Button mPositiveBtn;
    @Bind(R.id.dialog_reason_container)
    LinearLayout reasonContainer;
    @Bind(R.id.dialog_reason_other_cb)
    CheckBox otherCb;
    @Bind(R.id.dialog_reason_other_container)
    EditText otherReasonContainer;
    @Bind(R.id.dialog_reason_title)
    TextView title;
    @Bind(R.id.dialog_reason_close_btn)
    Button closeBtn;
    /**
     * Holds the reason read on the latest confirm press; it starts empty and keeps its old value
     * if nothing overwrites it.
     */
    String reason = "";
    private RadioConstraint<CheckBox> radioConstraint;

    private ReasonDialog(Builder builder) {
        super(builder.context, R.style.NotifyDialog);
        getWindow().setBackgroundDrawableResource(R.color.bg_trans);
        setContentView(R.layout.dialog_reason);
        ButterKnife.bind(this);
        Window window = getWindow();
        // The width is 90% of the screen, truncated: a screen width of 1080 gives 972, while the
        // height wraps the content.
        window.setLayout((int) (SmartScale.screenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        List<CheckBox> checkBoxes = new ArrayList<>();
        // Selectors are added in list order, and each checkbox is collected so the constraint
        // below treats every option as one group.
        for (String reason : builder.reasons) {
            ReasonSelectorView selector = new ReasonSelectorView(getContext());
            selector.setReason(reason);
            checkBoxes.add(selector.getCheckBox());
            reasonContainer.addView(selector);
        }
        // otherCb is added last, after all the list entries.
        checkBoxes.add(otherCb);
        // When the constraint reports box v, the text field is shown only if v is otherCb and
        // hidden for any list entry.
        radioConstraint = new RadioConstraint<>(checkBoxes, (v, w) -> {
            if (v.getId() == R.id.dialog_reason_other_cb) {
                otherReasonContainer.setVisibility(View.VISIBLE);
            } else {
                otherReasonContainer.setVisibility(View.GONE);
            }
        });
        // Requires a non-empty reason list, because with no selectors getChildAt(0) returns null
        // and this call fails.
        radioConstraint.check(((ReasonSelectorView) reasonContainer.getChildAt(0)).getCheckBox());
        title.setText(builder.titleLab);
        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            // onPositiveClick runs on every press, before the reason is read, so it also runs when
            // the empty-text check below keeps the dialog open.
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            if (otherCb.isChecked()) {
                reason = otherReasonContainer.getText().toString();
                // For example, with otherCb checked and the field empty, a toast is shown and the
                // handler returns before onConfirmClickListener or dismiss.
                if (AlgorithmicUtils.isEmpty(reason)) {
                    Toasts.show(getContext(), "请填写原因");
                    // keep the dialog open until a reason is entered
                    return;
                }
            } else {
                // Walks reasonContainer, and each ReasonSelectorView that reports checked writes
                // its reason. A later match overwrites an earlier one, and with no match reason
                // keeps its previous value.
                new ViewTree(reasonContainer)
                        .foreach(vv -> {
                            reason = ((ReasonSelectorView) vv).getReason();
                        }, vv -> vv instanceof ReasonSelectorView && ((ReasonSelectorView) vv).isChecked());

            }
            builder.onConfirmClickListener.call(reason);
            dismiss();
        });

        // Closing dismisses without calling either callback, though the onDismiss listener set
        // below still fires.
        closeBtn.setOnClickListener(v -> {
            dismiss();
        });


        setCancelable(builder.cancelable);
        // Cancelling by a touch outside needs both flags, so cancelable(false) turns it off even
        // when cancelOnTouchOutSide is true.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);

    }

    /**
     * builder
     */
    public static final class Builder {
        private final Context context;
        private Action1<String> onConfirmClickListener;
        private CharSequence positiveBtnName;
        private CharSequence message;
        private CharSequence titleLab;
        private List<String> reasons;
        private OnClickListener onPositiveClick;
        private OnClickListener onNegativeClick;
        private boolean cancelOnTouchOutSide;
        private boolean cancelable;
        private OnCancelListener onCancel;
        private OnDismissListener onDismiss;

        /**
         * reasons starts empty, so reasonList must be given a non-empty list before build. The
         * callbacks default to no-ops so the confirm handler never calls null.
         */
        public Builder(Context context) {
            onConfirmClickListener = s -> {
            };
            positiveBtnName = "确定";
            reasons = new ArrayList<>();
            message = "";
            titleLab = "选择原因";
            onPositiveClick = (d, w) -> {
            };
            onNegativeClick = (d, w) -> {
            };
            cancelOnTouchOutSide = true;
            cancelable = true;
            this.context = context;
        }

        public Builder onConfirmClickListener(Action1<String> onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder positiveBtnName(CharSequence positiveBtnName) {
            this.positiveBtnName = positiveBtnName;
            return this;
        }

        /**
         * The list is stored as given, so changes made to it before build change which selectors
         * appear.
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

        public Builder onPositiveClick(@NonNull OnClickListener listener) {
            this.onPositiveClick = listener;
            return this;
        }

        public Builder onNegativeClick(@NonNull OnClickListener listener) {
            this.onNegativeClick = listener;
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

        public Builder onDismiss(@NonNull OnDismissListener dismissListener) {
            this.onDismiss = dismissListener;
            return this;
        }

        public Builder onCancel(@NonNull OnCancelListener cancelListener) {
            this.onCancel = cancelListener;
            return this;
        }

        /**
         * Each call creates a new dialog with fresh selectors; show() builds and shows it without
         * returning the instance.
         */
        public ReasonDialog build() {
            return new ReasonDialog(this);
        }

        public void show() {
            build().show();
        }
    }


}
