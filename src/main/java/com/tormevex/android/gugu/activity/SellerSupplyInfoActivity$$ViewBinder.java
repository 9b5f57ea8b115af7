/*
 * Connects SellerSupplyInfoActivity's fields and click handlers to the views in its content
 * layout. bind looks up each required view in source by id, casts it to the field's type and
 * assigns it to the target. It also attaches debounced click listeners that forward to the
 * activity's submit and treaty methods. unbind nulls the same fields, so the activity must not
 * touch them afterward.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

/**
 * T is the activity or a subclass, so every field assigned here must stay non-private in the
 * activity and keep exactly these names.
 */
public class SellerSupplyInfoActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.SellerSupplyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the two clickable views only long enough to attach listeners; they are not stored
    // on the target.
    View view;
    // Each assignment fails fast if the id is missing from source or the view has the wrong type,
    // and the quoted text names the field in that error. Renaming a field or id means changing
    // both the activity's @Bind annotation and this line.
    target.tabContainer = finder.castView(finder.findRequiredView(source, R.id.at_seller_add_info_tab_container, "field 'tabContainer'"), R.id.at_seller_add_info_tab_container, "field 'tabContainer'");
    target.tabCombo = finder.castView(finder.findRequiredView(source, R.id.at_seller_add_info_tab_combo, "field 'tabCombo'"), R.id.at_seller_add_info_tab_combo, "field 'tabCombo'");
    target.tabSingle = finder.castView(finder.findRequiredView(source, R.id.at_seller_add_info_tab_single, "field 'tabSingle'"), R.id.at_seller_add_info_tab_single, "field 'tabSingle'");
    target.certificateComboContainer = finder.castView(finder.findRequiredView(source, R.id.at_certificate_combo_container, "field 'certificateComboContainer'"), R.id.at_certificate_combo_container, "field 'certificateComboContainer'");
    target.certificateSingleContainer = finder.castView(finder.findRequiredView(source, R.id.at_certificate_single_container, "field 'certificateSingleContainer'"), R.id.at_certificate_single_container, "field 'certificateSingleContainer'");
    target.companyPhone = finder.castView(finder.findRequiredView(source, R.id.at_seller_company_phone, "field 'companyPhone'"), R.id.at_seller_company_phone, "field 'companyPhone'");
    target.sellerEmail = finder.castView(finder.findRequiredView(source, R.id.at_seller_email, "field 'sellerEmail'"), R.id.at_seller_email, "field 'sellerEmail'");
    target.companyExpire = finder.castView(finder.findRequiredView(source, R.id.at_seller_company_expire, "field 'companyExpire'"), R.id.at_seller_company_expire, "field 'companyExpire'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.at_seller_progress, "field 'progressBar'"), R.id.at_seller_progress, "field 'progressBar'");
    target.areaContainer = finder.castView(finder.findRequiredView(source, R.id.at_seller_business_area_container, "field 'areaContainer'"), R.id.at_seller_business_area_container, "field 'areaContainer'");
    target.defaultAreaView = finder.castView(finder.findRequiredView(source, R.id.at_seller_business_area, "field 'defaultAreaView'"), R.id.at_seller_business_area, "field 'defaultAreaView'");
    target.vatInvoice = finder.castView(finder.findRequiredView(source, R.id.at_seller_tax, "field 'vatInvoice'"), R.id.at_seller_tax, "field 'vatInvoice'");
    target.applyTye_cert_cb = finder.castView(finder.findRequiredView(source, R.id.at_seller_apply_type_cert, "field 'applyTye_cert_cb'"), R.id.at_seller_apply_type_cert, "field 'applyTye_cert_cb'");
    target.applyTye_res_cb = finder.castView(finder.findRequiredView(source, R.id.at_seller_apply_type_res, "field 'applyTye_res_cb'"), R.id.at_seller_apply_type_res, "field 'applyTye_res_cb'");
    target.treatyCb = finder.castView(finder.findRequiredView(source, R.id.at_seller_add_info_treaty_cb, "field 'treatyCb'"), R.id.at_seller_add_info_treaty_cb, "field 'treatyCb'");
    target.sellerPending = finder.castView(finder.findRequiredView(source, R.id.at_seller_pending, "field 'sellerPending'"), R.id.at_seller_pending, "field 'sellerPending'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on
    // submit does not start two upload rounds at once.
    view = finder.findRequiredView(source, R.id.at_seller_add_info_submit, "method 'submit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.submit(p0
        );
      }
    });
    // The convention text opens the convention screen through treaty, with the same debouncing as
    // submit.
    view = finder.findRequiredView(source, R.id.at_seller_add_info_treaty_tx, "method 'treaty'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.treaty(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the fields set in bind; the click listeners stay attached to their
    // views.
    target.tabContainer = null;
    target.tabCombo = null;
    target.tabSingle = null;
    target.certificateComboContainer = null;
    target.certificateSingleContainer = null;
    target.companyPhone = null;
    target.sellerEmail = null;
    target.companyExpire = null;
    target.progressBar = null;
    target.areaContainer = null;
    target.defaultAreaView = null;
    target.vatInvoice = null;
    target.applyTye_cert_cb = null;
    target.applyTye_res_cb = null;
    target.treatyCb = null;
    target.sellerPending = null;
  }
}
