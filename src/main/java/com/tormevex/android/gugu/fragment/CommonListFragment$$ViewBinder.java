/*
 * Wires the five views of the shared list layout into a CommonListFragment's fields. bind looks up
 * each id in source with findRequiredView, which throws with the quoted field description when the
 * id is absent. It then casts the view to the field's declared type, and unbind nulls the same
 * five fields.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tormevex.android.gugu.R;

public class CommonListFragment$$ViewBinder<T extends CommonListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.layout_common_list_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.layout_common_list_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.layout_common_list_progress, "field 'progressBar'");
    // castView casts to the declared type of netErrorView, so the view with id
    // layout_common_list_loading_view must be a NetErrorView.
    view = finder.findRequiredView(source, R.id.layout_common_list_loading_view, "field 'netErrorView'");
    target.netErrorView = finder.castView(view, R.id.layout_common_list_loading_view, "field 'netErrorView'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds views from the discarded
   * layout.
   */
  @Override public void unbind(T target) {
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.netErrorView = null;
  }
}
