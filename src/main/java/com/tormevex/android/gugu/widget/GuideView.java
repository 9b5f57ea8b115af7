/*
 * Shows an introductory pager of four full-page images, with a row of grey dots and a separate
 * current-dot view that slides along them as the user swipes. The constructor inflates the layout,
 * binds the views and builds the image list and dots. It then hands the list to a GuideAdapter and
 * attaches GuidePageListener, so initGuidView must run before setGuideListener. After the first
 * layout, the spacing between dots is measured once into mPointWidth, and onPageScrolled uses it
 * to place the current dot.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.GuideAdapter;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;

import java.util.ArrayList;

import rx.functions.Action0;

public class GuideView extends FrameLayout {
    /**
     * The number of pages and dots follows this array: one ImageView and one grey dot per entry.
     */
    private static final int[] mImageIds = new int[]{R.drawable.guide_new_1, R.drawable.guide_new_2,
            R.drawable.guide_new_3, R.drawable.guide_new_4};

    @Bind(R.id.guide_img_vp)
    ViewPager guideVp;
    @Bind(R.id.guide_point_group)
    LinearLayout guidePointGroup;
    @Bind(R.id.guide_point_current)
    View guidePointCurrent;

    /**
     * The value stays 0 until the first global layout, so a scroll reported before then leaves the
     * current dot at margin 0.
     */
    private int mPointWidth = 0;//两个圆点之间要移动的距离
    private ArrayList<ImageView> mImageViewList;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_guidle, this);
        ButterKnife.bind(this);
        initGuidView();
        setGuideListener();
    }

    public void setLastGuidleAction(Action0 lastAction) {
        // Only the last image gets the click action, and a second call replaces the earlier one.
        ImageView lastImg = mImageViewList.get(mImageViewList.size() - 1);
        lastImg.setOnClickListener(v -> lastAction.call());
    }

    private void initGuidView() {
        mImageViewList = new ArrayList<>();

        //准备ViewPager需要的图片集合
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(imageView);
        }

        //动态生成小圆点
        for (int i = 0; i < mImageIds.length; i++) {
            Log.d("Point View", "第" + i + "个圆点");
            View pointView = new View(getContext());
            pointView.setBackgroundResource(R.drawable.guide_point_grey);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SmartScale.len(12),
                    SmartScale.len(12));
            if (i > 0) {
                // Every dot after the first gets this left margin. If the dots sit side by side,
                // the measured step is one dot width plus this margin.
                params.leftMargin = SmartScale.len(10);
            }
            pointView.setLayoutParams(params);
            guidePointGroup.addView(pointView);
        }

        //绘制结束后计算移动距离
        guidePointGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    //只调用一次
                    @Override
                    public void onGlobalLayout() {
                        Log.d("llPointLayout", "llPointLayout绘制结束！");
                        // The listener removes itself on its first call, so the spacing is
                        // measured once. getChildAt(1) needs at least two dots, and the four
                        // images provide them.
                        guidePointGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        /**
                         * 两点距离 = 灰圆点第2点起点左方距离 - 灰圆点第1点起点左方距离
                         */
                        if (mPointWidth == 0) {
                            mPointWidth = guidePointGroup.getChildAt(1).getLeft() -
                                    guidePointGroup.getChildAt(0).getLeft();
                            Log.d("圆点需要移动的距离：", mPointWidth + "");
                        }
                    }
                });
    }

    private void setGuideListener() {
        guideVp.setAdapter(new GuideAdapter(mImageViewList));
        // setOnPageChangeListener replaces any earlier listener on the pager.
        guideVp.setOnPageChangeListener(new GuidePageListener());
    }

    class GuidePageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        /**
         * 页面滑动过程中的回调
         *
         * @param position             ：当前页面，及你点击滑动的页面
         * @param positionOffset       :当前页面偏移的百分比
         * @param positionOffsetPixels :当前页面偏移的像素位置
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //移动的距离 = 每两页移动的距离坐标mPointWidth * 滑动百分比positionOffset
            int leftMargin = (int) (position * mPointWidth + mPointWidth * positionOffset);
            // For example, with mPointWidth 22, position 1 and offset 0.5, leftMargin is (int)(22
            // + 11) = 33, halfway between the second and third dots. The cast requires the current
            // dot's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) guidePointCurrent.getLayoutParams();
            params.leftMargin = leftMargin;
            // Setting the params back triggers a new layout, so the changed margin appears on
            // screen.
            guidePointCurrent.setLayoutParams(params);
        }

        /**
         * 某个页面被选中
         */
        @Override
        public void onPageSelected(int position) {

        }

        /**
         * 页面滑动状态发生改变
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
