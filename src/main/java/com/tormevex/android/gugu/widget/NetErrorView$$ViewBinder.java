/*
 * Copies the three child views of a NetErrorView, found by id in the source, into its image,
 * prompt and button fields, and sets them back to null on unbind. NetErrorView binds after
 * inflating its layout and outside edit mode, so the ids resolve among its own children.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class NetErrorView$$ViewBinder<T extends NetErrorView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field in the error raised when the id is absent or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.view_net_error_img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.view_net_error_img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.view_net_error_prompt, "field 'mPrompt'");
        target.mPrompt = finder.castView(view, R.id.view_net_error_prompt, "field 'mPrompt'");
        view = finder.findRequiredView(source, R.id.view_net_error_btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.view_net_error_btn, "field 'mBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mImg = null;
        target.mPrompt = null;
        target.mBtn = null;
    }
}
