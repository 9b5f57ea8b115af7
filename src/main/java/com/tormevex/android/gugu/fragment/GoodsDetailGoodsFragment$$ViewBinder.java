/*
 * Connects GoodsDetailGoodsFragment to its layout. Thirteen views are looked up by id and cast
 * into the fragment's fields, and four buttons that have no field get click listeners that call
 * createOrder, subGoods, addGoods and addCar. Each lookup uses findRequiredView, so a missing id
 * throws with the quoted description. unbind nulls only the thirteen fields, and the button
 * listeners stay attached to their views.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class GoodsDetailGoodsFragment$$ViewBinder<T extends GoodsDetailGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView casts to each field's declared type, so the layout must hold an ImageView here and
    // TextViews for the other twelve fields.
    view = finder.findRequiredView(source, R.id.fg_goods_detail_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.fg_goods_detail_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_title, "field 'goodsTitleTv'");
    target.goodsTitleTv = finder.castView(view, R.id.fg_goods_detail_title, "field 'goodsTitleTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_price_current, "field 'priceCurrentTv'");
    target.priceCurrentTv = finder.castView(view, R.id.fg_goods_detail_price_current, "field 'priceCurrentTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_price_org, "field 'priceOrgTv'");
    target.priceOrgTv = finder.castView(view, R.id.fg_goods_detail_price_org, "field 'priceOrgTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_brand_name, "field 'brandNameTv'");
    target.brandNameTv = finder.castView(view, R.id.fg_goods_detail_brand_name, "field 'brandNameTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_item_code, "field 'itemCodeTv'");
    target.itemCodeTv = finder.castView(view, R.id.fg_goods_detail_item_code, "field 'itemCodeTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_package_name, "field 'packageNameTv'");
    target.packageNameTv = finder.castView(view, R.id.fg_goods_detail_package_name, "field 'packageNameTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_cas, "field 'casTv'");
    target.casTv = finder.castView(view, R.id.fg_goods_detail_cas, "field 'casTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_unit, "field 'unitTv'");
    target.unitTv = finder.castView(view, R.id.fg_goods_detail_unit, "field 'unitTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.fg_goods_detail_save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_supplier, "field 'supplierTv'");
    target.supplierTv = finder.castView(view, R.id.fg_goods_detail_supplier, "field 'supplierTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_tel, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.fg_goods_detail_tel, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.fg_goods_detail_num_tv, "field 'numTv'");
    // The buy button is looked up only to attach its listener, so its description names the method
    // rather than a field.
    view = finder.findRequiredView(source, R.id.fg_goods_detail_buy_btn, "method 'createOrder'");
    // The debouncing listener filters out rapid repeat clicks before it calls createOrder.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createOrder(p0);
        }
      });
    // subGoods and addGoods change the quantity text in numTv, which createOrder and addCar later
    // parse back.
    view = finder.findRequiredView(source, R.id.fg_goods_detail_num_sub_btn, "method 'subGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.subGoods(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fg_goods_detail_num_add_btn, "method 'addGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addGoods(p0);
        }
      });
    // addCar reads the same numTv quantity that createOrder uses.
    view = finder.findRequiredView(source, R.id.fg_goods_detail_add_car_btn, "method 'addCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addCar(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the four anonymous listeners still capture target and remain on their
   * views.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsTitleTv = null;
    target.priceCurrentTv = null;
    target.priceOrgTv = null;
    target.brandNameTv = null;
    target.itemCodeTv = null;
    target.packageNameTv = null;
    target.casTv = null;
    target.unitTv = null;
    target.saveTv = null;
    target.supplierTv = null;
    target.telTv = null;
    target.numTv = null;
  }
}
