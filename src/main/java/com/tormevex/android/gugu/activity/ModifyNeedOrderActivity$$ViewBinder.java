/*
 * Connects the views of ModifyNeedOrderActivity's layout to that activity's fields and routes two
 * clicks to its methods. bind looks each id up in the source, casts the view to the field's type
 * and stores it. The publish button and the upload image also get click listeners that call
 * publishNeed and setImage on the target. unbind sets back to null every field that bind assigns,
 * so it undoes one earlier bind call.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

/**
 * Generic over T, so the same binder can fill fields on ModifyNeedOrderActivity or on any subclass
 * of it.
 */
public class ModifyNeedOrderActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.ModifyNeedOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners below capture it and call its methods
     * after bind has returned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source. castView fails the same way when the view is not of the field's type, so a
        // layout lacking any of these ids stops binding at that point.
        target.titleEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_title, "field 'titleEt'"), R.id.fg_publish_need_content_title, "field 'titleEt'");
        target.detailEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_detail, "field 'detailEt'"), R.id.fg_publish_need_content_detail, "field 'detailEt'");
        target.brandEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_brand, "field 'brandEt'"), R.id.fg_publish_need_content_brand, "field 'brandEt'");
        target.itemCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_itemCode, "field 'itemCodeEt'"), R.id.fg_publish_need_content_itemCode, "field 'itemCodeEt'");
        target.numEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_num, "field 'numEt'"), R.id.fg_publish_need_content_num, "field 'numEt'");
        target.unitEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_unit, "field 'unitEt'"), R.id.fg_publish_need_content_unit, "field 'unitEt'");
        target.packageNameEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_packageName, "field 'packageNameEt'"), R.id.fg_publish_need_content_packageName, "field 'packageNameEt'");
        target.casEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_cas, "field 'casEt'"), R.id.fg_publish_need_content_cas, "field 'casEt'");
        target.pureEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_pure, "field 'pureEt'"), R.id.fg_publish_need_content_pure, "field 'pureEt'");
        target.priceEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_price, "field 'priceEt'"), R.id.fg_publish_need_content_price, "field 'priceEt'");
        target.supplyTimeEt = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_supplyTime, "field 'supplyTimeEt'"), R.id.fg_publish_need_content_supplyTime, "field 'supplyTimeEt'");
        // Shared local for the two views that need both a field assignment and a listener. Their
        // lookup description names both the field and the method, so a missing view reports both
        // in the error.
        View view;
        view = finder.findRequiredView(source, R.id.fg_publish_need_content_publish_bt, "field 'publishBtn' and method 'publishNeed'");
        target.publishBtn = finder.castView(view, R.id.fg_publish_need_content_publish_bt, "field 'publishBtn'");
        // DebouncingOnClickListener ignores a click that follows too closely after one it has just
        // handled, which keeps a quick double tap from calling publishNeed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.publishNeed(clicked);
            }
        });
        target.meiRnaContainer = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_mei_rna, "field 'meiRnaContainer'"), R.id.fg_publish_need_content_mei_rna, "field 'meiRnaContainer'");
        target.rootView = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_root, "field 'rootView'"), R.id.fg_publish_need_content_root, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.fg_publish_need_content_upload, "field 'needImg' and method 'setImage'");
        target.needImg = finder.castView(view, R.id.fg_publish_need_content_upload, "field 'needImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.setImage(clicked);
            }
        });
        target.meiJunCb = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_meiJun, "field 'meiJunCb'"), R.id.fg_publish_need_content_meiJun, "field 'meiJunCb'");
        target.rnaCb = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_rna, "field 'rnaCb'"), R.id.fg_publish_need_content_rna, "field 'rnaCb'");
        target.taxCb = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_tax, "field 'taxCb'"), R.id.fg_publish_need_content_tax, "field 'taxCb'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.fg_publish_need_content_progress, "field 'progressBar'"), R.id.fg_publish_need_content_progress, "field 'progressBar'");
    }

    /**
     * Clears only the field references; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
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
    }
}
