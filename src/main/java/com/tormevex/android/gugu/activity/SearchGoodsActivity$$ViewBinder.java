/*
 * Binds SearchGoodsActivity's views and click handlers. bind looks up four required views by
 * resource id and casts each into the matching activity field. It then wraps the back button and
 * the cart container in debounced click listeners that call back and goodesCar. unbind clears the
 * same four fields, but it leaves the listeners in place.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and is cast to the field's type; the id and the "field '…'" text are
    // passed so a failure can say which view was missing or of the wrong type.
    target.carCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_red_car_count_tv, "field 'carCountTv'"), R.id.tab_red_car_count_tv, "field 'carCountTv'");
    target.searchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.at_search_goodes_title_edit, "field 'searchEt'"), R.id.at_search_goodes_title_edit, "field 'searchEt'");
    target.mCarImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.at_search_goodes_title_car, "field 'mCarImg'"), R.id.at_search_goodes_title_car, "field 'mCarImg'");
    target.container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.at_search_goodes_container, "field 'container'"), R.id.at_search_goodes_container, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.at_search_goodes_title_back_bt, "method 'back'");
    // DebouncingOnClickListener stands between the click and doClick, so a burst of taps does not
    // call the target method once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_search_goodes_title_car_container, "method 'goodesCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goodesCar(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listeners set in bind stay attached to their views
   * and keep a reference to the target.
   */
  @Override public void unbind(T target) {
    target.carCountTv = null;
    target.searchEt = null;
    target.mCarImg = null;
    target.container = null;
  }
}
