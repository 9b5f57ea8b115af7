/*
 * Shows a modal privacy-consent dialog whose body text has four tappable agreement titles, and
 * each title opens a web page activity. The nested Builder collects button labels, click
 * callbacks, cancel flags and listeners, and build hands the builder to the private constructor.
 * That constructor inflates the layout, binds views through ButterKnife, builds the spanned text,
 * wires both buttons and applies the cancel and dismiss settings. Each button passes its constant
 * which-value to its callback before it dismisses the dialog.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.HjjWebCommentActivity;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Resources;

public class HjjPrivacyPolicyDialog extends Dialog {

    /**
     * These are public static and non-final, so callers can change the agreement URLs and titles.
     * A change only affects dialogs built afterwards, because setLinkSpan captures the values when
     * the constructor runs.
     */
    public static String user_service_agree_url = "http://www.app-portal.example/html/agreement_model.html";

    public static String user_service_agree_title = "用户协议";

    public static String private_agree_url = "http://www.app-portal.example/html/privacy_model.html";

    public static String private_agree_title = "隐私协议";

    public static final int NEGATIVE_BUTTON = 0;
    public static final int POSITIVE_BUTTON = 1;

    private String title = "隐私协议";

    @Bind(R.id.dialog_configurable_content)
    TextView mContent;
    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    private HjjPrivacyPolicyDialog(Builder builder) {
        super(builder.context, R.style.PrivacyPolicyDialog);
        this.setContentView(R.layout.dialog_hjj_privacy_policy);
        ButterKnife.bind(this);
        // The width is 80% of SmartScale.screenWidth(), truncated to int, so 1080 gives 864; the
        // height wraps the content.
        getWindow().setLayout((int) (SmartScale.screenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The setLinkSpan offsets below depend on every character appended here. The first
        // paragraph plus its two newlines is 18 characters and the next sentence is 22, so the
        // user-agreement title starts at 40, and its 11 characters end at 51. Editing any appended
        // string shifts all four ranges.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("感谢您对供应室的一直以来的信任!\n\n");
        spannableStringBuilder.append("我们依据最新法律、法规、监管政策要求,更新了");
        spannableStringBuilder.append("《供应室用户服务协议》");
        spannableStringBuilder.append("、");
        spannableStringBuilder.append("《供应室隐私政策》");
        spannableStringBuilder.append(", 特向您进行如下说明,务必仔细阅并透彻理解相关条款内容,在确认充分理解并同意后使用供应室相关产品或服务。\n\n");
        spannableStringBuilder.append("点击同意即代表您已阅读并同意《供应室用户服务协议》、《供应室隐私政策》,如果您不同意,将可能影响使用供应室相关产品和服务。\n\n");
        spannableStringBuilder.append("我们将按法律法规要求,采取相应安全保护措施,尽力保护您的个人信息安全可控。未经您同意,我们不会从第三方获取、共享或向其提供您的信息。");

        // Character offsets of the agreement titles within the text above
        setLinkSpan(spannableStringBuilder, 40, 51, user_service_agree_url, user_service_agree_title);
        // The second pair covers the same two titles where they repeat in the third paragraph, at
        // 130 and 142, so each title can be tapped in both places.
        setLinkSpan(spannableStringBuilder, 130, 141, user_service_agree_url, user_service_agree_title);
        setLinkSpan(spannableStringBuilder, 52, 61, private_agree_url, private_agree_title);
        setLinkSpan(spannableStringBuilder, 142, 151, private_agree_url, private_agree_title);


        mContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpan
        // instances.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());

        mNegativeBtn.setText(builder.negativeBtnName);
        // The callback runs while the dialog is still showing. The dismiss that follows fires the
        // builder's onDismiss listener but not onCancel.
        mNegativeBtn.setOnClickListener(view -> {
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            HjjPrivacyPolicyDialog.this.dismiss();
        });

        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(view -> {
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            HjjPrivacyPolicyDialog.this.dismiss();
        });
        setTitle(title);
        setCancelable(builder.cancelable);
        // Touch-outside cancelling is only on when the dialog is cancelable at all, so
        // cancelable(false) overrides cancelOnTouchOutSide(true).
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    /**
     * Opens HjjWebCommentActivity with the page address under "extra_url" and the title under
     * "DEFAULT_TITLE". It is static, so it can be called without a dialog instance.
     */
    public static void startAgreeWebView(Context context, String url, String title) {
        context.startActivity(
                new Intent(
                        context,
                        HjjWebCommentActivity.class)
                        .putExtra("extra_url", url)
                        .putExtra("DEFAULT_TITLE", title)
        );
    }

    /**
     * Puts a click span and a colour span on the same [start, end) range; SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge out of the span. A tap opens the agreement page through
     * the dialog's context.
     */
    private void setLinkSpan(SpannableStringBuilder spannableStringBuilder,
                             int start,
                             int end,
                             String url,
                             String title) {
        ClickableSpan serviceAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startAgreeWebView(getContext(), url, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan serviceAgreementForegroundColorSpan = new ForegroundColorSpan(Resources.color(R.color.text_selected));
        spannableStringBuilder.setSpan(serviceAgreementClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(serviceAgreementForegroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Each setter returns the builder for chaining. The click callbacks default to empty lambdas,
     * so the button handlers can call them without null checks; the cancel and dismiss listeners
     * stay null until they are set.
     */
    public static final class Builder {

        private final Context context;
        private DialogInterface.OnCancelListener onCancel;
        private DialogInterface.OnDismissListener onDismiss;
        private CharSequence negativeBtnName = "取消";
        private CharSequence positiveBtnName = "确定";
        private CharSequence message = "";
        private DialogInterface.OnClickListener onPositiveClick = (di, i) -> {
        };
        private DialogInterface.OnClickListener onNegativeClick = (di, i) -> {
        };
        private boolean cancelOnTouchOutSide = true;
        private boolean cancelable = true;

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

        public Builder message(@NonNull CharSequence message) {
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

        public Builder onDismiss(@NonNull DialogInterface.OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder onCancel(@NonNull DialogInterface.OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public HjjPrivacyPolicyDialog build() {
            return new HjjPrivacyPolicyDialog(this);
        }

        /**
         * Returns nothing, so a caller that must dismiss the dialog later should call build() and
         * show the result itself.
         */
        public void show() {
            build().show();
        }
    }
}
