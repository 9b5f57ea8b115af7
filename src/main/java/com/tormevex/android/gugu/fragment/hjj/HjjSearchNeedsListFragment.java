/*
 * Searches needs by keyword and shows the matches as a pull-to-refresh, paged list of HjjDneed
 * rows. Every request goes to the fixed /mobile/yq-need/list path with the ALL status, so only the
 * keywords change what is returned. onCreateView wires the list and starts the first refresh.
 * initData then loads from position 0 and replaces the rows, searchMoreData loads from the row
 * count and appends, and reSearch swaps the keywords and reloads. Each load cancels the call held
 * in request before starting another.
 */
package com.tormevex.android.gugu.fragment.hjj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.SearchHjjNeedsHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;
import com.fennemex.base.Preconditions;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 橙意向列表
 */

public class HjjSearchNeedsListFragment extends CommonListFragment {

    public static final String keywordsKey = "keywordsKey";

    private String keywords = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read first, then the adapter is created and checked non-null, so it exists
        // before it is attached to the list and before the header refresh below starts a load.
        View view = inflater.inflate(R.layout.layout_common_list, container, false);
        ButterKnife.bind(this, view);
        initBundleData();
        adapter = Preconditions.checkNotNull(createAdapter(), "createAdapter 应该返回非空对象");
        // The empty view is styled before setEmptyView so the list shows the search-specific image
        // and text.
        formatEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        setEvents();
        refreshView.headerRefreshing();
        // Retrying from the network error view goes through the same header refresh as the first
        // load.
        netErrorView.setReloadAction(() -> refreshView.headerRefreshing());
        return view;
    }

    public static HjjSearchNeedsListFragment instance(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString(HjjSearchNeedsListFragment.keywordsKey, keywords);
        HjjSearchNeedsListFragment fragment = new HjjSearchNeedsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void reSearch(String keywords) {
        // Rows are cleared at once so old results disappear while the new search runs; the
        // keywords are set before initData so the request uses them.
        adapter.clear();
        this.keywords = keywords;
        initData();
    }


    @Override
    protected void initBundleData() {
        super.initBundleData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(keywordsKey)) {
                keywords = bundle.getString(keywordsKey);
            }
        }
    }


    @Override
    protected void initData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // The first argument 0 starts the list from the beginning, and a successful reply replaces
        // whatever the adapter held.
        request = ServerProxy.requestHjjNeedList(
                0, "/mobile/yq-need/list", CommonEnums.HjjNeedStatus.ALL.getCode(), keywords, response -> {
                    if (response.getCode() == ResultCode.Success) {
                        JSONObject data = response.getData();
                        parsePageInfo(data);
                        List<HjjDneed> orders = parseOrders(data, HjjDneed.class);
                        adapter.clearAndAddAll(orders);
                    }
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The error view is cleared after a successful reply and shown after any
                    // failure, whether or not rows are already listed.
                    netErrorView.onLoadingSuccess();
                    emptyView.switchInitDataFinish();
                }, err -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    netErrorView.onLoadingFail();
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
                adapter.getCount(), "/mobile/yq-need/list", CommonEnums.HjjNeedStatus.ALL.getCode(), keywords, response -> {
                    if (response.getCode() == ResultCode.Success) {
                        JSONObject data = response.getData();
                        parsePageInfo(data);
                        List<HjjDneed> orders = parseOrders(data, HjjDneed.class);
                        adapter.addAll(orders);
                    }
                    refreshView.onFooterRefreshComplete();
                }, err -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    refreshView.onFooterRefreshComplete();
                });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        return new ViewHolderAdapter<>(
                Collections.<HjjDneed>emptyList(),
                R.layout.holder_hjj_search_needs,
                SearchHjjNeedsHolder::new);
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        emptyView.setImg(Resources.drawable(R.drawable.hjj_wdd));
        emptyView.setEmptyText("您还没有相关订单");
        // The title colour is applied last, after the base formatting and the image and text set
        // above.
        emptyView.getTitleView().setTextColor(getResources().getColor(R.color.hjj_tip_nodata));
    }
}
