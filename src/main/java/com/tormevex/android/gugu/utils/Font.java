/*
 * A SpannableString whose style methods each add one new span over the whole text and return this,
 * so calls can chain. Calling the same method twice adds a second span. The clickable styles use
 * the nested Click span, which forwards taps to a View.OnClickListener and draws with its own
 * color and underline settings.
 */
package com.tormevex.android.gugu.utils;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

/**
 * 带样式的一段文字, 可直接append到SpannableStringBuilder. 每个样式作用于整段文字.
 * 可点击的样式需要TextView设置LinkMovementMethod才会响应.
 */
public class Font extends SpannableString {

    public Font(CharSequence source) {
        super(source);
    }

    public Font color(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** 字号为原来的proportion倍 */
    public Font relativeSize(float proportion) {
        return span(new RelativeSizeSpan(proportion));
    }

    /** 可点击, 不改变颜色也不加下划线 */
    public Font clickable(View.OnClickListener listener) {
        return span(new Click(listener, false, null));
    }

    /** 可点击, 以color显示并加下划线 */
    public Font clickableWithUnderline(View.OnClickListener listener, int color) {
        return span(new Click(listener, true, color));
    }

    private Font span(Object what) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end, for example in a
        // SpannableStringBuilder, outside the span.
        setSpan(what, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Overriding updateDrawState replaces ClickableSpan's default link color and underline with
     * the choice made when the span was built.
     */
    private static class Click extends ClickableSpan {
        private final View.OnClickListener listener;
        private final boolean underline;
        private final Integer color;

        Click(View.OnClickListener listener, boolean underline, Integer color) {
            this.listener = listener;
            this.underline = underline;
            this.color = color;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // When color is null the paint keeps its current color, so plain clickable text looks
            // the same as the text around it.
            if (color != null) {
                ds.setColor(color);
            }
            ds.setUnderlineText(underline);
        }
    }
}
