/*
 * Binds the delivery screen's views from the layout into the activity's fields and routes clicks
 * on three views to its deliverOrder method. Each view is found by resource id; fields are then
 * cast to their declared widget types. unbind clears the five fields but leaves the click
 * listeners on the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.DropDownListView;

public class SellerDeliverOrderActivity$$ViewBinder<T extends SellerDeliverOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // has the wrong type; the quoted text names the field or method in that error.
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_order_express_company, "field 'expressCompanyDv'");
    target.expressCompanyDv = (DropDownListView) finder.castView(view, R.id.at_seller_deliver_order_express_company, "field 'expressCompanyDv'");
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_order_express_no, "field 'expressNoEdt'");
    target.expressNoEdt = (EditText) finder.castView(view, R.id.at_seller_deliver_order_express_no, "field 'expressNoEdt'");
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_qh_btn_container, "field 'qhBtnContainer'");
    target.qhBtnContainer = (LinearLayout) finder.castView(view, R.id.at_seller_deliver_qh_btn_container, "field 'qhBtnContainer'");
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_order_progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.at_seller_deliver_order_progress, "field 'progressBar'");
    // This view is both stored in deliverBtn and wired to deliverOrder, so the single delivery
    // button and the two alternative buttons share one handler.
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_order_btn, "field 'deliverBtn' and method 'deliverOrder'");
    target.deliverBtn = (Button) finder.castView(view, R.id.at_seller_deliver_order_btn, "field 'deliverBtn'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two delivery requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deliverOrder(clicked);
      }
    });
    // No field holds this view or the next one; only their clicks are bound, and deliverOrder
    // tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_qh_dp, "method 'deliverOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deliverOrder(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_seller_deliver_qh_gys, "method 'deliverOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deliverOrder(clicked);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.expressCompanyDv = null;
    target.expressNoEdt = null;
    target.qhBtnContainer = null;
    target.progressBar = null;
    target.deliverBtn = null;
  }
}
