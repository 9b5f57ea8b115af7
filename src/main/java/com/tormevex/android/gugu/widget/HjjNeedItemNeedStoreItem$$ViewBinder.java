/*
 * Binds the six text views of an HjjNeedItemNeedStoreItem by id, casting each to its field's type.
 * unbind sets all six back to null. No click handlers are registered.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjNeedItemNeedStoreItem$$ViewBinder<T extends HjjNeedItemNeedStoreItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws, naming the field, if the id is missing from the inflated layout or the
    // view is not a TextView.
    target.text_spmc = finder.castView((View) finder.findRequiredView(source, R.id.text_spmc, "field 'text_spmc'"), R.id.text_spmc, "field 'text_spmc'");
    target.text_pp = finder.castView((View) finder.findRequiredView(source, R.id.text_pp, "field 'text_pp'"), R.id.text_pp, "field 'text_pp'");
    target.text_xh = finder.castView((View) finder.findRequiredView(source, R.id.text_xh, "field 'text_xh'"), R.id.text_xh, "field 'text_xh'");
    target.text_zbq = finder.castView((View) finder.findRequiredView(source, R.id.text_zbq, "field 'text_zbq'"), R.id.text_zbq, "field 'text_zbq'");
    target.text_ghsj = finder.castView((View) finder.findRequiredView(source, R.id.text_ghsj, "field 'text_ghsj'"), R.id.text_ghsj, "field 'text_ghsj'");
    target.jgAndSl = finder.castView((View) finder.findRequiredView(source, R.id.jgAndSl, "field 'jgAndSl'"), R.id.jgAndSl, "field 'jgAndSl'");
  }

  @Override public void unbind(T target) {
    target.text_spmc = null;
    target.text_pp = null;
    target.text_xh = null;
    target.text_zbq = null;
    target.text_ghsj = null;
    target.jgAndSl = null;
  }
}
