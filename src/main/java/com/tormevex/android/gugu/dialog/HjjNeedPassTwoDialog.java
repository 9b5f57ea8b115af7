/*
 * Shows a dialog that collects a start date, an end date and a choice between two radio options,
 * then hands them to the caller. Builder gathers button labels, click listeners and cancel
 * settings. Its build runs the private constructor, which inflates the layout, binds the views,
 * sizes the window and wires every listener. Tapping a date field opens a date picker that writes
 * a year-month-day text into that field. The positive button checks both dates, stores the results
 * in public fields, and only then calls the positive listener and dismisses, so the listener reads
 * the values from the dialog it receives.
 */
package com.tormevex.android.gugu.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Toasts;

import java.util.Calendar;

public class HjjNeedPassTwoDialog extends Dialog {
    public static final int NEGATIVE_BUTTON = 0;
    public static final int POSITIVE_BUTTON = 1;

    /**
     * Set on a positive click from the checked radio button: "1" for mylx_wm and "2" for mylx_gn.
     * With neither checked it keeps its previous value, which is null until first set.
     */
    public String mylxValue;
    /**
     * Both date values are assigned only when both fields are non-empty, just before the positive
     * listener runs.
     */
    public CharSequence startDateValue;
    public CharSequence endDateValue;

    @Bind(R.id.startDate)
    EditText startDate;
    @Bind(R.id.endDate)
    EditText endDate;
    @Bind(R.id.mylx_container)
    RadioGroup mylx_container;

    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    private HjjNeedPassTwoDialog(final Builder builder) {
        // setContentView must come before ButterKnife.bind, because binding looks up the views in
        // the inflated layout.
        super(builder.context, R.style.NotifyDialog);
        setContentView(R.layout.dialog_hjj_need_pass_two);
        ButterKnife.bind(this);
        // The width is 90% of the screen width from SmartScale, truncated by the int cast; for
        // example 1080 gives 972. The height wraps the content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        mNegativeBtn.setText(builder.negativeBtnName);
        // The negative listener runs first and dismiss then fires any onDismiss listener. The
        // cancel listener is not called here, because Dialog calls it only when the dialog is
        // cancelled.
        mNegativeBtn.setOnClickListener(v -> {
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            dismiss();
        });

        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            // Runs on every positive tap, even one that then fails the date checks, so mylxValue
            // can change while the dialog stays open.
            switch(mylx_container.getCheckedRadioButtonId()){
                case R.id.mylx_wm:
                    mylxValue = "1";
                    break;
                case R.id.mylx_gn:
                    mylxValue = "2";
                    break;
                default:
                    break;
            }
            // An empty date shows a toast and leaves the dialog open without calling the listener.
            // The start date is checked first, so when both are empty only the start message
            // appears.
            if (startDate.getText() == null || "".equals(startDate.getText().toString())) {
                Toasts.show(getContext(), "请选择竞价开始时间");
            } else if (endDate.getText() == null || "".equals(endDate.getText().toString())) {
                Toasts.show(getContext(), "请选择竞价结束时间");
            } else {
                // The values are stored before the listener runs so it can read them from the
                // dialog passed as its first argument.
                startDateValue = startDate.getText();
                endDateValue = endDate.getText();
                builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
                dismiss();
            }
        });

        setCancelable(builder.cancelable);
        // Touching outside cancels only when both flags are true. In Android, setting this to true
        // also makes a Dialog cancelable, so a non-cancelable dialog would be turned cancelable
        // without the combined check.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);

        // dates are only chosen through the picker, never typed
        startDate.setInputType(EditorInfo.TYPE_NULL);
        endDate.setInputType(EditorInfo.TYPE_NULL);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at today's date. Calendar.MONTH is zero-based, which matches
                // the month that DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String y,m,d,date;
                        y = String.valueOf(year);
                        // monthOfYear is zero-based, so it is incremented, and values 0 to 8
                        // (months 1 to 9) get a leading zero. For example, 0 gives "01" and 10
                        // gives "11".
                        if (monthOfYear < 9) {
                            m="0"+(monthOfYear + 1);
                        } else {
                            m=String.valueOf((monthOfYear + 1));
                        }
                        // Days 1 to 9 get a leading zero, so 5 becomes "05" and the text always
                        // has a two-digit month and day.
                        if (dayOfMonth <= 9) {
                            d="0"+dayOfMonth;
                        } else {
                            d=String.valueOf(dayOfMonth);
                        }
                        date=y+"-"+m+"-"+d;
                        startDate.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens at today's date whatever the start field holds; the formatting matches the
                // start picker but the result goes into endDate.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String y,m,d,date;
                        y = String.valueOf(year);
                        if (monthOfYear < 9) {
                            m="0"+(monthOfYear + 1);
                        } else {
                            m=String.valueOf((monthOfYear + 1));
                        }
                        if (dayOfMonth <= 9) {
                            d="0"+dayOfMonth;
                        } else {
                            d=String.valueOf(dayOfMonth);
                        }
                        date=y+"-"+m+"-"+d;
                        endDate.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }


    /**
     * The click listeners default to no-ops so the constructor can call them without null checks.
     * onDismiss and onCancel stay null unless set, and the Dialog setters accept null.
     */
    public static final class Builder {
        private final Context context;
        private CharSequence negativeBtnName = "取消";
        private CharSequence positiveBtnName = "确定";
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
         * Each call creates a new dialog with the current settings. show builds and displays one
         * in a single step, so the caller reaches that dialog only through the listeners.
         */
        public HjjNeedPassTwoDialog build() {
            return new HjjNeedPassTwoDialog(this);
        }

        public void show() {
            build().show();
        }
    }
}
