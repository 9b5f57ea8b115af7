/*
 * Binds the order-search screen's edit text and container and routes back-button clicks to the
 * activity's back method. It uses the same view ids as the needs-search binder, so the order
 * layout must declare those ids. unbind clears the two view fields.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjSearchOrderActivity$$ViewBinder<T extends HjjSearchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the order layout lacks this id; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.at_search_needs_title_edit, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.at_search_needs_title_edit, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.at_search_needs_container, "field 'container'");
    target.container = finder.castView(view, R.id.at_search_needs_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.at_search_needs_title_back_bt, "method 'back'");
    // Debounced so repeated quick taps trigger back only once.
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
