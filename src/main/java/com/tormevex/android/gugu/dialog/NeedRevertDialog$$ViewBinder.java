/*
 * Binds the revert dialog's reason field and its confirm and cancel buttons to the dialog's fields
 * when ButterKnife.bind(dialog) runs in its constructor, and nulls all three in unbind.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class NeedRevertDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.NeedRevertDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, with the quoted field name in the message. castView returns the
        // field's own type, EditText or Button.
        view = finder.findRequiredView(source, R.id.dialog_need_revert, "field 'mReason'");
        target.mReason = finder.castView(view, R.id.dialog_need_revert, "field 'mReason'");
        view = finder.findRequiredView(source, R.id.dialog_need_revert_confirm_btn, "field 'mDialogConfirmBtn'");
        target.mDialogConfirmBtn = finder.castView(view, R.id.dialog_need_revert_confirm_btn, "field 'mDialogConfirmBtn'");
        view = finder.findRequiredView(source, R.id.dialog_need_revert_cancel_btn, "field 'mDialogCancelBtn'");
        target.mDialogCancelBtn = finder.castView(view, R.id.dialog_need_revert_cancel_btn, "field 'mDialogCancelBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mReason = null;
        target.mDialogConfirmBtn = null;
        target.mDialogCancelBtn = null;
    }
}
