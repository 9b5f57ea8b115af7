/*
 * Connects ZHBuyerHomeFragment's annotated view fields and click handlers to an inflated layout.
 * bind finds each ID in source, casts the view to the field's type and stores it on the target. It
 * then attaches debouncing click listeners that forward to zhFlow, moreNeedOrder and publishNeed.
 * unbind clears the seven view fields and leaves the listeners on the views.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ZHBuyerHomeFragment$$ViewBinder<T extends ZHBuyerHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is not in source. The quoted text names the field or method
   * in that error, and castView reuses the same text when a type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_home_buyer_latest_order_container, "field 'mLatestOrderContainer'");
    target.mLatestOrderContainer = finder.castView(view, R.id.fg_home_buyer_latest_order_container, "field 'mLatestOrderContainer'");
    view = finder.findRequiredView(source, R.id.fg_home_buyer_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.fg_home_buyer_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.fg_home_buyer_need_count_tv, "field 'mNeedCountTv'");
    target.mNeedCountTv = finder.castView(view, R.id.fg_home_buyer_need_count_tv, "field 'mNeedCountTv'");
    view = finder.findRequiredView(source, R.id.fg_home_buyer_list_lab, "field 'mListLabTv'");
    target.mListLabTv = finder.castView(view, R.id.fg_home_buyer_list_lab, "field 'mListLabTv'");
    view = finder.findRequiredView(source, R.id.fg_zh_buyer_title, "field 'switchAppView'");
    target.switchAppView = finder.castView(view, R.id.fg_zh_buyer_title, "field 'switchAppView'");
    view = finder.findRequiredView(source, R.id.fg_home_latest_order_list, "field 'latestOrderList'");
    target.latestOrderList = finder.castView(view, R.id.fg_home_latest_order_list, "field 'latestOrderList'");
    view = finder.findRequiredView(source, R.id.fg_home_latest_order_list_empty, "field 'listEmpty'");
    target.listEmpty = finder.castView(view, R.id.fg_home_latest_order_list_empty, "field 'listEmpty'");
    view = finder.findRequiredView(source, R.id.fg_home_buyer_zh_flow, "method 'zhFlow'");
    // ButterKnife's debouncing listener ignores any click that arrives before its re-enable post
    // has run, so a quick double tap reaches zhFlow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.zhFlow(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_buyer_more_need_order_bt, "method 'moreNeedOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.moreNeedOrder(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_buyer_publish_btn, "method 'publishNeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.publishNeed(view);
      }
    });
  }

  /**
   * Drops the target's references to the bound views so they can be released with the layout. The
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLatestOrderContainer = null;
    target.refreshView = null;
    target.mNeedCountTv = null;
    target.mListLabTv = null;
    target.switchAppView = null;
    target.latestOrderList = null;
    target.listEmpty = null;
  }
}
