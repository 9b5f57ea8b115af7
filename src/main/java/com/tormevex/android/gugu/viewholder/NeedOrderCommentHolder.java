/*
 * Shows one comment row. After onViewCreated binds item, each refresh passes the Comment and the
 * reply listener given at construction to item, which draws the row.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.widget.ViewNeedOrderComment;

import rx.functions.Action1;

public class NeedOrderCommentHolder extends BaseViewHolder<Comment>{

    @Bind(R.id.holder_need_order_comment)
    ViewNeedOrderComment item;
    /**
     * The listener is stored as a raw Action1 and handed to item on every refresh.
     */
    private Action1 replayBtnListener;

    public NeedOrderCommentHolder(Action1<Comment> replayBtnListener) {
        this.replayBtnListener = replayBtnListener;
    }

    @Override
    public void onViewCreated(View currentItem) {
        super.onViewCreated(currentItem);
        ButterKnife.bind(this, currentItem);
    }

    @Override
    public void refresh(View currentItem, Comment data, int itemPosition) {
        item.initComment(data, replayBtnListener);
    }
}
