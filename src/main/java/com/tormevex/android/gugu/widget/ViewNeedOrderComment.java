/*
 * Shows one comment under a need: the author's name, the text, the creation time and, in the reply
 * variant, a reply button. The constructor inflates the layout into this view and binds the views,
 * so either init method works only on an instance built outside the layout editor.
 * initNoReplayComment fills the three text views. initComment does the same, adds a clickable
 * green mention of the parent author when there is one, and sends taps on that mention and on the
 * reply button to the caller's action.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.Resources;

import rx.functions.Action1;

/**
 * 需求详情帖子显示。
 */
public class ViewNeedOrderComment extends LinearLayout {
    @Bind(R.id.holder_need_order_comment_username)
    TextView usernameTv;
    @Bind(R.id.holder_need_order_comment_context)
    TextView contextTv;
    @Bind(R.id.holder_need_order_comment_date)
    TextView dateTv;
    @Bind(R.id.holder_need_order_comment_replay)
    Button replayBtn;

    public ViewNeedOrderComment(Context context) {
        this(context, null);
    }

    public ViewNeedOrderComment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewNeedOrderComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_need_order_comment, this);
        // In the layout editor binding is skipped, so the bound fields stay null there.
        if (isInEditMode()) {return;}
        ButterKnife.bind(this);
    }

    public void initNoReplayComment(Comment comment) {
        usernameTv.setText(comment.getMemberName());
        contextTv.setText(comment.getContext());
        dateTv.setText(GYSDateFormat.formatTime(comment.getCreateTime().getTime()));
    }

    public void initComment(Comment comment, Action1<Comment> action) {
        usernameTv.setText(comment.getMemberName());
        contextTv.setText(comment.getContext());
        // This reads back the text set just above, so the mention is placed after the comment
        // body. An empty parent name adds nothing.
        if (!AlgorithmicUtils.isEmpty(comment.getParentUname())) {
            Font font = new Font("  / /@" + comment.getParentUname()).clickable(view -> {
                // The action may be null, in which case the mention is shown but a tap on it does
                // nothing.
                if (action != null) {
                    action.call(comment);
                }
            }).color(Resources.color(R.color.text_green));
            contextTv.setText(new SpannableStringBuilder(contextTv.getText()).append(font));
        }
        dateTv.setText(GYSDateFormat.formatTime(comment.getCreateTime().getTime()));
        // The reply button is made visible only here, so initNoReplayComment leaves it as the
        // layout defines it.
        replayBtn.setVisibility(VISIBLE);
        replayBtn.setOnClickListener(view -> {
            if (action != null) {
                action.call(comment);
            }
        });
    }
}
