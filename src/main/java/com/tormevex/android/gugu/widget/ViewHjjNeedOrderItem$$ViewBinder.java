/*
 * Binds the five TextView fields of a ViewHjjNeedOrderItem to the views with matching ids under
 * the source, and clears them again on unbind.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ViewHjjNeedOrderItem$$ViewBinder<T extends ViewHjjNeedOrderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up a required view by id and then casts it to the field's type. The
   * quoted description names the field in the error raised when the id is missing or the cast
   * fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_need_order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.view_need_order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.view_need_order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.view_need_order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.view_need_order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.view_need_order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.view_need_order_lab, "field 'orderLab'");
    target.orderLab = finder.castView(view, R.id.view_need_order_lab, "field 'orderLab'");
    view = finder.findRequiredView(source, R.id.view_need_order_createtime, "field 'orderCreatetime'");
    target.orderCreatetime = finder.castView(view, R.id.view_need_order_createtime, "field 'orderCreatetime'");
  }

  /**
   * After this runs, all five fields are null, so any later populate call needs a fresh bind
   * first.
   */
  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.orderStatus = null;
    target.orderName = null;
    target.orderLab = null;
    target.orderCreatetime = null;
  }
}
