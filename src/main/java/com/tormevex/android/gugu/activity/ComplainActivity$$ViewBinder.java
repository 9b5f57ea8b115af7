/*
 * Binds ComplainActivity's content field, submit button and progress bar to required views, and
 * makes clicks on the submit button call the target's submit.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_complain_content, "field 'complainContentEt'");
    target.complainContentEt = finder.castView(view, R.id.at_complain_content, "field 'complainContentEt'");
    // One lookup serves both the submitBtn field and the click listener, so they share the same
    // view.
    view = finder.findRequiredView(source, R.id.at_complain_submit, "field 'submitBtn' and method 'submit'");
    target.submitBtn = finder.castView(view, R.id.at_complain_submit, "field 'submitBtn'");
    // Debouncing drops repeat clicks arriving in quick succession, ahead of submit disabling the
    // button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.submit(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.at_complain_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_complain_progress, "field 'progressBar'");
  }

  /**
   * Clearing the references leaves the click listener attached to the button.
   */
  @Override public void unbind(T target) {
    target.complainContentEt = null;
    target.submitBtn = null;
    target.progressBar = null;
  }
}
