/*
 * Shows a modal notice about the user service agreement and the privacy policy, whose body text
 * has four clickable ranges that open an in-app web page. The private constructor is reached only
 * through Builder.build or Builder.show. It inflates the layout, binds the views, builds the
 * linked text through setLinkSpan, and copies the Builder's labels, listeners and cancel flags
 * onto the dialog. Each link span calls startAgreeWebView with a URL and a title taken from the
 * public static fields. Both buttons run their Builder callback first and then dismiss the dialog.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.WebCommentActivity;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Resources;

public class PrivacyPolicyDialog extends Dialog {
    /**
     * 负面按钮
     */
    public static final int NEGATIVE_BUTTON = 0;
    /**
     * 正面按钮
     */
    public static final int POSITIVE_BUTTON = 1;
    /**
     * Set by ButterKnife.bind in the constructor; null before that call and after unbind.
     */
    @Bind(R.id.dialog_configurable_content)
    TextView mContent;
    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;
    /**
     * These are static and non-final, so a new value changes the links of dialogs built
     * afterwards. A dialog that already exists keeps the URL and title that setLinkSpan captured
     * when it was built.
     */
    public static String user_service_agree_url = "http://www.app.example/html/agreement_model.html";
    public static String private_agree_url = "http://www.app.example/html/privacy_model.html";
    public static String user_service_agree_title = "用户协议";
    public static String private_agree_title = "隐私协议";
    /**
     * Used only for setTitle; the web page titles come from the static fields above.
     */
    private String title = "隐私协议";

    private PrivacyPolicyDialog(Builder builder) {
        super(builder.context, R.style.PrivacyPolicyDialog);
        setContentView(R.layout.dialog_privacy_policy);
        // Binding has to come after setContentView, because the ids are looked up in the content
        // view just set, and the fields are used right below.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The width is 80% of the screen, truncated to an int: a screen width of 1080 gives 864,
        // while the height wraps the content.
        window.setLayout((int) (SmartScale.screenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("感谢您对供应室的一直以来的信任!\n\n");
        builder1.append("我们依据最新法律、法规、监管政策要求,更新了");
        builder1.append("《供应室用户服务协议》");
        builder1.append("、");
        builder1.append("《供应室隐私政策》");
        builder1.append(", 特向您进行如下说明,务必仔细阅并透彻理解相关条款内容,在确认充分理解并同意后使用供应室相关产品或服务。\n\n");
        builder1.append("点击同意即代表您已阅读并同意《供应室用户服务协议》、《供应室隐私政策》,如果您不同意,将可能影响使用供应室相关产品和服务。\n\n");
        builder1.append("我们将按法律法规要求,采取相应安全保护措施,尽力保护您的个人信息安全可控。未经您同意,我们不会从第三方获取、共享或向其提供您的信息。");
        // The begin and end values are fixed character offsets into the text appended above, with
        // end exclusive, so editing any appended string shifts which characters become links. Each
        // document gets two ranges.
        setLinkSpan(builder1, 40, 51, user_service_agree_url, user_service_agree_title);
        setLinkSpan(builder1, 130, 141, user_service_agree_url, user_service_agree_title);
        setLinkSpan(builder1, 52, 61, private_agree_url, private_agree_title);
        setLinkSpan(builder1, 142, 151, private_agree_url, private_agree_title);
        mContent.setText(builder1);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // links would not respond.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mNegativeBtn.setText(builder.negativeBtnName);
        // The callback runs before dismiss, so it still sees the dialog showing; dismiss then
        // triggers the onDismiss listener set below.
        mNegativeBtn.setOnClickListener(v -> {
            builder.onNegativeClick.onClick(this, NEGATIVE_BUTTON);
            dismiss();
        });
        mPositiveBtn.setText(builder.positiveBtnName);
        mPositiveBtn.setOnClickListener(v -> {
            builder.onPositiveClick.onClick(this, POSITIVE_BUTTON);
            dismiss();
        });

        setTitle(title);
        setCancelable(builder.cancelable);
        // Cancelling by a touch outside needs both flags, so cancelable(false) turns it off even
        // when cancelOnTouchOutSide is true.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutSide);
        // Both listeners are null unless set on the Builder, which leaves no cancel or dismiss
        // listener installed.
        setOnCancelListener(builder.onCancel);
        setOnDismissListener(builder.onDismiss);
    }

    /**
     * Starts WebCommentActivity with the URL under "extra_url" and the title under
     * "DEFAULT_TITLE". It is static so it can be called without a dialog instance.
     */
    public static void startAgreeWebView(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebCommentActivity.class)
                .putExtra("extra_url", url)
                .putExtra("DEFAULT_TITLE", title));
    }

    /**
     * Puts two spans over [begin, end): a ClickableSpan that opens the page and a
     * ForegroundColorSpan in R.color.text_selected. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
     * later at either edge out of the range.
     */
    private void setLinkSpan(SpannableStringBuilder spannable, int begin, int end, String url, String title) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startAgreeWebView(getContext(), url, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the paint's link color but turns off the underline that ClickableSpan
                // draws by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Resources.color(R.color.text_selected));
        spannable.setSpan(clickableSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * builder
     */
    public static final class Builder {
        private final Context context;
        private CharSequence negativeBtnName;
        private CharSequence positiveBtnName;
        private CharSequence message;
        private OnClickListener onPositiveClick;
        private OnClickListener onNegativeClick;
        private boolean cancelOnTouchOutSide;
        private boolean cancelable;
        private OnCancelListener onCancel;
        private OnDismissListener onDismiss;

        /**
         * Defaults are the cancel and confirm labels, no-op click callbacks so the button handlers
         * always have something to call, and both cancel flags set to true.
         */
        public Builder(Context context) {
            negativeBtnName = "取消";
            positiveBtnName = "确定";
            message = "";
            onPositiveClick = (d, w) -> {
            };
            onNegativeClick = (d, w) -> {
            };
            cancelOnTouchOutSide = true;
            cancelable = true;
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
         * Each call creates a new dialog. show() builds and shows in one step without returning
         * the instance, so the caller cannot dismiss it later.
         */
        public PrivacyPolicyDialog build() {
            return new PrivacyPolicyDialog(this);
        }

        public void show() {
            build().show();
        }
    }


}
