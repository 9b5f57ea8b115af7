/*
 * Assigns the seller tab bar found by id to the activity's mTab field, failing the bind if the
 * layout lacks it; unbind sets mTab back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TabBar;

public class ZHSellerTabActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.ZHSellerTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_tab_zh_seller_tabBar, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.at_tab_zh_seller_tabBar, "field 'mTab'");
  }

  @Override public void unbind(T target) {
    target.mTab = null;
  }
}
