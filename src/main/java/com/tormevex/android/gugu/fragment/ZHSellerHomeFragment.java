/*
 * Runs the seller home screen: a pull-to-refresh list of the latest NEW needs, a line of regional
 * counts, and a title fixed in its publish-need state. The event-bus registration lasts from
 * onCreate to onDestroy. onCreateView binds the views, sets the adapter and listeners, and starts
 * the first list and count requests. A header pull reloads page one through requestNeedOrder, and
 * a footer pull appends through searchMoreData; both share one request slot. onDestroyView cancels
 * both pending requests before it unbinds the views.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ZHFlowActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.ListViewForScrollView;
import com.tormevex.android.gugu.widget.MarqueeTextView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.tormevex.android.gugu.widget.SwitchAppView;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZHSellerHomeFragment extends Fragment {

    @Bind(R.id.fg_home_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.fg_home_latest_order_container)
    LinearLayout mLatestOrderContainer;


    @Bind(R.id.fg_home_need_count_tv)
    MarqueeTextView mNeedCountTv;

    @Bind(R.id.fg_home_latest_order_list)
    ListViewForScrollView latestOrderList;
    @Bind(R.id.fg_home_latest_order_list_empty)
    TextView listEmpty;
    @Bind(R.id.fg_zh_seller_title)
    SwitchAppView switchAppView;

    boolean hasBiao = true;
    boolean hasDing = true;

    /**
     * requestNeedOrder and searchMoreData share this field, so starting either one cancels the
     * other's pending call; onDestroyView cancels it as well.
     */
    private Request request;
    private Request needCountRequest;
    /**
     * Each row uses holder_need_order1 with a NeedOrderHolder in RobItem mode, and the list starts
     * empty.
     */
    protected ViewHolderAdapter adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_need_order1,
            () -> new NeedOrderHolder(NeedOrderHolder.ItemType.RobItem));

    @OnClick(R.id.fg_home_zh_flow)
    public void zhFlow(View view) {
        startActivity(new Intent(getActivity(), ZHFlowActivity.class));
    }

    private void notPermission() {
        if (!hasBiao && !hasDing) {
            Toasts.show(getContext(), R.string.common_not_permission);
        }
    }

    @OnClick(R.id.fg_home_more_need_order_bt)
    public void moreNeedOrder(View view) {
        startActivity(ZHSellerTabActivity.getStartIntent(getContext(), Tab.RobNeed));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration covers the fragment's whole life, not only its view's, and onDestroy
        // undoes it.
        BusProvider.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_seller, container, false);
        ButterKnife.bind(this, view);
        formatViews();
        requestNeedOrder();
        requestNeedCount();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDestroyView unbinds the views and nulls refreshView, so this check skips the header
        // refresh when no view is bound.
        if (refreshView != null) {
            refreshView.headerRefreshing();
        }
    }

    private void formatViews() {
        // The title state is set once for each created view and is not checked again later.
        switchAppView.showPublishNeed();

        latestOrderList.setAdapter(adapter);
        latestOrderList.setEmptyView(listEmpty);
        refreshView.setOnHeaderRefreshListener(view -> requestNeedOrder());
        refreshView.setOnFooterRefreshListener(view -> searchMoreData());
        updateNeedCount(0, 0, 0);
    }

    /**
     * Every number is drawn in text_red, in the order supplierCount, userCount, needCount.
     * formatViews calls this with zeros so the line has text before the count response arrives.
     */
    private void updateNeedCount(int userCount, int needCount, int supplierCount) {
        mNeedCountTv.setText(new SpannableStringBuilder("本地区的接单商家")
                .append(new Font("" + supplierCount).color(Resources.color(R.color.text_red)))
                .append("家，")
                .append("已发单的用户")
                .append(new Font("" + userCount).color(Resources.color(R.color.text_red)))
                .append("家，")
                .append("已发单")
                .append(new Font("" + needCount).color(Resources.color(R.color.text_red)))
                .append("单"));
    }

    private void requestNeedCount() {
        if (needCountRequest != null) {
            needCountRequest.cancel();
            needCountRequest = null;
        }

        needCountRequest = ServerProxy.requestNeedCount((response) -> {
            // A missing key counts as 0, and labCount fills the user slot, so {labCount: 7} shows
            // 0, 7 and 0. A non-success code or a JSONException leaves the earlier text in place.
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                try {
                    updateNeedCount(
                            data.has("labCount") ? data.getInt("labCount") : 0,
                            data.has("needCount") ? data.getInt("needCount") : 0,
                            data.has("supplierCount") ? data.getInt("supplierCount") : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestNeedOrder() {
        if (request != null) {
            request.cancel();
            request = null;
        }

        // Asks for NEW needs from offset 0 with an empty second argument, then replaces the
        // adapter's rows. Other result codes keep the rows that are already shown.
        request = ServerProxy.requestNeedLatest(0, "", CommonEnums.NeedStatus.NEW, response -> {
            // Returns early once the fragment is detached, before any view is touched.
            if (getContext() == null) {
                return;
            }
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                if (data.has("rows")) {
                    try {
                        List<Dneed> needs = JSON.parseArray(data.getJSONArray("rows").toString(), Dneed.class);
                        adapter.clearAndAddAll(needs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The header closes only if pulling is enabled, and pulling is then enabled. The error
            // path does the same, so a failure still leaves the view ready for the next pull.
            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);
        }, (error) -> {
            if (refreshView.isEnablePullTorefresh()) {
                refreshView.onHeaderRefreshComplete();
            }
            refreshView.setEnablePullTorefresh(true);
        });
    }

    private void searchMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }

        // The first argument is the current row count: with 15 rows loaded the call sends 15, and
        // addAll appends the page that comes back.
        request = ServerProxy.requestNeedLatest(adapter.getCount(), "", CommonEnums.NeedStatus.NEW, (response) -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                if (data.has("rows")) {
                    try {
                        List<Dneed> needs = JSON.parseArray(data.getJSONArray("rows").toString(), Dneed.class);
                        adapter.addAll(needs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            refreshView.onFooterRefreshComplete();
        }, (error -> {
            // A network error shows a toast and still ends the footer state, just as a failed code
            // does in the success path.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            refreshView.onFooterRefreshComplete();
        }));
    }

    @Override
    public void onDestroyView() {
        // Volley delivers no callbacks for cancelled requests. Cancelling here keeps late
        // responses from reaching views that the unbind below is about to null.
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (needCountRequest != null) {
            needCountRequest.cancel();
            needCountRequest = null;
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }
}
