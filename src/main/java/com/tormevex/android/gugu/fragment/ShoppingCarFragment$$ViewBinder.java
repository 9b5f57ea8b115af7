/*
 * Fills the shopping-car fragment's view fields from a layout source and wires its click handlers.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. For the
 * select-all checkbox and the order button it also attaches listeners that call the fragment's
 * selectedAllBoxClick and createOrder. unbind clears the same six fields, so bind must run before
 * the fragment touches them.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.PinnedSectionListView;
import com.tormevex.android.gugu.widget.PullToRefreshView;

public class ShoppingCarFragment$$ViewBinder<T extends ShoppingCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is used only to describe a missing or wrongly typed
    // view; the id is passed twice because lookup and cast are separate steps.
    target.listView = (PinnedSectionListView) finder.castView((View) finder.findRequiredView(source, R.id.fg_shoppingcar_list, "field 'listView'"), R.id.fg_shoppingcar_list, "field 'listView'");
    target.refreshView = (PullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.fg_shoppingcar_refresh, "field 'refreshView'"), R.id.fg_shoppingcar_refresh, "field 'refreshView'");
    target.emptyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fg_shoppingcar_list_empty, "field 'emptyTv'"), R.id.fg_shoppingcar_list_empty, "field 'emptyTv'");
    // The view is held in a local so the one instance both fills the field and receives the click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.fg_shoppingcar_sellected_all_checkbox, "field 'selectedAllBox' and method 'selectedAllBoxClick'");
    target.selectedAllBox = (CheckBox) finder.castView(view, R.id.fg_shoppingcar_sellected_all_checkbox, "field 'selectedAllBox'");
    // The debouncing base class drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectedAllBoxClick(v);
      }
    });
    target.sumInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fg_shoppingcar_sum_info, "field 'sumInfoTv'"), R.id.fg_shoppingcar_sum_info, "field 'sumInfoTv'");
    view = (View) finder.findRequiredView(source, R.id.fg_shoppingcar_create_order_btn, "field 'createOrderBtn' and method 'createOrder'");
    target.createOrderBtn = (Button) finder.castView(view, R.id.fg_shoppingcar_create_order_btn, "field 'createOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.createOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.listView = null;
    target.refreshView = null;
    target.emptyTv = null;
    target.selectedAllBox = null;
    target.sumInfoTv = null;
    target.createOrderBtn = null;
  }
}
