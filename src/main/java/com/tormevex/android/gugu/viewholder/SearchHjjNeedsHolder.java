/*
 * Shows one HjjDneed search result through a ViewHjjNeedItem bound once in onViewCreated; refresh
 * refills it and sets a tap listener that opens the detail screen.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjNeedDetailActivity;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.widget.ViewHjjNeedItem;

public class SearchHjjNeedsHolder extends BaseViewHolder<HjjDneed> {
   @Bind(R.id.holder_hjj_search_needs) ViewHjjNeedItem needsItem;

   @Override
   public void onViewCreated(View itemView) {
      super.onViewCreated(itemView);
      ButterKnife.bind(this,itemView);
   }

   @Override
   public void refresh(View itemView, HjjDneed item, int position) {
      needsItem.initItemData(item);
      // Each refresh replaces the listener, so a tap opens the item from the latest refresh.
      itemView.setOnClickListener(v -> {
         HjjNeedDetailActivity.newInstance(itemView.getContext(),item);

      });
   }
}
