/*
 * Assigns the label TextView and the input EditText of a ViewFormItem from their ids. Binding
 * fails with the quoted field name when either id is absent from the layout. unbind sets both
 * fields back to null.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ViewFormItem$$ViewBinder<T extends com.tormevex.android.gugu.widget.ViewFormItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_form_item_lab, "field 'mItemLab'");
    target.mItemLab = finder.castView(view, R.id.view_form_item_lab, "field 'mItemLab'");
    view = finder.findRequiredView(source, R.id.view_form_item_edt, "field 'mItemEdt'");
    target.mItemEdt = finder.castView(view, R.id.view_form_item_edt, "field 'mItemEdt'");
  }

  @Override public void unbind(T target) {
    target.mItemLab = null;
    target.mItemEdt = null;
  }
}
