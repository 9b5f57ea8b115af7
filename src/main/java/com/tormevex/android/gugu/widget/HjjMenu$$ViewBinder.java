/*
 * Looks up HjjMenu's text, count and image views by id in the source, casts each into its field,
 * and nulls all three on unbind. Every lookup is required, so the layout must define all three
 * ids. No click handlers are attached.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjMenu$$ViewBinder<T extends HjjMenu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'textView'");
        target.textView = finder.castView(view, R.id.text, "field 'textView'");
        view = finder.findRequiredView(source, R.id.count, "field 'countView'");
        target.countView = finder.castView(view, R.id.count, "field 'countView'");
        view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.countView = null;
        target.imageView = null;
    }
}
