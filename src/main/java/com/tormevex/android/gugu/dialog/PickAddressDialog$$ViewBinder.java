/*
 * Copies the dialog's cancel and confirm text views and its three number pickers out of the
 * inflated layout into the dialog's package-visible fields, and clears them again on unbind. bind
 * has to run before any code reads those fields, which is why PickAddressDialog.onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class PickAddressDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.PickAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field when the id is not in the layout,
    // so a missing view fails at bind time instead of leaving a null for later.
    view = finder.findRequiredView(source, R.id.dialog_address_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.dialog_address_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.dialog_address_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.dialog_address_confirm, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.dialog_address_province_picker, "field 'mProvincePicker'");
    target.mProvincePicker = finder.castView(view, R.id.dialog_address_province_picker, "field 'mProvincePicker'");
    view = finder.findRequiredView(source, R.id.dialog_address_city_picker, "field 'mCityPicker'");
    target.mCityPicker = finder.castView(view, R.id.dialog_address_city_picker, "field 'mCityPicker'");
    view = finder.findRequiredView(source, R.id.dialog_address_region_picker, "field 'mRegionPicker'");
    target.mRegionPicker = finder.castView(view, R.id.dialog_address_region_picker, "field 'mRegionPicker'");
  }

  @Override
  public void unbind(T target) {
    target.mCancel = null;
    target.mConfirm = null;
    target.mProvincePicker = null;
    target.mCityPicker = null;
    target.mRegionPicker = null;
  }
}
