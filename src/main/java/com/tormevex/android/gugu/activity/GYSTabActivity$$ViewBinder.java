/*
 * Binds GYSTabActivity's tab bar field to at_tab_gys_tabBar, throwing if that view is missing, and
 * sets the field back to null in unbind.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TabBar;

// Generated code from Butter Knife. Do not modify!
public class GYSTabActivity$$ViewBinder<T extends GYSTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_tab_gys_tabBar, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.at_tab_gys_tabBar, "field 'mTab'");
  }

  @Override public void unbind(T target) {
    target.mTab = null;
  }
}
