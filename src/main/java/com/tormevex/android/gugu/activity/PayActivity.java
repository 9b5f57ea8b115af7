/*
 * Recharge screen with an amount field and a confirm button. start passes an amount as an extra,
 * and onCreate rounds it and prefills the field. confirmPay checks the amount's format and sign,
 * then asks ServerProxy for an order of the AliPay pay type and hands the returned gateway URL to
 * AlipayUtil.pay. The activity finishes only when the payment result parses to SUCCESS. A failure
 * code or an error from the server shows a retry toast.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.PayResult;
import com.tormevex.android.gugu.pojo.ToPayResult;
import com.tormevex.android.gugu.utils.AlipayUtil;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值页面
 */
public class PayActivity extends BaseActivity {
    @Bind(R.id.at_pay_confirm_btn)
    Button confirmBtn;
    @Bind(R.id.at_pay_amount)
    EditText payAmountEt;
    /**
     * Extra key shared by start and onCreate; both must use it for the prefill to appear.
     */
    public static final String amountKey = "amountKey";

    public static void start(Context context, Double amount) {
        Bundle bundle = new Bundle();
        bundle.putDouble(amountKey, amount);
        context.startActivity(new Intent(context, PayActivity.class).putExtras(bundle));
    }


    @OnClick(R.id.at_pay_confirm_btn)
    public void confirmPay(View view) {
        // The format check runs first, so Double.valueOf below only sees strings the regex
        // accepted and cannot throw NumberFormatException.
        if (!validatePrice(payAmountEt.getText().toString())) {
            Toasts.show(getContext(), "请输入合理的金额");
            return;
        }
        // The regex accepts zero forms such as "0" or "0.00", so those are rejected separately
        // here.
        if (Double.valueOf(payAmountEt.getText().toString()) <= 0) {
            Toasts.show(getContext(), "充值金额应大于0");
            return;
        }
        ServerProxy.toPay(Double.valueOf(payAmountEt.getText().toString()), CommonEnums.PayType.AliPay, r -> {
            if (r.getCode() == ResultCode.Success) {
                ToPayResult toPayResult = JSON.parseObject(r.getData().toString(), ToPayResult.class);
                AlipayUtil.pay(PayActivity.this, toPayResult.getGatewayUrl(), pr -> {
                    // Only a SUCCESS status closes the screen; any other status leaves the page
                    // open.
                    if (PayResult.PayResultCode.parseResultCode(pr.getResultStatus()) == PayResult.PayResultCode.SUCCESS) {
                        Toasts.show(getContext(), "支付成功");
                        finish();
                    }
                });
            } else {
                Toasts.show(getContext(), "请稍后重试");
            }
        }, e -> Toasts.show(getContext(), "请稍后重试"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(amountKey)) {
            Double amount = bundle.getDouble(amountKey);
            BigDecimal big = BigDecimal.valueOf(amount);
            // ROUND_UP rounds away from zero at two decimals. For example, 12.341 becomes 12.35,
            // so a positive prefilled amount is never below the requested one.
            double resultVal = big.setScale(2, BigDecimal.ROUND_UP).doubleValue();
            payAmountEt.setText(String.valueOf(resultVal));
        }
    }

    /**
     * 验证金额.
     *
     * @param price 金额
     * @return true为成功，false失败
     */
    private boolean validatePrice(String price) {
        // Accepts a whole part that is 0 or has no leading zero, plus an optional one- or
        // two-digit fraction. "12", "0.5" and "12.50" match; "012", "12.", "12.345" and "" do not.
        Pattern pattern = Pattern.compile("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$");
        Matcher matcher = pattern.matcher(price);
        return matcher.find();
    }
}
