/*
 * Connects MyRobOrderFragment to its layout. bind stores the status text view in statusChoiceTV
 * and gives the publish view a debounced click listener that calls toPublist; the publish view is
 * not kept in a field. unbind therefore nulls only statusChoiceTV.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class MyRobOrderFragment$$ViewBinder<T extends MyRobOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_my_rob_status_choice_tv, "field 'statusChoiceTV'");
    target.statusChoiceTV = finder.castView(view, R.id.fg_my_rob_status_choice_tv, "field 'statusChoiceTV'");
    view = finder.findRequiredView(source, R.id.fg_my_rob_to_publish, "method 'toPublist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toPublist(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.statusChoiceTV = null;
  }
}
