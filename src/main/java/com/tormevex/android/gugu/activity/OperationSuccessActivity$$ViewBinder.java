/*
 * Finds the three required views of an OperationSuccessActivity by id, casts each to its field's
 * type and assigns it; unbind nulls those same fields so the activity keeps no view references
 * after teardown.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class OperationSuccessActivity$$ViewBinder<T extends OperationSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field text
    // goes into that message.
    view = finder.findRequiredView(source, R.id.at_rob_need_success_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_rob_need_success_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.at_operation_success_msg, "field 'msgTx'");
    target.msgTx = finder.castView(view, R.id.at_operation_success_msg, "field 'msgTx'");
    view = finder.findRequiredView(source, R.id.at_operation_success_btn, "field 'operationBtn'");
    target.operationBtn = finder.castView(view, R.id.at_operation_success_btn, "field 'operationBtn'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.msgTx = null;
    target.operationBtn = null;
  }
}
