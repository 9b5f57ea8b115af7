/*
 * Binds PayActivity's confirm button and amount field by id into the target's fields and routes
 * clicks on the button to confirmPay. unbind clears both fields, so the activity keeps no view
 * references afterwards.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class PayActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_pay_confirm_btn, "field 'confirmBtn' and method 'confirmPay'");
    target.confirmBtn = finder.castView(view, R.id.at_pay_confirm_btn, "field 'confirmBtn'");
    // DebouncingOnClickListener drops clicks that come in while an earlier click is still being
    // handled, so a fast double tap calls confirmPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_pay_amount, "field 'payAmountEt'");
    target.payAmountEt = finder.castView(view, R.id.at_pay_amount, "field 'payAmountEt'");
  }

  @Override
  public void unbind(T target) {
    target.confirmBtn = null;
    target.payAmountEt = null;
  }
}
