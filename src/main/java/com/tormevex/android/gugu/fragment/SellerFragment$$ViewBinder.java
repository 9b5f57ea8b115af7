/*
 * Binds SellerFragment's tab indicator and ViewPager fields to their views by id, treating both as
 * required. unbind clears both fields so the fragment no longer references the views.
 */
package com.tormevex.android.gugu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

public class SellerFragment$$ViewBinder<T extends SellerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_seller_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fg_seller_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_seller_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_seller_viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
