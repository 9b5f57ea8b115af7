/*
 * Builds a popup list of the given items, each shown through its toString in the item layout. Taps
 * go straight to the caller's item-click listener, and the popup sizes itself to its content.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tormevex.android.gugu.R;

import java.util.List;

/**
 * 下拉选择弹窗：列出各项（toString），点击回调 listener
 */
public class SpinerPopWindow<T> extends PopupWindow {

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.widget_spiner_pop_window_item, list));
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable, so it takes input while it is shown. It never dismisses itself
        // when an item is picked, so closing it after a pick is up to the listener.
        setFocusable(true);
        setOutsideTouchable(true); // 点外面关闭
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}
