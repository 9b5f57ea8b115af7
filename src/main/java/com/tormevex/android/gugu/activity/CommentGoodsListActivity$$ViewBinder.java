/*
 * Wires CommentGoodsListActivity's goodsContainer field to its layout view: bind looks the view up
 * as required and casts it, and unbind drops the reference.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class CommentGoodsListActivity$$ViewBinder<T extends CommentGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_comment_order_goods_container, "field 'goodsContainer'");
    target.goodsContainer = finder.castView(view, R.id.at_comment_order_goods_container, "field 'goodsContainer'");
  }

  /**
   * Nulls the field so the target no longer holds the view.
   */
  @Override public void unbind(T target) {
    target.goodsContainer = null;
  }
}
