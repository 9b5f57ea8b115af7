/*
 * Fills one order row in a list. refresh stores the position and order, and writes the order
 * number, a description line, the price with the item count, and the status text. It then rebuilds
 * one child view per order item, hides the action buttons, and sets a click listener that opens
 * the order detail screen. For labs of the Org type, the description includes a region name looked
 * up in an address list. That list is read from AddressDao once and kept in the holder for later
 * rows.
 */
package com.tormevex.android.gugu.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjOrderDetailActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.Organisation;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.text.DecimalFormat;

import rx.functions.Action1;

public class HjjOrderHolder extends BaseOrderHolder<Order> {

    /**
     * The tab page status. It stays null unless the constructor is given a value, and it is
     * forwarded to the detail screen on click.
     */
    private CommonEnums.HjjOrderStatus tabPageOrderStatus = null;

    public HjjOrderHolder(@NonNull Action1 onChangeAction, ProgressBar rootProgressbar,
                          CommonListFragment.OrderListType listType,
                          boolean isCommentHolder, boolean isBuyerPermission, CommonEnums.HjjOrderStatus tabPageOrderStatus) {
        super(onChangeAction, rootProgressbar, listType, isCommentHolder, isBuyerPermission);
        this.tabPageOrderStatus = tabPageOrderStatus;
    }

    @Override
    public void refresh(View currentItem, Order data, int itemPosition) {
        Context context = currentItem.getContext();
        setOrderInfo(context, itemPosition, data, tabPageOrderStatus);
        // The listener reads mOrder only when tapped, so it opens whichever order this holder
        // showed last.
        onItemClick(currentItem);
    }

    protected void setOrderInfo(Context context, int position, Order order, CommonEnums.HjjOrderStatus orderStatus) {
        // position and mOrder go into inherited fields, so other handlers and the click listener
        // see the row currently shown.
        this.position = position;
        this.mOrder = order;
        // Holders are reused across rows, so child views from the previous order are dropped
        // before new ones are added.
        mItemContainer.removeAllViews();
        mOrderNoTV.setText(mOrder.getOrderSn());

        // The address list is read from the database at most once per holder. If that read gives
        // null, it is tried again on the next refresh.
        if (addresses == null)
            addresses = new AddressDao(context).getAddresses();
        Organisation lab = mOrder.getLab();
        // Order-center rows show only the supplier name, or an empty string when there is no
        // supplier. Other lists set the description only when the lab and its type are non-null.
        if (listType == CommonListFragment.OrderListType.OrderCenter) {
                mOrderDescTv.setText(mOrder.getSupplier() !=null? mOrder.getSupplier().getName() : "");
        } else if (lab != null && lab.getType() != null) {
            if (lab.getType().equals(CommonEnums.OrgType.Org.getCode())) {
                Long regionId = mOrder.getLab() == null ? 0L : mOrder.getLab().getRegionId().longValue();
                if (addresses != null) {
                    // This takes the first address whose id equals the region id as an int. For
                    // region id 12, only an address with id 12 matches.
                    DBAddress dbAddress = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(regionId.intValue())).orNull();
                    // With no matching address, a fixed fallback label is shown as the region.
                    String region = dbAddress == null ? "其他" : dbAddress.getName();
                    mOrderDescTv.setText("【" + region + "】 " + mOrder.getLab().getCorporateName() + " 收货人：" + mOrder.getName());
                } else {
                    mOrderDescTv.setText(mOrder.getLab().getName() + " 收货人：" + mOrder.getName());
                }

            } else {
                mOrderDescTv.setText(mOrder.getLab().getName() + " 收货人：" + mOrder.getName());
            }
        }
        // The pattern always gives two decimals. For example, 12.5 becomes "12.50" and 3.456
        // becomes "3.46", and 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        decimalFormat.setMaximumFractionDigits(2);
        String total = decimalFormat.format(mOrder.getPrice());
        // A null item list counts as zero products and adds no child views below.
        int productTotal = mOrder.getOrderItems() == null ? 0 : mOrder.getOrderItems().size();
        // The resource string takes the product count first and the formatted price second, for
        // example 3 and "12.50".
        mOrderTotal.setText(String.format(Resources.string(R.string.order_statistic_info), productTotal, total));
        String statusDesc = mOrder.getStatusDesc();
        mOrderStatusTv.setText(statusDesc);
        // Add item
        if (mOrder.getOrderItems() != null)
        for (OrderItem item : mOrder.getOrderItems()) {
            ViewOrderItem itemView = new ViewOrderItem(context);
            itemView.setBackgroundColor(Resources.color(R.color.bg_item));
            itemView.initOrderBaseData(item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each item view gets a scaled top margin of SmartScale.len(3), which spaces the
            // stacked items apart.
            params.setMargins(0, SmartScale.len(3), 0, 0);
            itemView.setLayoutParams(params);
            mItemContainer.addView(itemView);
        }

        // Every action button is hidden first, so a reused holder does not keep buttons shown for
        // a previous order.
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
        // The receive button's tag is reset for the same reuse reason.
        mOrderReceiveBt.setTag("");
        // Comment lists show only the comment and one-more buttons and skip the rest.
        if (isCommentHolder) {
            mOrderCommentBt.setVisibility(View.VISIBLE);
            mOrderOneMoreBt.setVisibility(View.VISIBLE);
            return;
        }


            if (listType != CommonListFragment.OrderListType.OrderCenter){
                if (listType == CommonListFragment.OrderListType.GuGuOrderCenter){

                }

            }

    }

    /**
     * Each call replaces the row's listener with a new one whose last-click time starts at zero. A
     * one-element array is used because the lambda cannot reassign a captured local.
     */
    private void onItemClick(View currentItem) {
        final long[] lastClickTime = {0L};
        currentItem.setOnClickListener(v -> {
            // Taps within 200 ms of the last accepted tap are ignored. A tap at 1000 ms and
            // another at 1150 ms open the detail screen only once.
            if (System.currentTimeMillis() - lastClickTime[0]<200){
                return;
            }
            lastClickTime[0] = System.currentTimeMillis();
            HjjOrderDetailActivity.start(currentItem.getContext(), mOrder, listType, tabPageOrderStatus);
        });
    }
}
