/*
 * A menu entry showing an image, a label and a count badge, filled from styleable attributes when
 * it is constructed. The constructor reads the label at index 2, the count at index 0 and the
 * image resource at index 1. initView then puts these values into the bound views. setMsgCount
 * later updates the badge or hides it.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class HjjMenu extends RelativeLayout {
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.text)
    TextView textView;
    @Bind(R.id.count)
    TextView countView;

    private Integer imageSrc;
    private CharSequence text = "";
    private CharSequence count = "0";

    public HjjMenu(Context context) {
        this(context, null);
    }

    public HjjMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_hjj_menu, this);
        ButterKnife.bind(this);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.com_gongyingshi_widget_HjjMenu, 0, 0);
        text = a.getString(2);
        count = a.getString(0);
        // A missing image attribute gives 0, and initView then leaves the ImageView as the layout
        // set it.
        imageSrc = a.getResourceId(1, 0);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        textView.setText(text);
        countView.setText(count);
        if(imageSrc != 0)
            imageView.setImageResource(imageSrc);
    }

    /**
     * Counts above 99 show "99+" (150 gives "99+", 5 gives "5"), and zero hides the badge with
     * GONE so it takes no space.
     */
    public void setMsgCount(Integer msgCount) {
        if (msgCount != 0) {
            if (msgCount > 99) {
                countView.setText("99+");
                countView.setVisibility(VISIBLE);
            } else {
                countView.setText("" + msgCount);
                countView.setVisibility(VISIBLE);
            }
        } else {
            countView.setVisibility(GONE);
        }
    }
}
