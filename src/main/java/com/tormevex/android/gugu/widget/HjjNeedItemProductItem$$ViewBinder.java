/*
 * Wires the views of an HjjNeedItemProductItem to its fields and back. bind looks up each required
 * view by id inside source, casts it to the field's declared type and stores it on the target. It
 * then puts a debounced click listener on the hjj_zk2 image that forwards to target.expand2.
 * unbind nulls every field that bind set. bind can only succeed once source already holds the
 * inflated layout with all fourteen ids.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjNeedItemProductItem$$ViewBinder<T extends HjjNeedItemProductItem> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listener below captures both and uses
   * them later, when the click happens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.text_cpmc, "field 'text_cpmc'");
    // castView casts the found view to the field's type, so a layout whose view has an
    // incompatible class fails here rather than at first use.
    target.text_cpmc = finder.castView(view, R.id.text_cpmc, "field 'text_cpmc'");
    view = finder.findRequiredView(source, R.id.text_ysje, "field 'text_ysje'");
    target.text_ysje = finder.castView(view, R.id.text_ysje, "field 'text_ysje'");
    view = finder.findRequiredView(source, R.id.text_cgsl, "field 'text_cgsl'");
    target.text_cgsl = finder.castView(view, R.id.text_cgsl, "field 'text_cgsl'");
    view = finder.findRequiredView(source, R.id.row_ckpp, "field 'row_ckpp'");
    target.row_ckpp = finder.castView(view, R.id.row_ckpp, "field 'row_ckpp'");
    view = finder.findRequiredView(source, R.id.text_ckpp, "field 'text_ckpp'");
    target.text_ckpp = finder.castView(view, R.id.text_ckpp, "field 'text_ckpp'");
    view = finder.findRequiredView(source, R.id.row_ckxh, "field 'row_ckxh'");
    target.row_ckxh = finder.castView(view, R.id.row_ckxh, "field 'row_ckxh'");
    view = finder.findRequiredView(source, R.id.text_ckxh, "field 'text_ckxh'");
    target.text_ckxh = finder.castView(view, R.id.text_ckxh, "field 'text_ckxh'");
    view = finder.findRequiredView(source, R.id.row_cd, "field 'row_cd'");
    target.row_cd = finder.castView(view, R.id.row_cd, "field 'row_cd'");
    view = finder.findRequiredView(source, R.id.text_cd, "field 'text_cd'");
    target.text_cd = finder.castView(view, R.id.text_cd, "field 'text_cd'");
    view = finder.findRequiredView(source, R.id.row_pzsm, "field 'row_pzsm'");
    target.row_pzsm = finder.castView(view, R.id.row_pzsm, "field 'row_pzsm'");
    view = finder.findRequiredView(source, R.id.text_pzsm, "field 'text_pzsm'");
    target.text_pzsm = finder.castView(view, R.id.text_pzsm, "field 'text_pzsm'");
    view = finder.findRequiredView(source, R.id.row_bzxx2, "field 'row_bzxx2'");
    target.row_bzxx2 = finder.castView(view, R.id.row_bzxx2, "field 'row_bzxx2'");
    view = finder.findRequiredView(source, R.id.text_bzxx2, "field 'text_bzxx2'");
    target.text_bzxx2 = finder.castView(view, R.id.text_bzxx2, "field 'text_bzxx2'");
    // The description names both the field and the method because this one view is bound as a
    // field and also as the click source for expand2.
    view = finder.findRequiredView(source, R.id.hjj_zk2, "field 'hjj_zk2' and method 'expand2'");
    target.hjj_zk2 = finder.castView(view, R.id.hjj_zk2, "field 'hjj_zk2'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
    // re-enable step, so a rapid double tap calls expand2 once instead of toggling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked View to ImageView for expand2's parameter; the extra
        // arguments only feed the error message if that cast fails.
        target.expand2(finder.<ImageView>castParam(p0, "doClick", 0, "expand2", 0));
      }
    });
  }

  /**
   * After unbind, any use of these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.text_cpmc = null;
    target.text_ysje = null;
    target.text_cgsl = null;
    target.row_ckpp = null;
    target.text_ckpp = null;
    target.row_ckxh = null;
    target.text_ckxh = null;
    target.row_cd = null;
    target.text_cd = null;
    target.row_pzsm = null;
    target.text_pzsm = null;
    target.row_bzxx2 = null;
    target.text_bzxx2 = null;
    target.hjj_zk2 = null;
  }
}
