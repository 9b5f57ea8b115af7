/*
 * Shows one goods search result and opens its detail screen on tap; the item view is bound once in
 * onViewCreated and refilled on each refresh.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GoodsDetailActivity;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.widget.ViewOrderItem;

public class SearchGoodsHolder extends BaseViewHolder<ItemIndex> {
   @Bind(R.id.holder_search_goods) ViewOrderItem goodsItem;

   @Override
   public void onViewCreated(View itemView) {
      super.onViewCreated(itemView);
      ButterKnife.bind(this,itemView);
   }

   @Override
   public void refresh(View itemView, ItemIndex item, int position) {
      goodsItem.initItemIndexData(item);
      itemView.setOnClickListener(v -> {
         // Long.parseLong throws NumberFormatException on a non-numeric id when tapped.
         GoodsDetailActivity.start(itemView.getContext(), Long.parseLong(item.getId()));
      });
   }
}
