/*
 * Connects GoodsReceiptActivity's annotated fields to views in the given source and sets up their
 * click handling. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. The confirm button and the three checkboxes also get debounced click listeners
 * that forward to confirmOrder or checkboxClick. unbind sets the same ten fields back to null, so
 * a field added to bind must also be cleared there.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class GoodsReceiptActivity$$ViewBinder<T extends GoodsReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a missing id stops binding with the quoted
    // description naming the field. castView then checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.at_comment_goods_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.at_comment_goods_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.receipt_order_no, "field 'receipt_order_no'");
    target.receipt_order_no = finder.castView(view, R.id.receipt_order_no, "field 'receipt_order_no'");
    view = finder.findRequiredView(source, R.id.at_goods_receipt_bt_unable, "field 'at_goods_receipt_bt_unable'");
    target.at_goods_receipt_bt_unable = finder.castView(view, R.id.at_goods_receipt_bt_unable, "field 'at_goods_receipt_bt_unable'");
    view = finder.findRequiredView(source, R.id.at_goods_receipt_bt, "field 'at_goods_receipt_bt' and method 'confirmOrder'");
    target.at_goods_receipt_bt = finder.castView(view, R.id.at_goods_receipt_bt, "field 'at_goods_receipt_bt'");
    // The listener is attached to the same view just stored in at_goods_receipt_bt. The debouncing
    // base class drops a repeated click that arrives before it resets, so a quick double tap does
    // not run confirmOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_grid_view, "field 'photo_grid_view'");
    target.photo_grid_view = finder.castView(view, R.id.photo_grid_view, "field 'photo_grid_view'");
    view = finder.findRequiredView(source, R.id.package_ok, "field 'package_ok' and method 'checkboxClick'");
    target.package_ok = finder.castView(view, R.id.package_ok, "field 'package_ok'");
    // All three checkboxes share checkboxClick. The CheckBox toggles its own checked state, and
    // the handler only re-evaluates which confirm button is shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_ok, "field 'info_ok' and method 'checkboxClick'");
    target.info_ok = finder.castView(view, R.id.info_ok, "field 'info_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_ok, "field 'sign_ok' and method 'checkboxClick'");
    target.sign_ok = finder.castView(view, R.id.sign_ok, "field 'sign_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxClick(p0);
      }
    });
    // The reject reason views are bound in every mode, but GoodsReceiptActivity only fills them
    // and makes the container visible when isFirst is false.
    view = finder.findRequiredView(source, R.id.reject_reason_container, "field 'reject_reason_container'");
    target.reject_reason_container = finder.castView(view, R.id.reject_reason_container, "field 'reject_reason_container'");
    view = finder.findRequiredView(source, R.id.reject_reason, "field 'reject_reason'");
    target.reject_reason = finder.castView(view, R.id.reject_reason, "field 'reject_reason'");
  }

  /**
   * Clears every field assigned in bind, so the target holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.receipt_order_no = null;
    target.at_goods_receipt_bt_unable = null;
    target.at_goods_receipt_bt = null;
    target.photo_grid_view = null;
    target.package_ok = null;
    target.info_ok = null;
    target.sign_ok = null;
    target.reject_reason_container = null;
    target.reject_reason = null;
  }
}
