/*
 * Binds GYSHomeFragment's search field, search button and title view. Search button clicks go to
 * its search method through a debouncing listener that filters rapid repeat clicks, and unbind
 * nulls the three fields.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class GYSHomeFragment$$ViewBinder<T extends GYSHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_gys_home_search_edt, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.fg_gys_home_search_edt, "field 'searchEdt'");
    // The same view is cast into searchBtn and also gets the click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.fg_gys_home_search_btn, "field 'searchBtn' and method 'search'");
    target.searchBtn = finder.castView(view, R.id.fg_gys_home_search_btn, "field 'searchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.search(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fg_gys_title, "field 'switchAppView'");
    target.switchAppView = finder.castView(view, R.id.fg_gys_title, "field 'switchAppView'");
  }

  @Override public void unbind(T target) {
    target.searchEdt = null;
    target.searchBtn = null;
    target.switchAppView = null;
  }
}
