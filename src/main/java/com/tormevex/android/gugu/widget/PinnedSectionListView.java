/*
 * Draws a copy of the nearest pinned row over the top of the list after the normal children are
 * drawn. dispatchDraw walks back from the first visible row to find that row and gets its view
 * from the adapter, reusing pinnedView as the convertView. It measures and lays out the view at
 * the list's inner width, then shifts it up when the next pinned row reaches it. The copy is never
 * added as a child, so it is only painted.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView：Adapter 声明为固定的行类型（如分组标题）滚动时停在顶部，下一个标题到来时把它顶上去。
 */
public class PinnedSectionListView extends ListView {

    /** Adapter 需要说明哪种行类型要固定 */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private PinnedSectionListAdapter pinnedAdapter;
    private View pinnedView; // 顶部固定的标题，复用为 convertView

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // An adapter that doesn't implement the interface turns pinning off. The cached view is
        // dropped so a view from the old adapter is never reused.
        pinnedAdapter = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
        pinnedView = null;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedAdapter == null || getChildCount() == 0) {
            return;
        }
        // 第一可见行（去掉 header）之前最近的固定行
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        int section = -1;
        for (int i = Math.min(first, pinnedAdapter.getCount() - 1); i >= 0; i--) {
            if (isPinned(i)) {
                section = i;
                break;
            }
        }
        // section == first means the pinned row is itself the top child. If its top is not above
        // the padding, the row is fully shown and no copy is drawn.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return; // 标题本身完整可见时不需要固定
        }
        pinnedView = pinnedAdapter.getView(section, pinnedView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
        // A fixed layout height is used exactly; otherwise the view takes its natural height.
        int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = pinnedView.getMeasuredHeight();
        pinnedView.layout(0, 0, width, height);

        // 下一个固定行顶到它时向上推
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int position = getFirstVisiblePosition() + i - getHeaderViewsCount();
            if (position >= 0 && position < pinnedAdapter.getCount() && isPinned(position)) {
                // For example, a copy 48 high and a next pinned row whose top is 30 below the
                // padding give an offset of -18, pushing the copy up 18 pixels. Only the first
                // pinned row after the top child is checked.
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }

    private boolean isPinned(int position) {
        return pinnedAdapter.isItemViewTypePinned(pinnedAdapter.getItemViewType(position));
    }
}
