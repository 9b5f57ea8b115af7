/*
 * Binds the message list screen's views to a MessageListActivity and attaches click handlers to
 * the delete-all and read-all buttons. bind finds each id in the source, casts the view to the
 * field's type and stores it. The list, empty, refresh and error views use shared
 * layout_common_list ids, while the title, buttons, container and progress bar use at_message ids.
 * unbind clears the nine fields that bind set.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.TitleView;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_common_list_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.layout_common_list_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_common_list_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.layout_common_list_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.at_message_list_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_message_list_title, "field 'titleView'");
    // The view with the loading_view id is stored in the field netErrorView; the activity uses it
    // to show a failed load and to offer a retry.
    view = finder.findRequiredView(source, R.id.layout_common_list_loading_view, "field 'netErrorView'");
    target.netErrorView = finder.castView(view, R.id.layout_common_list_loading_view, "field 'netErrorView'");
    view = finder.findRequiredView(source, R.id.at_message_list_delete_all, "field 'deleteBtn' and method 'deleteAll'");
    target.deleteBtn = finder.castView(view, R.id.at_message_list_delete_all, "field 'deleteBtn'");
    // The clicked view is passed on because deleteAll takes a View parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_message_list_read_all, "field 'readBtn' and method 'readAll'");
    target.readBtn = finder.castView(view, R.id.at_message_list_read_all, "field 'readBtn'");
    // readAll takes no arguments, so the clicked view is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAll();
      }
    });
    // Holds the two bulk buttons; the activity shows and hides it through the title's right
    // button.
    view = finder.findRequiredView(source, R.id.at_message_operation_container, "field 'operationContainer'");
    target.operationContainer = finder.castView(view, R.id.at_message_operation_container, "field 'operationContainer'");
    view = finder.findRequiredView(source, R.id.at_message_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_message_progress, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.titleView = null;
    target.netErrorView = null;
    target.deleteBtn = null;
    target.readBtn = null;
    target.operationContainer = null;
    target.progressBar = null;
  }
}
