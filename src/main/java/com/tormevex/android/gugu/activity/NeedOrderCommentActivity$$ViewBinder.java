/*
 * Looks up each view that NeedOrderCommentActivity binds, by its layout id, casts it to the
 * field's type and stores it on the target. It also routes the publish button's clicks to
 * target.publish. bind has to run after the activity's layout is set, because findRequiredView
 * throws when an id is not in the view tree. unbind nulls the same seven fields so the activity
 * stops holding its views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;

public class NeedOrderCommentActivity$$ViewBinder<T extends NeedOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_need_order_comment_et, "field 'commentEt'");
    target.commentEt = finder.castView(view, R.id.at_need_order_comment_et, "field 'commentEt'");
    // The publish button is looked up once and used twice, for the publishBtn field and for the
    // click listener below.
    view = finder.findRequiredView(source, R.id.at_need_order_comment_publish, "field 'publishBtn' and method 'publish'");
    target.publishBtn = finder.castView(view, R.id.at_need_order_comment_publish, "field 'publishBtn'");
    // The debouncing listener ignores a second click until the first has been dispatched, so a
    // fast double tap calls publish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_comment_list_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.at_need_order_comment_list_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_list_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.at_need_order_comment_list_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_list_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.at_need_order_comment_list_empty, "field 'emptyView'");
    // The field netErrorView is bound to the view with the loading_view id.
    view = finder.findRequiredView(source, R.id.at_need_order_comment_loading_view, "field 'netErrorView'");
    target.netErrorView = finder.castView(view, R.id.at_need_order_comment_loading_view, "field 'netErrorView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_need_order_comment_progress, "field 'progressBar'");
  }

  /**
   * Clears the fields only; the click listener set in bind stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.commentEt = null;
    target.publishBtn = null;
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.netErrorView = null;
    target.progressBar = null;
  }
}
