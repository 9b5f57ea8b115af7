/*
 * Lists offline orders for one status and list type, loading each page only after two permission
 * checks decide whether the user may see every order. initData and searchMoreData both start the
 * two checks at once. A passing check immediately loads with all set to true, while a failing one
 * loads with all set to false only once the other has also failed; the shared hasBiaoPermission
 * and hasDingPermission flags record this. newInstance stores status and list type in the
 * arguments and initBundleData reads them back, and row holders get onChangeAction to trigger a
 * header refresh.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;

import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.GuguOfflineOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;

import rx.functions.Action0;

/**
 * 线下订单列表
 */
public class GuguOffLineOrderListFragment extends CommonListFragment {
    /**
     * This class's own handle on its latest list request, cancelled before each new page load.
     */
    private Request request;
    private CommonEnums.OffLineOrderStatus status;
    /**
     * The key fields are instance fields, so newInstance reads them through the new fragment, and
     * initBundleData uses the same strings to read the arguments back.
     */
    private final String statusKey = "orderStatusKey";//订单类型key

    private final String listTypeKey = "listTtpeKey";//列表类型key

    private final String isCommentKey = "isCommentKey";
    /**
     * Both flags start true and are only ever set to false, so once a check has failed on this
     * instance, a later failure of the other check alone triggers the restricted load.
     */
    private boolean hasBiaoPermission = true;
    private boolean hasDingPermission = true;

    private CommonListFragment.OrderListType listType = CommonListFragment.OrderListType.OrderCenter;//列表类型
    private boolean isCommentFragment = false;


    public static GuguOffLineOrderListFragment newInstance(CommonEnums.OffLineOrderStatus status,
                                                           CommonListFragment.OrderListType listType) {

        GuguOffLineOrderListFragment fragment = new GuguOffLineOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(fragment.statusKey, status.getCode());
        bundle.putInt(fragment.listTypeKey, listType.ordinal());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A success code runs trueAction and any other code runs falseAction. A network error runs
     * neither; it shows the error view and completes the header and footer refresh.
     */
    private void permissionValidate(String pCode, Action0 trueAction, Action0 falseAction) {
        ServerProxy.hasPermission(
            pCode,
            response -> {
                if (response.getCode() == ResultCode.Success) {
                    trueAction.call();
                } else {
                    falseAction.call();
                }
            },
            error -> {
                netErrorView.onLoadingFail();
                if (refreshView.isEnablePullTorefresh()) {
                    refreshView.onHeaderRefreshComplete();
                }
                refreshView.setEnablePullTorefresh(true);
                refreshView.onFooterRefreshComplete();
            }
        );
    }

    /**
     * Both checks are asynchronous and may answer in either order. For example, if the first
     * failure sets hasBiaoPermission false while hasDingPermission is still true, nothing loads
     * yet; the second failure then finds both false and calls requestInitData(false). If both
     * pass, requestInitData(true) runs twice and the second call cancels the first request.
     */
    @Override
    protected void initData() {
        // 标是否有查看全部订单的权限
        permissionValidate(
            Resources.string(R.string.biao_buyer_chakanquanbudedingdan),
            () -> requestInitData(true),
            () -> {
                // Either failing branch can be the second to arrive, so each one checks the other
                // flag before loading.
                hasBiaoPermission = false;
                if (!hasDingPermission) {
                    requestInitData(false);
                }
            }
        );

        // 钉是否有查看全部订单的权限
        permissionValidate(
            Resources.string(R.string.ding_buyer_chakanquanbudedingdan),
            () -> requestInitData(true),
            () -> {
                hasDingPermission = false;
                if (!hasBiaoPermission) {
                    requestInitData(false);
                }
            }
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts the list back into header-refreshing state; this is skipped while
        // refreshView is null.
        if (refreshView != null) {
            refreshView.headerRefreshing();
        }
    }

    /**
     * Always fetches from position 0 and replaces the adapter contents; all carries whether a
     * permission check passed.
     */
    private void requestInitData(boolean all) {
        if (request != null) {
            request.cancel();
            request = null;
        }

        request = ServerProxy.requestGuguOffLineOrderList(
            0,
            status,
            listType,
            all,
            response -> {

                if (response.getCode() == ResultCode.Success) {

                    parsePageInfo(response.getData());
                    adapter.clearAndAddAll(parseOrders(response.getData(), NeedOrder.class));

                }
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

                if (adapter.getCount() <= 0) {
                    netErrorView.onLoadingFail();
                }
                emptyView.switchInitDataFinish();
            }
        );
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(statusKey)) {
                status = CommonEnums.OffLineOrderStatus.parseCode(bundle.getString(statusKey));
            }
            if (bundle.containsKey(listTypeKey)) {
                // The list type is stored as its ordinal, so values()[ordinal] recovers it;
                // reordering OrderListType's constants would map stored arguments to different
                // types.
                listType = CommonListFragment.OrderListType.values()[bundle.getInt(listTypeKey)];
            }
            // newInstance never writes isCommentKey, so isCommentFragment stays false unless the
            // arguments were built some other way.
            if (bundle.containsKey(isCommentKey)) {
                isCommentFragment = bundle.getBoolean(isCommentKey);
            }
        }
    }

    /**
     * Uses the same two-check scheme as initData, but the chosen load appends from the current row
     * count instead of replacing the list.
     */
    @Override
    protected void searchMoreData() {
        // 标是否有查看全部订单的权限
        permissionValidate(
            Resources.string(R.string.biao_buyer_chakanquanbudedingdan),
            () -> requestMoreData(true),
            () -> {
                hasBiaoPermission = false;
                if (!hasDingPermission) {
                    requestMoreData(false);
                }
            }
        );

        // 钉是否有查看全部订单的权限
        permissionValidate(
            Resources.string(R.string.ding_buyer_chakanquanbudedingdan),
            () -> requestMoreData(true),
            () -> {
                hasDingPermission = false;
                if (!hasBiaoPermission) {
                    requestMoreData(false);
                }
            }
        );
    }

    private void requestMoreData(boolean all) {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Passes adapter.getCount(), so with 15 orders shown the next request starts at 15 and its
        // rows are appended.
        request = ServerProxy.requestGuguOffLineOrderList(
            adapter.getCount(),
            status,
            listType,
            all,
            response -> {

                if (response.getCode() == ResultCode.Success) {
                    parsePageInfo(response.getData());
                    adapter.addAll(parseOrders(response.getData(), NeedOrder.class));
                }

                refreshView.onFooterRefreshComplete();
            },
            error -> {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                refreshView.onFooterRefreshComplete();
            }
        );
    }

    /**
     * Handed to every order row holder; running it starts a header refresh of this list.
     */
    final Action0 onChangeAction = () -> {
        refreshView.headerRefreshing();
    };

    @Override
    protected ViewHolderAdapter createAdapter() {
        // Each row holder receives the shared progressBar and this fragment's listType.
        return new ViewHolderAdapter<>(
            Collections.emptyList(),
            R.layout.holder_gugu_order,
            () -> new GuguOfflineOrderHolder(onChangeAction, progressBar, listType)
        );
    }

    @Override
    protected void formatEmptyView(final NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
        // Order-center lists get different empty-state text from every other list type.
        if (listType == CommonListFragment.OrderListType.OrderCenter) {
            emptyView.setEmptyText("Un-oh...暂无订单");
        } else {
            emptyView.setEmptyText("Oops...这里暂且没有单！");
        }
    }
}
