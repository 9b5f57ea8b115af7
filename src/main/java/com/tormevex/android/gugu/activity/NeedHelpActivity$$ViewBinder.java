/*
 * ButterKnife binder for NeedHelpActivity: bind looks up the required pinned-section list by its
 * id and assigns it to the activity's field, and unbind clears that field again.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.PinnedSectionListView;

public class NeedHelpActivity$$ViewBinder<T extends NeedHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.pinnedListView = (PinnedSectionListView) finder.castView((View) finder.findRequiredView(source, R.id.at_publish_need_list, "field 'pinnedListView'"), R.id.at_publish_need_list, "field 'pinnedListView'");
  }

  @Override public void unbind(T target) {
    target.pinnedListView = null;
  }
}
