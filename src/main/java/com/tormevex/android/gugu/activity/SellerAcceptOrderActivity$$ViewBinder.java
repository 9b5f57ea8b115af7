/*
 * Binds SellerAcceptOrderActivity's views and accept button. bind casts five required views (two
 * ViewFormItem fields, a ProgressBar, a RelativeLayout and a CalendarView) into the activity's
 * fields. It then attaches a debounced click listener that calls acceptOrder. unbind clears those
 * five fields.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ViewFormItem;

public class SellerAcceptOrderActivity$$ViewBinder<T extends SellerAcceptOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and cast to the field's type, with the field name passed
    // so a missing or wrong view produces a clear error.
    target.dateEdt = (ViewFormItem) finder.castView((View) finder.findRequiredView(source, R.id.at_seller_accept_order_date, "field 'dateEdt'"), R.id.at_seller_accept_order_date, "field 'dateEdt'");
    target.remarkEdt = (ViewFormItem) finder.castView((View) finder.findRequiredView(source, R.id.at_seller_accept_order_remark, "field 'remarkEdt'"), R.id.at_seller_accept_order_remark, "field 'remarkEdt'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.at_seller_accept_order_progress, "field 'progressBar'"), R.id.at_seller_accept_order_progress, "field 'progressBar'");
    target.mCalendarContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.at_seller_accept_order_container, "field 'mCalendarContainer'"), R.id.at_seller_accept_order_container, "field 'mCalendarContainer'");
    target.mCalendarView = (CalendarView) finder.castView((View) finder.findRequiredView(source, R.id.at_seller_accept_order_calendar, "field 'mCalendarView'"), R.id.at_seller_accept_order_calendar, "field 'mCalendarView'");
    // The button itself is not kept in a field; it is used only to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.at_seller_accept_order_btn, "method 'acceptOrder'");
    // Debouncing means quick repeated taps do not send several accept requests through
    // acceptOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.acceptOrder(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the accept button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.dateEdt = null;
    target.remarkEdt = null;
    target.progressBar = null;
    target.mCalendarContainer = null;
    target.mCalendarView = null;
  }
}
