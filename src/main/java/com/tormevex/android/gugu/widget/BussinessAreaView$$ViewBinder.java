/*
 * Connects a BussinessAreaView's delete button and area text to its fields and click handlers.
 * bind looks up each view by id in the source and casts it into the target field. It then attaches
 * a DebouncingOnClickListener that passes the clicked view to del or selecterAddress. unbind
 * clears only the two fields and leaves the listeners on the views.
 */
package com.tormevex.android.gugu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class BussinessAreaView$$ViewBinder<T extends BussinessAreaView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field and method in the error that findRequiredView raises
        // when the id is missing, so the layout must define both ids.
        view = finder.findRequiredView(source, R.id.view_bussiness_area_del, "field 'btnDel' and method 'del'");
        target.btnDel = finder.castView(view, R.id.view_bussiness_area_del, "field 'btnDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.del(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.view_bussiness_area_text, "field 'areaTV' and method 'selecterAddress'");
        target.areaTV = finder.castView(view, R.id.view_bussiness_area_text, "field 'areaTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selecterAddress(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnDel = null;
        target.areaTV = null;
    }
}
