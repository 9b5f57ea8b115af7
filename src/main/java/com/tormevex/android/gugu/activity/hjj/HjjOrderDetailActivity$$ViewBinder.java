/*
 * Connects the view fields and click handlers of HjjOrderDetailActivity to the views of its
 * inflated layout, using the ButterKnife library. bind looks up each view by resource id and casts
 * it into the matching activity field. For the action buttons it also attaches a click listener
 * that forwards each click to a named activity method. unbind later sets every field that bind
 * filled back to null. The layout must already be set when bind runs, since a missing id makes it
 * fail; the activity calls ButterKnife.bind(this) right after setContentView.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * T is bounded by HjjOrderDetailActivity so the binder can write that class's fields directly.
 * Those fields have no access modifier, which works only because this class sits in the same
 * package.
 */
public class HjjOrderDetailActivity$$ViewBinder<T extends HjjOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found in source. target is final because the anonymous click
   * listeners below capture it and call back into it on every click.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each castView and each setOnClickListener
    // therefore applies to the view found just before it, and must come before the next lookup
    // overwrites it.
    View view;
    // When the id is absent from source, findRequiredView throws an exception whose message
    // includes the quoted description, so one missing id stops the whole bind. castView reports
    // the same description when the view is not of the field's type, for example if
    // at_order_detail_Sn were not a TextView.
    view = finder.findRequiredView(source, R.id.at_order_detail_Sn, "field 'mSnTv'");
    target.mSnTv = finder.castView(view, R.id.at_order_detail_Sn, "field 'mSnTv'");
    view = finder.findRequiredView(source, R.id.at_order_detail_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.at_order_detail_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.at_order_detail_statistic_info, "field 'mStatisticInfo'");
    target.mStatisticInfo = finder.castView(view, R.id.at_order_detail_statistic_info, "field 'mStatisticInfo'");
    view = finder.findRequiredView(source, R.id.at_order_detail_cg_container, "field 'mCgContainer'");
    target.mCgContainer = finder.castView(view, R.id.at_order_detail_cg_container, "field 'mCgContainer'");
    view = finder.findRequiredView(source, R.id.at_order_detail_receive_container, "field 'mReceiveContainer'");
    target.mReceiveContainer = finder.castView(view, R.id.at_order_detail_receive_container, "field 'mReceiveContainer'");
    view = finder.findRequiredView(source, R.id.at_order_detail_supplier_container, "field 'mSupplierContainer'");
    target.mSupplierContainer = finder.castView(view, R.id.at_order_detail_supplier_container, "field 'mSupplierContainer'");
    view = finder.findRequiredView(source, R.id.at_order_detail_receiver_container, "field 'mReceiverContainer'");
    target.mReceiverContainer = finder.castView(view, R.id.at_order_detail_receiver_container, "field 'mReceiverContainer'");
    view = finder.findRequiredView(source, R.id.at_order_detail_receiver_title, "field 'mReceiverTitle'");
    target.mReceiverTitle = finder.castView(view, R.id.at_order_detail_receiver_title, "field 'mReceiverTitle'");
    view = finder.findRequiredView(source, R.id.receiverTxt, "field 'receiverTxt'");
    target.receiverTxt = finder.castView(view, R.id.receiverTxt, "field 'receiverTxt'");
    // package_ok, info_ok and sign_ok are CheckBoxes that the activity ticks from a
    // comma-separated flag string, so they are only found here and get no listeners.
    view = finder.findRequiredView(source, R.id.package_ok, "field 'package_ok'");
    target.package_ok = finder.castView(view, R.id.package_ok, "field 'package_ok'");
    view = finder.findRequiredView(source, R.id.info_ok, "field 'info_ok'");
    target.info_ok = finder.castView(view, R.id.info_ok, "field 'info_ok'");
    view = finder.findRequiredView(source, R.id.sign_ok, "field 'sign_ok'");
    target.sign_ok = finder.castView(view, R.id.sign_ok, "field 'sign_ok'");
    view = finder.findRequiredView(source, R.id.photo_view_container, "field 'photo_view_container'");
    target.photo_view_container = finder.castView(view, R.id.photo_view_container, "field 'photo_view_container'");
    view = finder.findRequiredView(source, R.id.receipt_status_txt, "field 'receipt_status_txt'");
    target.receipt_status_txt = finder.castView(view, R.id.receipt_status_txt, "field 'receipt_status_txt'");
    view = finder.findRequiredView(source, R.id.receipt_reason_txt, "field 'receipt_reason_txt'");
    target.receipt_reason_txt = finder.castView(view, R.id.receipt_reason_txt, "field 'receipt_reason_txt'");
    view = finder.findRequiredView(source, R.id.receipt_reason_container, "field 'receipt_reason_container'");
    target.receipt_reason_container = finder.castView(view, R.id.receipt_reason_container, "field 'receipt_reason_container'");
    view = finder.findRequiredView(source, R.id.receipt_person_txt, "field 'receipt_person_txt'");
    target.receipt_person_txt = finder.castView(view, R.id.receipt_person_txt, "field 'receipt_person_txt'");
    view = finder.findRequiredView(source, R.id.receipt_person_container, "field 'receipt_person_container'");
    target.receipt_person_container = finder.castView(view, R.id.receipt_person_container, "field 'receipt_person_container'");
    // Buttons that also have a click method carry both names in the lookup description, so a
    // missing id reports the field and its handler together.
    view = finder.findRequiredView(source, R.id.at_order_detail_re_reject_bt, "field 'at_order_detail_re_reject_bt' and method 'reConfirm'");
    target.at_order_detail_re_reject_bt = finder.castView(view, R.id.at_order_detail_re_reject_bt, "field 'at_order_detail_re_reject_bt'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly before it calls
    // doClick. This keeps handlers such as accept and delete from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view to reConfirm, which reopens the goods-receipt screen for the
        // loaded order.
        target.reConfirm(p0);
      }
    });
    // Here the field and the handler share the name btn_hjj_reject. Java keeps fields and methods
    // in separate namespaces, so target.btn_hjj_reject and target.btn_hjj_reject(p0) do not clash.
    view = finder.findRequiredView(source, R.id.btn_hjj_reject, "field 'btn_hjj_reject' and method 'btn_hjj_reject'");
    target.btn_hjj_reject = finder.castView(view, R.id.btn_hjj_reject, "field 'btn_hjj_reject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_hjj_reject(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hjj_pass, "field 'btn_hjj_pass' and method 'btn_hjj_pass'");
    target.btn_hjj_pass = finder.castView(view, R.id.btn_hjj_pass, "field 'btn_hjj_pass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_hjj_pass(p0);
      }
    });
    // Binding follows the order in which the fields are declared in the activity. Each lookup is
    // independent, so the order has no effect as long as every id exists.
    view = finder.findRequiredView(source, R.id.at_order_detail_goods_container, "field 'mGoodsContainer'");
    target.mGoodsContainer = finder.castView(view, R.id.at_order_detail_goods_container, "field 'mGoodsContainer'");
    view = finder.findRequiredView(source, R.id.at_order_detail_delete_bt, "field 'mDeleteBtn' and method 'delete'");
    target.mDeleteBtn = finder.castView(view, R.id.at_order_detail_delete_bt, "field 'mDeleteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_reject_bt, "field 'mRejectBtn' and method 'reject'");
    target.mRejectBtn = finder.castView(view, R.id.at_order_detail_reject_bt, "field 'mRejectBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_accept_bt, "field 'mAcceptBtn' and method 'accept'");
    target.mAcceptBtn = finder.castView(view, R.id.at_order_detail_accept_bt, "field 'mAcceptBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_comment_bt, "field 'mCommentBtn' and method 'comment'");
    target.mCommentBtn = finder.castView(view, R.id.at_order_detail_comment_bt, "field 'mCommentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_receive_bt, "field 'mReceiveBtn' and method 'receive'");
    target.mReceiveBtn = finder.castView(view, R.id.at_order_detail_receive_bt, "field 'mReceiveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receive(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_offline_order_mark_finished_bt, "field 'mMarkFinishedBtn' and method 'markOfflineOrderFinished'");
    target.mMarkFinishedBtn = finder.castView(view, R.id.at_order_detail_offline_order_mark_finished_bt, "field 'mMarkFinishedBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markOfflineOrderFinished(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_seller_accept_bt, "field 'mSellerAcceptBtn' and method 'sellerAccept'");
    target.mSellerAcceptBtn = finder.castView(view, R.id.at_order_detail_seller_accept_bt, "field 'mSellerAcceptBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerAccept(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_seller_deliver_bt, "field 'mSellerDeliverBtn' and method 'sellerDeliver'");
    target.mSellerDeliverBtn = finder.castView(view, R.id.at_order_detail_seller_deliver_bt, "field 'mSellerDeliverBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerDeliver(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_seller_upload_proof_bt, "field 'mSellerUploadProofBtn' and method 'uploadProof'");
    target.mSellerUploadProofBtn = finder.castView(view, R.id.at_order_detail_seller_upload_proof_bt, "field 'mSellerUploadProofBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProof(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_order_detail_seller_receive_bt, "field 'mSellerReceiveBtn' and method 'sellerReceive'");
    target.mSellerReceiveBtn = finder.castView(view, R.id.at_order_detail_seller_receive_bt, "field 'mSellerReceiveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellerReceive(p0);
      }
    });
    // The progress bar gets no listener; the activity's action handlers show and hide it around
    // server calls.
    view = finder.findRequiredView(source, R.id.at_order_detail_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.at_order_detail_progress, "field 'mProgressBar'");
  }

  /**
   * unbind only clears the fields. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields, such as a late network
    // callback setting mStatus, finds null. So these fields must not be used once unbind has run.
    target.mSnTv = null;
    target.mStatus = null;
    target.mStatisticInfo = null;
    target.mCgContainer = null;
    target.mReceiveContainer = null;
    target.mSupplierContainer = null;
    target.mReceiverContainer = null;
    target.mReceiverTitle = null;
    target.receiverTxt = null;
    target.package_ok = null;
    target.info_ok = null;
    target.sign_ok = null;
    target.photo_view_container = null;
    target.receipt_status_txt = null;
    target.receipt_reason_txt = null;
    target.receipt_reason_container = null;
    target.receipt_person_txt = null;
    target.receipt_person_container = null;
    target.at_order_detail_re_reject_bt = null;
    target.btn_hjj_reject = null;
    target.btn_hjj_pass = null;
    target.mGoodsContainer = null;
    target.mDeleteBtn = null;
    target.mRejectBtn = null;
    target.mAcceptBtn = null;
    target.mCommentBtn = null;
    target.mReceiveBtn = null;
    target.mMarkFinishedBtn = null;
    target.mSellerAcceptBtn = null;
    target.mSellerDeliverBtn = null;
    target.mSellerUploadProofBtn = null;
    target.mSellerReceiveBtn = null;
    target.mProgressBar = null;
  }
}
