/*
 * Binds the views of BindingAlipayActivity's layout to its fields and wires its two buttons to its
 * click methods, then clears those fields on unbind. bind looks up each id in source with
 * findRequiredView, casts the view to the field's type, and stores it on the target. For the
 * valid-code button and the submit button, it also attaches a listener that calls getValidCode or
 * submit. unbind only nulls the six fields; the listeners stay on the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class BindingAlipayActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.BindingAlipayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method in that error, so a layout without one of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.at_binding_alipay_account_et, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.at_binding_alipay_account_et, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.at_binding_alipay_phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.at_binding_alipay_phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.at_binding_alipay_valid_code_btn, "field 'validCodeBtn' and method 'getValidCode'");
    target.validCodeBtn = finder.castView(view, R.id.at_binding_alipay_valid_code_btn, "field 'validCodeBtn'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls getValidCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getValidCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_binding_alipay_valid_code_et, "field 'validCodeEt'");
    target.validCodeEt = finder.castView(view, R.id.at_binding_alipay_valid_code_et, "field 'validCodeEt'");
    view = finder.findRequiredView(source, R.id.at_binding_alipay_submit, "field 'submitBtn' and method 'submit'");
    target.submitBtn = finder.castView(view, R.id.at_binding_alipay_submit, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_binding_alipay_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_binding_alipay_progress, "field 'progressBar'");
  }
  @Override public void unbind(T target) {
    target.accountEt = null;
    target.phoneEt = null;
    target.validCodeBtn = null;
    target.validCodeEt = null;
    target.submitBtn = null;
    target.progressBar = null;
  }
}
