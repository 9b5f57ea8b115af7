/*
 * Binds ScanResultNoPermissionActivity's message text, title view and a third text view into the
 * target's fields. The third view also gets a debounced click listener that calls telPhone. unbind
 * nulls all three fields, while the listener stays on the view.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class ScanResultNoPermissionActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.ScanResultNoPermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_message_info, "field 'messageInfoTv'");
    target.messageInfoTv = finder.castView(view, R.id.at_message_info, "field 'messageInfoTv'");
    view = finder.findRequiredView(source, R.id.at_message_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_message_title, "field 'titleView'");
    // This single lookup serves both the field and the click handler, so a layout without the id
    // fails with a message naming both.
    view = finder.findRequiredView(source, R.id.at_message_info3, "field 'messageInfoTv3' and method 'telPhone'");
    target.messageInfoTv3 = finder.castView(view, R.id.at_message_info3, "field 'messageInfoTv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telPhone(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.messageInfoTv = null;
    target.titleView = null;
    target.messageInfoTv3 = null;
  }
}
