/*
 * Shows a pull-to-refresh, paged list of orders filtered by an order status, with the list type
 * deciding which data class and holder are used. For GuGuOrderCenter and GuGuSellerCenter the rows
 * are NeedOrder objects shown by HjjGuguGysOrderHolder, and every other list type uses Order and
 * HjjOrderHolder. createAdapter, requestInitData and requestMoreData all apply the same check so
 * parsed data matches the adapter. The first load starts at position 0 and replaces the rows,
 * later loads start at the row count and append, and each cancels the call held in request first.
 * Holders report changes through onChangeAction, and every resume starts a header refresh.
 */
package com.tormevex.android.gugu.fragment.hjj;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.HjjGuguGysOrderHolder;
import com.tormevex.android.gugu.viewholder.HjjOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 橙订单列表页
 */

public class HjjOrderListFragment extends CommonListFragment {

    // bundle key
    private final String statusKey = "orderStatusKey";
    /**
     * Argument keys are read from a fresh instance inside the static factories, so they must keep
     * the values initBundleData looks for.
     */
    private final String listTypeKey = "listTtpeKey";
    private final String isCommentKey = "isCommentKey";

    /**
     * Restored from its code string by parseCode; it sets the server filter and decides how
     * onChangeAction reacts.
     */
    private CommonEnums.HjjOrderStatus status;
    private Request request;

    private boolean hasBiaoBuyerPermission = false;//是否具有标采权限
    private boolean hasDingBuyerPermission = false;//是否具有定采权限

    //请求码
    public static int operationRequest_comfirm = 10003;


    /**
     * Defaults to OrderCenter when the arguments carry no list type.
     */
    private OrderListType listType = OrderListType.OrderCenter;
    private boolean isCommentFragment = false; // 是否是评论页

    public static HjjOrderListFragment newInstance(CommonEnums.HjjOrderStatus status, OrderListType type) {
        HjjOrderListFragment orderFragment = new HjjOrderListFragment();
        Bundle bundle = new Bundle();
        // Status travels as its code and list type as its ordinal, so reordering OrderListType
        // changes which type a stored ordinal maps back to.
        bundle.putString(orderFragment.statusKey, status.getCode());
        bundle.putInt(orderFragment.listTypeKey, type.ordinal());
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Same as the other factory but also stores the comment flag; without it isCommentFragment
     * stays false.
     */
    public static HjjOrderListFragment newInstance(CommonEnums.HjjOrderStatus status, OrderListType type, boolean isComment) {
        HjjOrderListFragment orderFragment = new HjjOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(orderFragment.statusKey, status.getCode());
        bundle.putInt(orderFragment.listTypeKey, type.ordinal());
        bundle.putBoolean(orderFragment.isCommentKey, isComment);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initData() {
        requestInitData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 返回页面时重新请求列表数据
        if (refreshView != null) {
            refreshView.headerRefreshing();
        }
    }

    /**
     * 下拉刷新时候的数据获取
     */
    private void requestInitData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.requestOrderListHjj(
                0, status, null, response -> {
                    if (response.getCode() == ResultCode.Success) {
                        parsePageInfo(response.getData());
                        // GuGu list types parse NeedOrder rows, matching the element type of the
                        // adapter built in createAdapter for the same list type.
                        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
                            adapter.clearAndAddAll(parseOrders(response.getData(), NeedOrder.class));
                        } else {
                            List<Order> orders = parseOrders(response.getData(), Order.class);
                            adapter.clearAndAddAll(orders);
                        }
                    }

                    // The header is closed and pull-to-refresh re-enabled whatever the result
                    // code, so the refresh state is reset after any reply.
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    emptyView.switchInitDataFinish();
                }, err -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The error view is shown only when there are no rows, so an earlier list
                    // stays on screen after a failed refresh.
                    if (adapter.getCount() <= 0) {
                        netErrorView.onLoadingFail();
                    }
                    emptyView.switchInitDataFinish();
                });
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(statusKey)) {
                status = CommonEnums.HjjOrderStatus.parseCode(bundle.getString(statusKey));
            }
            if (bundle.containsKey(listTypeKey)) {
                listType = OrderListType.values()[bundle.getInt(listTypeKey)];
            }
            if (bundle.containsKey(isCommentKey)) {
                isCommentFragment = bundle.getBoolean(isCommentKey);
            }
        }
    }

    @Override
    protected void searchMoreData() {
        requestMoreData();
    }

    /**
     * 底部列表加载后的数据获取
     */
    private void requestMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.requestOrderListHjj(
                adapter.getCount(), status, null, response -> {
                    if (response.getCode() == ResultCode.Success) {
                        parsePageInfo(response.getData());
                        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
                            List<NeedOrder> orders = parseOrders(response.getData(), NeedOrder.class);
                            adapter.addAll(orders);
                        } else {
                            List<Order> orders = parseOrders(response.getData(), Order.class);
                            adapter.addAll(orders);
                        }
                    }
                    refreshView.onFooterRefreshComplete();
                }, err -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    refreshView.onFooterRefreshComplete();
                });
    }

    /**
     * 更新操作回调
     */
    final Action1<Integer> onChangeAction = new Action1<Integer>() {
        @Override
        public void call(Integer i) {
            // For SHIPPED lists the row at the reported index is removed locally; any other status
            // reloads the whole list through the header refresh.
            if (status != CommonEnums.HjjOrderStatus.SHIPPED) {
                refreshView.headerRefreshing();
            } else {
                adapter.remove(i);
            }
        }
    };


    @Override
    protected ViewHolderAdapter createAdapter() {
        // The element type chosen here must match what requestInitData and requestMoreData parse
        // for the same list type.
        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
            return new ViewHolderAdapter<>(
                    Collections.<NeedOrder>emptyList(),
                    R.layout.holder_order,
                    () -> new HjjGuguGysOrderHolder(
                            onChangeAction, progressBar, listType, isCommentFragment, (hasBiaoBuyerPermission || hasDingBuyerPermission), status
                    ));
        } else {
            return new ViewHolderAdapter<>(
                    Collections.<Order>emptyList(),
                    R.layout.holder_order,
                    () -> new HjjOrderHolder(
                            onChangeAction, progressBar, listType, isCommentFragment, (hasBiaoBuyerPermission || hasDingBuyerPermission), status
                    ));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isFromRefreshPage = requestCode == operationRequest_comfirm;
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
        // Only the OrderCenter list gets the first wording; all other list types share the second.
        if (listType == OrderListType.OrderCenter) {
            emptyView.setEmptyText("Un-oh...暂无订单");
        } else {
            emptyView.setEmptyText("Oops...这里暂且没有单！");
        }
    }

}
