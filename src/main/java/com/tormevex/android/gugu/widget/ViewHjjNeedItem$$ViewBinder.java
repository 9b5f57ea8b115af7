/*
 * Fills the five TextView fields of a ViewHjjNeedItem (title, status, name, label and create time)
 * from their ids in the inflated layout. Each findRequiredView call stops binding with an error
 * naming the field if its id is missing, so all five views must exist. castView then gives each
 * view the field's declared type.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ViewHjjNeedItem$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewHjjNeedItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * unbind only drops the field references; the views stay in the layout.
   */
  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.orderStatus = null;
    target.orderName = null;
    target.orderLab = null;
    target.orderCreatetime = null;
  }
}
