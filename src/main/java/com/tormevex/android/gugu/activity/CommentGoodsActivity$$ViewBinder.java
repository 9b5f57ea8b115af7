/*
 * Connects the comment-goods activity's fields to the views in its inflated layout, and routes
 * taps on the upload image to the activity's setImg method. bind looks up each of the twelve ids
 * and assigns the view to the matching field, cast to that field's type; unbind sets the same
 * twelve fields back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class CommentGoodsActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.CommentGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is missing
   * from the layout, so a layout change that drops one of these ids breaks binding at startup, not
   * at first use. The view is then cast to the target field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_comment_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.at_comment_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_goods_star, "field 'goodsStarBar'");
    target.goodsStarBar = finder.castView(view, R.id.at_comment_goods_goods_star, "field 'goodsStarBar'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_goods_star_desc, "field 'starDescTv'");
    target.starDescTv = finder.castView(view, R.id.at_comment_goods_goods_star_desc, "field 'starDescTv'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_starts_container, "field 'starsContainer'");
    target.starsContainer = finder.castView(view, R.id.at_comment_goods_starts_container, "field 'starsContainer'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_comment_goods_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_comment_goods_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_order_status, "field 'orderCommentStatus'");
    target.orderCommentStatus = finder.castView(view, R.id.at_comment_goods_order_status, "field 'orderCommentStatus'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_goods_status, "field 'goodsCommentStatus'");
    target.goodsCommentStatus = finder.castView(view, R.id.at_comment_goods_goods_status, "field 'goodsCommentStatus'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_info, "field 'commentInfoEt'");
    target.commentInfoEt = finder.castView(view, R.id.at_comment_goods_info, "field 'commentInfoEt'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.at_comment_goods_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.at_comment_goods_upload_img, "field 'uploadImg' and method 'setImg'");
    target.uploadImg = finder.castView(view, R.id.at_comment_goods_upload_img, "field 'uploadImg'");
    // The upload image view is both stored in a field and given a click handler. The debouncing
    // listener drops taps that come in quick succession, so a double tap does not open the photo
    // chooser or the image browser twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setImg(view);
        }
      });
    view = finder.findRequiredView(source, R.id.at_comment_goods_supplier_comment_container, "field 'supplierCommentContainer'");
    target.supplierCommentContainer = finder.castView(view, R.id.at_comment_goods_supplier_comment_container, "field 'supplierCommentContainer'");
  }

  /**
   * Clears every field assigned in bind, so the activity stops holding references to its views
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsStarBar = null;
    target.starDescTv = null;
    target.starsContainer = null;
    target.progressBar = null;
    target.titleView = null;
    target.orderCommentStatus = null;
    target.goodsCommentStatus = null;
    target.commentInfoEt = null;
    target.rootView = null;
    target.uploadImg = null;
    target.supplierCommentContainer = null;
  }
}
