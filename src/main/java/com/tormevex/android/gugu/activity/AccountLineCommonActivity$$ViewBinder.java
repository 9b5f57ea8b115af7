/*
 * Binds AccountLineCommonActivity's title view and its charge and other tab containers through the
 * ButterKnife Finder, with no click listeners; unbind nulls the same three fields.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class AccountLineCommonActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.AccountLineCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so the layout must contain all three ids.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.at_account_line_title, "field 'titleView'"), R.id.at_account_line_title, "field 'titleView'");
    target.chargeTab = finder.castView((View) finder.findRequiredView(source, R.id.at_account_line_charge, "field 'chargeTab'"), R.id.at_account_line_charge, "field 'chargeTab'");
    target.otherTab = finder.castView((View) finder.findRequiredView(source, R.id.at_account_line_other, "field 'otherTab'"), R.id.at_account_line_other, "field 'otherTab'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.chargeTab = null;
    target.otherTab = null;
  }
}
