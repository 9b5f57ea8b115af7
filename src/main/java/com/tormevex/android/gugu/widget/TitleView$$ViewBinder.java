/*
 * Binds TitleView's title text and its back and right buttons from the source by id, casting each
 * to its field type, and nulls all three on unbind. A missing id makes bind fail with the quoted
 * field name.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class TitleView$$ViewBinder<T extends com.tormevex.android.gugu.widget.TitleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_title_tx, "field 'mTitleTx'");
    // castView converts the found view to the field's type, TextView here and Button for the two
    // buttons.
    target.mTitleTx = finder.castView(view, R.id.fg_title_tx, "field 'mTitleTx'");
    view = finder.findRequiredView(source, R.id.fg_title_back_bt, "field 'mBackBt'");
    target.mBackBt = finder.castView(view, R.id.fg_title_back_bt, "field 'mBackBt'");
    view = finder.findRequiredView(source, R.id.fg_title_right_btn, "field 'mRightBt'");
    target.mRightBt = finder.castView(view, R.id.fg_title_right_btn, "field 'mRightBt'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTx = null;
    target.mBackBt = null;
    target.mRightBt = null;
  }
}
