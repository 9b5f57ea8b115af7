/*
 * Connects the order detail layout to the fields and click methods of OrderDetailActivity. bind
 * looks up each view by resource id inside source, casts it to the type of the matching field and
 * stores it there. For each action button it also installs a click listener that calls the
 * matching activity method. unbind sets the same fields back to null. bind must run after the
 * layout is inflated, because every lookup is required; the activity calls ButterKnife.bind right
 * after setContentView. The fields are assigned directly, so they must stay non-private and this
 * class must stay in the activity's package.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * T may be any OrderDetailActivity, so a subclass gets the same bindings. T is used only to reach
 * the fields and the click methods.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view and then casts
        // that same view into a field.
        View view;
        // findRequiredView fails with an error that includes the quoted description when source
        // has no view with this id. A layout missing one of these ids therefore stops at bind time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.at_order_detail_Sn, "field 'mSnTv'");
        // castView casts to the declared field type. If the layout puts a different widget class
        // under this id, the cast fails here with the same description.
        target.mSnTv = finder.castView(view, R.id.at_order_detail_Sn, "field 'mSnTv'");
        view = finder.findRequiredView(source, R.id.at_order_detail_status, "field 'mStatus'");
        target.mStatus = finder.castView(view, R.id.at_order_detail_status, "field 'mStatus'");
        view = finder.findRequiredView(source, R.id.at_order_detail_statistic_info, "field 'mStatisticInfo'");
        target.mStatisticInfo = finder.castView(view, R.id.at_order_detail_statistic_info, "field 'mStatisticInfo'");
        view = finder.findRequiredView(source, R.id.at_order_detail_receive_container, "field 'mReceiveContainer'");
        target.mReceiveContainer = finder.castView(view, R.id.at_order_detail_receive_container, "field 'mReceiveContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_sign_title_container, "field 'mSignTitleContainer'");
        target.mSignTitleContainer = finder.castView(view, R.id.at_order_detail_sign_title_container, "field 'mSignTitleContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_sign_container, "field 'mSignContainer'");
        target.mSignContainer = finder.castView(view, R.id.at_order_detail_sign_container, "field 'mSignContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_supplier_container, "field 'mSupplierContainer'");
        target.mSupplierContainer = finder.castView(view, R.id.at_order_detail_supplier_container, "field 'mSupplierContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_receiver_container, "field 'mReceiverContainer'");
        target.mReceiverContainer = finder.castView(view, R.id.at_order_detail_receiver_container, "field 'mReceiverContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_receiver_title, "field 'mReceiverTitle'");
        target.mReceiverTitle = finder.castView(view, R.id.at_order_detail_receiver_title, "field 'mReceiverTitle'");
        view = finder.findRequiredView(source, R.id.receiverTxt, "field 'receiverTxt'");
        target.receiverTxt = finder.castView(view, R.id.receiverTxt, "field 'receiverTxt'");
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
        // The description names both the field and the method because this view is stored in a
        // field and also gets a click handler.
        view = finder.findRequiredView(source, R.id.at_order_detail_re_reject_bt, "field 'at_order_detail_re_reject_bt' and method 'reConfirm'");
        target.at_order_detail_re_reject_bt = finder.castView(view, R.id.at_order_detail_re_reject_bt, "field 'at_order_detail_re_reject_bt'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one. The flag it checks is shared by all such listeners, so two bound
        // buttons tapped in the same frame run only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, so the view keeps the activity reachable for as
                // long as the listener is set. The clicked view is passed through to the handler.
                target.reConfirm(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_goods_container, "field 'mGoodsContainer'");
        target.mGoodsContainer = finder.castView(view, R.id.at_order_detail_goods_container, "field 'mGoodsContainer'");
        view = finder.findRequiredView(source, R.id.at_order_detail_delete_bt, "field 'mDeleteBtn' and method 'delete'");
        target.mDeleteBtn = finder.castView(view, R.id.at_order_detail_delete_bt, "field 'mDeleteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_reject_bt, "field 'mRejectBtn' and method 'reject'");
        target.mRejectBtn = finder.castView(view, R.id.at_order_detail_reject_bt, "field 'mRejectBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reject(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_accept_bt, "field 'mAcceptBtn' and method 'accept'");
        target.mAcceptBtn = finder.castView(view, R.id.at_order_detail_accept_bt, "field 'mAcceptBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.accept(v);
            }
        });
        // The comment button only opens another screen; the handlers bound above it call the
        // server and finish the activity on success.
        view = finder.findRequiredView(source, R.id.at_order_detail_comment_bt, "field 'mCommentBtn' and method 'comment'");
        target.mCommentBtn = finder.castView(view, R.id.at_order_detail_comment_bt, "field 'mCommentBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.comment(v);
            }
        });
        // receive is routed like the others. The activity handler then chooses between three
        // receipt paths based on the user's region and the order's lab region.
        view = finder.findRequiredView(source, R.id.at_order_detail_receive_bt, "field 'mReceiveBtn' and method 'receive'");
        target.mReceiveBtn = finder.castView(view, R.id.at_order_detail_receive_bt, "field 'mReceiveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receive(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_offline_order_mark_finished_bt, "field 'mMarkFinishedBtn' and method 'markOfflineOrderFinished'");
        target.mMarkFinishedBtn = finder.castView(view, R.id.at_order_detail_offline_order_mark_finished_bt, "field 'mMarkFinishedBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.markOfflineOrderFinished(v);
            }
        });
        // The four seller buttons from here on are bound the same way. Whether each one is visible
        // is decided by the activity from the order status, not here.
        view = finder.findRequiredView(source, R.id.at_order_detail_seller_accept_bt, "field 'mSellerAcceptBtn' and method 'sellerAccept'");
        target.mSellerAcceptBtn = finder.castView(view, R.id.at_order_detail_seller_accept_bt, "field 'mSellerAcceptBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sellerAccept(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_seller_deliver_bt, "field 'mSellerDeliverBtn' and method 'sellerDeliver'");
        target.mSellerDeliverBtn = finder.castView(view, R.id.at_order_detail_seller_deliver_bt, "field 'mSellerDeliverBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sellerDeliver(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_seller_upload_proof_bt, "field 'mSellerUploadProofBtn' and method 'uploadProof'");
        target.mSellerUploadProofBtn = finder.castView(view, R.id.at_order_detail_seller_upload_proof_bt, "field 'mSellerUploadProofBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadProof(v);
            }
        });
        view = finder.findRequiredView(source, R.id.at_order_detail_seller_receive_bt, "field 'mSellerReceiveBtn' and method 'sellerReceive'");
        target.mSellerReceiveBtn = finder.castView(view, R.id.at_order_detail_seller_receive_bt, "field 'mSellerReceiveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sellerReceive(v);
            }
        });
        // The progress bar is bound last and gets no listener. The activity's click handlers show
        // and hide it around server calls.
        view = finder.findRequiredView(source, R.id.at_order_detail_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.at_order_detail_progress, "field 'mProgressBar'");
    }

    /**
     * Only the field references are cleared here. The click listeners stay attached to the views,
     * so a view that is still alive keeps calling into target.
     */
    @Override
    public void unbind(T target) {
        // Every field set in bind is reset here, in the same order, so a new binding needs a
        // matching line in both methods.
        target.mSnTv = null;
        target.mStatus = null;
        target.mStatisticInfo = null;
        target.mReceiveContainer = null;
        target.mSignTitleContainer = null;
        target.mSignContainer = null;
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
