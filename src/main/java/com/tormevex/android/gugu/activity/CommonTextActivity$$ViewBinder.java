/*
 * Binds CommonTextActivity's textView field to its required layout view, and clears it on unbind.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class CommonTextActivity$$ViewBinder<T extends CommonTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_common_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.at_common_text, "field 'textView'");
  }

  /**
   * Drops the view reference held by the target.
   */
  @Override public void unbind(T target) {
    target.textView = null;
  }
}
