/*
 * Connects the five view fields of HjjNeedPassTwoDialog to its inflated layout and later releases
 * them. bind looks up each id in source and casts the view to the field's type, and unbind clears
 * the same fields.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjNeedPassTwoDialog$$ViewBinder<T extends HjjNeedPassTwoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with a message that names the field if its id is absent, so
        // the layout must hold all five ids before bind runs.
        View view;
        view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
        target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
        view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
        target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
        view = finder.findRequiredView(source, R.id.mylx_container, "field 'mylx_container'");
        target.mylx_container = finder.castView(view, R.id.mylx_container, "field 'mylx_container'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        target.mNegativeBtn = finder.castView(view, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
        target.mPositiveBtn = finder.castView(view, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    }
    @Override
    public void unbind(final T target) {
        // After this the dialog holds no references to its views, so the fields must not be read
        // until bind runs again.
        target.startDate = null;
        target.endDate = null;
        target.mylx_container = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;
    }
}
