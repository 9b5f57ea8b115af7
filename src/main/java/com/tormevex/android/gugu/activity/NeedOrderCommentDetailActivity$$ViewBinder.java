/*
 * Looks up each view that NeedOrderCommentDetailActivity binds, casts it to the field's type and
 * stores it on the target. It also sends clicks on the publish id to target.publish. bind needs
 * the detail layout to be set already, since findRequiredView throws when an id is missing. unbind
 * nulls the seven fields it set.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.ViewNeedOrderComment;

public class NeedOrderCommentDetailActivity$$ViewBinder<T extends NeedOrderCommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_et, "field 'commentEt'");
    target.commentEt = finder.castView(view, R.id.at_need_order_comment_detail_et, "field 'commentEt'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_list_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.at_need_order_comment_detail_list_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_list_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.at_need_order_comment_detail_list_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_list_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.at_need_order_comment_detail_list_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_loading_view, "field 'netErrorView'");
    target.netErrorView = finder.castView(view, R.id.at_need_order_comment_detail_loading_view, "field 'netErrorView'");
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_need_order_comment_detail_progress, "field 'progressBar'");
    // parentComment is the custom view bound from the detail parent id; the activity fills it with
    // the thread's root comment.
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_parent, "field 'parentComment'");
    target.parentComment = finder.castView(view, R.id.at_need_order_comment_detail_parent, "field 'parentComment'");
    // The publish button has no field, so its view is fetched only to attach the listener, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.at_need_order_comment_detail_publish, "method 'publish'");
    // The debouncing listener ignores a repeat click until the first has been dispatched, so a
    // double tap publishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish(p0);
      }
    });
  }

  /**
   * Clears the fields only; the publish listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.commentEt = null;
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.netErrorView = null;
    target.progressBar = null;
    target.parentComment = null;
  }
}
