/*
 * Binds the three ItemMenu rows of the withdrawal detail layout to the activity's fields and wires
 * the finish button to operationOk; unbind clears only the three fields.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemMenu;

public class WithdrawActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_withdraw_detail_time, "field 'timeIt'");
    target.timeIt = finder.castView(view, R.id.at_withdraw_detail_time, "field 'timeIt'");
    view = finder.findRequiredView(source, R.id.at_withdraw_detail_account, "field 'accountIt'");
    target.accountIt = finder.castView(view, R.id.at_withdraw_detail_account, "field 'accountIt'");
    view = finder.findRequiredView(source, R.id.at_withdraw_detail_amount, "field 'amountIt'");
    target.amountIt = finder.castView(view, R.id.at_withdraw_detail_amount, "field 'amountIt'");
    // A required view, so binding fails if the layout lacks the finish button.
    view = finder.findRequiredView(source, R.id.at_withdraw_detail_finish, "method 'operationOk'");
    // The debouncing listener ignores clicks that follow too quickly after one it has handled, so
    // a fast double tap calls operationOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.operationOk(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.timeIt = null;
    target.accountIt = null;
    target.amountIt = null;
  }
}
