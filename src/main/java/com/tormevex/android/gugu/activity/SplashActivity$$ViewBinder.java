/*
 * Finds the view with id at_splash_guide in the given source, casts it and stores it in the
 * target's guideView field; unbind sets that field back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class SplashActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_splash_guide, "field 'guideView'");
    target.guideView = finder.castView(view, R.id.at_splash_guide, "field 'guideView'");
  }

  @Override public void unbind(T target) {
    target.guideView = null;
  }
}
