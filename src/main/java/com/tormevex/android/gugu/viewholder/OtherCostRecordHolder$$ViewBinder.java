/*
 * Looks up the three text views of an other-cost row by the recharge row ids and stores them in
 * the holder's timeTV, amountTV and descTV fields, with the status id feeding descTV; unbind
 * clears the same fields.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class OtherCostRecordHolder$$ViewBinder<T extends OtherCostRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails at bind time if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.holder_recharge_time, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.holder_recharge_time, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.holder_recharge_amount, "field 'amountTV'");
    target.amountTV = finder.castView(view, R.id.holder_recharge_amount, "field 'amountTV'");
    view = finder.findRequiredView(source, R.id.holder_recharge_status, "field 'descTV'");
    target.descTV = finder.castView(view, R.id.holder_recharge_status, "field 'descTV'");
  }

  @Override public void unbind(T target) {
    target.timeTV = null;
    target.amountTV = null;
    target.descTV = null;
  }
}
