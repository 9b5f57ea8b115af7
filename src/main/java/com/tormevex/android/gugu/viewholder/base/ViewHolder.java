package com.tormevex.android.gugu.viewholder.base;

import android.view.View;

/**
 * T is the row's data type; onViewCreated runs once per row view, before any refresh.
 */
public interface ViewHolder<T> {
    /**
     * 在ListView建立Row View之後、第一次使用之前，初始化ViewHolder的widget
     *
     * @param rootView Row View
     */
    void onViewCreated(View rootView);

    /**
     * 根據給定的資料物件，更新內部的widget
     *
     * @param rootView Row View
     * @param object   使用者的資料物件
     * @param position 目前索引
     */
    void refresh(View rootView, T object, int position);
}
