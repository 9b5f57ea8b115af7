/*
 * Provides a title bar. The constructor inflates its layout and binds the title text, back button
 * and right button. It then reads a title and two visibility flags from XML attributes, which
 * formatViews applies. By default the back button finishes the hosting Activity. Callers can
 * replace that listener, change the title, show or hide the back button, or take the right button
 * to attach their own behavior.
 */
package com.tormevex.android.gugu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjTitleView extends LinearLayout {
    @Bind(R.id.fg_title_tx)
    TextView mTitleTx;
    @Bind(R.id.fg_title_back_bt)
    Button mBackBt;
    @Bind(R.id.fg_title_right_btn)
    ImageButton mRightBt;
    private String title;
    private boolean displayBackBtn;
    private boolean displaySearchBtn;

    public HjjTitleView(Context context) {
        this(context, null);
    }

    public HjjTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_hjj_title, this);
        // In the layout editor it returns before binding and reading attributes, so the preview
        // shows the inflated layout with its own defaults.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        // The indexes 0, 1 and 2 are positions within this styleable array, so they depend on the
        // order in which its attributes are declared.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_gongyingshi_widget_TitleHjjView, 0, 0);

        title = typedArray.getString(2);
        displayBackBtn = typedArray.getBoolean(0, false);
        displaySearchBtn = typedArray.getBoolean(1, false);
        typedArray.recycle();
        // The view must be created with an Activity context, since the cast happens when the
        // button is clicked.
        mBackBt.setOnClickListener(view -> ((Activity) getContext()).finish());
        formatViews();
    }

    public void setTitle(String text) {
        mTitleTx.setText(text);
    }

    public void showBackBtn() {
        mBackBt.setVisibility(VISIBLE);
    }

    public void hideBackBtn() {
        mBackBt.setVisibility(GONE);
    }

    private void formatViews() {
        //设置文本
        mTitleTx.setText(title);
        // Both buttons stay GONE unless their flag is explicitly true in XML.
        mBackBt.setVisibility(displayBackBtn ? VISIBLE : GONE);
        mRightBt.setVisibility(displaySearchBtn ? VISIBLE : GONE);
    }

    /**
     * Replaces the default listener that finishes the Activity.
     */
    public void setBackBtListener(View.OnClickListener listener) {
        mBackBt.setOnClickListener(listener);
    }

    public ImageButton getRightButton() {
        return mRightBt;
    }
}
