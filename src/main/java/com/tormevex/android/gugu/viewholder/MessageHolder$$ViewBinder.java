/*
 * Binds three views of a message row to MessageHolder's fields: the message text and the time as
 * cast views, and the reminder as a plain View. unbind sets all three back to null.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_message_text, "field 'mMessageInfoTv'");
    target.mMessageInfoTv = finder.castView(view, R.id.holder_message_text, "field 'mMessageInfoTv'");
    view = finder.findRequiredView(source, R.id.holder_message_time_text, "field 'mMessageTimeTv'");
    target.mMessageTimeTv = finder.castView(view, R.id.holder_message_time_text, "field 'mMessageTimeTv'");
    // The reminder keeps the View type without a cast, so any view class with this id is accepted.
    view = finder.findRequiredView(source, R.id.holder_message_remind, "field 'mRemindView'");
    target.mRemindView = view;
  }

  @Override public void unbind(T target) {
    target.mMessageInfoTv = null;
    target.mMessageTimeTv = null;
    target.mRemindView = null;
  }
}
