/*
 * Shows one NeedOrder as an order row whose status is read as an HjjOrderStatus. refresh passes
 * the inner order to this class's own setOrderInfo, which fills the header, totals and status,
 * rebuilds one ViewOrderItem per order item, and resets the action buttons. refresh then installs
 * a row click that opens the order detail screen. Fields such as mOrder, addresses, listType and
 * the button views are inherited from BaseOrderHolder. setOrderInfo writes position and mOrder,
 * and the click handler reads them later.
 */
package com.tormevex.android.gugu.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.Organisation;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.text.DecimalFormat;

import rx.functions.Action1;

public class HjjGuguGysOrderHolder extends BaseOrderHolder<NeedOrder>{

    public HjjGuguGysOrderHolder(@NonNull Action1 onAdapterAction, ProgressBar progressBar, CommonListFragment.OrderListType type, boolean isCommentHolder, boolean isBuyerPermission) {
        super(onAdapterAction, progressBar, type, isCommentHolder, isBuyerPermission);
    }

    public HjjGuguGysOrderHolder(@NonNull Action1 onAdapterAction, ProgressBar progressBar, CommonListFragment.OrderListType type, boolean isCommentHolder, boolean isBuyerPermission, CommonEnums.HjjOrderStatus status) {
        super(onAdapterAction, progressBar, type, isCommentHolder, isBuyerPermission);
        this.status = status;
    }

    /**
     * Null unless the six-argument constructor is used.
     */
    CommonEnums.HjjOrderStatus status;

    @Override
    public void refresh(View root, NeedOrder data, int position) {
        setOrderInfo(root.getContext(), position, data.getOrder(), status);
        onItemClick(root,data);
    }


    protected void setOrderInfo(Context context, int position, Order item, CommonEnums.HjjOrderStatus status) {
        this.position = position;
        this.mOrder = item;
        // Item views are appended below, so the container is emptied first or a recycled row would
        // keep the previous order's items.
        mItemContainer.removeAllViews();
        mOrderNoTV.setText(mOrder.getOrderSn());
        // The inherited address table is loaded on the first call and reused afterwards.
        if (addresses == null) {
            addresses = new AddressDao(context).getAddresses();
        }
        String regionName = "";
        Organisation org = mOrder.getLab();
        // OrderCenter shows the supplier name. Other lists show lab details only when the lab and
        // its type are non-null; otherwise mOrderDescTv is cleared.
        if (listType == CommonListFragment.OrderListType.OrderCenter) {
            mOrderDescTv.setText(mOrder.getSupplier() != null ? mOrder.getSupplier().getName() : "");
        } else if (org != null && org.getType() != null) {
            if (org.getType().equals(CommonEnums.OrgType.Org.getCode())) {
                Long regionId = mOrder.getLab() == null ? 0L : mOrder.getLab().getRegionId();
                if (addresses != null) {
                    // regionId is narrowed with intValue before the equals check, and the first
                    // address with that id is taken.
                    DBAddress address = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(regionId.intValue())).orNull();
                    // An unmatched region shows as 其他, giving text such as 【其他】 <corporate name>
                    // 收货人：<name>.
                    regionName = address == null ? "其他" : address.getName();
                    mOrderDescTv.setText("【" + regionName + "】 " + mOrder.getLab().getCorporateName() + " 收货人：" + mOrder.getName());
                } else {
                    // Without an address table, the plain lab name is used and no region prefix is
                    // added.
                    mOrderDescTv.setText(mOrder.getLab().getName() + " 收货人：" + mOrder.getName());
                }
            } else {
                mOrderDescTv.setText(mOrder.getLab().getName() + " 收货人：" + mOrder.getName());
            }
        } else {
            mOrderDescTv.setText("");
        }
        // Both the pattern and the limit give two decimals: 1234.5 becomes "1234.50" and 0.5
        // becomes "0.50".
        DecimalFormat format = new DecimalFormat("0.00");
        format.setMaximumFractionDigits(2);
        mOrderTotal.setText(
                String.format(Resources.string(R.string.order_statistic_info),
                        mOrder.getOrderItems() == null ? 0 : mOrder.getOrderItems().size()
                        , format.format(mOrder.getPrice())));
        CommonEnums.HjjOrderStatus orderStatus = CommonEnums.HjjOrderStatus.parseCode(mOrder.getStatus());
        String statusStr = orderStatus.getDesc();
        mOrderStatusTv.setText(statusStr);
        // A null item list skips the loop, so the cleared container stays empty.
        if (mOrder.getOrderItems() != null)
        for (OrderItem item1 : mOrder.getOrderItems()) {
            ViewOrderItem viewOrderItem = new ViewOrderItem(context);
            viewOrderItem.setBackgroundColor(Resources.color(R.color.bg_item));
            viewOrderItem.initOrderBaseData(item1);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each item gets a top margin of SmartScale.len(3), so stacked items are spaced apart.
            lp2.setMargins(0, SmartScale.len(3), 0, 0);
            viewOrderItem.setLayoutParams(lp2);
            mItemContainer.addView(viewOrderItem);
        }
        // Every action button is hidden on each call, so in this class only the comment-holder
        // flag below can show buttons again.
        mOrderAcceptBt.setVisibility(View.GONE);
        mOrderRejectBt.setVisibility(View.GONE);
        mOrderReceiveBt.setVisibility(View.GONE);
        mOrderCommentBt.setVisibility(View.GONE);
        mOrderOneMoreBt.setVisibility(View.GONE);
        mSellerReceivedBt.setVisibility(View.GONE);
        mSellerUploadProofBt.setVisibility(View.GONE);
        mSellerReceivedBt.setVisibility(View.GONE);
        mSellerAcceptBt.setVisibility(View.GONE);
        mSellerDeliverBt.setVisibility(View.GONE);
        // The receive button's tag is cleared so that no value from an earlier row carries over.
        mOrderReceiveBt.setTag("");
        // Comment holders show the comment and one-more buttons whatever the order's status is.
        if (isCommentHolder) {
            mOrderCommentBt.setVisibility(View.VISIBLE);
            mOrderOneMoreBt.setVisibility(View.VISIBLE);
        }
    }
    private void onItemClick(View root, NeedOrder data) {
        final Long[] clickTime = {0L};
        root.setOnClickListener(v -> {
            // Taps under 200 ms after the last accepted tap are ignored. The first tap always
            // passes because the stored time starts at 0.
            if (System.currentTimeMillis() - clickTime[0] < 200) return;
            clickTime[0] = System.currentTimeMillis();
            OrderDetailActivity.start(root.getContext(),mOrder,data.getIntentMemberName(),listType);
        });
    }
}
