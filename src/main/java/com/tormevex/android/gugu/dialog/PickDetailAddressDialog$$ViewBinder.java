/*
 * Copies the cancel and ok text views and the AddressSelector out of the inflated layout into
 * PickDetailAddressDialog's fields, and sets them back to null on unbind. onCreate binds right
 * after setContentView, before initAddress uses them.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class PickDetailAddressDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.PickDetailAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_address_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.dialog_address_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.dialog_address_ok, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.dialog_address_ok, "field 'mOk'");
    // The view with this id is cast to the field's type, so it must be an AddressSelector in the
    // layout.
    view = finder.findRequiredView(source, R.id.dialog_address_picker_selector, "field 'addressSelector'");
    target.addressSelector = finder.castView(view, R.id.dialog_address_picker_selector, "field 'addressSelector'");
  }

  @Override
  public void unbind(T target) {
    target.mCancel = null;
    target.mOk = null;
    target.addressSelector = null;
  }
}
