/*
 * Stores the search-result item view found by holder_search_goods in the holder's goodsItem field,
 * failing at bind time if it is absent, and clears that field on unbind.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewOrderItem;

public class SearchGoodsHolder$$ViewBinder<T extends SearchGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_search_goods, "field 'goodsItem'");
    target.goodsItem = finder.castView(view, R.id.holder_search_goods, "field 'goodsItem'");
  }

  @Override public void unbind(T target) {
    target.goodsItem = null;
  }
}
