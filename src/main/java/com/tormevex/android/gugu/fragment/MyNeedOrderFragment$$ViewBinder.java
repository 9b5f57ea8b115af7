/*
 * Connects MyNeedOrderFragment to its layout. bind finds the publish container, stores it in
 * toRobContainer and gives it a click listener that forwards to toPublish, then finds and stores
 * statusChoiceTV. unbind only nulls the two fields; the click listener stays on the view.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class MyNeedOrderFragment$$ViewBinder<T extends MyNeedOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_my_nee_to_rob_container, "field 'toRobContainer' and method 'toPublish'");
    target.toRobContainer = finder.castView(view, R.id.fg_my_nee_to_rob_container, "field 'toRobContainer'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // toPublish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toPublish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_my_need_order_status_choice_tv, "field 'statusChoiceTV'");
    target.statusChoiceTV = finder.castView(view, R.id.fg_my_need_order_status_choice_tv, "field 'statusChoiceTV'");
  }

  @Override public void unbind(T target) {
    target.toRobContainer = null;
    target.statusChoiceTV = null;
  }
}
