/*
 * Binds an HjjNeedItemNeedStore to its inflated layout. bind finds twelve views by id, casts each
 * to its field's type and stores it on the target, then wires clicks on btn_confirm to
 * target.confirm. unbind clears the same twelve fields.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjNeedItemNeedStore$$ViewBinder<T extends HjjNeedItemNeedStore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.productContainer = finder.castView((View) finder.findRequiredView(source, R.id.productContainer, "field 'productContainer'"), R.id.productContainer, "field 'productContainer'");
    // The lookup goes into view first because the same view serves both the btn_confirm field and
    // the click listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // confirm takes a plain View, so the clicked view is passed through with no castParam
        // step.
        target.confirm(p0);
      }
    });
    target.image_hjj_yzx = finder.castView((View) finder.findRequiredView(source, R.id.image_hjj_yzx, "field 'image_hjj_yzx'"), R.id.image_hjj_yzx, "field 'image_hjj_yzx'");
    // root is the view whose background setIfHasSeleced recolors. reason_container is the row it
    // reveals when the store is selected.
    target.root = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.text_sjmc = finder.castView((View) finder.findRequiredView(source, R.id.text_sjmc, "field 'text_sjmc'"), R.id.text_sjmc, "field 'text_sjmc'");
    target.text_tbze = finder.castView((View) finder.findRequiredView(source, R.id.text_tbze, "field 'text_tbze'"), R.id.text_tbze, "field 'text_tbze'");
    target.text_lxr = finder.castView((View) finder.findRequiredView(source, R.id.text_lxr, "field 'text_lxr'"), R.id.text_lxr, "field 'text_lxr'");
    target.reason_container = finder.castView((View) finder.findRequiredView(source, R.id.reason_container, "field 'reason_container'"), R.id.reason_container, "field 'reason_container'");
    target.text_reason = finder.castView((View) finder.findRequiredView(source, R.id.text_reason, "field 'text_reason'"), R.id.text_reason, "field 'text_reason'");
    target.text_yhj = finder.castView((View) finder.findRequiredView(source, R.id.text_yhj, "field 'text_yhj'"), R.id.text_yhj, "field 'text_yhj'");
    target.text_yhj_label = finder.castView((View) finder.findRequiredView(source, R.id.text_yhj_label, "field 'text_yhj_label'"), R.id.text_yhj_label, "field 'text_yhj_label'");
    target.text_zj = finder.castView((View) finder.findRequiredView(source, R.id.text_zj, "field 'text_zj'"), R.id.text_zj, "field 'text_zj'");
  }

  /**
   * After this the fields are null, so a later setVisibleConfirmBtn, setIfHasSeleced or
   * canelConfirm on the target would throw.
   */
  @Override public void unbind(T target) {
    target.productContainer = null;
    target.btn_confirm = null;
    target.image_hjj_yzx = null;
    target.root = null;
    target.text_sjmc = null;
    target.text_tbze = null;
    target.text_lxr = null;
    target.reason_container = null;
    target.text_reason = null;
    target.text_yhj = null;
    target.text_yhj_label = null;
    target.text_zj = null;
  }
}
