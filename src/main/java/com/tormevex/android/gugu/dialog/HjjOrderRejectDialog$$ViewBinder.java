/*
 * Connects the text field and both buttons of HjjOrderRejectDialog to its inflated layout; unbind
 * clears those three fields again.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjOrderRejectDialog$$ViewBinder<T extends HjjOrderRejectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with a message that names the field if its id is absent, so the layout
        // must define all three ids.
        View view;
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        target.mNegativeBtn = finder.castView(view, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
        target.mPositiveBtn = finder.castView(view, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    }
    @Override
    public void unbind(final T target) {
        // Nulling the fields drops the dialog's view references; they must not be used afterwards.
        target.textView = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;
    }
}
