/*
 * Binds the privacy-policy dialog's content text and its negative and positive buttons into the
 * dialog's package-visible fields, and nulls them again in unbind. Bind runs when
 * ButterKnife.bind(dialog) is called in the dialog's constructor, so the fields are only usable
 * after that call.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjPrivacyPolicyDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.HjjPrivacyPolicyDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field name only labels the error raised when the layout lacks that id.
        view = finder.findRequiredView(source, R.id.dialog_configurable_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.dialog_configurable_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        target.mNegativeBtn = finder.castView(view, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        view = finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
        target.mPositiveBtn = finder.castView(view, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mContent = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;
    }
}
