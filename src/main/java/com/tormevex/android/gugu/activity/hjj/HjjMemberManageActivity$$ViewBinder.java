/*
 * Binds the member-management screen's title view and user container from the layout source onto
 * the activity's fields. Each lookup quotes the field name so a missing view id is reported
 * against that field, and castView converts the found view to the field's type.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.HjjTitleView;

public class HjjMemberManageActivity$$ViewBinder<T extends HjjMemberManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.hjjTitleView = finder.castView(finder.findRequiredView(source, R.id.fg_order_center_title, "field 'hjjTitleView'"), R.id.fg_order_center_title, "field 'hjjTitleView'");
    target.userInfoContainer = finder.castView(finder.findRequiredView(source, R.id.userInfoContainer, "field 'userInfoContainer'"), R.id.userInfoContainer, "field 'userInfoContainer'");
  }

  /**
   * Clears both references so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.hjjTitleView = null;
    target.userInfoContainer = null;
  }
}
