/*
 * Connects the need detail layout to the activity's fields and click handlers. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it to target. The
 * confirm and reject buttons also get debounced listeners that call the activity's btn_confirm and
 * btn_fail methods. unbind clears the same eight fields. ButterKnife.bind(this) in the activity's
 * onCreate, after setContentView, drives bind, so the layout must already contain every id listed
 * here.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjNeedDetailActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.hjj.HjjNeedDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so
    // every id here must exist in the layout; castView then fails if the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.fg_order_center_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.fg_order_center_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.needInfo, "field 'hjjNeedItemNeedItem'");
    target.hjjNeedItemNeedItem = finder.castView(view, R.id.needInfo, "field 'hjjNeedItemNeedItem'");
    view = finder.findRequiredView(source, R.id.items_container, "field 'itemsContainer'");
    target.itemsContainer = finder.castView(view, R.id.items_container, "field 'itemsContainer'");
    view = finder.findRequiredView(source, R.id.needStoreContainer, "field 'needStoreContainer'");
    target.needStoreContainer = finder.castView(view, R.id.needStoreContainer, "field 'needStoreContainer'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open the dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btn_confirm(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_fail, "field 'btn_fail' and method 'btn_fail'");
    target.btn_fail = finder.castView(view, R.id.btn_fail, "field 'btn_fail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btn_fail(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logs, "field 'logs'");
    target.logs = finder.castView(view, R.id.logs, "field 'logs'");
    view = finder.findRequiredView(source, R.id.dsh_btn_container, "field 'dsh_btn_container'");
    target.dsh_btn_container = finder.castView(view, R.id.dsh_btn_container, "field 'dsh_btn_container'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.titleView = null;
    target.hjjNeedItemNeedItem = null;
    target.itemsContainer = null;
    target.needStoreContainer = null;
    target.btn_confirm = null;
    target.btn_fail = null;
    target.logs = null;
    target.dsh_btn_container = null;
  }
}
