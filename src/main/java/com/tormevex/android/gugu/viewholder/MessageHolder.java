package com.tormevex.android.gugu.viewholder;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.MessageActivity;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.pojo.Message;
import com.tormevex.android.gugu.utils.ServerProxy;

import rx.functions.Action1;

/**
 * Notification row. Unread messages show the remind dot, a tap marks the message read and opens
 * it, and a long press offers deletion.
 */
public class MessageHolder extends BaseViewHolder<Message>{
    @Bind(R.id.holder_message_text)
    TextView mMessageInfoTv;
    @Bind(R.id.holder_message_time_text)
    TextView mMessageTimeTv;
    @Bind(R.id.holder_message_remind)
    View mRemindView;

    private final Action1<Long> onDeleteAction;

    public MessageHolder(@NonNull Action1<Long> onDelete) {
        onDeleteAction = onDelete;
    }

    @Override
    public void onViewCreated(View currentItem) {
        super.onViewCreated(currentItem);
        ButterKnife.bind(this, currentItem);
    }

    @Override
    public void refresh(View currentItem, Message data, int itemPosition) {
        mMessageInfoTv.setText(data.getInfo());
        mMessageTimeTv.setText(data.getCreateTime());
        // Any status other than unread hides the dot with INVISIBLE, which keeps its layout space.
        if (data.getStatus().intValue() == CommonEnums.MessageStatus.unRead.getCode())
            mRemindView.setVisibility(View.VISIBLE);
        else
            mRemindView.setVisibility(View.INVISIBLE);

        // Status and dot are updated locally before the server call, so the row shows as read
        // without waiting. The response is only logged.
        currentItem.setOnClickListener(v -> {
            data.setStatus(CommonEnums.MessageStatus.Read.getCode());
            MessageActivity.start(currentItem.getContext(), data.getInfo());
            mRemindView.setVisibility(View.INVISIBLE);
            ServerProxy.readMessage(data.getId(), response -> Log.d(getClass().getName(), "提交将message标记为已读"));
        });

        currentItem.setOnLongClickListener(v -> {
            // Deletion runs only on confirm and hands the message id to the owner's callback.
            new ConfirmDialog.Builder(currentItem.getContext())
                    .message("删除该通知")
                    .onPositiveClick((dialog, which) -> onDeleteAction.call(data.getId()))
                    .show();
            // Returns false, so the long click is reported as not consumed.
            return false;
        });
    }
}
