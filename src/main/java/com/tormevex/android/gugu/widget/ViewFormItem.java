/*
 * A labelled form row whose label and EditText are configured from XML attributes. The
 * three-argument constructor inflates the layout, binds the two views and copies ten styled
 * attributes into fields. formatViews then applies each attribute, skipping those left at their
 * defaults. None of this runs in the layout-editor preview. After that, setValue, getValue,
 * setEdtEnabled and setEdtClickListener act directly on the bound EditText.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;

public class ViewFormItem extends LinearLayout {
    private boolean isMust;
    @Bind(R.id.view_form_item_lab)
    TextView mItemLab;
    @Bind(R.id.view_form_item_edt)
    EditText mItemEdt;

    private String mLabel;
    private String mHint;
    private String mDigits;
    private Integer mEdtBg;
    private Integer minHeight;
    private Integer maxLine;
    private Integer maxLength;
    private Integer drawableRight;
    private Integer labWidth;

    public ViewFormItem(Context context) {
        this(context, null);
    }

    public ViewFormItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFormItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_form_item, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // Attributes are read by their position in the styleable array, not by name, so these
            // indices must follow that array's order. Attributes that are absent fall back to
            // null, false or 0.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_gongyingshi_widget_ViewFormItem, 0, 0);
            mLabel = typedArray.getString(5);
            mHint = typedArray.getString(4);
            mDigits = typedArray.getString(3);
            mEdtBg = typedArray.getResourceId(1, 0);
            isMust = typedArray.getBoolean(2, false);
            minHeight = typedArray.getInt(9,0);
            maxLine = typedArray.getInt(8,0);
            maxLength = typedArray.getInt(7,0);
            drawableRight = typedArray.getResourceId(0,0);
            labWidth = typedArray.getInteger(6,0);
            typedArray.recycle();

            // formatViews can run after recycle because every value it needs has already been
            // copied into fields.
            formatViews();
        }
    }

    private void formatViews() {
        // A required field gets a red asterisk in front of its label text.
        if (isMust) {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder()
                    .append(new Font("*").color(Resources.color(R.color.text_red)))
                    .append(mLabel);
            mItemLab.setText(spannableBuilder);
        } else {
            mItemLab.setText(mLabel);
        }

        if (!AlgorithmicUtils.isEmpty(mHint)) {
            mItemEdt.setHint(mHint);
        }
        if (!AlgorithmicUtils.isEmpty(mDigits)) {
            // DigitsKeyListener replaces the key listener so that only the characters in mDigits
            // can be typed.
            mItemEdt.setKeyListener(DigitsKeyListener.getInstance(mDigits));
        }
        // The numeric options use 0 to mean "not set", so only positive values change the
        // EditText. Sizes pass through SmartScale.len first.
        if(mEdtBg > 0){
            mItemEdt.setBackgroundResource(mEdtBg);
        }
        if(minHeight>0) mItemEdt.setMinHeight(SmartScale.len(minHeight));
        if(maxLine > 0) mItemEdt.setMaxLines(maxLine);
        // This replaces any filters already on the EditText with a single length limit.
        if(maxLength>0) mItemEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if(drawableRight>0){
            Drawable drawable= Resources.drawable(drawableRight);
            // setCompoundDrawables draws with the bounds set here, 40 by 40 before scaling,
            // instead of the drawable's own size.
            drawable.setBounds(0, 0, SmartScale.len(40), SmartScale.len(40));
            mItemEdt.setCompoundDrawables(null,null,drawable,null);
        }
        if(labWidth>0){
            // The width is written into the label's existing layout-params object.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) mItemLab.getLayoutParams();
            params.width=SmartScale.len(labWidth);
        }
    }

    public boolean isMust() {
        return isMust;
    }

    public void setValue(String val) {
        mItemEdt.setText(val);
    }

    public String getValue(){
        return mItemEdt.getText().toString();
    }

    /**
     * Disabling turns off focus for both touch and keyboard navigation and switches the
     * background. Enabling restores focus and the normal edit background.
     */
    public void setEdtEnabled(boolean canEdit){
        mItemEdt.setFocusable(canEdit);
        mItemEdt.setFocusableInTouchMode(canEdit);
        if(canEdit){
            mItemEdt.setBackgroundResource(R.drawable.edit_bg);
        }else{
            mItemEdt.setBackgroundResource(R.drawable.edit_bg_focusabled);
        }
    }

    public void setEdtClickListener(View.OnClickListener viewClickListener){
        mItemEdt.setOnClickListener(viewClickListener);
    }
}
