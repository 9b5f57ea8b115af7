/*
 * Draws a vertical picker wheel. Adapter items are laid out one itemHeight apart around the
 * current item, and offset shifts them while they move. Touch moves go through scrollByPixels,
 * which steps currentItem each time offset passes half a row. On release, a Scroller either
 * flings, with each step fed through computeScroll into the same scrollByPixels, or justify runs a
 * short scroll that brings offset back to zero. Changing listeners hear every single step, while
 * scrolling listeners hear one start when a drag begins and one finish when the wheel settles.
 */
package com.tormevex.android.gugu.widget.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示当前项及上下相邻项，上下拖动或快速滑动切换，停下时对齐到一项。
 */
public class WheelView extends View {

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * When true, indexes wrap, so the last item is followed by the first.
     */
    private boolean cyclic;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int textPadding;

    private float offset; // 内容相对当前项的偏移，正数为向下
    private boolean scrolling; // 拖动或惯性滚动中
    private boolean dragging;
    private boolean justifying; // 正在对齐到整项
    private float lastY;
    /**
     * Holds the Scroller Y already applied. computeScroll applies only the change since then, and
     * the value is reset to 0 whenever a fling or justify starts from 0.
     */
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(40);
        textPadding = dp(10);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(dp(1));
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 40 dp at density 1.5 gives 60.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // 新数据项数变少时当前项退到最后一项
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        // The measured width depends on the item texts, so a layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Cyclic wheels wrap the index, so -1 of 5 items becomes 4. Other wheels clamp it to the
        // ends, so -1 becomes 0 and 9 becomes 4.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            changeCurrent(index);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Called on every step of a scroll, after currentItem is already updated, with the old and new
     * index.
     */
    private void changeCurrent(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        // The width comes from the widest item's measured pixel text plus padding on both sides,
        // and every item is measured on each pass.
        for (int i = 0; i < itemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(item));
            }
        }
        int width = Math.max(getSuggestedMinimumWidth(), (int) textWidth + 2 * textPadding);
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Draws enough rows to cover half the height on each side, plus two spare rows, so rows
        // sliding in with the offset are already painted. For example, a height of 200 px with 40
        // px rows gives a range of 4.
        int range = getHeight() / (2 * itemHeight) + 2;
        for (int i = -range; i <= range; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // 选中项深色，越远越淡
            textPaint.setColor(distance < 0.5f ? 0xFF333333 : 0xFF999999);
            // setColor also replaces the alpha, so the alpha is set after it. Alpha drops by 60
            // per row of distance and bottoms out at 60, so a row 2 rows away gets 135.
            textPaint.setAlpha((int) Math.max(60, 255 - distance * 60));
            // The baseline is shifted by half of ascent plus descent, so the text is vertically
            // centred on y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items lets the touch go to other views.
        if (itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down stops any fling or justify in progress. If one was running, scrolling
                // stays true, so the up or cancel that follows justifies.
                scroller.forceFinished(true);
                justifying = false;
                dragging = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging) {
                    // Moves under the touch slop are ignored, so a tap does not scroll. lastY
                    // stays at the down point until the slop is passed, so the first scroll step
                    // includes the whole slop distance.
                    if (Math.abs(dy) < touchSlop) {
                        break;
                    }
                    dragging = true;
                    startScrolling();
                }
                lastY = event.getY();
                scrollByPixels(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        lastScrollY = 0;
                        // Flings from 0 with near-unbounded limits. computeScroll turns each
                        // scroller step into offset changes and stops the fling at the ends of a
                        // non-cyclic wheel.
                        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        invalidate();
                    } else {
                        justify();
                    }
                } else if (scrolling) {
                    justify(); // 惯性滚动被按下打断
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /** 移动内容；到达非循环滚轮的两端时返回 false */
    private boolean scrollByPixels(float dy) {
        offset += dy;
        float half = itemHeight / 2f;
        boolean inRange = true;
        // A positive offset beyond half a row makes the previous item current and removes one row
        // from offset. For example, offset 50 with 40 px rows moves up one item and leaves 10.
        while (offset > half) {
            if (!cyclic && currentItem == 0) {
                // At the first item of a non-cyclic wheel, offset is held at half a row and the
                // method reports that the end was reached.
                offset = half;
                inRange = false;
                break;
            }
            offset -= itemHeight;
            changeCurrent(cyclic && currentItem == 0 ? itemsCount() - 1 : currentItem - 1);
        }
        while (offset < -half) {
            if (!cyclic && currentItem == itemsCount() - 1) {
                offset = -half;
                inRange = false;
                break;
            }
            offset += itemHeight;
            changeCurrent(cyclic && currentItem == itemsCount() - 1 ? 0 : currentItem + 1);
        }
        invalidate();
        return inRange;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastScrollY;
            lastScrollY = y;
            // A justify moves offset directly without stepping items, because it travels at most
            // half a row.
            if (justifying) {
                offset += dy;
                invalidate();
            } else if (!scrollByPixels(dy)) {
                scroller.forceFinished(true);
            }
        } else if (scrolling && !dragging) {
            if (justifying) {
                justifying = false;
                offset = 0;
                finishScrolling();
            } else {
                justify(); // 惯性滚动结束，对齐到整项
            }
        }
    }

    private void justify() {
        // Scrolls by the rounded opposite of offset over 200 ms. For example, offset 13.6 gives
        // -14, and the leftover -0.4 is dropped when offset is set to 0 at the end.
        int distance = Math.round(-offset);
        if (distance == 0) {
            offset = 0;
            justifying = false;
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, 200);
        invalidate();
    }

    private void startScrolling() {
        // The guard means listeners hear one start per scroll, even when a new drag interrupts a
        // fling.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }
}
