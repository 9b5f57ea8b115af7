/*
 * Wires GuguOfflineOrderHolder to its row layout. bind finds each required view by id in source,
 * casts it into the matching holder field, and routes clicks on the finish button to
 * offlineOrderFinished. unbind nulls every field that bind set. The finder throws an error naming
 * the field when an id is absent from the layout. Every layout this holder is bound to must
 * therefore contain all of these ids, including both containers and the finish button.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class GuguOfflineOrderHolder$$ViewBinder<T extends GuguOfflineOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.orderSn = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_no_tv, "field 'orderSn'"), R.id.holder_gugu_order_no_tv, "field 'orderSn'");
    target.orderStatus = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_status_tv, "field 'orderStatus'"), R.id.holder_gugu_order_status_tv, "field 'orderStatus'");
    target.sellerName = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_seller_name, "field 'sellerName'"), R.id.holder_gugu_order_seller_name, "field 'sellerName'");
    target.sellerTel = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_seller_tel, "field 'sellerTel'"), R.id.holder_gugu_order_seller_tel, "field 'sellerTel'");
    target.buyerAddress = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_buyer_address, "field 'buyerAddress'"), R.id.holder_gugu_order_buyer_address, "field 'buyerAddress'");
    // The id named for the buyer's name is stored in the field buyerCompany, and refresh writes
    // the buyer organisation's name into it.
    target.buyerCompany = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_buyer_name, "field 'buyerCompany'"), R.id.holder_gugu_order_buyer_name, "field 'buyerCompany'");
    target.buyerTel = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_buyer_tel, "field 'buyerTel'"), R.id.holder_gugu_order_buyer_tel, "field 'buyerTel'");
    target.buyerRober = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_buyer_rober, "field 'buyerRober'"), R.id.holder_gugu_order_buyer_rober, "field 'buyerRober'");
    target.orderItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_title, "field 'orderItemTitle'"), R.id.holder_gugu_order_title, "field 'orderItemTitle'");
    target.itemCode = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_item_code, "field 'itemCode'"), R.id.holder_gugu_order_item_code, "field 'itemCode'");
    target.brankName = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_brank_name, "field 'brankName'"), R.id.holder_gugu_order_brank_name, "field 'brankName'");
    target.packageName = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_package, "field 'packageName'"), R.id.holder_gugu_order_package, "field 'packageName'");
    target.priceTv = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_price, "field 'priceTv'"), R.id.holder_gugu_order_price, "field 'priceTv'");
    target.totalInfo = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_total_info, "field 'totalInfo'"), R.id.holder_gugu_order_total_info, "field 'totalInfo'");
    // These two LinearLayouts are the sections that refresh shows or hides depending on the list
    // type: seller details in one, buyer details in the other.
    target.sellerContainer = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_seller_container, "field 'sellerContainer'"), R.id.holder_gugu_order_seller_container, "field 'sellerContainer'");
    target.buyyerContainer = finder.castView((View) finder.findRequiredView(source, R.id.holder_gugu_order_buyer_container, "field 'buyyerContainer'"), R.id.holder_gugu_order_buyer_container, "field 'buyyerContainer'");
    // The button view is kept in a local so that the same view fills the field and receives the
    // listener. The description names both the field and the method, so a missing id reports both.
    View view = finder.findRequiredView(source, R.id.holder_gugu_order_mark_finish_btn, "field 'mOfflineOrderFinishedBtn' and method 'offlineOrderFinished'");
    target.mOfflineOrderFinishedBtn = finder.castView(view, R.id.holder_gugu_order_mark_finish_btn, "field 'mOfflineOrderFinishedBtn'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread. A double tap within one frame therefore calls offlineOrderFinished once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, and offlineOrderFinished takes its Context from it.
        target.offlineOrderFinished(v);
      }
    });
  }

  /**
   * Only references are cleared. The click listener set in bind stays attached to the button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.orderSn = null;
    target.orderStatus = null;
    target.sellerName = null;
    target.sellerTel = null;
    target.buyerAddress = null;
    target.buyerCompany = null;
    target.buyerTel = null;
    target.buyerRober = null;
    target.orderItemTitle = null;
    target.itemCode = null;
    target.brankName = null;
    target.packageName = null;
    target.priceTv = null;
    target.totalInfo = null;
    target.sellerContainer = null;
    target.buyyerContainer = null;
    target.mOfflineOrderFinishedBtn = null;
  }
}
