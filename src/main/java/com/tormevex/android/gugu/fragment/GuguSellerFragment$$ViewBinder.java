/*
 * Binds and releases the pager and the two radio buttons of GuguSellerFragment. bind finds each
 * view by id in the source and casts it to the field's type, and unbind sets the three fields to
 * null.
 */
package com.tormevex.android.gugu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class GuguSellerFragment$$ViewBinder<T extends GuguSellerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // fails if the view does not fit the field type.
    view = finder.findRequiredView(source, R.id.fg_gugu_order_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_gugu_order_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fg_gugu_order_gys_tab, "field 'gysRadio'");
    target.gysRadio = finder.castView(view, R.id.fg_gugu_order_gys_tab, "field 'gysRadio'");
    view = finder.findRequiredView(source, R.id.fg_gugu_order_offline_tab, "field 'offLineRadio'");
    target.offLineRadio = finder.castView(view, R.id.fg_gugu_order_offline_tab, "field 'offLineRadio'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.gysRadio = null;
    target.offLineRadio = null;
  }
}
