/*
 * Stores the view found by holder_hjj_search_needs in the holder's needsItem field, failing at
 * bind time if it is absent, and clears that field on unbind.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewHjjNeedItem;

public class SearchHjjNeedsHolder$$ViewBinder<T extends SearchHjjNeedsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_hjj_search_needs, "field 'needsItem'");
    target.needsItem = finder.castView(view, R.id.holder_hjj_search_needs, "field 'needsItem'");
  }

  @Override public void unbind(T target) {
    target.needsItem = null;
  }
}
