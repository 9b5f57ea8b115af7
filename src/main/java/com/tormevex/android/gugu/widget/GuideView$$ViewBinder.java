/*
 * Binds GuideView's pager, dot row and current-dot view by id from the source, and nulls all three
 * fields on unbind. guidePointCurrent is assigned without castView because its field is a plain
 * View.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class GuideView$$ViewBinder<T extends GuideView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so the layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.guide_img_vp, "field 'guideVp'");
        target.guideVp = finder.castView(view, R.id.guide_img_vp, "field 'guideVp'");

        view = finder.findRequiredView(source, R.id.guide_point_group, "field 'guidePointGroup'");
        target.guidePointGroup = finder.castView(view, R.id.guide_point_group, "field 'guidePointGroup'");

        view = finder.findRequiredView(source, R.id.guide_point_current, "field 'guidePointCurrent'");
        target.guidePointCurrent = view;
    }

    @Override
    public void unbind(T target) {
        target.guideVp = null;
        target.guidePointGroup = null;
        target.guidePointCurrent = null;
    }
}
