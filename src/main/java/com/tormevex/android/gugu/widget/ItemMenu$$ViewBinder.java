/*
 * Assigns ItemMenu's five fields from views found by id in source and clears them in unbind.
 * Title, value and hint are cast to TextView, while arrow and the red point are kept as plain View
 * with no cast. If any id is missing, bind throws with the field's name in the message.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ItemMenu$$ViewBinder<T extends ItemMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_mine_item_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.v_mine_item_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.v_mine_item_value, "field 'mValueTv'");
    target.mValueTv = finder.castView(view, R.id.v_mine_item_value, "field 'mValueTv'");
    view = finder.findRequiredView(source, R.id.v_mine_item_arrow, "field 'arrow'");
    // The field type is View, so no cast is needed.
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.v_mine_item_hint, "field 'mHintTv'");
    target.mHintTv = finder.castView(view, R.id.v_mine_item_hint, "field 'mHintTv'");
    view = finder.findRequiredView(source, R.id.v_mine_item_red_point, "field 'mRedPointView'");
    target.mRedPointView = view;
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mValueTv = null;
    target.arrow = null;
    target.mHintTv = null;
    target.mRedPointView = null;
  }
}
