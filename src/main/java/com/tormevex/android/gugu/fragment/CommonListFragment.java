/*
 * Base for list screens that share one layout: a pull-to-refresh wrapper around a ListView, plus
 * an empty view, a progress bar and a network-error view. onCreateView inflates and binds the
 * layout, lets the subclass read its arguments and build its adapter, then starts a header
 * refresh; the header listener calls the subclass's initData and a footer pull calls
 * searchMoreData. Subclasses parse paged JSON with parsePageInfo and parseOrders, which keep
 * curPage and hasNextPage. A Volley request stored in request is cancelled in onDestroyView.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NetErrorView;
import com.tormevex.android.gugu.widget.NoDataView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.fennemex.base.Preconditions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonListFragment extends  Fragment{
    @Bind(R.id.layout_common_list_refresh_view)
    protected PullToRefreshView refreshView;
    @Bind(R.id.layout_common_list_list)
    protected ListView listView;
    @Bind(R.id.layout_common_list_empty)
    protected NoDataView emptyView;
    @Bind(R.id.layout_common_list_progress)
    protected ProgressBar progressBar;

    @Bind(R.id.layout_common_list_loading_view)
    protected NetErrorView netErrorView;

    protected boolean hasNextPage; //有没有下一页
    protected int curPage; //当前页面

    protected ViewHolderAdapter adapter;

    protected Request request;

    /**
     * 获取已初始化的ViewHolderAdapter对象
     * @return 非null
     */
    protected abstract ViewHolderAdapter createAdapter();

    public enum OrderListType{
        /**
         * 功能说明：有关订单列表的几种情况
         * OrderCenter: 购买者订单列表
         * SellerCenter: 销售者订单列表
         * GuGuOrderCenter:多平台购买者订单列表
         * GuGuSellerCenter:多平台销售者订单列表
         */
        OrderCenter,SellerCenter,GuGuOrderCenter,GuGuSellerCenter
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_list, container, false);
        ButterKnife.bind(this, view);
        // initBundleData runs before createAdapter, so a subclass can read its arguments before it
        // builds the adapter.
        initBundleData();
        // Rejects a null result from createAdapter, whose Javadoc requires a non-null adapter.
        adapter = Preconditions.checkNotNull(createAdapter(), "createAdapter 应该返回非空对象");
        formatEmptyView(emptyView);
        listView.setAdapter(adapter);
        // ListView shows emptyView in place of the list whenever the adapter reports no items.
        listView.setEmptyView(emptyView);
        setEvents();
        // Runs after setEvents, so the header refresh listener that calls initData is already
        // registered.
        refreshView.headerRefreshing();
        // The network-error view's reload action repeats the same header refresh.
        netErrorView.setReloadAction(()->{
            refreshView.headerRefreshing();
        });
        return  view;
    }

    /**
     * Hook for subclasses to adjust the empty view before it is attached; it does nothing by
     * default.
     */
    protected void formatEmptyView(NoDataView emptyView){}

    protected void setEvents() {
        refreshView.setOnHeaderRefreshListener((view) -> initData());
        refreshView.setOnFooterRefreshListener((view) -> searchMoreData());
    }

    /**
     * Resets the empty view and clears the adapter, then reloads through initData directly rather
     * than through the header refresh.
     */
    public void resetData(){
        emptyView.switchInitData();
        adapter.clear();
        initData();
    }


    protected void initBundleData(){}

    protected abstract void initData();
    protected abstract void searchMoreData();

    /**
     * Copies curPage and hasNextPage only when the keys are present, so {"curPage":2} sets curPage
     * to 2 and leaves hasNextPage as it was. A wrongly typed curPage is logged and also skips
     * reading hasNextPage.
     */
    protected void parsePageInfo(JSONObject jsonOrder){
        try {
            if (jsonOrder.has("curPage")){
                curPage = jsonOrder.getInt("curPage");
            }
            if (jsonOrder.has("hasNextPage")){
                hasNextPage = jsonOrder.getBoolean("hasNextPage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the "rows" array into a list of clazz with fastjson. It returns null when "rows" is
     * absent or is not an array, so callers must handle null.
     */
    protected <T> List<T> parseOrders(JSONObject jsonOrders,Class<T> clazz){
        if (jsonOrders.has("rows")) {
            try {
                JSONArray array = jsonOrders.getJSONArray("rows");
                return JSON.parseArray(array.toString(), clazz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    @Override
    public void onDestroyView() {
        // Cancels before super and clears the field, so Volley does not deliver a late response to
        // this fragment after its view is gone.
        if (request!=null){
            request.cancel();
            request = null;
        }
        super.onDestroyView();
    }
}
