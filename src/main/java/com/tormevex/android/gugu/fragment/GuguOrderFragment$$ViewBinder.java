/*
 * Assigns GuguOrderFragment's pager and its two tab buttons from the layout by id, casting each to
 * its field's type and naming the field in the failure message if a view is missing or has the
 * wrong type. unbind sets all three fields back to null.
 */
package com.tormevex.android.gugu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class GuguOrderFragment$$ViewBinder<T extends GuguOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
