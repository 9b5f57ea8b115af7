/*
 * Finds the order-center indicator and ViewPager by id in the source and stores them into the
 * target fragment, failing if either id is missing. No click handlers are attached, and unbind
 * sets both fields back to null.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class OrderCenterFragment$$ViewBinder<T extends com.tormevex.android.gugu.fragment.OrderCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_order_center_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fg_order_center_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_order_center_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_order_center_viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
