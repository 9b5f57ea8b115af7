/*
 * Empty-state panel that inflates its own layout, binds its children, and lets the host fill them
 * in. The host gives the button's callback with setBtnAction and shows or hides the loading text
 * with switchInitData and switchInitDataFinish.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

import rx.functions.Action0;

public class NoDataView extends RelativeLayout {
    @Bind(R.id.view_nodata_img)
    ImageView mImg;
    @Bind(R.id.view_nodata_prompt)
    TextView mPrompt;
    @Bind(R.id.view_nodata_btn)
    Button mBtn;

    @Bind(R.id.view_nodata_initing_view)
    TextView initingView;

    private Action0 btnAction;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_nodata, this);

        // In the layout editor the constructor stops after inflating, so the fields stay null and
        // no click listener is set.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);

        // btnAction is read at click time, so it may be set after construction; with none set, a
        // click does nothing.
        mBtn.setOnClickListener((v) -> {
            if (btnAction != null) {
                btnAction.call();
            }
        });
    }

    /**
     * Returns the same prompt view that setEmptyText writes to, so callers can style it directly.
     */
    public TextView getTitleView(){
        return mPrompt ;
    }
    public void switchInitDataFinish(){
        initingView.setVisibility(View.GONE);
    }

    public void switchInitData(){
        initingView.setVisibility(View.VISIBLE);
    }

    public void setBtnAction(Action0 btnAction) {
        this.btnAction = btnAction;
    }

    public void setImg(Drawable drawable) {
        mImg.setVisibility(View.VISIBLE);
        mImg.setImageDrawable(drawable);
    }

    public void setBtnText(String str) {
        mBtn.setVisibility(View.VISIBLE);
        mBtn.setText(str);
    }

    public void setEmptyText(String str) {
        mPrompt.setText(str);
    }
}
