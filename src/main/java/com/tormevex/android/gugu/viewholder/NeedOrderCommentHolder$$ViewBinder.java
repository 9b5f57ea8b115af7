/*
 * Binds the holder_need_order_comment view to the holder's item field, casting it to the field's
 * type, and clears the field on unbind.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewNeedOrderComment;

public class NeedOrderCommentHolder$$ViewBinder<T extends NeedOrderCommentHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with a message naming field 'item' if this id is missing.
    view = finder.findRequiredView(source, R.id.holder_need_order_comment, "field 'item'");
    target.item = finder.castView(view, R.id.holder_need_order_comment, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.item = null;
  }
}
