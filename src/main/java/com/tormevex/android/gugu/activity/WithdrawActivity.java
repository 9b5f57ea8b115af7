/*
 * Shows the result of a withdrawal: the account and amount that start puts in the intent extras
 * are read back in onCreate and shown in their rows, next to a fixed processing time of 1 to 7
 * working days. The finish button only closes the screen.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemMenu;

public class WithdrawActivity extends BaseActivity {
    private static final String paramsAccountKey = "paramsAccountKey";
    private static final String paramsAmountKey = "paramsAmountKey";

    @Bind(R.id.at_withdraw_detail_time)
    ItemMenu timeIt;
    @Bind(R.id.at_withdraw_detail_account)
    ItemMenu accountIt;
    @Bind(R.id.at_withdraw_detail_amount)
    ItemMenu amountIt;

    @OnClick(R.id.at_withdraw_detail_finish)
    public void operationOk(View view) {
        finish();
    }

    public static void start(Context context, String acc, Double amount) {
        Bundle bundle = new Bundle();
        bundle.putString(paramsAccountKey, acc);
        // putDouble unboxes amount, so a null amount throws here before the screen starts.
        bundle.putDouble(paramsAmountKey, amount);
        context.startActivity(new Intent(context, WithdrawActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(paramsAccountKey))
            accountIt.setValue(bundle.getString(paramsAccountKey));
        if (bundle != null && bundle.containsKey(paramsAmountKey))
            amountIt.setValue(bundle.getDouble(paramsAmountKey) + "");

        timeIt.setValue("1-7个工作日");
    }
}
