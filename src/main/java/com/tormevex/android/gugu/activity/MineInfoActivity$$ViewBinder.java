/*
 * Binds the four ItemMenu rows of the profile screen to a MineInfoActivity by id and clears them
 * again in unbind; no click handlers are attached, so the screen only displays values.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming its field, if the id is absent, so the layout must contain all
    // four rows.
    view = finder.findRequiredView(source, R.id.at_mine_unit_it, "field 'mUnitIt'");
    target.mUnitIt = finder.castView(view, R.id.at_mine_unit_it, "field 'mUnitIt'");
    view = finder.findRequiredView(source, R.id.at_mine_name_it, "field 'mNameIt'");
    target.mNameIt = finder.castView(view, R.id.at_mine_name_it, "field 'mNameIt'");
    view = finder.findRequiredView(source, R.id.at_mine_tel_it, "field 'mTelIt'");
    target.mTelIt = finder.castView(view, R.id.at_mine_tel_it, "field 'mTelIt'");
    view = finder.findRequiredView(source, R.id.at_mine_credit_it, "field 'mCreditIt'");
    target.mCreditIt = finder.castView(view, R.id.at_mine_credit_it, "field 'mCreditIt'");
  }

  @Override
  public void unbind(T target) {
    target.mUnitIt = null;
    target.mNameIt = null;
    target.mTelIt = null;
    target.mCreditIt = null;
  }
}
