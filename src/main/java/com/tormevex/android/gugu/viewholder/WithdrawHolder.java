/*
 * Shows one withdrawal account line as amount, date and a colored status. Views are bound once in
 * onViewCreated; refresh fills them, parsing the status code twice, once for its description and
 * once to pick the text color.
 */
package com.tormevex.android.gugu.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.pojo.AccountLine;

import java.text.DecimalFormat;

public class WithdrawHolder extends BaseViewHolder<AccountLine> {
   @Bind(R.id.holder_withdraw_amount)
   TextView amountTV;
   @Bind(R.id.holder_withdraw_date)
   TextView dateTV;
   @Bind(R.id.holder_withdraw_status)
   TextView statusTV;

   @Override
   public void onViewCreated(View itemView) {
      super.onViewCreated(itemView);
      ButterKnife.bind(this,itemView);
   }

   @Override
   public void refresh(View itemView, AccountLine accountLine, int position) {
      // "#0.00" keeps at least one integer digit and exactly two decimals, so 5 shows as +5.00 and
      // 0.5 as +0.50.
      DecimalFormat decimalFormat = new DecimalFormat("#0.00");
      amountTV.setText("+"+decimalFormat.format(accountLine.getAmount()));
      dateTV.setText(accountLine.getCreateTime());
      statusTV.setText(CommonEnums.WithdrawStatus.parseCode(accountLine.getStatus()).getDesc());
      switch(CommonEnums.WithdrawStatus.parseCode(accountLine.getStatus())){
         case Applying:statusTV.setTextColor(Color.parseColor("#FFD05B"));break;
         case Success:statusTV.setTextColor(Color.parseColor("#FD8469"));break;
         // Fail, Rejected and any other status share one color; only Applying and Success differ.
         case Fail:statusTV.setTextColor(Color.parseColor("#666666"));break;
         case Rejected:statusTV.setTextColor(Color.parseColor("#666666"));break;
         default:statusTV.setTextColor(Color.parseColor("#666666"));break;

      }

   }
}
