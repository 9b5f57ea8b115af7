/*
 * Wires AccountActivity's views and click handlers for ButterKnife. bind finds each view by id in
 * source through the Finder, casts it into the matching target field, and attaches
 * DebouncingOnClickListener instances that forward clicks to the activity's handler methods. The
 * description string passed to findRequiredView names the field or method, so the error raised for
 * a missing view says what needed it. unbind clears only the three view fields, and the listeners
 * stay on the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class AccountActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.amountTV = finder.castView((View) finder.findRequiredView(source, R.id.at_account_amount, "field 'amountTV'"), R.id.at_account_amount, "field 'amountTV'");
    View view;
    // The total view is both stored and clickable, so one lookup serves the field and the
    // helpTotal listener.
    view = (View) finder.findRequiredView(source, R.id.at_account_total, "field 'totalTV' and method 'helpTotal'");
    target.totalTV = finder.castView(view, R.id.at_account_total, "field 'totalTV'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so rapid
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpTotal(p0);
      }
    });
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.at_account_progress, "field 'progressBar'"), R.id.at_account_progress, "field 'progressBar'");
    // The remaining four views are looked up only to attach click listeners and are not kept in
    // fields.
    view = (View) finder.findRequiredView(source, R.id.at_account_recharge, "method 'toRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecharge(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_account_recharge_record, "method 'startRechargeRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRechargeRecord(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_account_gugu_rob, "method 'startGuguAccountLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGuguAccountLine(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_account_other_line, "method 'startOtherCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOtherCost(p0);
      }
    });
  }

  /**
   * Nulling the fields leaves the activity with no view references after unbinding; handler
   * methods need no clearing.
   */
  @Override
  public void unbind(T target) {
    target.amountTV = null;
    target.totalTV = null;
    target.progressBar = null;
  }
}
