/*
 * Lists account lines that are not recharges, one page at a time. initData loads from offset 0 and
 * replaces the rows, and searchMoreData loads from the current row count and appends. Both cancel
 * the inherited request in flight first. Both parse AccountLine rows and refresh the static
 * serviceMap from the same successful response.
 */
package com.tormevex.android.gugu.fragment;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.OtherCostRecordHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 非充值类金额流水
 */
public class OtherCostFragment extends CommonListFragment {
    /**
     * Static, so every instance shares it and it outlives the fragment. It holds the last
     * serviceMap object a response carried and stays null until one arrives.
     */
    public static Map<String, String> serviceMap;

    @Override
    protected void initData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.getOtherLine(0,
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        parseServiceMap(jsonObject);
                        adapter.clearAndAddAll(parseOrders(jsonObject, AccountLine.class));
                    }
                    // This runs for any result code, so a non-Success answer still ends the header
                    // refresh and the initial-loading state and keeps the old rows.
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
                    // The loading-failure view appears only when nothing is loaded yet; otherwise
                    // only the toast shows.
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
        // The offset is the loaded row count: with 10 rows shown, the request starts at 10.
        request = ServerProxy.getOtherLine(adapter.getCount(),
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        parseServiceMap(jsonObject);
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
                () -> new OtherCostRecordHolder());
    }

    private void parseServiceMap(JSONObject jsonObject) {
        // A response without serviceMap leaves the previous map in place. A value under that key
        // that is not a JSON object makes getJSONObject throw JSONException, which is printed and
        // also keeps the old map.
        if (jsonObject.has("serviceMap")) {
            try {
                serviceMap = JSON.parseObject(jsonObject.getJSONObject("serviceMap").toString(), Map.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
