/*
 * Binds ScanResultActivity's message text and title view by id into the target's fields. The
 * lookup fails if either view is missing from the layout. unbind nulls both fields so the activity
 * keeps no view references.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ScanResultActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.ScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_message_info, "field 'messageInfoTv'");
    target.messageInfoTv = finder.castView(view, R.id.at_message_info, "field 'messageInfoTv'");
    view = finder.findRequiredView(source, R.id.at_message_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_message_title, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.messageInfoTv = null;
    target.titleView = null;
  }
}
