/*
 * Connects the four TextView fields of GuguAccountLineHolder to views in a row layout and releases
 * them again. bind looks up each id in source through the ButterKnife finder, which throws an
 * error naming the field if a required view is absent, and then casts the view to the field's
 * type.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class GuguAccountLineHolder$$ViewBinder<T extends GuguAccountLineHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.timeTV = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_account_line_time, "field 'timeTV'"), R.id.holder_gugu_account_line_time, "field 'timeTV'");
    target.lineNoTV = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_account_line_no, "field 'lineNoTV'"), R.id.holder_gugu_account_line_no, "field 'lineNoTV'");
    target.amountTV = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_account_line_amount, "field 'amountTV'"), R.id.holder_gugu_account_line_amount, "field 'amountTV'");
    target.costTV = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_account_line_cost, "field 'costTV'"), R.id.holder_gugu_account_line_cost, "field 'costTV'");
  }

  /**
   * Nulls the same four fields that bind filled, so the holder keeps no references to the old
   * row's views.
   */
  @Override public void unbind(T target) {
    target.timeTV = null;
    target.lineNoTV = null;
    target.amountTV = null;
    target.costTV = null;
  }
}
