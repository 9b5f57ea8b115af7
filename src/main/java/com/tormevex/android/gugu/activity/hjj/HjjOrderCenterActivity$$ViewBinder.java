/*
 * Connects the order center's title bar, tab indicator and pager to the activity's fields. bind
 * finds each required id in source, throwing with the quoted description if one is absent, and
 * casts it to the field's type; unbind sets the three fields back to null.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjOrderCenterActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.hjj.HjjOrderCenterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_order_center_title, "field 'hjjTitleView'");
    target.hjjTitleView = finder.castView(view, R.id.fg_order_center_title, "field 'hjjTitleView'");
    view = finder.findRequiredView(source, R.id.fg_order_center_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fg_order_center_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_order_center_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_order_center_viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.hjjTitleView = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
