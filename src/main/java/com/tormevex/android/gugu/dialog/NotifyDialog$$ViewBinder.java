/*
 * Binds the notify dialog's message text and confirm button to its fields when
 * ButterKnife.bind(dialog) runs in its constructor, and nulls both in unbind so the dialog no
 * longer holds the views.
 */
package com.tormevex.android.gugu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class NotifyDialog$$ViewBinder<T extends com.tormevex.android.gugu.dialog.NotifyDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error raised if the layout lacks that id; castView
        // returns the field's declared type.
        view = finder.findRequiredView(source, R.id.dialog_notify_message, "field 'mDialogNotifyMessage'");
        target.mDialogNotifyMessage = finder.castView(view, R.id.dialog_notify_message, "field 'mDialogNotifyMessage'");
        view = finder.findRequiredView(source, R.id.dialog_notify_confirm_btn, "field 'mDialogNotifyConfirmBtn'");
        target.mDialogNotifyConfirmBtn = finder.castView(view, R.id.dialog_notify_confirm_btn, "field 'mDialogNotifyConfirmBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mDialogNotifyMessage = null;
        target.mDialogNotifyConfirmBtn = null;
    }
}
