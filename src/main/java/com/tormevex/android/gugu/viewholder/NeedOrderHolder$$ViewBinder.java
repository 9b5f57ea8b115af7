/*
 * Binds the view with id holder_need_item to NeedOrderHolder's mItem field, casting it to the
 * field's type, and sets it to null on unbind.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewNeedOrderItem;

public class NeedOrderHolder$$ViewBinder<T extends NeedOrderHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with the given field description if this id is missing.
    view = finder.findRequiredView(source, R.id.holder_need_item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.holder_need_item, "field 'mItem'");
  }

  @Override public void unbind(T target) {
    target.mItem = null;
  }
}
