/*
 * Shows goods that match a keyword string, one page at a time. The keywords come from the
 * arguments set by instance, or from reSearch, which clears the rows and reloads with new
 * keywords. initData fetches from offset 0 and replaces the rows, and searchMoreData fetches from
 * the current row count and appends. Both cancel the inherited request in flight and read the page
 * info before adding ItemIndex rows.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.SearchGoodsHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;

import org.json.JSONObject;

public class SearchGoodsListFragment extends CommonListFragment {
    public static final String keywordsKey = "keywordsKey";
    private String keywords = "";

    public static SearchGoodsListFragment instance(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString(keywordsKey, keywords);
        SearchGoodsListFragment f = new SearchGoodsListFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Clears the rows first so the old results are gone while the new search loads. initData then
     * cancels any request still running for the old keywords.
     */
    public void reSearch(String keywords) {
        adapter.clear();
        this.keywords = keywords;
        initData();
    }

    @Override
    protected void initBundleData() {
        // Base argument handling runs first. The keywords are read only when their key is present;
        // otherwise the current value stays.
        super.initBundleData();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(keywordsKey)) {
            keywords = bundle.getString(keywordsKey);
        }
    }

    @Override
    protected void initData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = ServerProxy.searchGoods(keywords, 0,
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        parsePageInfo(jsonObject);
                        adapter.clearAndAddAll(parseOrders(jsonObject, ItemIndex.class));
                    }
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // Loading is marked as succeeded for any result code, including non-Success
                    // answers.
                    netErrorView.onLoadingSuccess();
                    emptyView.switchInitDataFinish();
                },
                volleyError -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    // The failure view is shown on every network error, whatever the row count, so
                    // it can cover rows that are already loaded.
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
        // The offset is the loaded row count: with 30 rows shown, the request fetches from 30. The
        // page info is parsed again for each page.
        request = ServerProxy.searchGoods(keywords, adapter.getCount(),
                gysResponse -> {
                    if (gysResponse.getCode() == ResultCode.Success) {
                        JSONObject jsonObject = gysResponse.getData();
                        parsePageInfo(jsonObject);
                        adapter.addAll(parseOrders(jsonObject, ItemIndex.class));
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
        return new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_search_goods,
                () -> new SearchGoodsHolder());
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        // Only the empty text changes here; the rest of the empty view comes from the base
        // formatting.
        emptyView.setEmptyText("Uh-oh...没有搜到符合条件的商品，尝试换个条件吧！");
    }
}
