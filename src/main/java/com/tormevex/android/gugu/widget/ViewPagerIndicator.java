/*
 * A horizontally scrolling tab strip tied to a ViewPager. setTabItemTitles builds one fixed-width
 * TextView per title inside a single LinearLayout child. setViewPager hooks the pager so that page
 * selections recolor the tabs and scroll offsets move an underline, and tapping a tab switches the
 * pager page. Tab width is the screen width divided by the visible count, so setVisibleTabCount
 * has to run before setTabItemTitles to affect it. dispatchDraw reads mTabTitles, so titles must
 * be set before the first draw, and outside code receives every pager callback through
 * PageChangeListener.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

public class ViewPagerIndicator extends HorizontalScrollView {
    private static final int COLOR_TEXT_NORMAL = R.color.tab_btn_normal;// 默认字体颜色
    private static final int COLOR_TEXT_HIGHLIGHTCOLOR = R.color.tab_btn_selected;// 选中字体颜色
    private static final float RADIO_TRIANGEL = 1.0f / 6;// 小箭头占父布局的百分比
    /**
     * Instance initializers run after the super constructor, so getContext is available here; on a
     * 1080 px screen this is 1080 / 3 * 1/6 = 60 px.
     */
    private final int DIMENSION_TRIANGEL_WIDTH = (int) (getScreenWidth() / 3 * RADIO_TRIANGEL);// 箭头的长度
    private static final int COUNT_DEFAULT_TAB = 2;// 默认一屏幕显示的数量
    private int mTabVisibleCount = COUNT_DEFAULT_TAB;// 一屏幕显示的数量
    private String mTabTitles[]; // tab的名称
    public ViewPager mViewPager;
    /**
     * Set in setTabItemTitles as screen width / visible count, e.g. 1080 / 2 = 540; it sizes each
     * tab, the underline and the divider length.
     */
    private int mtabWidth = 0;// 每一个Tab的宽度
    private int mInitTranslationX;
    /**
     * Left edge of the underline in pixels, updated by scroll as the pager moves.
     */
    private float mTranslationX;

    private Paint mLinePaint = new Paint();// 直线画笔
    private Paint mDividerLinePaint;// 菜单分隔线画笔

    private LinearLayout tabContaienr; // tab容器
    private int mTriangleWidth;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(getResources().getColor(R.color.tab_btn_line_selected));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(SmartScale.len(6));

        mDividerLinePaint = new Paint();// 分隔线画笔
        mDividerLinePaint.setAntiAlias(true);
        mDividerLinePaint.setColor(getResources().getColor(R.color.tab_btn_border));
        mDividerLinePaint.setStyle(Paint.Style.FILL);
        mDividerLinePaint.setStrokeWidth(1f);

        setBackgroundColor(getResources().getColor(R.color.bg_white));
        tabContaienr = new LinearLayout(getContext());
        // With setFillViewport(true) below, this single child stretches to at least the viewport
        // width even when the tabs are narrower.
        tabContaienr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabContaienr.setOrientation(LinearLayout.HORIZONTAL);
        tabContaienr.setBackgroundColor(0xffee22);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mInitTranslationX + mTranslationX, getHeight() + 5);
        canvas.restore();
        // 画分隔线
        canvas.drawLine(0, getHeight() - 1, mTabTitles.length * mtabWidth, getHeight() - 1, mDividerLinePaint);
        // The underline sits 3 px above the bottom and spans one tab; it is painted before
        // super.dispatchDraw so the tab text draws over it.
        canvas.drawLine(mTranslationX, getHeight() - 3, mTranslationX + mtabWidth, getHeight() - 3, mLinePaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer math on w = 1080 with two visible tabs gives 540 * 1/6 = 90, then the cap from
        // DIMENSION_TRIANGEL_WIDTH reduces it to 60; the offset below becomes 1080 / 2 / 2 - 30 =
        // 240.
        mTriangleWidth = (int) (w / mTabVisibleCount * RADIO_TRIANGEL);// 1/6 of tab width
        mTriangleWidth = Math.min(DIMENSION_TRIANGEL_WIDTH, mTriangleWidth);

        // 初始化的时候设置translationX
        mInitTranslationX = getWidth() / mTabVisibleCount / 2 - mTriangleWidth / 2;
    }

    // /////////////////////////////////设置滚动的标题start////////////////////////////////////

    public void setVisibleTabCount(int count) {
        // Must be positive because it divides widths in several places; it only affects widths
        // computed after this call.
        mTabVisibleCount = count;
    }

    public void setTabItemTitles(String[] datas) {
        // Null or empty input is ignored and the existing tabs stay.
        if (datas != null && datas.length > 0) {
            // Both levels are cleared because the same container is re-added below, and a
            // HorizontalScrollView holds only one child.
            this.removeAllViews();
            tabContaienr.removeAllViews();
            mTabTitles = datas;

            mtabWidth = getScreenWidth() / mTabVisibleCount;
            for (String title : mTabTitles) {
                tabContaienr.addView(generateTextView(title));
            }
            this.addView(tabContaienr);
            // Listeners are attached after the tabs exist so that each one captures its own index.
            setItemClickEvent();

        }

    }

    // onPageScrolled监听器
    private PageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * The ViewPager listener is replaced rather than added, so any earlier page listener on that
     * pager is dropped; outside code should use setOnPageChangeListener here instead.
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        /**
         * 设置页面滚动监听器
         */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Every tab is reset before one is highlighted, so exactly one tab carries the
            // selected color after each page change.
            @Override
            public void onPageSelected(int position) {
                // 重置文本颜色
                resetTextViewColor();
                // 高亮
                highLightTextView(position);

                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The underline is moved first, then the raw values are forwarded unchanged.
                scroll(position, positionOffset);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 将滑动状态转发给外部监听器
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        viewPager.setCurrentItem(pos);
        // The initial tab is highlighted directly, because setCurrentItem may not fire
        // onPageSelected when the page is already current.
        highLightTextView(pos);
    }

    /**
     * 高亮文本
     */
    protected void highLightTextView(int position) {
        // getChildAt returns null for an index outside the container, and the instanceof check
        // then leaves every color unchanged.
        View view = tabContaienr.getChildAt(position);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(getResources().getColor(COLOR_TEXT_HIGHLIGHTCOLOR));
        }
    }

    /**
     * 重置文本颜色
     */
    private void resetTextViewColor() {
        for (int i = 0; i < tabContaienr.getChildCount(); i++) {
            View view = tabContaienr.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(COLOR_TEXT_NORMAL));
            }
        }
    }

    /**
     * 设置tab条目点击事件
     */
    public void setItemClickEvent() {
        int tabCount = tabContaienr.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final int j = i;
            View view = tabContaienr.getChildAt(i);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tab j maps to pager page j, which assumes tabs and pages share the same
                    // order.
                    mViewPager.setCurrentItem(j);
                }
            });
        }
    }

    /**
     * 根据title创建tab
     */
    private TextView generateTextView(String title) {
        TextView tv = new TextView(getContext());
        // The width comes from mtabWidth, which setTabItemTitles computes before generating any
        // tab.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mtabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(COLOR_TEXT_NORMAL));
        tv.setText(title);
        // The size is given in raw pixels, so it is not scaled again by the font-size setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(24));
        tv.setLayoutParams(lp);
        return tv;
    }


    // /////////////////////////////////设置滚动的标题end////////////////////////////////////

    /**
     * 指示器跟随手指滚动，以及容器滚动
     */
    public void scroll(int position, float positionOffset) {
        /**
         * <pre>
         *  0-1:position=0 ;1-0:postion=0;
         * </pre>
         * 不断改变偏移量，invalidate
         */
        mTranslationX = getWidth() / mTabVisibleCount * (position + positionOffset);
        // mTranslationX above uses the view width while tabWidth uses the screen width; halfway
        // from tab 1 with width 1080 and count 2 the underline sits at 540 * 1.5 = 810.
        int tabWidth = getScreenWidth() / mTabVisibleCount;

        // 容器滚动，当移动到倒数第二个的时候，开始滚动
        if (positionOffset == 0) {
            // The strip scrolls only once the page settles (offset 0). With a 1080 px screen, 540
            // px tabs and scroll 0, tab 2 has right edge 1620, and 1620 - 1080 - 0 = 540 > -540
            // scrolls to 540. Tab 0 has right edge 540 and gives -540, which is not greater than
            // -540, so it falls to the left-edge branch and scrolls to 0.
            int tabRight = tabContaienr.getChildAt(position).getRight();
            if (position > tabContaienr.getChildCount() - 1) {

            } else if (tabRight - getScreenWidth() - computeHorizontalScrollOffset() > -tabWidth) {
                // These are absolute targets that bring the selected tab's edge to the matching
                // edge of the screen.
                this.smoothScrollTo(tabRight - getScreenWidth(), 0);
            } else if (tabContaienr.getChildAt(position).getLeft() - computeHorizontalScrollOffset() < tabWidth) {

                // The target is absolute, placing the tab's left edge at the left of the viewport.
                this.smoothScrollTo(tabContaienr.getChildAt(position).getLeft(), 0);
            }
        }

        // A redraw is needed so dispatchDraw paints the underline at the new mTranslationX.
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Tabs are added only by setTabItemTitles; when none exist yet, this returns at once.
        int cCount = tabContaienr.getChildCount();
        if (cCount == 0)
            return;
        View view;
        for (int i = 0; i < cCount; i++) {
            view = tabContaienr.getChildAt(i);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.width = getScreenWidth() / mTabVisibleCount;
            view.setLayoutParams(lp);
        }
        setItemClickEvent();
    }

    // 页面切换回调
    public interface PageChangeListener {
        /**
         * Receives every pager callback after the indicator has handled it.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageSelected(int position);

        public void onPageScrollStateChanged(int state);
    }

    public int getScreenWidth() {
        // Reads the full display width in pixels on each call, not this view's width.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
