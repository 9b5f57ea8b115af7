/*
 * Shows a short toast from a string resource or text, or a long toast whose view is built in code
 * as a row of the text followed by an image. The text overloads return without showing anything
 * when the context is null.
 */
package com.tormevex.android.gugu.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.android.gugu.R;

public class Toasts {
    private Toasts() {
    }

    public static void show(Context context, @StringRes int strId) {
        // Resolves the resource to text first, then relies on the null check of the CharSequence
        // overload.
        show(context, Resources.string(strId));
    }

    public static void show(Context context, CharSequence str) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence str, int resId) {
        if (context == null) {
            return;
        }

        // 创建一个Toast提示消息
        Toast toast = new Toast(context);
        // 设置Toast提示消息显示的时间长短
        toast.setDuration(Toast.LENGTH_LONG);

        // 下面的代码是让提示消息包含一个图片和文本
        LinearLayout toast_layout = new LinearLayout(
                context);
        toast_layout.setBackground((context.getResources().getDrawable(R.drawable.toast_hjj_bg_frame)));
        toast_layout.setGravity(Gravity.CENTER_VERTICAL);
        // 设置LinearLayout的属性
        toast_layout.setPadding(20, 20, 20, 20);

        // 创建用于显示提示消息的文本消息
        TextView toast_text = new TextView(context);
        toast_text.setText(str);
        // The right padding of 10 keeps the text from touching the image, which the default
        // horizontal LinearLayout places after it.
        toast_text.setPadding(0, 0, 10, 0);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);

        // 将文本框和图片添加到LinearLayout中
        toast_layout.addView(toast_text);
        toast_layout.addView(imageView);

        // 设置Toast消息提示框的显示试图
        toast.setView(toast_layout);
        // 显示Toast消息
        toast.show();
    }
}
