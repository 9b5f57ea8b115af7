/*
 * Shows one NeedOrder in an order list by passing its inner order and the chosen status to the
 * inherited setOrderInfo. It then makes the whole row open the order detail screen. The click
 * handler reads mOrder and listType from the base class when the row is tapped, not when it is
 * bound.
 */
package com.tormevex.android.gugu.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;

import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.pojo.NeedOrder;

import rx.functions.Action1;

public class GuguGysOrderHolder extends BaseOrderHolder<NeedOrder>{

    public GuguGysOrderHolder(@NonNull Action1 onAdapterAction, ProgressBar progressBar, CommonListFragment.OrderListType type, boolean isCommentHolder, boolean isBuyerPermission) {
        super(onAdapterAction, progressBar, type, isCommentHolder, isBuyerPermission);
    }

    public GuguGysOrderHolder(@NonNull Action1 onAdapterAction, ProgressBar progressBar,CommonListFragment.OrderListType type,  boolean isCommentHolder, boolean isBuyerPermission, CommonEnums.OrderStatus status) {
        super(onAdapterAction, progressBar, type, isCommentHolder, isBuyerPermission);
        this.status = status;
    }

    /**
     * Null unless the six-argument constructor is used.
     */
    CommonEnums.OrderStatus status;

    @Override
    public void refresh(View root, NeedOrder data, int position) {
        setOrderInfo(root.getContext(), position, data.getOrder(), status);
        onItemClick(root,data);
    }

    private void onItemClick(View root, NeedOrder data) {
        // The one-element array lets the lambda update the last click time. Each refresh makes a
        // new array, so the window starts over when a row is rebound.
        final Long[] clickTime = {0L};
        root.setOnClickListener(v -> {
            // Taps under 200 ms after the last accepted tap are dropped. With a tap at 1000 ms, a
            // tap at 1150 ms is ignored and one at 1250 ms opens the detail.
            if (System.currentTimeMillis() - clickTime[0] < 200) return;
            clickTime[0] = System.currentTimeMillis();
            OrderDetailActivity.start(root.getContext(),mOrder,data.getIntentMemberName(),listType);
        });
    }
}
