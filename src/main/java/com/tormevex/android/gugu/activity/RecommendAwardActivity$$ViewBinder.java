/*
 * Binds RecommendAwardActivity's web view and progress bar into the target's fields. It also
 * attaches debounced click listeners that call shareFriend and shareTimeLine for the two share
 * buttons. The share buttons are looked up only to attach listeners, so unbind clears just the two
 * stored fields.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class RecommendAwardActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.RecommendAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_recommend_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.at_recommend_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.at_recommend_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_recommend_progress, "field 'progressBar'");
    // The description names only the method, because this view is not stored on the target. If the
    // layout lacks the id, the lookup throws with that text.
    view = finder.findRequiredView(source, R.id.at_recommend_share_friend, "method 'shareFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.at_recommend_share_timeline, "method 'shareTimeLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTimeLine(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.progressBar = null;
  }
}
