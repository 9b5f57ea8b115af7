/*
 * Binds the image, title, button and status views of a ViewGoodsCommentItem by id, and wires the
 * button's click to its commentGoods method. Each lookup fails with the quoted description when
 * its id is absent from the layout. unbind sets the four fields to null but leaves the click
 * listener on the button view.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ViewGoodsCommentItem$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewGoodsCommentItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_goods_comment_item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.view_goods_comment_item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.view_goods_comment_item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.view_goods_comment_item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.view_goods_comment_item_btn, "field 'itemBtn' and method 'commentGoods'");
    target.itemBtn = finder.castView(view, R.id.view_goods_comment_item_btn, "field 'itemBtn'");
    // The debouncing listener filters rapid repeat clicks before calling commentGoods with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.commentGoods(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.view_goods_comment_item_status, "field 'itemStatus'");
    target.itemStatus = finder.castView(view, R.id.view_goods_comment_item_status, "field 'itemStatus'");
  }

  @Override public void unbind(T target) {
    target.itemImg = null;
    target.itemTitle = null;
    target.itemBtn = null;
    target.itemStatus = null;
  }
}
