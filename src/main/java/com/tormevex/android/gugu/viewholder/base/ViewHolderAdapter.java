/*
 * Backs a ListView with its own list of items and one ViewHolder per row view. getView inflates
 * layoutId only when no recycled view is given, creates a holder from the supplier, lets it bind
 * to the new view and stores it as the view's tag. A recycled view takes its holder back from the
 * tag. Every call ends with refresh for that row's item. The methods that change the list call
 * notifyDataSetChanged so the list redraws.
 */
package com.tormevex.android.gugu.viewholder.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fennemex.base.Supplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表 Adapter：每个 Row View 由 layoutId 生成，并配一个 supplier 提供的 ViewHolder。
 * 数据保存在自己的可变副本中。
 */
public class ViewHolderAdapter<T> extends BaseAdapter {

    private final List<T> dataList;
    private final int layoutId;
    private final Supplier<? extends ViewHolder<T>> holderSupplier;

    public ViewHolderAdapter(Collection<? extends T> data, int layoutId, Supplier<? extends ViewHolder<T>> holderSupplier) {
        // The data is copied, so later changes to the caller's collection are not seen here; null
        // gives an empty list.
        this.dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.layoutId = layoutId;
        this.holderSupplier = holderSupplier;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when an earlier item is removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = holderSupplier.get();
            holder.onViewCreated(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view comes from this adapter's own rows, so its tag holds the holder set
            // in the branch above.
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.refresh(convertView, dataList.get(position), position);
        return convertView;
    }

    /** 当前数据（活的列表，可直接修改后 notifyDataSetChanged） */
    public List<T> getDataList() {
        return dataList;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The list is notified once, through addAll; a null items leaves the list empty.
     */
    public void clearAndAddAll(Collection<? extends T> items) {
        dataList.clear();
        addAll(items);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
