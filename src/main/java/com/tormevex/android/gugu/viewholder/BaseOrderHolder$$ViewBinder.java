/*
 * Connects a BaseOrderHolder to its row layout. bind looks up each view by its R.id in source
 * through the ButterKnife finder and stores it in the matching holder field. For the ten action
 * buttons it also installs a click listener that calls the holder method of the same action.
 * unbind sets the same fifteen fields back to null. bind has to run before setOrderInfo or any
 * click handler reads these fields, and after unbind those fields are null again.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * One binder serves every BaseOrderHolder subclass, because all the bound fields and click
 * handlers are declared in the base class and are reachable from this package.
 */
public class BaseOrderHolder$$ViewBinder<T extends BaseOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single View local is reused: each lookup overwrites it, and a button's listener is
    // attached to that button's view before the next lookup replaces it.
    View view;
    // findRequiredView fails with an error that carries this description when the id is missing
    // from source, so every id used here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.holder_order_no_tv, "field 'mOrderNoTV'");
    // castView reports a widget of the wrong type as an error that names the field, not as a bare
    // ClassCastException.
    target.mOrderNoTV = finder.castView(view, R.id.holder_order_no_tv, "field 'mOrderNoTV'");
    view = finder.findRequiredView(source, R.id.holder_order_desc_Tv, "field 'mOrderDescTv'");
    target.mOrderDescTv = finder.castView(view, R.id.holder_order_desc_Tv, "field 'mOrderDescTv'");
    view = finder.findRequiredView(source, R.id.holder_order_status_tv, "field 'mOrderStatusTv'");
    target.mOrderStatusTv = finder.castView(view, R.id.holder_order_status_tv, "field 'mOrderStatusTv'");
    view = finder.findRequiredView(source, R.id.holder_order_detail_item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.holder_order_detail_item_container, "field 'mItemContainer'");
    view = finder.findRequiredView(source, R.id.holder_order_total_tv, "field 'mOrderTotal'");
    target.mOrderTotal = finder.castView(view, R.id.holder_order_total_tv, "field 'mOrderTotal'");
    // The description names both the field and the method because this one lookup feeds the field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.holder_order_accept_bt, "field 'mOrderAcceptBt' and method 'acceptOrder'");
    target.mOrderAcceptBt = finder.castView(view, R.id.holder_order_accept_bt, "field 'mOrderAcceptBt'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap reaches acceptOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, and the holder's handlers use it only to get a Context.
        target.acceptOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_reject_bt, "field 'mOrderRejectBt' and method 'rejectOrder'");
    target.mOrderRejectBt = finder.castView(view, R.id.holder_order_reject_bt, "field 'mOrderRejectBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_receive_bt, "field 'mOrderReceiveBt' and method 'receiveOrder'");
    target.mOrderReceiveBt = finder.castView(view, R.id.holder_order_receive_bt, "field 'mOrderReceiveBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_comment_bt, "field 'mOrderCommentBt' and method 'comment'");
    target.mOrderCommentBt = finder.castView(view, R.id.holder_order_comment_bt, "field 'mOrderCommentBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_onemore_bt, "field 'mOrderOneMoreBt' and method 'oneMoreOrder'");
    target.mOrderOneMoreBt = finder.castView(view, R.id.holder_order_onemore_bt, "field 'mOrderOneMoreBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneMoreOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_re_receive_bt, "field 'mOrderReReceiveBt' and method 'reReceiveOrder'");
    target.mOrderReReceiveBt = finder.castView(view, R.id.holder_order_re_receive_bt, "field 'mOrderReReceiveBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reReceiveOrder(p0);
      }
    });
    // The seller buttons are wired the same way as the buyer buttons; setOrderInfo alone decides
    // which of them is visible.
    view = finder.findRequiredView(source, R.id.holder_order_seller_accept_bt, "field 'mSellerAcceptBt' and method 'sellerAccept'");
    target.mSellerAcceptBt = finder.castView(view, R.id.holder_order_seller_accept_bt, "field 'mSellerAcceptBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerAccept(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_seller_deliver_bt, "field 'mSellerDeliverBt' and method 'sellerDeliver'");
    target.mSellerDeliverBt = finder.castView(view, R.id.holder_order_seller_deliver_bt, "field 'mSellerDeliverBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerDeliver(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_seller_upload_proof_bt, "field 'mSellerUploadProofBt' and method 'uploadProof'");
    target.mSellerUploadProofBt = finder.castView(view, R.id.holder_order_seller_upload_proof_bt, "field 'mSellerUploadProofBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProof(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder_order_seller_received_bt, "field 'mSellerReceivedBt' and method 'sellerReceive'");
    target.mSellerReceivedBt = finder.castView(view, R.id.holder_order_seller_received_bt, "field 'mSellerReceivedBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerReceive(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the click listeners set in bind on the views, and those listeners
    // still hold a reference to target.
    target.mOrderNoTV = null;
    target.mOrderDescTv = null;
    target.mOrderStatusTv = null;
    target.mItemContainer = null;
    target.mOrderTotal = null;
    target.mOrderAcceptBt = null;
    target.mOrderRejectBt = null;
    target.mOrderReceiveBt = null;
    target.mOrderCommentBt = null;
    target.mOrderOneMoreBt = null;
    target.mOrderReReceiveBt = null;
    target.mSellerAcceptBt = null;
    target.mSellerDeliverBt = null;
    target.mSellerUploadProofBt = null;
    target.mSellerReceivedBt = null;
  }
}
