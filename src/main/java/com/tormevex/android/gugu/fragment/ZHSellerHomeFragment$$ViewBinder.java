/*
 * Connects ZHSellerHomeFragment's six view fields and two click handlers to an inflated layout.
 * bind finds each ID in source, casts the view to the field's type and assigns it. It then
 * attaches debouncing listeners that forward to zhFlow and moreNeedOrder, and unbind clears the
 * same six fields.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ZHSellerHomeFragment$$ViewBinder<T extends ZHSellerHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an ID is missing, and the quoted description names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.fg_home_latest_order_container, "field 'mLatestOrderContainer'");
    target.mLatestOrderContainer = finder.castView(view, R.id.fg_home_latest_order_container, "field 'mLatestOrderContainer'");
    view = finder.findRequiredView(source, R.id.fg_home_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.fg_home_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.fg_home_need_count_tv, "field 'mNeedCountTv'");
    target.mNeedCountTv = finder.castView(view, R.id.fg_home_need_count_tv, "field 'mNeedCountTv'");
    view = finder.findRequiredView(source, R.id.fg_home_latest_order_list, "field 'latestOrderList'");
    target.latestOrderList = finder.castView(view, R.id.fg_home_latest_order_list, "field 'latestOrderList'");
    view = finder.findRequiredView(source, R.id.fg_home_latest_order_list_empty, "field 'listEmpty'");
    target.listEmpty = finder.castView(view, R.id.fg_home_latest_order_list_empty, "field 'listEmpty'");
    view = finder.findRequiredView(source, R.id.fg_zh_seller_title, "field 'switchAppView'");
    target.switchAppView = finder.castView(view, R.id.fg_zh_seller_title, "field 'switchAppView'");
    view = finder.findRequiredView(source, R.id.fg_home_zh_flow, "method 'zhFlow'");
    // The debouncing listener ignores repeat clicks that come before its re-enable post has run,
    // so a quick double tap reaches zhFlow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.zhFlow(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_more_need_order_bt, "method 'moreNeedOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.moreNeedOrder(view);
      }
    });
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView runs this method. After it runs,
   * refreshView and the other fields are null.
   */
  @Override public void unbind(T target) {
    target.mLatestOrderContainer = null;
    target.refreshView = null;
    target.mNeedCountTv = null;
    target.latestOrderList = null;
    target.listEmpty = null;
    target.switchAppView = null;
  }
}
