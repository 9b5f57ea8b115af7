/*
 * Shows one recharge account line as time, amount and status text, with views bound once in
 * onViewCreated and filled in refresh.
 */
package com.tormevex.android.gugu.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;

public class RechargeRecordHolder extends BaseViewHolder<AccountLine> {
   @Bind(R.id.holder_recharge_time) TextView timeTV;
   @Bind(R.id.holder_recharge_amount) TextView amountTV;
   @Bind(R.id.holder_recharge_status) TextView chargeStatus;

   @Override
   public void onViewCreated(View itemView) {
      super.onViewCreated(itemView);
      ButterKnife.bind(this,itemView);
   }

   @Override
   public void refresh(View itemView, AccountLine accountLine, int position) {
      timeTV.setText(accountLine.getCreateTime());
      // 首充赠送的记录以红色小字显示
      if(accountLine.getPayType() != null && accountLine.getPayType().equals("a")){
         // Pay type "a" gets a prefixed red span at 6/7 of the normal text size, so an amount of
         // 50 shows as 首充赠送:50 in smaller red text.
         amountTV.setText(new SpannableStringBuilder().append(new Font("首充赠送:" + (accountLine.getAmount()+"")).relativeSize(6f / 7f).color(Resources.color(R.color.text_red))));
      }else{
         amountTV.setText(accountLine.getAmount() + "");
      }
      // The status code is mapped to its enum constant, and that constant's description becomes
      // the status text.
      CommonEnums.RechargeStatus rechargeStatus = CommonEnums.RechargeStatus.parseCode(accountLine.getStatus());
      chargeStatus.setText(rechargeStatus.getDesc());
   }
}
