/*
 * Binds the rob-order fragment's views from a source by id: the ViewPager and three tab buttons
 * are stored into the target's fields, and clicks on the tabs go to switchTab while clicks on the
 * publish view go to toPublish, all through debouncing listeners. findRequiredView fails when an
 * id is absent, and the description string names the field or method in that failure. unbind nulls
 * only the four fields; the click listeners remain on the views.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class NeedOrderRobFragment$$ViewBinder<T extends com.tormevex.android.gugu.fragment.NeedOrderRobFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_need_rob_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fg_need_rob_viewPager, "field 'viewPager'");
    // The one tab view feeds both a field and the shared switchTab handler, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.fg_need_rob_tab_sw, "field 'tabSW' and method 'switchTab'");
    target.tabSW = finder.castView(view, R.id.fg_need_rob_tab_sw, "field 'tabSW'");
    // All three tabs share one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_need_rob_tab_hx, "field 'tabHX' and method 'switchTab'");
    target.tabHX = finder.castView(view, R.id.fg_need_rob_tab_hx, "field 'tabHX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_need_rob_tab_hc, "field 'tabHC' and method 'switchTab'");
    target.tabHC = finder.castView(view, R.id.fg_need_rob_tab_hc, "field 'tabHC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
    // The publish view gets no field, only a listener, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.fg_publish_need_to_publish, "method 'toPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPublish(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabSW = null;
    target.tabHX = null;
    target.tabHC = null;
  }
}
