/*
 * Shows one comment, passed in the intent, above a paged list of its replies, and posts replies
 * either to that comment or to a tapped row. First pages go through request and next pages through
 * moreRequest. initData cancels both and ends the footer state, so an older page cannot append
 * after a reload. Tapping a row stores it in replyComment and changes the input hint. publish uses
 * that row as the parent and then resets both, so later replies go to the root again. Unlike the
 * list screen, onCreate calls initData directly.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.tormevex.android.gugu.widget.ViewNeedOrderComment;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NeedOrderCommentDetailActivity extends BaseActivity {
    /**
     * Extra key for the root Comment, which travels as a Serializable.
     */
    public static final String CommentKey = "CommentKey";

    @Bind(R.id.at_need_order_comment_detail_et)
    EditText commentEt;
    @Bind(R.id.at_need_order_comment_detail_list_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.at_need_order_comment_detail_list_list)
    ListView listView;
    @Bind(R.id.at_need_order_comment_detail_list_empty)
    NoDataView emptyView;
    @Bind(R.id.at_need_order_comment_detail_loading_view)
    NetErrorView netErrorView;
    @Bind(R.id.at_need_order_comment_detail_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_need_order_comment_detail_parent)
    ViewNeedOrderComment parentComment;


    private ViewHolderAdapter adapter;
    private Request request;
    /**
     * The pending next-page request. Its own callbacks set it back to null, and initData cancels
     * it.
     */
    private Request moreRequest;
    /**
     * The layout's own hint, captured in formatViews before any row tap replaces it, so publish
     * can restore it.
     */
    private CharSequence defaultHint;
    /**
     * The root comment read in onCreate; formatViews, initData and searchMore all read its fields.
     */
    private Comment comment;
    /**
     * The row tapped last; null means the next reply goes to the root comment.
     */
    private Comment replyComment;

    @OnClick(R.id.at_need_order_comment_detail_publish)
    public void publish(View view) {
        if (AlgorithmicUtils.isEmpty(commentEt.getText().toString())) return;
        Comment parent;

        // Picks the parent. After a tap on a row by member A, the parent is A's comment; with no
        // tap, it is the root passed to start.
        if (replyComment != null) {
            parent = replyComment;
        } else {
            parent = comment;
        }
        progressBar.setVisibility(View.VISIBLE);


        // This local shadows the comment field, so from here on comment is the new reply. The root
        // is reached only through parent.
        Comment comment = new Comment();
        comment.setContext(commentEt.getText().toString());
        comment.setParentId(parent.getId());
        comment.setParentUname(parent.getMemberName());
        // Replies are sent with the Level_2 code and carry the parent's id and member name.
        comment.setLevel(CommonEnums.CommentLevent.Level_2.getCode() + "");

        // The object id comes from the parent, so the reply is filed under the same object as the
        // thread.
        ServerProxy.createComment(parent.getObjectId(), CommonEnums.CommentType.NeedOrder.getCode(), comment, response -> {
            if (response.getCode() == ResultCode.Success) {
                initData();
                commentEt.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, e -> progressBar.setVisibility(View.GONE));

        // Cleared right after sending, not in the callback, so the next message goes to the root
        // unless another row is tapped. The hint set on tap is reset as well.
        replyComment = null;
        commentEt.setHint(defaultHint);
    }

    public static void start(Context context, Comment comment) {
        Bundle bundle = new Bundle();
        // The Comment goes into the bundle through putSerializable, and onCreate casts it back
        // with getSerializable.
        bundle.putSerializable(CommentKey, comment);

        context.startActivity(new Intent(context, NeedOrderCommentDetailActivity.class)
                .putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_order_comment_detail);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(CommentKey)) {
            comment = (Comment) bundle.getSerializable(CommentKey);
        }
        formatViews();
        setEvent();
        // Loads the first page straight away, without going through the refresh view's header
        // state.
        initData();
    }

    public void initData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (moreRequest != null) {
            moreRequest.cancel();
            moreRequest = null;
            // A cancelled Volley request delivers no callback, so its footer spinner is ended
            // here.
            refreshView.onFooterRefreshComplete();
        }

        // Offset 0, scoped by the root's object id, the NeedOrder type and the root's id.
        request = ServerProxy.getCommentDetail(0, comment.getObjectId(), CommonEnums.CommentType.NeedOrder.getCode(), comment.getId(), response -> {
            if (response.getCode() == ResultCode.Success) {
                List<Comment> list = parseComment(response.getData());
                adapter.clearAndAddAll(list);
            } else {
                Toasts.show(getContext(), response.getMsg());
            }

            // Header completion is signalled only while pull-to-refresh is enabled; it is then
            // switched on for every later pull.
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

            // The error view appears only when no rows are shown, so a failed reload keeps the
            // existing replies.
            if (adapter.getCount() <= 0) {
                netErrorView.onLoadingFail();
            }

            emptyView.switchInitDataFinish();
        });
    }

    public void searchMore() {
        // Next page, using the current row count as offset. This request is kept in moreRequest,
        // so initData cancels it.
        moreRequest = ServerProxy.getCommentDetail(adapter.getCount(), comment.getObjectId(), CommonEnums.CommentType.NeedOrder.getCode(), comment.getId(), response -> {
            // Cleared first, so a later initData does not cancel a finished request or end the
            // footer state a second time.
            moreRequest = null;
            if (response.getCode() == ResultCode.Success) {
                JSONObject json = response.getData();
                adapter.addAll(parseComment(json));
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            refreshView.onFooterRefreshComplete();
        }, e -> {
            moreRequest = null;
            refreshView.onFooterRefreshComplete();
        });
    }

    public void setEvent() {
        refreshView.setOnHeaderRefreshListener(view -> initData());
        refreshView.setOnFooterRefreshListener(view -> searchMore());
    }

    private void formatViews() {
        emptyView.setEmptyText("暂无评论");
        // The header view is filled with the root comment before the list loads.
        parentComment.initNoReplayComment(comment);
        // Read before any row tap, so it holds the layout's original hint.
        defaultHint = commentEt.getHint();

        adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_need_order_comment,
                () -> new NeedOrderCommentHolder(replyComment -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard so the user can type the reply.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    NeedOrderCommentDetailActivity.this.replyComment = replyComment;
                    // The hint names the member being replied to and stays until publish restores
                    // defaultHint.
                    commentEt.setHint("回复  " + replyComment.getMemberName());
                }));

        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        // The error view's reload action reruns initData.
        netErrorView.setReloadAction(this::initData);
    }

    private List<Comment> parseComment(JSONObject json) {
        // Parses the "rows" array into Comment objects with fastjson. It returns null when the key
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
