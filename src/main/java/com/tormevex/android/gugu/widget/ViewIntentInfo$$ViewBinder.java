/*
 * Binds the fourteen TextView fields of a ViewIntentInfo by id, routes clicks on the org and
 * complaint views to its comment and complain methods, and clears the fields on unbind.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ViewIntentInfo$$ViewBinder<T extends ViewIntentInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails during bind. The failure
   * message names the field, and also the method when that view carries a click handler.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click target, so its description names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.view_intent_info_org, "field 'mOrgName' and method 'comment'");
    target.mOrgName = finder.castView(view, R.id.view_intent_info_org, "field 'mOrgName'");
    // The debouncing listener drops repeat taps that arrive while an earlier click is still being
    // dispatched. That keeps one rapid double tap from opening the org page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.comment(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.view_intent_info_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.view_intent_info_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_linkman, "field 'mLinkMan'");
    target.mLinkMan = finder.castView(view, R.id.view_intent_info_item_linkman, "field 'mLinkMan'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_code, "field 'mItemCode'");
    target.mItemCode = finder.castView(view, R.id.view_intent_info_item_code, "field 'mItemCode'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_package_name, "field 'mPackageName'");
    target.mPackageName = finder.castView(view, R.id.view_intent_info_item_package_name, "field 'mPackageName'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.view_intent_info_item_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.view_intent_info_item_remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_brand_name, "field 'mBrandName'");
    target.mBrandName = finder.castView(view, R.id.view_intent_info_item_brand_name, "field 'mBrandName'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.view_intent_info_item_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_carriage, "field 'mFreightFee'");
    target.mFreightFee = finder.castView(view, R.id.view_intent_info_item_carriage, "field 'mFreightFee'");
    view = finder.findRequiredView(source, R.id.view_intent_info_item_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.view_intent_info_item_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.view_intent_info_complain, "field 'mComplain' and method 'complain'");
    target.mComplain = finder.castView(view, R.id.view_intent_info_complain, "field 'mComplain'");
    // Same debounced wiring as the org view, so one tap starts at most one complaint screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.complain(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.view_intent_info_pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.view_intent_info_pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.view_intent_info_award, "field 'mAward'");
    target.mAward = finder.castView(view, R.id.view_intent_info_award, "field 'mAward'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still point
   * at the target.
   */
  @Override public void unbind(T target) {
    target.mOrgName = null;
    target.mStatus = null;
    target.mLinkMan = null;
    target.mItemCode = null;
    target.mPackageName = null;
    target.mPrice = null;
    target.mRemark = null;
    target.mBrandName = null;
    target.mDate = null;
    target.mFreightFee = null;
    target.mPhone = null;
    target.mComplain = null;
    target.mPayType = null;
    target.mAward = null;
  }
}
