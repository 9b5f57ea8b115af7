/*
 * Binds the three views of one cart item row onto a ChildItemViewWrapper: bind looks each one up
 * by its id in the row, requiring it to be present, and unbind nulls the same three fields so the
 * wrapper stops holding the views.
 */
package com.tormevex.android.gugu.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewOrderItem;

public class ShoppingCarAdapter$ChildItemViewWrapper$$ViewBinder<T extends ShoppingCarAdapter.ChildItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_car_child_checkbox, "field 'childBox'");
    target.childBox = finder.castView(view, R.id.adapter_car_child_checkbox, "field 'childBox'");
    view = finder.findRequiredView(source, R.id.adapter_car_child_goods, "field 'childGoods'");
    target.childGoods = finder.castView(view, R.id.adapter_car_child_goods, "field 'childGoods'");
    view = finder.findRequiredView(source, R.id.adapter_car_child_bottom_divider, "field 'bottomDivider'");
    // The divider is stored as a plain View, so unlike the checkbox and goods view it needs no
    // cast.
    target.bottomDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.childBox = null;
    target.childGoods = null;
    target.bottomDivider = null;
  }
}
