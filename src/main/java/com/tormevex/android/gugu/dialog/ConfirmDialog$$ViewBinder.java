/*
 * Connects ConfirmDialog's message text and its negative and positive buttons to views in the
 * dialog layout during ButterKnife binding, and nulls them on unbind.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is missing, and
        // castView fails the same way if the view found is not the field's type.
        target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.dialog_configurable_content, "field 'mContent'"),
                R.id.dialog_configurable_content, "field 'mContent'");
        target.mNegativeBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'"),
                R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
        target.mPositiveBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'"),
                R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mContent = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;
    }
}
