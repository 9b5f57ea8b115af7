/*
 * Connects AmountShortDialog's recharge button, close button and warning text to views in the
 * inflated dialog layout when ButterKnife.bind runs, and clears those references again on unbind.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class AmountShortDialog$$ViewBinder<T extends AmountShortDialog>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with an error naming the field if its id is absent from the
        // layout, so the dialog layout must contain all three ids before the dialog constructor
        // binds.
        target.mPositiveBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_amount_short_recharge, "field 'mPositiveBtn'"),
                R.id.dialog_amount_short_recharge, "field 'mPositiveBtn'");
        target.closeBtn = finder.castView((View) finder.findRequiredView(source, R.id.dialog_reason_close_btn, "field 'closeBtn'"), R.id.dialog_reason_close_btn,
                "field 'closeBtn'");
        target.warringTxt = finder.castView((View) finder.findRequiredView(source, R.id.dialog_amount_warring, "field 'warringTxt'"), R.id.dialog_amount_warring,
                "field 'warringTxt'");

    }

    @Override
    public void unbind(T target) {
        target.mPositiveBtn = null;
        target.closeBtn = null;
        target.warringTxt = null;
    }
}
