/*
 * Binds OrderConfirmActivity's views by id and assigns the ten that have fields. It attaches
 * debounced click listeners: both address views call addOrModifyAddressCode, and the buy button
 * calls buy. unbind nulls the ten fields but leaves the listeners on the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so the required-view message names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.at_order_confirm_delivery_address_add, "field 'mDeliveryAddressAdd' and method 'addOrModifyAddressCode'");
    target.mDeliveryAddressAdd = finder.castView(view, R.id.at_order_confirm_delivery_address_add, "field 'mDeliveryAddressAdd'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap runs the handler once; the clicked View is passed on as the handler's
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addOrModifyAddressCode(p0);
      }
    });
    // The container shares the add handler, so tapping a shown address or the add prompt opens the
    // same editor.
    view = finder.findRequiredView(source, R.id.at_order_confirm_delivery_address_container, "field 'mAddressContainer' and method 'addOrModifyAddressCode'");
    target.mAddressContainer = finder.castView(view, R.id.at_order_confirm_delivery_address_container, "field 'mAddressContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addOrModifyAddressCode(p0);
      }
    });
    // The remaining fields are display-only views with no listener.
    view = finder.findRequiredView(source, R.id.at_order_confirm_delivery_name, "field 'mDeliverName'");
    target.mDeliverName = finder.castView(view, R.id.at_order_confirm_delivery_name, "field 'mDeliverName'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_delivery_phone, "field 'mDeliverPhone'");
    target.mDeliverPhone = finder.castView(view, R.id.at_order_confirm_delivery_phone, "field 'mDeliverPhone'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_delivery_address, "field 'mDeliverAddress'");
    target.mDeliverAddress = finder.castView(view, R.id.at_order_confirm_delivery_address, "field 'mDeliverAddress'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.at_order_confirm_pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_goods_container, "field 'mGoodsContainer'");
    target.mGoodsContainer = finder.castView(view, R.id.at_order_confirm_goods_container, "field 'mGoodsContainer'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.at_order_confirm_total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_mark, "field 'mMarkEt'");
    target.mMarkEt = finder.castView(view, R.id.at_order_confirm_mark, "field 'mMarkEt'");
    view = finder.findRequiredView(source, R.id.at_order_confirm_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_order_confirm_progress, "field 'progressBar'");
    // The buy button has no field, only a handler, so findRequiredView still enforces its presence
    // but nothing is assigned or later cleared.
    view = finder.findRequiredView(source, R.id.at_order_confirm_buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy(p0);
      }
    });
  }

  /**
   * Clears the same ten fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.mDeliveryAddressAdd = null;
    target.mAddressContainer = null;
    target.mDeliverName = null;
    target.mDeliverPhone = null;
    target.mDeliverAddress = null;
    target.mPayType = null;
    target.mGoodsContainer = null;
    target.mTotalPrice = null;
    target.mMarkEt = null;
    target.progressBar = null;
  }
}
