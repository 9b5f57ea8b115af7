/*
 * Finds the withdrawal list screen's title bar, progress bar, pull-to-refresh container, list,
 * empty view and network error view by id and assigns them to the activity's fields; unbind sets
 * all six back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.TitleView;

public class WithdrawListActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.WithdrawListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_withdraw_list_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_withdraw_list_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.at_withdraw_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_withdraw_progress, "field 'progressBar'");
    // These last four ids carry the layout_common_list prefix, unlike the first two; binding fails
    // if the inflated layout lacks any of them.
    view = finder.findRequiredView(source, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.layout_common_list_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.layout_common_list_empty, "field 'emptyView'");
    // The loading-view id is stored in the field for the network error view.
    view = finder.findRequiredView(source, R.id.layout_common_list_loading_view, "field 'netErrorView'");
    target.netErrorView = finder.castView(view, R.id.layout_common_list_loading_view, "field 'netErrorView'");
  }

  /**
   * Only the fields are cleared; the views and their listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.progressBar = null;
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.netErrorView = null;
  }
}
