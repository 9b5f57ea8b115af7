/*
 * Connects the views of PublishNeedOrderFragment's inflated layout to its fields, routes clicks on
 * some of them to its handler methods, and later clears those fields. bind looks up each id in
 * source through the finder, casts the view into the matching target field, and attaches a
 * debouncing listener to six of the views. Those listeners call four methods: toRob, publishNeed,
 * setImg and changeType. unbind nulls the same fields. ButterKnife reaches this class when the
 * fragment calls ButterKnife.bind(this, fragView) in onCreateView.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * T is bound to the fragment type and the fields are assigned directly, so every field and handler
 * named here must stay non-private in the fragment.
 */
public class PublishNeedOrderFragment$$ViewBinder<T extends com.tormevex.android.gugu.fragment.PublishNeedOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each setOnClickListener must come right after
    // its own lookup; otherwise the listener would land on whichever view was found last.
    View view;
    // findRequiredView throws when the id is missing from source. The description string only
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.fg_publish_need_to_rob_container, "field 'toRobContainer' and method 'toRob'");
    target.toRobContainer = finder.castView(view, R.id.fg_publish_need_to_rob_container, "field 'toRobContainer'");
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread re-enables it. As a result, two taps in the same frame run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which the handler can inspect.
        target.toRob(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_title, "field 'titleEt'");
    target.titleEt = finder.castView(view, R.id.fg_publish_need_content_title, "field 'titleEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_detail, "field 'detailEt'");
    target.detailEt = finder.castView(view, R.id.fg_publish_need_content_detail, "field 'detailEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_brand, "field 'brandEt'");
    target.brandEt = finder.castView(view, R.id.fg_publish_need_content_brand, "field 'brandEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_itemCode, "field 'itemCodeEt'");
    target.itemCodeEt = finder.castView(view, R.id.fg_publish_need_content_itemCode, "field 'itemCodeEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_num, "field 'numEt'");
    target.numEt = finder.castView(view, R.id.fg_publish_need_content_num, "field 'numEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_unit, "field 'unitEt'");
    target.unitEt = finder.castView(view, R.id.fg_publish_need_content_unit, "field 'unitEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_packageName, "field 'packageNameEt'");
    target.packageNameEt = finder.castView(view, R.id.fg_publish_need_content_packageName, "field 'packageNameEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_cas, "field 'casEt'");
    target.casEt = finder.castView(view, R.id.fg_publish_need_content_cas, "field 'casEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_pure, "field 'pureEt'");
    target.pureEt = finder.castView(view, R.id.fg_publish_need_content_pure, "field 'pureEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_price, "field 'priceEt'");
    target.priceEt = finder.castView(view, R.id.fg_publish_need_content_price, "field 'priceEt'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_supplyTime, "field 'supplyTimeEt'");
    target.supplyTimeEt = finder.castView(view, R.id.fg_publish_need_content_supplyTime, "field 'supplyTimeEt'");
    // This debounce only merges same-frame taps. The fragment's publishNeed handler adds its own
    // one-second guard on top.
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_publish_bt, "field 'publishBtn' and method 'publishNeed'");
    target.publishBtn = finder.castView(view, R.id.fg_publish_need_content_publish_bt, "field 'publishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishNeed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_mei_rna, "field 'meiRnaContainer'");
    target.meiRnaContainer = finder.castView(view, R.id.fg_publish_need_content_mei_rna, "field 'meiRnaContainer'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fg_publish_need_content_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_upload, "field 'needImg' and method 'setImg'");
    target.needImg = finder.castView(view, R.id.fg_publish_need_content_upload, "field 'needImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_meiJun, "field 'meiJunCb'");
    target.meiJunCb = finder.castView(view, R.id.fg_publish_need_content_meiJun, "field 'meiJunCb'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_rna, "field 'rnaCb'");
    target.rnaCb = finder.castView(view, R.id.fg_publish_need_content_rna, "field 'rnaCb'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_tax, "field 'taxCb'");
    target.taxCb = finder.castView(view, R.id.fg_publish_need_content_tax, "field 'taxCb'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_content_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.fg_publish_need_content_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.fg_publish_need_tab_container, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.fg_publish_need_tab_container, "field 'radioGroup'");
    // All three type tabs share changeType, which tells them apart by the id of the view passed
    // in.
    view = finder.findRequiredView(source, R.id.fg_publish_need_tab_sw, "field 'swRB' and method 'changeType'");
    target.swRB = finder.castView(view, R.id.fg_publish_need_tab_sw, "field 'swRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_publish_need_tab_hx, "field 'hxRB' and method 'changeType'");
    target.hxRB = finder.castView(view, R.id.fg_publish_need_tab_hx, "field 'hxRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_publish_need_tab_hc, "field 'hcRB' and method 'changeType'");
    target.hcRB = finder.castView(view, R.id.fg_publish_need_tab_hc, "field 'hcRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType(p0);
      }
    });
  }

  /**
   * unbind must mirror bind field for field, so a field added to bind also needs a null here.
   */
  @Override
  public void unbind(T target) {
    // Only the fragment's references are cleared. The click listeners stay on the views and still
    // hold the target.
    target.toRobContainer = null;
    target.titleEt = null;
    target.detailEt = null;
    target.brandEt = null;
    target.itemCodeEt = null;
    target.numEt = null;
    target.unitEt = null;
    target.packageNameEt = null;
    target.casEt = null;
    target.pureEt = null;
    target.priceEt = null;
    target.supplyTimeEt = null;
    target.publishBtn = null;
    target.meiRnaContainer = null;
    target.rootView = null;
    target.needImg = null;
    target.meiJunCb = null;
    target.rnaCb = null;
    target.taxCb = null;
    target.progressBar = null;
    target.radioGroup = null;
    target.swRB = null;
    target.hxRB = null;
    target.hcRB = null;
  }
}
