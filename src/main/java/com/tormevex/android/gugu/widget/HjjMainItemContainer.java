/*
 * Inflates a fixed item layout into this LinearLayout and binds it. initView is empty, so the
 * widget adds nothing beyond that layout.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjMainItemContainer extends LinearLayout{

    public HjjMainItemContainer(Context context) {
        this(context,null);
    }

    /**
     * The one-argument constructor passes null attrs here, so only the layout supplies the
     * content.
     */
    public HjjMainItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_hjj_main_item_container, this);
        ButterKnife.bind(this);
        initView(context);
    }

    private void initView(Context context) {

    }
}
