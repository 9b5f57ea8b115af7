package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

import rx.functions.Action0;

/**
 * Overlay for a failed load. Starts in Loading; onLoadingSuccess hides it, onLoadingFail shows it
 * with a retry button.
 */
public class NetErrorView extends RelativeLayout {
    @Bind(R.id.view_net_error_img)
    ImageView mImg;
    @Bind(R.id.view_net_error_prompt)
    TextView mPrompt;
    @Bind(R.id.view_net_error_btn)
    Button mBtn;

    private enum Status {Loading, Success, Fail}

    /**
     * volatile so isLoadingSuccess sees a status written on another thread.
     */
    private volatile Status mStatus = Status.Loading;

    private Action0 reloadAction;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_net_error, this);

        // In the layout editor, views are never bound and the fields stay null.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);

        // Swallow clicks so they don't reach views underneath
        setOnClickListener((v) -> {
        });
    }

    public void setReloadAction(Action0 reloadAction) {
        this.reloadAction = reloadAction;
    }

    public boolean isLoadingSuccess() {
        return mStatus == Status.Success;
    }

    /**
     * Repeated success calls are no-ops once in Success.
     */
    public void onLoadingSuccess() {
        if (mStatus != Status.Success) {
            switch2SuccessState();
        }
    }

    /**
     * Only reconfigures the views on the transition into Fail.
     */
    public void onLoadingFail() {
        if (mStatus != Status.Fail) {
            switch2FailState();
        }
    }

    private void switch2SuccessState() {
        mStatus = Status.Success;
        setVisibility(GONE);
    }

    private void switch2FailState() {
        mStatus = Status.Fail;
        setVisibility(VISIBLE);

        mImg.setImageResource(R.drawable.nowifi);
        mPrompt.setText("网络不太顺畅哦~");
        mBtn.setText("重新加载");
        mBtn.setVisibility(VISIBLE);
        // Status is set to Loading and the overlay hidden before the action runs, so its success or
        // fail report, even one made during the call, passes the guards and is not undone. A null
        // action leaves the overlay showing.
        mBtn.setOnClickListener((v) -> {
            if (reloadAction != null) {
                mStatus = Status.Loading;
                setVisibility(GONE);
                reloadAction.call();
            }
        });
    }
}
