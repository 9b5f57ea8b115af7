/*
 * Binds SelectImageFragment's views from the inflated layout. bind finds each required view by id
 * and casts it into the target's field. The image button and the plain button also get debounced
 * click listeners that forward to changeImg and selectImg, so rapid repeated taps are filtered.
 * unbind clears all three fields so the fragment stops holding its views.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class SelectImageFragment$$ViewBinder<T extends SelectImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the img field and the changeImg listener, which is why the
    // message names both.
    view = finder.findRequiredView(source, R.id.fg_img_btn, "field 'img' and method 'changeImg'");
    target.img = finder.castView(view, R.id.fg_img_btn, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_btn, "field 'emptyBtn' and method 'selectImg'");
    target.emptyBtn = finder.castView(view, R.id.fg_btn, "field 'emptyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_select_img_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fg_select_img_root, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views themselves.
    target.img = null;
    target.emptyBtn = null;
    target.rootView = null;
  }
}
