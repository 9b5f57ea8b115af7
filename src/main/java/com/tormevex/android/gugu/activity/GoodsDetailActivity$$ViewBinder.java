/*
 * Binds GoodsDetailActivity's pager, two radio buttons and progress bar by id, and wires the title
 * back button to back without storing it in a field. unbind clears the four fields, which is why
 * the back button has no entry there.
 */
package com.tormevex.android.gugu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_goods_detail_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.at_goods_detail_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.at_goods_detail_goods_radio, "field 'goodsRadio'");
    target.goodsRadio = finder.castView(view, R.id.at_goods_detail_goods_radio, "field 'goodsRadio'");
    view = finder.findRequiredView(source, R.id.at_goods_detail_info_radio, "field 'infoRadio'");
    target.infoRadio = finder.castView(view, R.id.at_goods_detail_info_radio, "field 'infoRadio'");
    view = finder.findRequiredView(source, R.id.at_goods_detail_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_goods_detail_progress, "field 'progressBar'");
    // This view is looked up only for its click handler; a missing back button still throws, with
    // the method named in the message.
    view = finder.findRequiredView(source, R.id.at_goods_detail_title_back_bt, "method 'back'");
    // The debouncing listener ignores repeat taps until it re-enables itself, so a double tap
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.goodsRadio = null;
    target.infoRadio = null;
    target.progressBar = null;
  }
}
