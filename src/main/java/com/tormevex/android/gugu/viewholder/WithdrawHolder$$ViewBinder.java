/*
 * Finds the amount, date and status text views of a withdrawal row by id and stores them in
 * amountTV, dateTV and statusTV, failing at bind time when an id is missing; unbind sets all three
 * back to null.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class WithdrawHolder$$ViewBinder<T extends WithdrawHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_withdraw_amount, "field 'amountTV'");
    target.amountTV = finder.castView(view, R.id.holder_withdraw_amount, "field 'amountTV'");
    view = finder.findRequiredView(source, R.id.holder_withdraw_date, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.holder_withdraw_date, "field 'dateTV'");
    view = finder.findRequiredView(source, R.id.holder_withdraw_status, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.holder_withdraw_status, "field 'statusTV'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder's view fields stay null until it is bound again.
    target.amountTV = null;
    target.dateTV = null;
    target.statusTV = null;
  }
}
