/*
 * Binds the search screen's edit text and container views onto the activity and routes clicks on
 * the back button to the activity's back method; unbind clears only the two view fields.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjSearchNeedsActivity$$ViewBinder<T extends HjjSearchNeedsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.at_search_needs_title_edit, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.at_search_needs_title_edit, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.at_search_needs_container, "field 'container'");
    target.container = finder.castView(view, R.id.at_search_needs_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.at_search_needs_title_back_bt, "method 'back'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.container = null;
  }
}
