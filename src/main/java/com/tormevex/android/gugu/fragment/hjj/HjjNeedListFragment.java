/*
 * Shows a pull-to-refresh, paged list of HjjDneed entries loaded from the request URL and status
 * code carried in the fragment arguments. initBundleData restores those arguments. initData loads
 * from position 0 and replaces the adapter contents, and searchMoreData requests from the current
 * row count and appends. The shared request field holds the call in flight, and each load cancels
 * the previous one so a superseded reply cannot reach the list. switchStatus changes the status
 * filter for later loads.
 */
package com.tormevex.android.gugu.fragment.hjj;

import android.os.Bundle;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.HjjNeedOrderHolder;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;

public class HjjNeedListFragment extends CommonListFragment {

    // bundle keys
    private final String statusKey = "orderStatusKey";
    private final String requestUrlKey = "requestUrlKey";
    private final String ListItemTypeKey = "ListItemTypeKey";


    /**
     * Starts as the ALL status code and is replaced by the argument value or by switchStatus.
     */
    private String statusCode = CommonEnums.HjjNeedStatus.ALL.getCode();
    private String requestUrl;
    private HjjNeedOrderHolder.ItemType itemType;

    public static HjjNeedListFragment newInstance(
            String requestUrl, final String status, final NeedOrderHolder.ItemType itemType) {
        HjjNeedListFragment fragment = new HjjNeedListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(fragment.statusKey, status);
        bundle.putString(fragment.requestUrlKey, requestUrl);
        // Only the ordinal is stored; initBundleData maps it back through
        // HjjNeedOrderHolder.ItemType.values(), so the constant at the same position in that enum
        // is used.
        bundle.putInt(fragment.ListItemTypeKey, itemType.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    public void switchStatus(String status) {
        // Before the fragment is added, the status is only stored and no reload starts.
        if (!isAdded()) {
            this.statusCode = status;
            return;
        }
        if (statusCode == status) {
            return;
        }
        // The status is set before resetData runs, so any load started from there sees the new
        // filter.
        this.statusCode = status;
        resetData();
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(statusKey)) {
                statusCode = bundle.getString(statusKey);
            }
            if (bundle.containsKey(requestUrlKey)) {
                requestUrl = bundle.getString(requestUrlKey);
            }
            if (bundle.containsKey(ListItemTypeKey)) {
                itemType = HjjNeedOrderHolder.ItemType.values()[bundle.getInt(ListItemTypeKey)];
            }
        }
    }

    @Override
    protected void initData() {
        // Skips loading while the fragment is not added, since the callbacks use its context and
        // views.
        if (!isAdded()) return;
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.requestHjjNeedList(
                0, requestUrl, statusCode, null, response -> {
                    // A non-success code leaves the current rows untouched, but the header is
                    // still closed and pull-to-refresh re-enabled so the user can retry.
                    if (response.getCode() == ResultCode.Success) {
                        parsePageInfo(response.getData());
                        adapter.clearAndAddAll(parseOrders(response.getData(), HjjDneed.class));
                    }
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    emptyView.switchInitDataFinish();
                }, e -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The network error view appears only when nothing is listed, so rows from an
                    // earlier load stay visible after a failed refresh.
                    if (adapter.getCount() <= 0) {
                        netErrorView.onLoadingFail();
                    }
                    emptyView.switchInitDataFinish();
                });
    }

    @Override
    protected void searchMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.requestHjjNeedList(
                adapter.getCount(),requestUrl, statusCode, null, response -> {
            if (response.getCode() == ResultCode.Success) {
                parsePageInfo(response.getData());
                adapter.addAll(parseOrders(response.getData(), HjjDneed.class));
            }
            refreshView.onFooterRefreshComplete();
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            refreshView.onFooterRefreshComplete();
        });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        return new ViewHolderAdapter<>(Collections.emptyList(),
                R.layout.holder_hjj_need_order,
                () -> new HjjNeedOrderHolder(itemType));
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
    }
}
