/*
 * Binds the three views of the bidding-need screen's layout onto the activity's fields by id and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids
 * makes binding fail.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.HjjTitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

public class HjjJingJiaNeedActivity$$ViewBinder<T extends HjjJingJiaNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_order_center_title, "field 'hjjTitleView'");
    target.hjjTitleView = finder.<HjjTitleView>castView(view, R.id.fg_order_center_title, "field 'hjjTitleView'");
    view = finder.findRequiredView(source, R.id.fg_order_center_indicator, "field 'indicator'");
    target.indicator = finder.<ViewPagerIndicator>castView(view, R.id.fg_order_center_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_order_center_viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.fg_order_center_viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity stop holding views once its layout is released.
    target.hjjTitleView = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
