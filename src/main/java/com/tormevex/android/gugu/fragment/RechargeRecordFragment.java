/*
 * Lists recharge account lines, one page at a time. initData fetches from offset 0 and replaces
 * the rows, and searchMoreData fetches from the current row count and appends. Both cancel the
 * inherited request in flight first and parse each page into AccountLine rows shown by
 * RechargeRecordHolder. Neither calls parsePageInfo.
 */
package com.tormevex.android.gugu.fragment;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.RechargeRecordHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;

import java.util.Collections;

import org.json.JSONObject;

/**
 * @description: 充值流水
 */
public class RechargeRecordFragment extends CommonListFragment {

    @Override
    protected void initData() {
        // Cancelling the Volley request first keeps a late answer to an older load from being
        // delivered over this one.
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.getRechargeRecord(0,
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        adapter.clearAndAddAll(parseOrders(jsonObject, AccountLine.class));
                    }
                    // This runs for any result code, so a non-Success answer still closes the
                    // header refresh and keeps the existing rows.
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    emptyView.switchInitDataFinish();
                },
                volleyError -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The failure view shows only when the list is empty; otherwise only the toast
                    // appears.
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
        // The offset is the loaded row count: with 15 rows shown, the request fetches from 15 and
        // the rows are appended.
        request = ServerProxy.getRechargeRecord(adapter.getCount(),
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        adapter.addAll(parseOrders(jsonObject, AccountLine.class));
                    }
                    refreshView.onFooterRefreshComplete();
                },
                volleyError -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    refreshView.onFooterRefreshComplete();
                });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        return new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_recharge,
                () -> new RechargeRecordHolder());
    }
}
