/*
 * Connects GoodsDetailInfoFragment's seven view fields to its layout: bind looks each id up in the
 * source view, casts the found view to the field's type and assigns it, and unbind sets the same
 * seven fields back to null. ButterKnife.bind(this, rootView) in the fragment's onCreateView is
 * what runs bind, so the fields can only be used after that call.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class GoodsDetailInfoFragment$$ViewBinder<T extends GoodsDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with a message naming the field when the id is missing from the
   * layout, so a renamed or removed id stops binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.fg_goods_detail_info_radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_desc_tab, "field 'descTab'");
    target.descTab = finder.castView(view, R.id.fg_goods_detail_info_desc_tab, "field 'descTab'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_package_tab, "field 'packageTab'");
    target.packageTab = finder.castView(view, R.id.fg_goods_detail_info_package_tab, "field 'packageTab'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_service_tab, "field 'serviceTab'");
    target.serviceTab = finder.castView(view, R.id.fg_goods_detail_info_service_tab, "field 'serviceTab'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_desc, "field 'descWebView'");
    target.descWebView = finder.castView(view, R.id.fg_goods_detail_info_desc, "field 'descWebView'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_package, "field 'packageTv'");
    target.packageTv = finder.castView(view, R.id.fg_goods_detail_info_package, "field 'packageTv'");
    view = finder.findRequiredView(source, R.id.fg_goods_detail_info_service, "field 'serviceTv'");
    target.serviceTv = finder.castView(view, R.id.fg_goods_detail_info_service, "field 'serviceTv'");
  }

  /**
   * Clearing the fields drops the fragment's references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.descTab = null;
    target.packageTab = null;
    target.serviceTab = null;
    target.descWebView = null;
    target.packageTv = null;
    target.serviceTv = null;
  }
}
