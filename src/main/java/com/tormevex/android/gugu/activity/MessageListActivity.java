/*
 * Shows the user's messages in a pull-to-refresh list with paging and bulk actions. Pulling the
 * header calls initData, which loads from offset 0 and replaces the list; pulling the footer calls
 * searchMoreData, which loads from the current item count and appends. Both keep one request in
 * the shared request field and cancel the previous one first. Single deletions come from an action
 * handed to each MessageHolder, and the title's right button toggles the bar with delete-all and
 * read-all.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Message;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.MessageHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.TitleView;
import com.fennemex.collect.FluentIterable;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MessageListActivity extends BaseActivity {

    @Bind(R.id.layout_common_list_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.layout_common_list_list)
    ListView listView;
    @Bind(R.id.layout_common_list_empty)
    NoDataView emptyView;
    @Bind(R.id.at_message_list_title)
    TitleView titleView;
    @Bind(R.id.layout_common_list_loading_view)
    NetErrorView netErrorView;
    @Bind(R.id.at_message_list_delete_all)
    Button deleteBtn;
    @Bind(R.id.at_message_list_read_all)
    Button readBtn;
    @Bind(R.id.at_message_operation_container)
    LinearLayout operationContainer;
    @Bind(R.id.at_message_progress)
    ProgressBar progressBar;

    /**
     * Not bound by id; formatViews takes it from titleView, so it is null until onCreate has run
     * formatViews.
     */
    Button rightBtn;

    private ViewHolderAdapter adapter;
    private Request request;
    protected int curPage;
    protected boolean hasNextPage;

    /**
     * Handed to each MessageHolder. After the server confirms the deletion, the message with that
     * id is removed from the adapter's list and the list is redrawn. Ids are compared with equals
     * because getId returns an object.
     */
    final Action1<Long> deleteAction = id -> ServerProxy.deleteMessage(id, response -> {
        if (response.getCode() == ResultCode.Success) {
            List<Message> data = adapter.getDataList();
            Message message = FluentIterable.from(data).firstMatch(m -> m.getId().equals(id)).orNull();
            data.remove(message);
            adapter.notifyDataSetChanged();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // The adapter starts empty, and the factory builds each row holder with deleteAction so
        // that rows can report deletions back here.
        adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_message, () -> new MessageHolder(deleteAction));
        formatViews();
        formatEmptyView();
        setEvents();
        // Starting a header refresh triggers the first load through the listener set in setEvents,
        // so setEvents must run before this line.
        refreshView.headerRefreshing();
        // Retry from the error view goes through the same header refresh path.
        netErrorView.setReloadAction(() -> refreshView.headerRefreshing());
    }

    private void formatViews() {
        rightBtn = titleView.getRightButton();
        rightBtn.setText("编辑");
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化加载数据
     */
    private void initData() {
        // Cancelling the older request keeps its late response from overwriting or appending to
        // the new list.
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Offset 0 asks for the first page, and its items replace the adapter's contents.
        request = ServerProxy.getMessage(0, response -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                parsePageInfo(data);
                List<Message> items = parseMessage(data);
                adapter.clearAndAddAll(items);
            }
            // The header animation is ended only while pull is enabled, and pull is then switched
            // on in every case, on success and on error alike.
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
            // The error view appears only when nothing is listed yet; with old items on screen, a
            // failed refresh shows just the toast.
            if (adapter.getCount() <= 0) {
                netErrorView.onLoadingFail();
            }
            emptyView.switchInitDataFinish();
        });
    }

    /**
     * 分页加载新数据
     */
    private void searchMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // The offset is the number of rows already shown; for example, 20 loaded rows ask for
        // items from 20 on.
        request = ServerProxy.getMessage(adapter.getCount(), response -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                parsePageInfo(data);
                List<Message> items = parseMessage(data);
                adapter.addAll(items);
            }
            refreshView.onFooterRefreshComplete();
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            refreshView.onFooterRefreshComplete();
        });
    }

    private void setEvents() {
        rightBtn.setOnClickListener(v -> {
            // The label is chosen from the visibility before the toggle: if the container is
            // visible it is about to close, so the label returns to 编辑; otherwise it becomes 取消.
            rightBtn.setText(operationContainer.getVisibility() == View.VISIBLE ? "编辑" : "取消");
            operationContainer.setVisibility(operationContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        refreshView.setOnHeaderRefreshListener(v -> initData());
        refreshView.setOnFooterRefreshListener(v -> searchMoreData());
    }

    /**
     * Keys missing from the response leave the previous values in place; a value of the wrong type
     * is logged and skipped.
     */
    protected void parsePageInfo(JSONObject response) {
        try {
            if (response.has("curPage")) {
                curPage = response.getInt("curPage");
            }
            if (response.has("hasNextPage")) {
                hasNextPage = response.getBoolean("hasNextPage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when rows is absent or is not an array; otherwise fastjson maps each element of
     * rows to a Message.
     */
    protected List<Message> parseMessage(JSONObject response) {
        if (response.has("rows")) {
            try {
                return JSON.parseArray(response.getJSONArray("rows").toString(), Message.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private void formatEmptyView() {
        emptyView.setImg(Resources.drawable(R.drawable.nodata_msg));
        emptyView.setEmptyText("您没有相关消息");
    }

    @OnClick(R.id.at_message_list_delete_all)
    public void deleteAll(View view) {
        ServerProxy.deleteAllMessage(response -> {
            if (response.getCode() == ResultCode.Success) {
                // On success only the local list is cleared; no reload follows.
                adapter.clear();
            } else {
                Toasts.show(getContext(), response.getCode().reason);
            }
        });
    }

    @OnClick(R.id.at_message_list_read_all)
    public void readAll() {
        // The progress bar is hidden again by both the result callback and the error callback.
        progressBar.setVisibility(View.VISIBLE);
        ServerProxy.readAllMessage(response -> {
            if (response.getCode() == ResultCode.Success) {
                List<Message> datas = adapter.getDataList();
                if (datas != null) {
                    for (Message data : datas) {
                        // Marks every loaded message as read in place instead of reloading the
                        // list from the server.
                        data.setStatus(CommonEnums.MessageStatus.Read.getCode());
                    }
                }

                adapter.notifyDataSetChanged();
            } else {
                Toasts.show(getContext(), response.getCode().reason);
            }
            progressBar.setVisibility(View.GONE);
        }, e -> progressBar.setVisibility(View.GONE));
    }
}
