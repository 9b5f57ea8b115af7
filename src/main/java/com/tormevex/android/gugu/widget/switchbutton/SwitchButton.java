/*
 * Draws a toggle as a pill-shaped track with a round thumb and removes the CompoundButton's own
 * button and background drawables. CompoundButton's click handling toggles the checked state. The
 * overridden setChecked then redraws, so the track colour and the thumb side follow the state.
 */
package com.tormevex.android.gugu.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换，选中时滑块在右、底色为绿色
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Screen density is read once in the constructor and used to turn dp sizes into pixels for
     * both measuring and drawing.
     */
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 50x30 dp, but resolveSize lets an exact or tighter parent spec win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float radius = h / 2f;
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = 2 * density;
        // The thumb's centre sits one radius from the right end when checked and from the left end
        // otherwise. For example, a 150x90 px view puts it at x=105 with radius 45, minus the
        // inset.
        float cx = isChecked() ? w - radius : radius;
        paint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
