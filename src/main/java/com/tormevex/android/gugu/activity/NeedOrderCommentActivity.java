/*
 * Shows a paged list of comments for one object, whose id comes in the launching intent, and posts
 * new comments to it. A header pull runs initData, which loads offset 0 and replaces all rows. A
 * footer pull runs searchMore, which uses the current row count as the offset and appends. The
 * shared request field holds the latest first-page load: initData cancels the previous one, and
 * searchMore discards a page whose response arrives after request has changed. A successful
 * publish reloads through initData, and tapping a row opens the detail screen for that comment.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.NeedOrderCommentHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NeedOrderCommentActivity extends BaseActivity {
    /**
     * Extra key for the object id; start writes it and onCreate reads it back.
     */
    public static final String objectIdKey = "objectIdKey";

    @Bind(R.id.at_need_order_comment_et)
    EditText commentEt;
    @Bind(R.id.at_need_order_comment_publish)
    Button publishBtn;
    @Bind(R.id.at_need_order_comment_list_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.at_need_order_comment_list_list)
    ListView listView;
    @Bind(R.id.at_need_order_comment_list_empty)
    NoDataView emptyView;
    @Bind(R.id.at_need_order_comment_loading_view)
    NetErrorView netErrorView;
    @Bind(R.id.at_need_order_comment_progress)
    ProgressBar progressBar;

    /**
     * Stays null when the intent lacks the key, and is passed unchanged to both server calls.
     */
    private Integer objectId;
    private ViewHolderAdapter adapter;
    /**
     * The newest first-page request; searchMore compares against it to detect a reload that
     * happened while its page was in flight.
     */
    private Request request;


    @OnClick(R.id.at_need_order_comment_publish)
    public void publish(View view) {
        // Blank input, as judged by AlgorithmicUtils.isEmpty, sends nothing and leaves the
        // progress bar hidden.
        if (AlgorithmicUtils.isEmpty(commentEt.getText().toString())) return;
        progressBar.setVisibility(View.VISIBLE);

        Comment comment = new Comment();
        comment.setContext(commentEt.getText().toString());
        // The comment is sent with the Level_1 code as a string and no parent id, unlike replies
        // in the detail screen, which use Level_2 and set a parent.
        comment.setLevel(CommonEnums.CommentLevent.Level_1.getCode() + "");

        // Both callbacks hide the progress bar. On a failure the text stays in the box, so the
        // user can send it again.
        ServerProxy.createComment(objectId, CommonEnums.CommentType.NeedOrder.getCode(), comment, response -> {
            if (response.getCode() == ResultCode.Success) {
                // On success the list is reloaded from offset 0 so the new comment shows, then the
                // input is cleared and the soft keyboard hidden.
                initData();
                commentEt.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, e -> progressBar.setVisibility(View.GONE));

    }

    public static void start(Context context, Integer objectId) {
        Bundle bundle = new Bundle();
        // putInt unboxes the Integer, so a null objectId throws a NullPointerException here.
        bundle.putInt(objectIdKey, objectId);

        context.startActivity(new Intent(context, NeedOrderCommentActivity.class)
                .putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_order_comment);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(objectIdKey)) {
            objectId = bundle.getInt(objectIdKey);
        }

        formatViews();
        setEvent();
        // setEvent runs first, so the header listener is already registered when the refresh view
        // is put into its header state.
        refreshView.headerRefreshing();
    }

    public void initData() {
        // Cancels the previous first-page load so that only the newest response fills the list.
        if (request != null) {
            request.cancel();
            request = null;
        }

        request = ServerProxy.getNeedOrderComment(0, objectId, CommonEnums.CommentType.NeedOrder.getCode(), response -> {
            if (response.getCode() == ResultCode.Success) {
                List<Comment> list = parseComment(response.getData());
                adapter.clearAndAddAll(list);
            } else {
                Toasts.show(getContext(), response.getMsg());
            }

            // Header completion is signalled only while pull-to-refresh is enabled. It is then
            // switched on, so after the first response, success or failure, pulling is always
            // allowed.
            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);
            emptyView.switchInitDataFinish();
        }, e -> {
            // 网络错误
            Toasts.show(getContext(), R.string.common_msg_netwrong);

            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);

            // The error view appears only when there are no rows, so a failed refresh keeps the
            // rows already shown.
            if (adapter.getCount() <= 0) {
                netErrorView.onLoadingFail();
            }

            emptyView.switchInitDataFinish();
        });
    }

    public void searchMore() {
        // Captures request at call time. For example, a footer pull starts while request is R1,
        // then a header pull sets request to R2. When the page returns, page is R1 and differs
        // from R2, so its rows are dropped instead of being appended to the reloaded list at a
        // stale offset.
        Request page = request;
        ServerProxy.getNeedOrderComment(adapter.getCount(), objectId, CommonEnums.CommentType.NeedOrder.getCode(), response -> {
            if (page != request) {
                refreshView.onFooterRefreshComplete();
                return;
            }
            if (response.getCode() == ResultCode.Success) {
                JSONObject json = response.getData();
                adapter.addAll(parseComment(json));
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            // The footer spinner ends in all three outcomes: stale page, server error or network
            // error.
            refreshView.onFooterRefreshComplete();
        }, e -> {
            refreshView.onFooterRefreshComplete();
        });
    }

    public void setEvent() {
        refreshView.setOnHeaderRefreshListener(view -> initData());
        refreshView.setOnFooterRefreshListener(view -> searchMore());
    }

    private void formatViews() {
        emptyView.setEmptyText("暂无评论");
        // Each row holder gets a click callback that opens the detail screen for that row's
        // Comment.
        adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_need_order_comment,
                () -> new NeedOrderCommentHolder(comment -> NeedOrderCommentDetailActivity.start(getContext(), comment)));

        listView.setAdapter(adapter);
        // The list shows emptyView whenever the adapter has no rows.
        listView.setEmptyView(emptyView);

        // The error view's reload action reruns initData.
        netErrorView.setReloadAction(this::initData);
    }

    private List<Comment> parseComment(JSONObject json) {
        // Parses the "rows" array with fastjson into Comment objects. It returns null when the key
        // is absent or the array cannot be read.
        if (json.has("rows")) {
            try {
                return JSON.parseArray(json.getJSONArray("rows").toString(), Comment.class);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(getClass().getName(), "json解析错误");
            }
        }
        return null;
    }
}
