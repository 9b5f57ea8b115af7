/*
 * Inflates view_title and reads the title text and a show-back flag from XML attributes. By
 * default, tapping the back button finishes the host Activity. After construction, callers can
 * change the title, the back button's visibility and its listener, or get the right button to set
 * it up.
 */
package com.tormevex.android.gugu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class TitleView extends LinearLayout {

    @Bind(R.id.fg_title_tx) TextView mTitleTx;
    @Bind(R.id.fg_title_back_bt) Button mBackBt;
    @Bind(R.id.fg_title_right_btn) Button mRightBt;

    private String title;
    private boolean displayBackBtn;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_title, this);
        // Layout-editor previews stop after inflation, leaving fields unbound and attributes
        // unread.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_gongyingshi_widget_TitleView, 0, 0);
        // Index 1 of the styleable holds the title, which is null when unset, and index 0 holds
        // the back flag, which defaults to false.
        title = typedArray.getString(1);
        displayBackBtn = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // The default back action casts the context to Activity; setBackBtListener replaces this
        // listener.
        mBackBt.setOnClickListener(v -> ((Activity) getContext()).finish());
        formatViews();
    }

    public void setTitle(String title) {
        mTitleTx.setText(title);
    }

    public void showBackBtn() {
        mBackBt.setVisibility(VISIBLE);
    }

    public void hideBackBtn() {
        mBackBt.setVisibility(GONE);
    }

    /**
     * Applies the values read in the constructor; later calls to setTitle, showBackBtn or
     * hideBackBtn override them.
     */
    private void formatViews() {
        mTitleTx.setText(title);
        mBackBt.setVisibility(displayBackBtn ? VISIBLE : GONE);
    }

    public void setBackBtListener(View.OnClickListener onClickListener) {
        mBackBt.setOnClickListener(onClickListener);
    }

    public Button getRightButton() {
        return mRightBt;
    }

}
