/*
 * Connects the order-center layout to GuguSeller_OffLineFragment. bind looks up the indicator,
 * view pager and title view by id and casts each into the matching field; findRequiredView fails
 * if any of the three is absent. unbind clears the same three fields so the fragment keeps no view
 * references afterwards.
 */
package com.tormevex.android.gugu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

public class GuguSeller_OffLineFragment$$ViewBinder<T extends GuguSeller_OffLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_order_center_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fg_order_center_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_order_center_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_order_center_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fg_order_center_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.fg_order_center_title, "field 'titleView'");
  }

  /**
   * Nulls exactly the fields that bind set; bind registers no listeners, so there is nothing else
   * to undo.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
    target.titleView = null;
  }
}
