/*
 * Binds HjjNeedPassDialog's negative and positive buttons to their views by id when
 * ButterKnife.bind runs, and clears both fields on unbind.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjNeedPassDialog$$ViewBinder<T extends HjjNeedPassDialog>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // These ids are the same R ids ConfirmDialog binds, so each dialog's own layout must
        // define them or the required lookup fails.
        target.mNegativeBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'"),
                R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        target.mPositiveBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'"),
                R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;
    }
}
