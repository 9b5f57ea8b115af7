/*
 * Shows the user's withdrawal records as a pull-to-refresh list loaded page by page from the
 * server. The header listener calls initData, which asks for records from offset 0 and replaces
 * the list; the footer listener calls searchMoreData, which asks from the current item count and
 * appends. Both share one request field, so starting either cancels any request still in flight.
 * Each reply's rows array is parsed into AccountLine items for the WithdrawHolder adapter.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.WithdrawHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.TitleView;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawListActivity extends BaseActivity {

    @Bind(R.id.at_withdraw_list_title)
    TitleView titleView;
    @Bind(R.id.at_withdraw_progress)
    ProgressBar progressBar;
    @Bind(R.id.layout_common_list_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.layout_common_list_list)
    ListView listView;
    @Bind(R.id.layout_common_list_empty)
    NoDataView emptyView;
    @Bind(R.id.layout_common_list_loading_view)
    NetErrorView netErrorView;

    private ViewHolderAdapter adapter;
    /**
     * Holds the request in flight; each load cancels it first, so a refresh and a load-more never
     * both deliver results.
     */
    private Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
        ButterKnife.bind(this);
        // Starts empty; rows arrive only through the refresh listeners.
        adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_withdraw, () -> new WithdrawHolder());
        formatEmptyView();
        setEvents();
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // The first load goes through header refreshing rather than a direct initData call, as
        // does the reload action below.
        refreshView.headerRefreshing();

        netErrorView.setReloadAction(() -> {
            refreshView.headerRefreshing();
        });
    }

    private void initData() {
        if (null != request) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.withdrawList(0, (response) -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject jo = response.getData();
                adapter.clearAndAddAll(parseWithdrawRecord(jo));
            }
            // Header completion is signalled only when pull-to-refresh is enabled, and
            // pull-to-refresh is enabled after every reply, success or failure.
            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);
            //页面第一次初始化数据完成
            emptyView.switchInitDataFinish();
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);

            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);
            // The error view appears only when nothing is shown yet, so after a failed refresh the
            // earlier rows stay on screen.
            if (adapter.getCount() <= 0) {
                netErrorView.onLoadingFail();
            }
            //页面第一次初始化数据完成
            emptyView.switchInitDataFinish();
        });
    }

    private void searchMoreData() {
        if (null != request) {
            request.cancel();
            request = null;
        }
        // The current item count is the offset, so with 20 rows shown the next request starts at
        // 20 and its rows are appended.
        request = ServerProxy.withdrawList(adapter.getCount(), (response) -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject jo = response.getData();
                adapter.addAll(parseWithdrawRecord(jo));
            }
            refreshView.onFooterRefreshComplete();
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);

            refreshView.onFooterRefreshComplete();
        });
    }

    private void setEvents() {
        refreshView.setOnHeaderRefreshListener((view) -> {
            initData();
        });
        refreshView.setOnFooterRefreshListener((view) -> {
            searchMoreData();
        });
    }

    // 解析列表
    protected List<AccountLine> parseWithdrawRecord(JSONObject jb) {
        // Returns null when the data has no rows key or the array cannot be read; otherwise the
        // array is turned back into text and parsed with fastjson into AccountLine objects.
        if (jb.has("rows")) {
            try {
                String rows = jb.getJSONArray("rows").toString();
                return JSON.parseArray(rows, AccountLine.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void formatEmptyView() {
        emptyView.setEmptyText("您还没有提现记录");
    }
}
