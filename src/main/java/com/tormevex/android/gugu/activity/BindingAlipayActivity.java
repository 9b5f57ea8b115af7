/*
 * Lets the user bind a payment account by entering the account, a phone number filled in from
 * cached user info, and a six-character verification code. getValidCode checks the phone field,
 * starts a 60-second MyCountDownTimer that keeps the code button disabled and shows the remaining
 * seconds, and asks the server to send a code. submit validates the three fields, shows the
 * progress bar, and calls bindingAlipay; only a Success reply closes the screen. onDestroy cancels
 * any running timer, so its callbacks stop updating validCodeBtn once the activity is gone.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

/**
 * 绑定支付宝账号
 */
public class BindingAlipayActivity extends BaseActivity {

    @Bind(R.id.at_binding_alipay_account_et)
    EditText accountEt;

    @Bind(R.id.at_binding_alipay_phone_et)
    EditText phoneEt;

    @Bind(R.id.at_binding_alipay_valid_code_btn)
    Button validCodeBtn;

    @Bind(R.id.at_binding_alipay_valid_code_et)
    EditText validCodeEt;

    @Bind(R.id.at_binding_alipay_submit)
    Button submitBtn;

    @Bind(R.id.at_binding_alipay_progress)
    ProgressBar progressBar;

    private MyCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_alipay);
        ButterKnife.bind(this);
        // If getUserInfo or getMember returns null, this line throws and onCreate fails.
        phoneEt.setText(UserInfoBo.getUserInfo().getMember().getCellphone());
    }

    @Override
    protected void onDestroy() {
        // The timer is only created on the first tap of the code button, so it is null if the user
        // never asked for a code.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 获取验证码
    @OnClick(R.id.at_binding_alipay_valid_code_btn)
    public void getValidCode(View view){
        if(AlgorithmicUtils.isEmpty(phoneEt.getText().toString())){
            Toasts.show(this,"手机号码为空");
            return;
        }
        // The button is disabled straight after starting the timer, so no second timer can be
        // started until onFinish enables the button again.
        countDownTimer = new MyCountDownTimer(60000,1000);
        countDownTimer.start();
        validCodeBtn.setEnabled(false);
        // The timer and the disabled button take effect before this request, and both callbacks
        // are empty, so a failed send still locks the button for the full minute.
        ServerProxy.sendValidCode(
                phoneEt.getText().toString(),
                response -> {},
                volleyError -> {
                }
        );
    }

    @OnClick(R.id.at_binding_alipay_submit)
    public void submit(View view){
        String account = accountEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String validCode = validCodeEt.getText().toString();

        if(AlgorithmicUtils.hasEmpty(account, phone, validCode)){
            Toasts.show(this, "请输入要绑定的支付宝账号和验证码");
            return;
        }

        // Only the length is checked locally: "12345" is rejected without a request, while any six
        // characters are sent to the server.
        if(validCode.length() != 6){
            Toasts.show(this, "验证码错误");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        ServerProxy.bindingAlipay(
                account,
                phone,
                validCode,
                response -> {
                    // Only Success closes the screen. ValidCodeError and every other code show the
                    // server's message and leave the form open so it can be corrected.
                    if(response.getCode() == ResultCode.Success){
                        Toasts.show(this, "绑定成功");
                        finish();
                    } else if(response.getCode() == ResultCode.ValidCodeError){
                        Toasts.show(this, response.getMsg());
                    } else{
                        Toasts.show(this, response.getMsg());
                    }
                    // Runs after all three branches, including after finish() has been called.
                    progressBar.setVisibility(View.GONE);
                },
                volleyError -> {
                    Toasts.show(this, R.string.common_msg_netwrong);
                    progressBar.setVisibility(View.GONE);
                });
    }

    /**
     * Inner (non-static) class, so its callbacks can reach the enclosing activity's validCodeBtn.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables the button again once the countdown ends.
            validCodeBtn.setText("获取验证码");
            validCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished/1000 truncates, so 42700 ms left shows "42" in the text_green
            // colour, followed by the suffix text.
            validCodeBtn.setText(new SpannableStringBuilder(
                    new Font(millisUntilFinished/1000+"").
                                    color(Resources.color(R.color.text_green))
                    ).
                    append("s后重新获取")
            );
        }
    }
}
