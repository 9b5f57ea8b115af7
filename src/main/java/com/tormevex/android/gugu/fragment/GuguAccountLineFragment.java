/*
 * Loads a paged list of AccountLine rows from ServerProxy.getGuguRobLine into the inherited
 * adapter, and keeps the order numbers linked to them in the static orderMap. initData requests
 * from position 0 and replaces the list, while searchMoreData requests from the current row count
 * and appends. Both cancel the previous request first and parse any orderMap found in a successful
 * response. The request, adapter, refresh, empty and error views all come from CommonListFragment.
 */
package com.tormevex.android.gugu.fragment;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.GuguAccountLineHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 古古-账期-关联商家
 */
public class GuguAccountLineFragment extends CommonListFragment {

    /**
     * Shared by every instance and replaced by each successful page that carries an orderMap; a
     * page without one leaves the previous map in place.
     */
    public static Map<String, String> orderMap;

    @Override
    protected void initData() {
        // Cancels any load still pending, so that only this one is meant to fill the list.
        if (request != null) {
            request.cancel();
            request = null;
        }

        request = ServerProxy.getGuguRobLine(
            0,
            response -> {

                if (response.getCode() == ResultCode.Success) {
                    JSONObject jsonObject = response.getData();
                    parseOrderMap(jsonObject);
                    adapter.clearAndAddAll(parseOrders(jsonObject, AccountLine.class));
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

                // The error view appears only when nothing is listed; a failed reload over
                // existing rows just shows the toast and keeps them.
                if (adapter.getCount() <= 0) {
                    netErrorView.onLoadingFail();
                }
                emptyView.switchInitDataFinish();
            }
        );
    }

    @Override
    protected void searchMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }

        // Passes the number of rows already shown, so with 20 rows loaded the next page is asked
        // for from 20 and then appended.
        request = ServerProxy.getGuguRobLine(
            adapter.getCount(),
            response -> {

                if (response.getCode() == ResultCode.Success) {
                    JSONObject jsonObject = response.getData();
                    parseOrderMap(jsonObject);
                    adapter.addAll(parseOrders(jsonObject, AccountLine.class));
                }

                refreshView.onFooterRefreshComplete();
            },
            error -> {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                refreshView.onFooterRefreshComplete();
            }
        );
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        return new ViewHolderAdapter<>(
            Collections.emptyList(),
            R.layout.holder_gugu_account_line,
            () -> new GuguAccountLineHolder()
        );
    }

    private void parseOrderMap(JSONObject jsonObject) {
        // 关联的订单编号
        if (jsonObject.has("orderMap")) {
            try {
                // The org.json object is turned back into text and parsed by fastjson into a Map;
                // if orderMap is not a JSON object, getJSONObject throws and the old map is kept.
                orderMap = JSON.parseObject(jsonObject.getJSONObject("orderMap").toString(), Map.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
