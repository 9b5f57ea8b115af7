/*
 * Binds an HjjNeedItemNeedInfo to its layout. bind looks up each annotated view by id, casts it to
 * the field's declared type and assigns it on the target. It then registers a click handler on
 * hjj_zk1 that calls target.expand1 with that view as an ImageView. unbind sets the same eighteen
 * fields back to null.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjNeedItemNeedInfo$$ViewBinder<T extends HjjNeedItemNeedInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // listed here. castView throws if the view is not the field's type. In both cases the
    // description string names the field in the error.
    target.text_djh = finder.castView((View) finder.findRequiredView(source, R.id.text_djh, "field 'text_djh'"), R.id.text_djh, "field 'text_djh'");
    target.text_cjsj = finder.castView((View) finder.findRequiredView(source, R.id.text_cjsj, "field 'text_cjsj'"), R.id.text_cjsj, "field 'text_cjsj'");
    target.text_keth = finder.castView((View) finder.findRequiredView(source, R.id.text_keth, "field 'text_keth'"), R.id.text_keth, "field 'text_keth'");
    // Each row and its text view are bound separately. switchExpand1 hides and shows the rows,
    // while init writes data into the text views.
    target.row_ketfzr = finder.castView((View) finder.findRequiredView(source, R.id.row_ketfzr, "field 'row_ketfzr'"), R.id.row_ketfzr, "field 'row_ketfzr'");
    target.text_ketfzr = finder.castView((View) finder.findRequiredView(source, R.id.text_ketfzr, "field 'text_ketfzr'"), R.id.text_ketfzr, "field 'text_ketfzr'");
    target.row_fbr = finder.castView((View) finder.findRequiredView(source, R.id.row_fbr, "field 'row_fbr'"), R.id.row_fbr, "field 'row_fbr'");
    target.text_fbr = finder.castView((View) finder.findRequiredView(source, R.id.text_fbr, "field 'text_fbr'"), R.id.text_fbr, "field 'text_fbr'");
    target.row_xmzys = finder.castView((View) finder.findRequiredView(source, R.id.row_xmzys, "field 'row_xmzys'"), R.id.row_xmzys, "field 'row_xmzys'");
    target.text_xmzys = finder.castView((View) finder.findRequiredView(source, R.id.text_xmzys, "field 'text_xmzys'"), R.id.text_xmzys, "field 'text_xmzys'");
    target.row_gssj = finder.castView((View) finder.findRequiredView(source, R.id.row_gssj, "field 'row_gssj'"), R.id.row_gssj, "field 'row_gssj'");
    target.text_gssj = finder.castView((View) finder.findRequiredView(source, R.id.text_gssj, "field 'text_gssj'"), R.id.text_gssj, "field 'text_gssj'");
    target.row_scqk = finder.castView((View) finder.findRequiredView(source, R.id.row_scqk, "field 'row_scqk'"), R.id.row_scqk, "field 'row_scqk'");
    target.text_scqk = finder.castView((View) finder.findRequiredView(source, R.id.text_scqk, "field 'text_scqk'"), R.id.text_scqk, "field 'text_scqk'");
    target.row_xmmc = finder.castView((View) finder.findRequiredView(source, R.id.row_xmmc, "field 'row_xmmc'"), R.id.row_xmmc, "field 'row_xmmc'");
    target.text_xmmc = finder.castView((View) finder.findRequiredView(source, R.id.text_xmmc, "field 'text_xmmc'"), R.id.text_xmmc, "field 'text_xmmc'");
    target.row_bzxx = finder.castView((View) finder.findRequiredView(source, R.id.row_bzxx, "field 'row_bzxx'"), R.id.row_bzxx, "field 'row_bzxx'");
    target.text_bzxx = finder.castView((View) finder.findRequiredView(source, R.id.text_bzxx, "field 'text_bzxx'"), R.id.text_bzxx, "field 'text_bzxx'");
    // The lookup is kept in view because hjj_zk1 needs both a field assignment and a click
    // listener, unlike the lines above that only assign.
    view = finder.findRequiredView(source, R.id.hjj_zk1, "field 'hjj_zk1' and method 'expand1'");
    target.hjj_zk1 = finder.castView(view, R.id.hjj_zk1, "field 'hjj_zk1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to ImageView to match expand1's parameter. A view of
        // another type makes it throw, naming doClick and expand1 in the message.
        target.expand1(finder.<ImageView>castParam(p0, "doClick", 0, "expand1", 0));
      }
    });
  }

  /**
   * Clearing the fields drops the target's references to the views. Any use of them after unbind
   * hits a null.
   */
  @Override public void unbind(T target) {
    target.text_djh = null;
    target.text_cjsj = null;
    target.text_keth = null;
    target.row_ketfzr = null;
    target.text_ketfzr = null;
    target.row_fbr = null;
    target.text_fbr = null;
    target.row_xmzys = null;
    target.text_xmzys = null;
    target.row_gssj = null;
    target.text_gssj = null;
    target.row_scqk = null;
    target.text_scqk = null;
    target.row_xmmc = null;
    target.text_xmmc = null;
    target.row_bzxx = null;
    target.text_bzxx = null;
    target.hjj_zk1 = null;
  }
}
