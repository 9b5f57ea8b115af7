/*
 * Wraps a single content child between a refresh header and a load-more footer, and drives both
 * through one value: the header's top margin. At rest the margin is -headerHeight and the header
 * is hidden. Raising the margin toward 0 slides the header into view, and lowering it below
 * -headerHeight pushes the content up so the footer shows. Touches are taken over only once
 * startPull sees a drag past the slop at the content's top or bottom edge. Release either starts a
 * refresh or springs back, and the matching ...Complete call clears refreshing so that new pulls
 * are accepted.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tormevex.android.gugu.R;

/**
 * 下拉刷新、上拉加载的容器。布局中只放一个内容子 View（列表、ScrollView 或包含它们的布局），
 * 本控件在它上面加刷新头、下面加加载尾：在内容顶端下拉触发 header 监听，在底端上拉触发 footer 监听。
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * Direction of the current drag; it is reset on each ACTION_DOWN and on release.
     */
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private View headerView;
    private View footerView;
    private TextView headerText;
    private TextView footerText;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private int headerHeight;
    private int footerHeight;

    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;
    private boolean enablePullTorefresh = true;
    /**
     * Set from the start of a refresh until a ...Complete call; while it is set, startPull refuses
     * every new pull.
     */
    private boolean refreshing;
    private int pullState = PULL_NONE;
    private float lastY;
    private final int touchSlop;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header is inflated with this view as parent but not attached, so its params are
        // LinearLayout.LayoutParams and the casts work.
        headerView = inflater.inflate(R.layout.widget_pull_to_refresh_header, this, false);
        headerText = (TextView) headerView.findViewById(R.id.widget_pull_to_refresh_header_text);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.widget_pull_to_refresh_header_progress);
        // The layout's height is used directly as pixels, so the header and footer layouts need a
        // fixed height for the margin math to work.
        headerHeight = headerView.getLayoutParams().height;
        ((LayoutParams) headerView.getLayoutParams()).topMargin = -headerHeight; // 平时藏在上方
        // Index 0 puts the header above the content, which leaves the content at index 1, where
        // scrollTarget reads it.
        addView(headerView, 0);

        footerView = inflater.inflate(R.layout.widget_pull_to_refresh_footer, this, false);
        footerText = (TextView) footerView.findViewById(R.id.widget_pull_to_refresh_footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.widget_pull_to_refresh_footer_progress);
        footerHeight = footerView.getLayoutParams().height;
        footerView.setVisibility(INVISIBLE); // 内容为空（GONE）时不露出
        addView(footerView);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public boolean isEnablePullTorefresh() {
        return enablePullTorefresh;
    }

    /** 是否允许下拉刷新 */
    public void setEnablePullTorefresh(boolean enable) {
        enablePullTorefresh = enable;
    }

    /** 显示刷新头并调用 header 监听（首次加载也走这里） */
    public void headerRefreshing() {
        refreshing = true;
        // Margin 0 holds the header fully in view until onHeaderRefreshComplete; the listener runs
        // synchronously within this call.
        setHeaderTopMargin(0);
        headerText.setText("正在刷新...");
        headerProgress.setVisibility(VISIBLE);
        if (onHeaderRefreshListener != null) {
            onHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        refreshing = true;
        // This pulls the content up by exactly the footer height so the footer stays visible while
        // loading; a header of 60 and a footer of 50 give -110.
        setHeaderTopMargin(-headerHeight - footerHeight);
        footerText.setText("正在加载...");
        footerProgress.setVisibility(VISIBLE);
        if (onFooterRefreshListener != null) {
            onFooterRefreshListener.onFooterRefresh(this);
        }
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
        setHeaderTopMargin(-headerHeight);
        headerText.setText("下拉刷新");
        headerProgress.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
        setHeaderTopMargin(-headerHeight);
        footerText.setText("上拉加载更多");
        footerProgress.setVisibility(GONE);
        footerView.setVisibility(INVISIBLE);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
    }

    /** 真正滚动的内容：内容子 View 本身或其中第一个可见的列表/ScrollView */
    private View scrollTarget() {
        View content = getChildAt(1);
        View found = findScrollable(content);
        // With no list or ScrollView found, the content itself is tested. A view that doesn't
        // scroll reports that it can't scroll either way, so both pulls are allowed.
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 根据手指方向决定是否开始拉动 */
    private boolean startPull(float dy) {
        // Moves within the system touch slop are ignored, so taps and small jitters still reach
        // the content.
        if (refreshing || Math.abs(dy) < touchSlop) {
            return false;
        }
        View target = scrollTarget();
        // dy > 0 is a downward finger move, and canScrollVertically(-1) being false means the
        // target is at its top. enablePullTorefresh gates only this header pull.
        if (dy > 0 && enablePullTorefresh && onHeaderRefreshListener != null && !target.canScrollVertically(-1)) {
            pullState = PULL_DOWN;
        } else if (dy < 0 && onFooterRefreshListener != null && !target.canScrollVertically(1)) {
            pullState = PULL_UP;
            footerView.setVisibility(VISIBLE);
        }
        return pullState != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the child, and later moves come to
                // onTouchEvent measured from the new lastY.
                if (startPull(ev.getRawY() - lastY)) {
                    lastY = ev.getRawY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This claims the gesture when no child consumed ACTION_DOWN, for example over
                // empty content, so the moves that follow still reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                if (pullState == PULL_NONE) {
                    if (startPull(dy)) {
                        lastY = event.getRawY();
                    }
                    return true;
                }
                // Truncation keeps lastY in place for one-pixel moves, so slow drags add up: dy 1
                // gives 0, and the next event with dy 2 gives 1.
                int move = (int) (dy / 2); // 阻尼：手指移动的一半
                if (move == 0) {
                    return true;
                }
                lastY = event.getRawY();
                if (pullState == PULL_DOWN) {
                    // The margin is clamped at rest so dragging back up cannot hide the header
                    // further. With a header of 60, a 120-pixel drag reaches margin 0.
                    int margin = Math.max(getHeaderTopMargin() + move, -headerHeight);
                    setHeaderTopMargin(margin);
                    headerText.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
                } else {
                    // With a header of 60 and a footer of 50, the load threshold of -110 is
                    // reached after about 100 pixels of upward finger travel.
                    int margin = Math.min(getHeaderTopMargin() + move, -headerHeight);
                    setHeaderTopMargin(margin);
                    footerText.setText(margin <= -headerHeight - footerHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL is handled like a release, so a cancelled gesture past the threshold
            // still starts a refresh.
            case MotionEvent.ACTION_CANCEL:
                int margin = getHeaderTopMargin();
                if (pullState == PULL_DOWN && margin >= 0) {
                    headerRefreshing();
                } else if (pullState == PULL_UP && margin <= -headerHeight - footerHeight) {
                    footerRefreshing();
                } else if (pullState != PULL_NONE) {
                    setHeaderTopMargin(-headerHeight); // 拉得不够，收回
                    footerView.setVisibility(INVISIBLE);
                }
                pullState = PULL_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
