/*
 * ButterKnife binder for NeedOrderBuyActivity. bind resolves each required view from the source by
 * id and casts it into the matching activity field. It also attaches debounced click listeners
 * that forward to the activity's address, quantity and confirm handlers, and unbind nulls the
 * fields again. Every lookup is required, so a layout that lacks any listed id makes bind fail
 * with the description string naming the field or method.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class NeedOrderBuyActivity$$ViewBinder<T extends NeedOrderBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each result is cast into its field and, where the view
    // also has a click handler, gets its listener before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.at_need_order_buy_intent, "field 'mIntentInfo'");
    target.mIntentInfo = finder.castView(view, R.id.at_need_order_buy_intent, "field 'mIntentInfo'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_address_add, "field 'mDeliveryAddressAdd' and method 'creatOrModifyAddress'");
    target.mDeliveryAddressAdd = finder.castView(view, R.id.at_need_order_buy_delivery_address_add, "field 'mDeliveryAddressAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatOrModifyAddress(p0);
      }
    });
    // The address container and the add button both route to creatOrModifyAddress, so tapping
    // either the empty-state button or a shown address opens the same editor.
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_address_container, "field 'mAddressContainer' and method 'creatOrModifyAddress'");
    target.mAddressContainer = finder.castView(view, R.id.at_need_order_buy_delivery_address_container, "field 'mAddressContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatOrModifyAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_name, "field 'mDeliverName'");
    target.mDeliverName = finder.castView(view, R.id.at_need_order_buy_delivery_name, "field 'mDeliverName'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_phone, "field 'mDeliverPhone'");
    target.mDeliverPhone = finder.castView(view, R.id.at_need_order_buy_delivery_phone, "field 'mDeliverPhone'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_address, "field 'mDeliverAddress'");
    target.mDeliverAddress = finder.castView(view, R.id.at_need_order_buy_delivery_address, "field 'mDeliverAddress'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_delivery_address_detail, "field 'mDeliverAddressDetail'");
    target.mDeliverAddressDetail = finder.castView(view, R.id.at_need_order_buy_delivery_address_detail, "field 'mDeliverAddressDetail'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.at_need_order_buy_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.at_need_order_buy_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.at_need_order_buy_num_tv, "field 'numTv'");
    // The quantity and confirm buttons are bound only for clicks, so they get no field and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.at_need_order_buy_num_add_btn, "method 'addNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addNum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_buy_num_sub_btn, "method 'subNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.subNum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_need_order_buy_confirm, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy(p0);
      }
    });
  }

  /**
   * Clears only the nine view fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mIntentInfo = null;
    target.mDeliveryAddressAdd = null;
    target.mAddressContainer = null;
    target.mDeliverName = null;
    target.mDeliverPhone = null;
    target.mDeliverAddress = null;
    target.mDeliverAddressDetail = null;
    target.mProgressBar = null;
    target.numTv = null;
  }
}
