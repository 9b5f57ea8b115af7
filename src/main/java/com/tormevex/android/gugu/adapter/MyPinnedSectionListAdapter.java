/*
 * List adapter over pairs of text and type, where the type is SECTION or ITEM. The type picks the
 * row layout and tells PinnedSectionListView which rows pin to the top. Both layouts are used as
 * bare TextViews that show the pair's text.
 */
package com.tormevex.android.gugu.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.PinnedSectionListView;

import java.util.List;

/**
 * 文字列表：SECTION 行是标题（滚动时固定在顶部），ITEM 行是正文
 */
public class MyPinnedSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Boxed constants; comparing one with an int view type unboxes it, so the value is compared,
     * not the instance.
     */
    public static final Integer SECTION = 0;
    public static final Integer ITEM = 1;

    private final Context context;
    private final List<Pair<String, Integer>> list;

    public MyPinnedSectionListAdapter(Context context, List<Pair<String, Integer>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == SECTION;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Pair<String, Integer> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The pair's second value is used as the view type unchanged, so it must be 0 or 1 to stay
        // below getViewTypeCount.
        return getItem(position).second;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView recycles views per view type, so a reused view already has the layout for this
        // row's type.
        if (convertView == null) {
            int layout = getItemViewType(position) == SECTION ? R.layout.adapter_my_pinned_section : R.layout.adapter_my_pinned_item;
            convertView = View.inflate(context, layout, null);
        }
        ((TextView) convertView).setText(getItem(position).first);
        return convertView;
    }
}
