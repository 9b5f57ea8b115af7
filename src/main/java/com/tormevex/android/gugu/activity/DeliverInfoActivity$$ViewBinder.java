/*
 * Connects DeliverInfoActivity to its layout. bind fills seven view fields by id and attaches
 * click handlers to two of them, and unbind clears the seven fields again. The save button calls
 * saveAddress with the clicked view, and the region name field calls showAddressPick.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class DeliverInfoActivity$$ViewBinder<T extends DeliverInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_deliver_info_save, "field 'mBtnSave' and method 'saveAddress'");
    target.mBtnSave = finder.castView(view, R.id.at_deliver_info_save, "field 'mBtnSave'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.saveAddress(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.at_deliver_info_contact, "field 'mContactEt'");
    target.mContactEt = finder.castView(view, R.id.at_deliver_info_contact, "field 'mContactEt'");
    view = finder.findRequiredView(source, R.id.at_deliver_info_phone, "field 'mphoneEt'");
    target.mphoneEt = finder.castView(view, R.id.at_deliver_info_phone, "field 'mphoneEt'");
    view = finder.findRequiredView(source, R.id.at_deliver_info_labcall, "field 'mLabcallEt'");
    target.mLabcallEt = finder.castView(view, R.id.at_deliver_info_labcall, "field 'mLabcallEt'");
    // One lookup serves both the field and the click handler, so the description names both, and a
    // missing view fails for both at once.
    view = finder.findRequiredView(source, R.id.at_deliver_info_region_name, "field 'mRegionNameEt' and method 'showAddressPick'");
    target.mRegionNameEt = finder.castView(view, R.id.at_deliver_info_region_name, "field 'mRegionNameEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showAddressPick();
      }
    });
    view = finder.findRequiredView(source, R.id.at_deliver_info_address_detail, "field 'mAddressDetailEt'");
    target.mAddressDetailEt = finder.castView(view, R.id.at_deliver_info_address_detail, "field 'mAddressDetailEt'");
    view = finder.findRequiredView(source, R.id.at_deliver_info_container, "field 'deliverInfoContainer'");
    target.deliverInfoContainer = finder.castView(view, R.id.at_deliver_info_container, "field 'deliverInfoContainer'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mBtnSave = null;
    target.mContactEt = null;
    target.mphoneEt = null;
    target.mLabcallEt = null;
    target.mRegionNameEt = null;
    target.mAddressDetailEt = null;
    target.deliverInfoContainer = null;
  }
}
