/*
 * Shows a labelled, read-only menu row. The constructor inflates its layout, binds the views,
 * reads title, value, icon, arrow, hint and red-point settings from XML attributes, and initView
 * applies them. Callers can later replace or read the value, toggle the red point and attach a
 * click action. Unlike ItemEditMenu, the title is shown as given with no colon appended, and there
 * are no editability or password settings.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import rx.functions.Action0;

public class ItemMenu extends LinearLayout {

    @Bind(R.id.v_mine_item_title)
    TextView mTitleTv;
    @Bind(R.id.v_mine_item_value)
    TextView mValueTv;
    @Bind(R.id.v_mine_item_arrow)
    View arrow;
    @Bind(R.id.v_mine_item_hint)
    TextView mHintTv;
    @Bind(R.id.v_mine_item_red_point)
    View mRedPointView;
    private CharSequence title;
    private CharSequence value;
    private Integer img;
    private boolean showArrow;
    private String hint;
    private boolean showRedPoint;

    public ItemMenu(Context context) {
        this(context, null);
    }

    public ItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_mine_item, this);
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_gongyingshi_widget_MineItem, 0, 0);
        title = typedArray.getString(6);
        value = typedArray.getString(7);
        // 0 is returned when no icon attribute is present, which initView reads as no icon.
        img = typedArray.getResourceId(2, 0);
        showArrow = typedArray.getBoolean(4, false);
        hint = typedArray.getString(1);
        showRedPoint = typedArray.getBoolean(5, false);
        typedArray.recycle();

        initView(context);
    }

    private void initView(Context context) {
        if (!AlgorithmicUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        if (!AlgorithmicUtils.isEmpty(value)) {
            mValueTv.setText(value);
        }
        // With an icon id, the drawable is given square bounds of SmartScale.len(38) per side
        // before being placed left of the title, because setCompoundDrawables uses the bounds
        // already set.
        if (img > 0) {
            Drawable star = getContext().getResources().getDrawable(img);
            star.setBounds(0, 0, SmartScale.len(38), SmartScale.len(38));
            mTitleTv.setCompoundDrawables(star, null, null, null);
        }
        // These flags only show the views; their hidden default comes from the layout.
        if (showArrow) {
            arrow.setVisibility(VISIBLE);
        }
        if (!AlgorithmicUtils.isEmpty(hint)) {
            mHintTv.setText(hint);
        }
        if (showRedPoint) {
            mRedPointView.setVisibility(VISIBLE);
        }
    }

    public void setValue(@NonNull CharSequence value) {
        mValueTv.setText(value);
    }

    /**
     * Returns the shown text as a String, reflecting the last setValue call or the XML value.
     */
    public String getValue() {
        return mValueTv.getText().toString();
    }

    public void showRedPoint() {
        mRedPointView.setVisibility(VISIBLE);
    }

    public void hideRedPoint() {
        mRedPointView.setVisibility(GONE);
    }

    /**
     * Each call replaces the earlier listener; a null action0 would throw when the value is
     * clicked.
     */
    public void setValueClickActioin(Action0 action0) {
        mValueTv.setOnClickListener(view -> action0.call());
    }
}
