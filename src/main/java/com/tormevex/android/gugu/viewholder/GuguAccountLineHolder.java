/*
 * Fills one account-line row. onViewCreated binds the four TextViews through ButterKnife. refresh
 * then writes into them the line's creation time, its remark, an amount read from its JSON params,
 * and its own amount. onViewCreated must run before refresh, since the fields stay null until the
 * bind.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GuguAccountLineHolder extends BaseViewHolder<AccountLine> {

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        ButterKnife.bind(this, root);
    }

    @Bind(R.id.holder_gugu_account_line_time)
    TextView timeTV;
    @Bind(R.id.holder_gugu_account_line_no)
    TextView lineNoTV;
    @Bind(R.id.holder_gugu_account_line_amount)
    TextView amountTV;
    @Bind(R.id.holder_gugu_account_line_cost)
    TextView costTV;

    @Override
    public void refresh(View convertView, AccountLine data, int position) {
        timeTV.setText(data.getCreateTime());
        lineNoTV.setText(data.getRemark());
        // When params are empty, are not valid JSON or have no "amount" key, amountTV is left
        // blank.
        amountTV.setText("");
        if(!AlgorithmicUtils.isEmpty(data.getParams())){
            try {
                JSONObject jsonObject = new JSONObject(data.getParams());
                if(jsonObject!=null&&jsonObject.has("amount")){
                    // getDouble always yields a double, so a params amount of 5 shows as "5.0" and
                    // 12.5 shows as "12.5".
                    amountTV.setText(""+jsonObject.getDouble("amount"));
                }
            } catch (JSONException e) {
                // A parse failure is only logged, so amountTV keeps the blank text set above and
                // costTV is still filled.
                e.printStackTrace();
            }
        }
        costTV.setText(""+data.getAmount());
    }
}
