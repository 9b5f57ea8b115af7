/*
 * Binds and releases the three view fields of GuguSeller_GysFragment. bind looks up each view by
 * id in the source and casts it to the field's type, and unbind nulls all three fields.
 */
package com.tormevex.android.gugu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

public class GuguSeller_GysFragment$$ViewBinder<T extends GuguSeller_GysFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing or when the
    // view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.fg_seller_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fg_seller_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fg_seller_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_seller_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fg_seller_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.fg_seller_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
    target.titleView = null;
  }
}
