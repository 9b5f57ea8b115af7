/*
 * Binds the image view and title bar of the picture viewer by id into BigPicBrowActivity, and
 * clears both fields again on unbind.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class BigPicBrowActivity$$ViewBinder<T extends BigPicBrowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_big_pic_brow_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.at_big_pic_brow_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.at_big_pic_brow_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_big_pic_brow_title, "field 'titleView'");
  }

  /**
   * Only clears references; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
  }
}
