/*
 * Shows the member account balance with two decimals and links to the pay screen and to three
 * AccountLineCommonActivity pages. onCreate binds views and shows the cached balance from
 * UserInfoBo when a pay account is present. Each onResume then calls queryAccount to refresh it,
 * showing the progress bar until either the success or the error callback hides it. The success
 * path parses the "account" JSON field into UserInfo.LabAccount with fastjson and overwrites the
 * balance only when that parse yields an object; a non-success code shows the server message as a
 * toast.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.NotifyDialog;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity {
    @Bind(R.id.at_account_amount)
    TextView amountTV;

    @Bind(R.id.at_account_total)
    TextView totalTV;

    @Bind(R.id.at_account_progress)
    ProgressBar progressBar;

    @OnClick(R.id.at_account_recharge)
    public void toRecharge(View view) {
        // Opens the pay screen with a fixed amount of 10.
        PayActivity.start(getContext(),new Double(10));
    }

    @OnClick(R.id.at_account_recharge_record)
    public void startRechargeRecord(View view) {
        AccountLineCommonActivity.startRechargeRecord(getContext());
    }

    @OnClick(R.id.at_account_gugu_rob)
    public void startGuguAccountLine(View view) {
        AccountLineCommonActivity.startGuguAccountLine(getContext());
    }

    @OnClick(R.id.at_account_other_line)
    public void startOtherCost(View view) {
        AccountLineCommonActivity.startOtherCost(getContext());
    }

    @OnClick(R.id.at_account_total)
    public void helpTotal(View view) {
        // Click target of the total label; shows a notice dialog with a fixed message.
        new NotifyDialog.Builder(getContext()).message("会员账户中的总金额").show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The locally held balance is shown at once; onResume replaces it when the server answers.
        UserInfo userInfo= UserInfoBo.getUserInfo();
        if(userInfo.getPayAccount()!=null){
            setTotalAmount(userInfo.getPayAccount().getAmount());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here means that coming back from the pay screen or a history page shows the
        // current balance.
        requestUserInfo();
    }

    private void setTotalAmount(Double amount) {
        // Pattern #0.00 keeps at least one integer digit and exactly two decimals: 5 becomes 5.00,
        // 0.456 becomes 0.46, 1234.5 becomes 1234.50.
        DecimalFormat format = new DecimalFormat("#0.00");
        amountTV.setText(format.format(amount));

    }

    private void requestUserInfo() {
        progressBar.setVisibility(View.VISIBLE);
        // The first lambda receives the parsed response and the second receives a VolleyError for
        // request failures.
        ServerProxy.queryAccount( response -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject o = response.getData();
                if (o != null) {
                    try {
                        if (o.has("account")) {
                            // Only the nested account object is parsed; other fields in the data
                            // object are ignored.
                            UserInfo.LabAccount account = JSON.parseObject(o.getString("account"), UserInfo.LabAccount.class);
                            if(account!=null){
                                setTotalAmount(account.getAmount());
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException from getString is only logged, and the progress bar is
                        // still hidden below.
                        e.printStackTrace();
                    }
                }
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            // Reached on every success-callback path, including non-success codes and parse
            // failures.
            progressBar.setVisibility(View.GONE);
        }, (VolleyError error) -> {
            progressBar.setVisibility(View.GONE);
            // Network failures show a generic string resource rather than error details.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }
}
