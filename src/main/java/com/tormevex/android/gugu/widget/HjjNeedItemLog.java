/*
 * Shows a collapsible list of log entries. The constructor inflates the layout into this
 * LinearLayout and binds its views. init fills expand3_container with one row per log. A click on
 * expand3 flips expand3_status and applies it to the container and the label. Nothing here sets
 * the container's visibility at construction, so the layout decides its first state.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;

import java.util.List;

public class HjjNeedItemLog extends LinearLayout {
    @Bind(R.id.expand3)
    TextView expand3;
    @Bind(R.id.expand3_container)
    LinearLayout expand3_container;
    /**
     * Flipped on each click before switchExpand3 applies it, so it must stay in step with the
     * container's real visibility.
     */
    boolean expand3_status = false;


    public HjjNeedItemLog(Context context) {
        this(context, null);
    }


    public HjjNeedItemLog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate must run before ButterKnife.bind, because bind looks up the ids among the
        // children just attached here.
        inflate(getContext(), R.layout.view_hjj_need_detail_log, this);
        ButterKnife.bind(this);
        initView(context);
    }

    @OnClick(R.id.expand3)
    public void expand3(TextView text) {
        expand3_status = !expand3_status;
        switchExpand3(text, expand3_status);
    }

    private void switchExpand3(TextView text, boolean status) {
        if (status) {
            text.setText("收起∧");
            expand3_container.setVisibility(VISIBLE);
        } else {
            text.setText("展示完整信息∨");
            expand3_container.setVisibility(GONE);
        }
    }

    public void init(List<HjjDneed.Log> logs) {
        // Clearing first makes a repeated init replace the rows instead of appending to them. A
        // null list leaves the container empty.
        expand3_container.removeAllViews();
        if (logs != null) {
            for (HjjDneed.Log log : logs) {
                // Each row is inflated with a null root and then added below. A null note is shown
                // as an empty string.
                View view = inflate(getContext(), R.layout.view_hjj_need_detail_log_item, null);
                ((TextView) view.findViewById(R.id.text_czr)).setText(log.getMemberName());
                ((TextView) view.findViewById(R.id.text_czlx)).setText(log.getTypeDesc());
                ((TextView) view.findViewById(R.id.text_czsj)).setText(log.getCreateTime());
                ((TextView) view.findViewById(R.id.text_bz)).setText(log.getNote() == null ? "" : log.getNote());
                expand3_container.addView(view);
            }
        }

    }

    private void initView(Context context) {

    }

}
