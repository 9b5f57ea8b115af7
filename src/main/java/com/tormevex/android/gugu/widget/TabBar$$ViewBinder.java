/*
 * Binds TabBar's cart-count text and user red-dot view from the source by id, and nulls both on
 * unbind. A missing id makes bind fail with the quoted field name.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class TabBar$$ViewBinder<T extends com.tormevex.android.gugu.widget.TabBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_red_car_count_tv, "field 'carCountTv'");
    target.carCountTv = finder.castView(view, R.id.tab_red_car_count_tv, "field 'carCountTv'");
    // userRedPoint is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.tab_red_point_user, "field 'userRedPoint'");
    target.userRedPoint = view;
  }

  @Override
  public void unbind(T target) {
    target.carCountTv = null;
    target.userRedPoint = null;
  }
}
