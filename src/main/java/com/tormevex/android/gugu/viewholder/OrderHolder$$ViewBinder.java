/*
 * Wires the order row's receive button to OrderHolder.receiveOrder through a debouncing click
 * listener, after the parent binder has bound the shared order views; unbinding only hands off to
 * the parent.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class OrderHolder$$ViewBinder<T extends OrderHolder> extends BaseOrderHolder$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails at bind time if the layout has no such view.
    view = finder.findRequiredView(source, R.id.holder_order_receive_bt, "method 'receiveOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.receiveOrder(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
