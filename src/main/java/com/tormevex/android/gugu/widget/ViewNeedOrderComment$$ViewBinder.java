/*
 * Binds the four views of the comment row to the target's fields by resource id, and clears them
 * again on unbind. bind looks each view up in source, where the finder fails if the id is absent
 * from the layout, and casts it to the field's declared type. unbind nulls the same four fields,
 * so the target keeps no view references afterwards.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class ViewNeedOrderComment$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewNeedOrderComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_need_order_comment_username, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.holder_need_order_comment_username, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.holder_need_order_comment_context, "field 'contextTv'");
    target.contextTv = finder.castView(view, R.id.holder_need_order_comment_context, "field 'contextTv'");
    view = finder.findRequiredView(source, R.id.holder_need_order_comment_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.holder_need_order_comment_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.holder_need_order_comment_replay, "field 'replayBtn'");
    target.replayBtn = finder.castView(view, R.id.holder_need_order_comment_replay, "field 'replayBtn'");
  }

  @Override public void unbind(T target) {
    target.usernameTv = null;
    target.contextTv = null;
    target.dateTv = null;
    target.replayBtn = null;
  }
}
