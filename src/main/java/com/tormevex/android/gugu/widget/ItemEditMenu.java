/*
 * Shows a labelled row with an editable value field. The constructor inflates the row layout,
 * binds its views, and reads title, value, icon, arrow, hint, red point, editability and password
 * flags from XML attributes. initView then applies those settings. Afterwards callers read or
 * replace the value, toggle the red point, or attach a click action to the value field. It reads
 * the same styleable as ItemMenu, and indexes 0 and 3 are read only here.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import rx.functions.Action0;

public class ItemEditMenu extends LinearLayout {

    @Bind(R.id.v_mine_item_title)
    TextView mTitleTv;
    @Bind(R.id.v_mine_item_value)
    EditText mValueTv;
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


    private boolean editable;
    private boolean passwordType;

    public ItemEditMenu(Context context) {
        this(context, null);
    }

    public ItemEditMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_mine_edit_item, this);
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_gongyingshi_widget_MineItem, 0, 0);
        // The colon is appended only when a title is given; otherwise title stays null.
        String titleAttr = typedArray.getString(6);
        title = titleAttr == null ? null : titleAttr + ":";
        value = typedArray.getString(7);
        // getResourceId returns 0 when no icon is given, which initView treats as no icon.
        img = typedArray.getResourceId(2, 0);
        showArrow = typedArray.getBoolean(4, false);
        hint = typedArray.getString(1);
        showRedPoint = typedArray.getBoolean(5, false);

        // editable defaults to true, so only an explicit false makes the value non-focusable.
        editable = typedArray.getBoolean(0, true);
        passwordType = typedArray.getBoolean(3, false);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // When AlgorithmicUtils.isEmpty reports an attribute as empty, the view keeps the text
        // from its layout.
        if (!AlgorithmicUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        if (!AlgorithmicUtils.isEmpty(value)) {
            mValueTv.setText(value);
        }
        // The bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds, here a square of SmartScale.len(38) on each side.
        if (img > 0) {
            Drawable star = getContext().getResources().getDrawable(img);
            star.setBounds(0, 0, SmartScale.len(38), SmartScale.len(38));
            mTitleTv.setCompoundDrawables(star, null, null, null);
        }
        // The arrow and the red point are only ever made visible here, never hidden, so their
        // default hidden state comes from the layout.
        if (showArrow) {
            arrow.setVisibility(VISIBLE);
        }
        if (!AlgorithmicUtils.isEmpty(hint)) {
            mHintTv.setText(hint);
        }
        if (showRedPoint) {
            mRedPointView.setVisibility(VISIBLE);
        }
        if (!editable) {
            // A non-focusable EditText takes no keyboard input but still receives clicks, which
            // setValueClickActioin relies on.
            mValueTv.setFocusable(false);
        }
        if (passwordType) {
            // The password variation is combined with TYPE_CLASS_TEXT, because a variation needs a
            // class to form a complete input type.
            mValueTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void setValue(@NonNull CharSequence value) {
        mValueTv.setText(value);
    }

    /**
     * Returns the current text, including anything the user typed.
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
     * Each call replaces the previous click listener, and action0 must be non-null, or the click
     * throws.
     */
    public void setValueClickActioin(Action0 action0) {
        mValueTv.setOnClickListener(view -> action0.call());
    }
}
