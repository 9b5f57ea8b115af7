/*
 * Connects ReasonDialog's six annotated fields to views found under source by id, casting each
 * view to the field's declared type. unbind sets all six back to null so the target stops
 * referencing those views.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class ReasonDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.ReasonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: a required lookup, which fails with the quoted field
    // name if the id is missing from the layout, then a cast to the field's type.
    view = finder.findRequiredView(source, R.id.dialog_reason_positive_btn, "field 'mPositiveBtn'");
    target.mPositiveBtn = finder.castView(view, R.id.dialog_reason_positive_btn, "field 'mPositiveBtn'");
    view = finder.findRequiredView(source, R.id.dialog_reason_container, "field 'reasonContainer'");
    target.reasonContainer = finder.castView(view, R.id.dialog_reason_container, "field 'reasonContainer'");
    view = finder.findRequiredView(source, R.id.dialog_reason_other_cb, "field 'otherCb'");
    target.otherCb = finder.castView(view, R.id.dialog_reason_other_cb, "field 'otherCb'");
    view = finder.findRequiredView(source, R.id.dialog_reason_other_container, "field 'otherReasonContainer'");
    target.otherReasonContainer = finder.castView(view, R.id.dialog_reason_other_container, "field 'otherReasonContainer'");
    view = finder.findRequiredView(source, R.id.dialog_reason_title, "field 'title'");
    target.title = finder.castView(view, R.id.dialog_reason_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.dialog_reason_close_btn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.dialog_reason_close_btn, "field 'closeBtn'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to only one of the two methods
   * would either stay referenced or never be filled.
   */
  @Override public void unbind(T target) {
    target.mPositiveBtn = null;
    target.reasonContainer = null;
    target.otherCb = null;
    target.otherReasonContainer = null;
    target.title = null;
    target.closeBtn = null;
  }
}
