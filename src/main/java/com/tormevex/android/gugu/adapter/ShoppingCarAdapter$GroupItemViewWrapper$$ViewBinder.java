/*
 * Binds the checkbox and supplier name text of a supplier header row onto a GroupItemViewWrapper:
 * each view is looked up by id, required to be present and cast to its field type, and unbind
 * nulls both fields again.
 */
package com.tormevex.android.gugu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ShoppingCarAdapter$GroupItemViewWrapper$$ViewBinder<T extends ShoppingCarAdapter.GroupItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_car_title_checkbox, "field 'groupBox'");
    target.groupBox = finder.castView(view, R.id.adapter_car_title_checkbox, "field 'groupBox'");
    view = finder.findRequiredView(source, R.id.adapter_car_title_supply, "field 'groupSupply'");
    target.groupSupply = finder.castView(view, R.id.adapter_car_title_supply, "field 'groupSupply'");
  }

  @Override
  public void unbind(T target) {
    target.groupBox = null;
    target.groupSupply = null;
  }
}
