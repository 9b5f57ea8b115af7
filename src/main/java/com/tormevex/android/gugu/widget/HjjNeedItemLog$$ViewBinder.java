/*
 * Connects an HjjNeedItemLog to the views inside its inflated layout. bind finds the expand3
 * TextView and expand3_container by id, stores them on the target and sends clicks on expand3 to
 * target.expand3. unbind clears both fields.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjNeedItemLog$$ViewBinder<T extends HjjNeedItemLog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand3, "field 'expand3' and method 'expand3'");
    target.expand3 = finder.castView(view, R.id.expand3, "field 'expand3'");
    // DebouncingOnClickListener from ButterKnife ignores repeated clicks that arrive in quick
    // succession, so a rapid double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expand3(finder.<TextView>castParam(p0, "doClick", 0, "expand3", 0));
      }
    });
    target.expand3_container = finder.castView((View) finder.findRequiredView(source, R.id.expand3_container, "field 'expand3_container'"), R.id.expand3_container, "field 'expand3_container'");
  }

  @Override public void unbind(T target) {
    target.expand3 = null;
    target.expand3_container = null;
  }
}
