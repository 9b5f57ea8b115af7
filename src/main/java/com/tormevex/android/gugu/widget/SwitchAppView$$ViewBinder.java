/*
 * Connects a SwitchAppView's fields and click handlers to views found by id under the given
 * source, then clears those fields on unbind. bind looks up each required view and stores it on
 * the target, casting only the two tab views to their field types. The four action buttons and the
 * message view also get a debouncing click listener that calls the matching target method. unbind
 * nulls the seven fields but leaves those listeners on the views.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class SwitchAppView$$ViewBinder<T extends com.tormevex.android.gugu.widget.SwitchAppView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, and the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.view_switch_app_tab_zh, "field 'tabZh'");
    target.tabZh = finder.castView(view, R.id.view_switch_app_tab_zh, "field 'tabZh'");
    view = finder.findRequiredView(source, R.id.view_switch_app_tab_gys, "field 'tabGys'");
    target.tabGys = finder.castView(view, R.id.view_switch_app_tab_gys, "field 'tabGys'");
    view = finder.findRequiredView(source, R.id.view_switch_message_warring, "field 'mMessageWarring'");
    target.mMessageWarring = view;
    view = finder.findRequiredView(source, R.id.view_switch_app_code_scan, "field 'codeScan' and method 'scanCode'");
    target.codeScan = view;
    // Butter Knife's debouncing listener drops further clicks until it resets, so a fast double
    // tap calls scanCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.scanCode(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_switch_app_open_seller, "field 'openSeller' and method 'openSeller'");
    target.openSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.openSeller(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_switch_app_rob_need, "field 'robNeed' and method 'robNeed'");
    target.robNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.robNeed(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_switch_app_publish_need, "field 'publishNeed' and method 'publishNeed'");
    target.publishNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.publishNeed(v);
      }
    });
    // The message view gets a click handler but is stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.view_switch_app_msg, "method 'messageList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.messageList(v);
      }
    });
  }

  /**
   * Only the references are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tabZh = null;
    target.tabGys = null;
    target.mMessageWarring = null;
    target.codeScan = null;
    target.openSeller = null;
    target.robNeed = null;
    target.publishNeed = null;
  }
}
