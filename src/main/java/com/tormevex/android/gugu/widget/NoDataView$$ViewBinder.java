/*
 * Binds NoDataView's image, prompt, button and loading-text fields to views found by id in the
 * source, and sets all four back to null on unbind. NoDataView's constructor runs this right after
 * inflating its layout, and its setters and click listener rely on these fields being set.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class NoDataView$$ViewBinder<T extends NoDataView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_nodata_img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.view_nodata_img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.view_nodata_prompt, "field 'mPrompt'");
        target.mPrompt = finder.castView(view, R.id.view_nodata_prompt, "field 'mPrompt'");
        view = finder.findRequiredView(source, R.id.view_nodata_btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.view_nodata_btn, "field 'mBtn'");
        // initingView is required like the others, so a layout without this id makes the bind fail
        // rather than leaving one field null.
        view = finder.findRequiredView(source, R.id.view_nodata_initing_view, "field 'initingView'");
        target.initingView = finder.castView(view, R.id.view_nodata_initing_view, "field 'initingView'");
    }

    /**
     * After this, a NoDataView setter would dereference a null field.
     */
    @Override
    public void unbind(T target) {
        target.mImg = null;
        target.mPrompt = null;
        target.mBtn = null;
        target.initingView = null;
    }
}
