/*
 * Base for view holders that need no setup when their view is created; onViewCreated does nothing.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;

import com.tormevex.android.gugu.viewholder.base.ViewHolder;

public abstract class BaseViewHolder<T> implements ViewHolder<T> {

    @Override
    public void onViewCreated(View view) {

    }

}
