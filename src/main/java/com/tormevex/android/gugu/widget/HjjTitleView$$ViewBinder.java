/*
 * Assigns HjjTitleView's three title-bar fields from views found by id in source, and clears them
 * again in unbind. Each lookup is required, so a layout missing any of these ids makes bind throw
 * with the field's name in the message.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjTitleView$$ViewBinder<T extends HjjTitleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_title_tx, "field 'mTitleTx'");
    // castView fails here if the view under this id is not a TextView.
    target.mTitleTx = finder.castView(view, R.id.fg_title_tx, "field 'mTitleTx'");
    view = finder.findRequiredView(source, R.id.fg_title_back_bt, "field 'mBackBt'");
    target.mBackBt = finder.castView(view, R.id.fg_title_back_bt, "field 'mBackBt'");
    view = finder.findRequiredView(source, R.id.fg_title_right_btn, "field 'mRightBt'");
    target.mRightBt = finder.castView(view, R.id.fg_title_right_btn, "field 'mRightBt'");
  }

  @Override public void unbind(T target) {
    target.mTitleTx = null;
    target.mBackBt = null;
    target.mRightBt = null;
  }
}
