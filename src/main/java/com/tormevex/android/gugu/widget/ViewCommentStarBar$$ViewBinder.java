/*
 * Connects the label TextView and the RatingBar of a ViewCommentStarBar to its fields by resource
 * id. findRequiredView stops with an error naming the quoted field if an id is absent, so the
 * layout must contain both views. unbind sets the same two fields back to null.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ViewCommentStarBar$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewCommentStarBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_order_comment_key, "field 'commentKey'");
    target.commentKey = finder.castView(view, R.id.view_order_comment_key, "field 'commentKey'");
    view = finder.findRequiredView(source, R.id.view_order_comment_star, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.view_order_comment_star, "field 'starBar'");
  }

  @Override public void unbind(T target) {
    target.commentKey = null;
    target.starBar = null;
  }
}
