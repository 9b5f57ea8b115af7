/*
 * Connects the ten views of the need-order row to the target's fields, and sends clicks on the
 * grab button to the target's toRob method. Text views and buttons are cast to their field types,
 * and each lookup fails through the finder if the id is missing from the layout. unbind nulls all
 * ten fields, so the target keeps no view references after it.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class ViewNeedOrderItem$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewNeedOrderItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_need_order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.view_need_order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.view_need_order_info, "field 'orderInfo'");
    target.orderInfo = finder.castView(view, R.id.view_need_order_info, "field 'orderInfo'");
    view = finder.findRequiredView(source, R.id.view_need_order_count_down_time, "field 'orderCountDownTime'");
    target.orderCountDownTime = finder.castView(view, R.id.view_need_order_count_down_time, "field 'orderCountDownTime'");
    view = finder.findRequiredView(source, R.id.view_need_order_to_rob_btn, "field 'toRobBtn' and method 'toRob'");
    target.toRobBtn = finder.castView(view, R.id.view_need_order_to_rob_btn, "field 'toRobBtn'");
    // Butter Knife's debouncing listener drops a click that arrives before the main thread has run
    // again after the last accepted one, so a fast double tap calls toRob only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.toRob(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_need_order_to_order_btn, "field 'toOrderBtn'");
    target.toOrderBtn = finder.castView(view, R.id.view_need_order_to_order_btn, "field 'toOrderBtn'");
    view = finder.findRequiredView(source, R.id.view_need_order_rob_count, "field 'robCount'");
    target.robCount = finder.castView(view, R.id.view_need_order_rob_count, "field 'robCount'");
    view = finder.findRequiredView(source, R.id.view_need_order_arrow, "field 'arrow'");
    // These four fields are declared as plain View, so the found view is assigned without a cast.
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.view_need_order_status_ico, "field 'statusIco'");
    target.statusIco = view;
    view = finder.findRequiredView(source, R.id.view_need_order_new_comment_warring, "field 'newMessageWarring'");
    target.newMessageWarring = view;
    view = finder.findRequiredView(source, R.id.view_need_order_cert, "field 'certIco'");
    target.certIco = view;
  }

  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.orderInfo = null;
    target.orderCountDownTime = null;
    target.toRobBtn = null;
    target.toOrderBtn = null;
    target.robCount = null;
    target.arrow = null;
    target.statusIco = null;
    target.newMessageWarring = null;
    target.certIco = null;
  }
}
