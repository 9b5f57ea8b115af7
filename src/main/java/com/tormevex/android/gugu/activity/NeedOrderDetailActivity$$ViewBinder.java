/*
 * Connects NeedOrderDetailActivity to its layout through ButterKnife: bind looks up each view by
 * its R.id in the given source, casts it to the type of the matching field and stores it on the
 * target, then attaches click listeners that call the target's handler methods. unbind later
 * clears those same field references. bind must run after the activity's content view is set, or
 * the lookups fail. The activity's own @Bind and @OnClick annotations must keep naming the same
 * ids and methods as the calls here.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * ButterKnife.bind(this) in the activity reaches this binder for the target class. The type bound
 * T lets it write the target's package-private view fields and call its public click handlers
 * directly.
 */
public class NeedOrderDetailActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.NeedOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the layout in a fixed order, reusing one local `view` for each lookup. Every lookup is
   * required, so if any id is missing from the layout, binding stops at that point and leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure message. castView then checks that the found view matches
    // the field's declared type, here a TextView.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_sn, "field 'mOrderSnTx'");
    target.mOrderSnTx = finder.castView(view, R.id.at_need_order_detail_sn, "field 'mOrderSnTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.at_need_order_detail_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_item_title, "field 'mOrderItemTitleTx'");
    target.mOrderItemTitleTx = finder.castView(view, R.id.at_need_order_detail_item_title, "field 'mOrderItemTitleTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_price, "field 'mOrderPriceTx'");
    target.mOrderPriceTx = finder.castView(view, R.id.at_need_order_detail_price, "field 'mOrderPriceTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_count, "field 'mOrderCountTx'");
    target.mOrderCountTx = finder.castView(view, R.id.at_need_order_detail_count, "field 'mOrderCountTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_supply_date, "field 'mOrderSupplyDateTx'");
    target.mOrderSupplyDateTx = finder.castView(view, R.id.at_need_order_detail_supply_date, "field 'mOrderSupplyDateTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_publish_date, "field 'mOrderPublishDateTx'");
    target.mOrderPublishDateTx = finder.castView(view, R.id.at_need_order_detail_publish_date, "field 'mOrderPublishDateTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_end_date, "field 'mOrderEndDateTx'");
    target.mOrderEndDateTx = finder.castView(view, R.id.at_need_order_detail_end_date, "field 'mOrderEndDateTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_address, "field 'mOrderAddressTx'");
    target.mOrderAddressTx = finder.castView(view, R.id.at_need_order_detail_address, "field 'mOrderAddressTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_remark, "field 'mOrderRemarkTx'");
    target.mOrderRemarkTx = finder.castView(view, R.id.at_need_order_detail_remark, "field 'mOrderRemarkTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_brandName, "field 'mOrderBrandNameTx'");
    target.mOrderBrandNameTx = finder.castView(view, R.id.at_need_order_detail_brandName, "field 'mOrderBrandNameTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_itemCode, "field 'mOrderItemCodeTx'");
    target.mOrderItemCodeTx = finder.castView(view, R.id.at_need_order_detail_itemCode, "field 'mOrderItemCodeTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_packageName, "field 'mOrderPackageNameTx'");
    target.mOrderPackageNameTx = finder.castView(view, R.id.at_need_order_detail_packageName, "field 'mOrderPackageNameTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_special, "field 'mOrderSpecialTx'");
    target.mOrderSpecialTx = finder.castView(view, R.id.at_need_order_detail_special, "field 'mOrderSpecialTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_cas, "field 'mOrderCasTx'");
    target.mOrderCasTx = finder.castView(view, R.id.at_need_order_detail_cas, "field 'mOrderCasTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_pure, "field 'mOrderPureTx'");
    target.mOrderPureTx = finder.castView(view, R.id.at_need_order_detail_pure, "field 'mOrderPureTx'");
    // mArrowView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_arrow, "field 'mArrowView'");
    target.mArrowView = view;
    // This view is both stored in mEditEt and given a click listener, so the lookup's description
    // names the field and the method. The listener is attached to the same `view` object just
    // stored, before `view` is reused.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_edit, "field 'mEditEt' and method 'changeNeedOrder'");
    target.mEditEt = finder.castView(view, R.id.at_need_order_detail_edit, "field 'mEditEt'");
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks, so a
    // quick double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeNeedOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_pic, "field 'mOrderPic' and method 'bigPic'");
    target.mOrderPic = finder.castView(view, R.id.at_need_order_detail_pic, "field 'mOrderPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bigPic(p0);
      }
    });
    // The whole detail container and the edit button both route to changeNeedOrder. Tapping
    // anywhere on the order summary therefore behaves like pressing edit, and changeNeedOrder
    // applies its own owner and status checks.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_container, "field 'mOrderDetailContainer' and method 'changeNeedOrder'");
    target.mOrderDetailContainer = finder.castView(view, R.id.at_need_order_detail_container, "field 'mOrderDetailContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeNeedOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_intent_lab, "field 'mIntentLabTx'");
    target.mIntentLabTx = finder.castView(view, R.id.at_need_order_detail_intent_lab, "field 'mIntentLabTx'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_win_sn, "field 'mIntentWinSn'");
    target.mIntentWinSn = finder.castView(view, R.id.at_need_order_detail_win_sn, "field 'mIntentWinSn'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_Intent_container, "field 'mIntentContainer'");
    target.mIntentContainer = finder.castView(view, R.id.at_need_order_detail_Intent_container, "field 'mIntentContainer'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_revert, "field 'mRevertBtn' and method 'revertNeedOrder'");
    target.mRevertBtn = finder.castView(view, R.id.at_need_order_detail_revert, "field 'mRevertBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.revertNeedOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_delete, "field 'mDeleteBtn' and method 'deleteNeedOrder'");
    target.mDeleteBtn = finder.castView(view, R.id.at_need_order_detail_delete, "field 'mDeleteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteNeedOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_republish, "field 'mRepublishBtn' and method 'rePublish'");
    target.mRepublishBtn = finder.castView(view, R.id.at_need_order_detail_republish, "field 'mRepublishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rePublish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_rob, "field 'mRobBtn' and method 'robNeedOrder'");
    target.mRobBtn = finder.castView(view, R.id.at_need_order_detail_rob, "field 'mRobBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.robNeedOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_detail_revert_reason_container, "field 'mRevertReasonContainer'");
    target.mRevertReasonContainer = finder.castView(view, R.id.at_need_order_detail_revert_reason_container, "field 'mRevertReasonContainer'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_revert_reason, "field 'mRevertReason'");
    target.mRevertReason = finder.castView(view, R.id.at_need_order_detail_revert_reason, "field 'mRevertReason'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_need_order_detail_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.at_need_order_detail_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_need_order_detail_title, "field 'titleView'");
    // The new-message badge and the comment entry below share the comment handler, so either one
    // opens the comment screen.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_new_message, "field 'newMessageView' and method 'comment'");
    target.newMessageView = finder.castView(view, R.id.at_need_order_detail_new_message, "field 'newMessageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment(p0);
      }
    });
    // This view is only a click target with no field on the activity. For that reason unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.at_need_order_detail_comment, "method 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, so the activity stops referencing the layout's
   * views. The click listeners stay on the views themselves. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mOrderSnTx = null;
    target.mOrderStatus = null;
    target.mOrderItemTitleTx = null;
    target.mOrderPriceTx = null;
    target.mOrderCountTx = null;
    target.mOrderSupplyDateTx = null;
    target.mOrderPublishDateTx = null;
    target.mOrderEndDateTx = null;
    target.mOrderAddressTx = null;
    target.mOrderRemarkTx = null;
    target.mOrderBrandNameTx = null;
    target.mOrderItemCodeTx = null;
    target.mOrderPackageNameTx = null;
    target.mOrderSpecialTx = null;
    target.mOrderCasTx = null;
    target.mOrderPureTx = null;
    target.mArrowView = null;
    target.mEditEt = null;
    target.mOrderPic = null;
    target.mOrderDetailContainer = null;
    target.mIntentLabTx = null;
    target.mIntentWinSn = null;
    target.mIntentContainer = null;
    target.mRevertBtn = null;
    target.mDeleteBtn = null;
    target.mRepublishBtn = null;
    target.mRobBtn = null;
    target.mRevertReasonContainer = null;
    target.mRevertReason = null;
    target.progressBar = null;
    target.titleView = null;
    target.newMessageView = null;
  }
}
