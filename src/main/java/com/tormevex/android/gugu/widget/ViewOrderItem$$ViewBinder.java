/*
 * Binds a ViewOrderItem's child views and click handlers from its inflated layout. bind looks up
 * each required view by resource id through the Finder, casts it into the matching field, and
 * attaches debounced click listeners that call addCar, subGoods and addGoods on the target. unbind
 * sets the eleven view fields back to null so the target drops its view references, but the click
 * listeners set during bind stay on the views.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ViewOrderItem$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewOrderItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only goes into the failure message; a required view missing from the
    // layout makes binding fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.view_order_img, "field 'mOrderImg'");
    target.mOrderImg = finder.castView(view, R.id.view_order_img, "field 'mOrderImg'");
    view = finder.findRequiredView(source, R.id.view_order_title, "field 'mOrderTitleTv'");
    target.mOrderTitleTv = finder.castView(view, R.id.view_order_title, "field 'mOrderTitleTv'");
    view = finder.findRequiredView(source, R.id.view_order_supplier, "field 'mSupplierTv'");
    target.mSupplierTv = finder.castView(view, R.id.view_order_supplier, "field 'mSupplierTv'");
    view = finder.findRequiredView(source, R.id.view_order_brand, "field 'mOrderBrandTv'");
    target.mOrderBrandTv = finder.castView(view, R.id.view_order_brand, "field 'mOrderBrandTv'");
    view = finder.findRequiredView(source, R.id.view_order_code, "field 'mOrderCodeTv'");
    target.mOrderCodeTv = finder.castView(view, R.id.view_order_code, "field 'mOrderCodeTv'");
    view = finder.findRequiredView(source, R.id.view_order_packageName, "field 'mOrderPackageNameTv'");
    target.mOrderPackageNameTv = finder.castView(view, R.id.view_order_packageName, "field 'mOrderPackageNameTv'");
    view = finder.findRequiredView(source, R.id.view_order_price, "field 'mOrderPriceTv'");
    target.mOrderPriceTv = finder.castView(view, R.id.view_order_price, "field 'mOrderPriceTv'");
    view = finder.findRequiredView(source, R.id.view_order_count, "field 'mOrderCountTv'");
    target.mOrderCountTv = finder.castView(view, R.id.view_order_count, "field 'mOrderCountTv'");
    // One lookup serves both the mAddBtn field and the addCar handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.view_order_add_btn, "field 'mAddBtn' and method 'addCar'");
    target.mAddBtn = finder.castView(view, R.id.view_order_add_btn, "field 'mAddBtn'");
    // The debouncing listener drops a second click that arrives in quick succession, so a fast
    // double tap runs addCar once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addCar(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_order_num_container, "field 'mNumContainer'");
    target.mNumContainer = finder.castView(view, R.id.view_order_num_container, "field 'mNumContainer'");
    view = finder.findRequiredView(source, R.id.view_order_num_tv, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.view_order_num_tv, "field 'mNumTv'");
    // The minus and plus buttons get a listener but no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.view_order_num_sub_btn, "method 'subGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.subGoods(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_order_num_add_btn, "method 'addGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addGoods(p0);
        }
      });
  }

  /**
   * Only fields are nulled here; the listeners keep their reference to target for as long as the
   * views live.
   */
  @Override public void unbind(T target) {
    target.mOrderImg = null;
    target.mOrderTitleTv = null;
    target.mSupplierTv = null;
    target.mOrderBrandTv = null;
    target.mOrderCodeTv = null;
    target.mOrderPackageNameTv = null;
    target.mOrderPriceTv = null;
    target.mOrderCountTv = null;
    target.mAddBtn = null;
    target.mNumContainer = null;
    target.mNumTv = null;
  }
}
