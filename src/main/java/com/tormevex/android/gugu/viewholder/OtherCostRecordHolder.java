/*
 * Shows one account line of another cost as a row of time, amount and a service description.
 * onViewCreated binds the three text views once; refresh then fills them, looking the service name
 * up in OtherCostFragment's shared serviceMap by the line's params.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.fragment.OtherCostFragment;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.pojo.GysService;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

public class OtherCostRecordHolder extends BaseViewHolder<AccountLine> {
   @Bind(R.id.holder_recharge_time) TextView timeTV;
   @Bind(R.id.holder_recharge_amount) TextView amountTV;
   @Bind(R.id.holder_recharge_status) TextView descTV;

   @Override
   public void onViewCreated(View itemView) {
      super.onViewCreated(itemView);
      ButterKnife.bind(this,itemView);
   }

   @Override
   public void refresh(View itemView, AccountLine accountLine, int position) {
      timeTV.setText(accountLine.getCreateTime());
      amountTV.setText(accountLine.getAmount()+"");
      // Stays this fixed label unless serviceMap holds a non-empty entry for the params key.
      descTV.setText("其他");

      if(OtherCostFragment.serviceMap != null &&  OtherCostFragment.serviceMap.containsKey(accountLine.getParams())){
          if( !AlgorithmicUtils.isEmpty(OtherCostFragment.serviceMap.get(accountLine.getParams()))){
              // The entry is turned into a string and parsed as GysService JSON; a null parse
              // result leaves the description empty.
              GysService gysService = JSON.parseObject(String.valueOf(OtherCostFragment.serviceMap.get(accountLine.getParams())), GysService.class);
              String serviceName = (gysService == null ? "" : "" + gysService.getServiceName());
              descTV.setText(serviceName);
          }
      }
   }
}
