/*
 * Shows a paged list of orders, filtered by a status and a list type that newInstance puts in the
 * fragment arguments. Before each refresh (initData) and each next page (searchMoreData), it asks
 * the server about two view-all permissions, and the answers decide whether the list is requested
 * with isOrg true or false. Two further approval checks set flags that are passed on to every row
 * holder. All loads go through one request field, so a new load cancels the one in flight. The two
 * GuGu list types parse rows as NeedOrder and show them with GuguGysOrderHolder, and every other
 * type uses Order and OrderHolder.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums.OrderStatus;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.GuguGysOrderHolder;
import com.tormevex.android.gugu.viewholder.OrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 订单列表界面
 */
public class OrderListFragment extends CommonListFragment {

    /**
     * Argument keys written by both newInstance overloads and read back in initBundleData. They
     * are instance fields holding constants, so the factories read them from the new instance.
     */
    private final String statusKey = "orderStatusKey";
    private final String listTypeKey = "listTtpeKey";
    private final String isCommentKey = "isCommentKey";
    public static int operationRequest_comfirm = 10003;

    /**
     * These start true and only the denied callbacks ever change them, always to false. A denied
     * callback sends its own request only when the other flag is already false, so isOrg false is
     * used only after both view-all checks were refused.
     */
    private boolean hasBiaoPermission = true;
    private boolean hasDingPermission = true;

    /**
     * Set by the two approval checks in initData and passed, ORed together, to each row holder.
     * They start false, so holders built before the answers arrive get false.
     */
    private boolean hasBiaoBuyerPermission = false;
    private boolean hasDingBuyerPermission = false;
    /**
     * The single list request in flight. Both request methods cancel it before starting another,
     * so when both permission checks grant, the second request replaces the first.
     */
    private Request request;

    private OrderStatus status;
    private OrderListType listType = OrderListType.OrderCenter;
    private boolean isCommentFragment = false;

    /**
     * The status is stored by its code and the list type by its ordinal, so reordering
     * OrderListType changes which type a stored argument restores. The status must be non-null
     * because getCode is called on it.
     */
    public static OrderListFragment newInstance(OrderStatus status, OrderListType orderListType) {
        OrderListFragment f = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(f.statusKey, status.getCode());
        bundle.putInt(f.listTypeKey, orderListType.ordinal());
        f.setArguments(bundle);
        return f;
    }

    public static OrderListFragment newInstance(OrderStatus status, OrderListType orderListType, boolean isCommentFragment) {
        OrderListFragment f = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(f.statusKey, status.getCode());
        bundle.putInt(f.listTypeKey, orderListType.ordinal());
        bundle.putBoolean(f.isCommentKey, isCommentFragment);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Runs onGranted when the check answers Success and onDenied on any other code. A
     * network error ends any running refresh, shows the loading failure only when the list is
     * empty, and calls neither, so no list request goes out.
     */
    private void permissionValidate(String permission, Action0 onGranted, Action0 onDenied) {
        ServerProxy.hasPermission(permission,
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        onGranted.call();
                    } else {
                        onDenied.call();
                    }
                },
                volleyError -> {
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    refreshView.onFooterRefreshComplete();
                    if (adapter.getCount() <= 0) {
                        netErrorView.onLoadingFail();
                    }
                });
    }

    @Override
    protected void initData() {
        // Both view-all checks run at once, and their answers can arrive in either order. Trace:
        // biao is denied while ding is unanswered, so hasBiaoPermission becomes false and nothing
        // is sent. Ding is then denied, hasDingPermission becomes false, biao is seen as false,
        // and the list is requested with isOrg false. A grant from either check requests at once
        // with isOrg true.
        permissionValidate(Resources.string(R.string.biao_buyer_chakanquanbudedingdan),
                () -> requestInitData(true),
                () -> {
                    hasBiaoPermission = false;
                    if (!hasDingPermission) {
                        requestInitData(false);
                    }
                }
        );
        permissionValidate(Resources.string(R.string.ding_buyer_chakanquanbudedingdan),
                () -> requestInitData(true),
                () -> {
                    hasDingPermission = false;
                    if (!hasBiaoPermission) {
                        requestInitData(false);
                    }
                }
        );

        // These checks only set the approval flags, and a network error counts as no approval.
        // They never request the list.
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shenpi),
                () -> hasBiaoBuyerPermission = true,
                () -> hasBiaoBuyerPermission = false,
                volleyError -> hasBiaoBuyerPermission = false);

        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shenpi),
                () -> hasDingBuyerPermission = true,
                () -> hasDingBuyerPermission = false,
                volleyError -> hasDingBuyerPermission = false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts a header refresh, skipped while refreshView is still
        // null.
        if (refreshView != null) {
            refreshView.headerRefreshing();
        }
    }

    private void requestInitData(boolean isOrg) {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Loads the first page from offset 0 and replaces all rows with it.
        request = ServerProxy.requestOrderList(0, status, listType, isOrg,
                response -> {
                    if (response.getCode() == ResultCode.Success) {
                        parsePageInfo(response.getData());

                        // The GuGu types hold NeedOrder rows, matching the holder that
                        // createAdapter picks for them, and every other type holds Order rows.
                        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
                            adapter.clearAndAddAll(parseOrders(response.getData(), NeedOrder.class));
                        } else {
                            List<Order> orders = parseOrders(response.getData(), Order.class);
                            // In the WHAT_EVALUATED list, every parsed order is given that status
                            // code before the rows are shown, whatever status the server sent.
                            if (status == OrderStatus.WHAT_EVALUATED) {
                                for (Order order : orders) {
                                    order.setStatus(OrderStatus.WHAT_EVALUATED.getCode());
                                }
                            }
                            adapter.clearAndAddAll(orders);
                        }
                    }
                    // This runs for any result code, so a non-Success answer still ends the header
                    // refresh and the initial-loading state and keeps the old rows.
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    emptyView.switchInitDataFinish();
                },
                error -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The loading-failure view appears only when no rows are loaded; otherwise
                    // only the toast shows.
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
                // Each key may be absent. Then status stays null and listType keeps OrderCenter.
                status = OrderStatus.parseCode(bundle.getString(statusKey));
            }
            if (bundle.containsKey(listTypeKey)) {
                // The type is rebuilt from the ordinal that newInstance wrote. An ordinal outside
                // the enum throws ArrayIndexOutOfBoundsException.
                listType = OrderListType.values()[bundle.getInt(listTypeKey)];
            }
            if (bundle.containsKey(isCommentKey)) {
                isCommentFragment = bundle.getBoolean(isCommentKey);
            }
        }
    }

    @Override
    protected void searchMoreData() {
        // Same permission flow as initData, ending in requestMoreData. A flag set false by an
        // earlier refusal stays false here.
        permissionValidate(Resources.string(R.string.biao_buyer_chakanquanbudedingdan),
                () -> requestMoreData(true),
                () -> {
                    hasBiaoPermission = false;
                    if (!hasDingPermission) {
                        requestMoreData(false);
                    }
                }
        );
        permissionValidate(Resources.string(R.string.ding_buyer_chakanquanbudedingdan),
                () -> requestMoreData(true),
                () -> {
                    hasDingPermission = false;
                    if (!hasBiaoPermission) {
                        requestMoreData(false);
                    }
                }
        );
    }

    private void requestMoreData(boolean isOrg) {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // The offset is the number of rows already loaded: with 20 rows shown, the next page
        // starts at 20. The new rows are appended.
        this.request = ServerProxy.requestOrderList(adapter.getCount(), status, listType, isOrg,
                response -> {
                    if (response.getCode() == ResultCode.Success) {
                        parsePageInfo(response.getData());
                        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
                            adapter.addAll(parseOrders(response.getData(), NeedOrder.class));
                        } else {
                            adapter.addAll(parseOrders(response.getData(), Order.class));
                        }
                    }
                    // Only the footer refresh is ended here; the empty view and error view are
                    // left as they are.
                    refreshView.onFooterRefreshComplete();
                },
                error -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    refreshView.onFooterRefreshComplete();
                });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        if (listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter) {
            return new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_order,
                    () -> new GuguGysOrderHolder(onChangeAction, progressBar, listType, isCommentFragment, hasBiaoBuyerPermission || hasDingBuyerPermission, status));
        } else {
            return new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_order,
                    () -> new OrderHolder(onChangeAction, progressBar, listType, isCommentFragment, hasBiaoBuyerPermission || hasDingBuyerPermission, status));
        }
    }

    /**
     * Row holders call this with a row position after a change. In the SHIPPED list the row is
     * removed locally, and for any other status the whole list is reloaded through a header
     * refresh.
     */
    final Action1<Integer> onChangeAction = position -> {
        if (status != OrderStatus.SHIPPED) {
            refreshView.headerRefreshing();
        } else {
            adapter.remove(position);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
        if (listType == OrderListType.OrderCenter) {
            emptyView.setEmptyText("Un-oh...暂无订单");
        } else {
            emptyView.setEmptyText("Oops...这里暂且没有单！");
        }
    }
}
