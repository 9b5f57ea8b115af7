/*
 * Wires the three view fields of PrivacyPolicyDialog to views in its inflated layout: bind looks
 * each id up in source, casts the view to the field's type and assigns it, and unbind clears the
 * same three fields.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class PrivacyPolicyDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.PrivacyPolicyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name goes into that error message.
    view = finder.findRequiredView(source, R.id.dialog_configurable_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.dialog_configurable_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
    target.mNegativeBtn = finder.castView(view, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
    view = finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    target.mPositiveBtn = finder.castView(view, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
    target.mNegativeBtn = null;
    target.mPositiveBtn = null;
  }
}
