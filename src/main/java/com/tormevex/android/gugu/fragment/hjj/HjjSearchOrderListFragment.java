/*
 * Shows a keyword-filtered, paged list of orders that can be pulled down to refresh and scrolled
 * to load more. Both loads go through ServerProxy.requestOrderListHjj with the current status and
 * keywords, and share one in-flight `request` slot, so starting either load cancels the other. The
 * keywords come from the fragment arguments or from reSearch. The list type picks the row class
 * (NeedOrder or Order) and the holder class. The same onChangeAction is handed to every row holder
 * so a row can ask for a full refresh or for its own removal.
 */
package com.tormevex.android.gugu.fragment.hjj;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.HjjGuguGysOrderHolder;
import com.tormevex.android.gugu.viewholder.HjjOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class HjjSearchOrderListFragment extends CommonListFragment {

    private boolean hasBiaoBuyerPermission = false;
    private boolean hasDingBuyerPermission = false;
    public static int operationRequest_comfirm = 10003;
    private CommonListFragment.OrderListType listType = OrderListType.OrderCenter;
    private boolean isCommentFragment = false;
    private String keywords = "";
    private Request request;
    private boolean isLoadingMore = false;
    private final String keywordsKey = "keywords";
    /**
     * Empties the rows at once so stale results from the old keywords are not shown while the new
     * first page loads; initData then replaces the list from offset 0.
     */
    public void reSearch(String key){
        adapter.clear();
        this.keywords = key;
        initData();

    }

    /**
     * The keywords travel in the fragment arguments under keywordsKey, so initBundleData can read
     * them back when the framework recreates the fragment.
     */
    public static HjjSearchOrderListFragment newInstance(String keywords){
        HjjSearchOrderListFragment fragment = new HjjSearchOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(fragment.keywordsKey,keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        requestInitData();
    }

    /**
     * This value is sent with every list request and handed to each holder when it is created. It
     * also decides how onChangeAction reacts.
     */
    CommonEnums.HjjOrderStatus status = CommonEnums.HjjOrderStatus.Default;
    @Override
    public void onResume() {
        super.onResume();
        if(refreshView != null){
            refreshView.headerRefreshing();
        }
    }

    /**
     * Row holders call this with the position of the row they changed. For SHIPPED the row is
     * dropped locally, for example position 3 is removed with no network call. For any other
     * status the whole list is reloaded from the server.
     */
    final Action1<Integer> onChangeAction = position -> {
        if(status != CommonEnums.HjjOrderStatus.SHIPPED){
            refreshView.headerRefreshing();
        }else{
            adapter.remove(position);
        }

    };


    /**
     * Loads the first page and replaces all rows with it. After a reply, on success or failure, it
     * ends the header spinner, enables pull-to-refresh and marks the empty view as finished.
     */
    private void requestInitData(){
        // A cancelled request delivers no callback, so a load-more that is cut off here would
        // never close its footer. It is closed here instead.
        if(request != null){
            request.cancel();
            request = null;
            if(isLoadingMore){
                isLoadingMore = false;
                refreshView.onFooterRefreshComplete();
            }
        }
        // Offset 0 asks for the first page. If the code is not Success, the rows are left as they
        // were, but the refresh state below is still reset.
        request = ServerProxy.requestOrderListHjj(0, status, keywords, response -> {
            if(response.getCode() == ResultCode.Success){

                parsePageInfo(response.getData());
                if(listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter){
                    adapter.clearAndAddAll(parseOrders(response.getData(), NeedOrder.class));
                }else{
                    List<Order> orders = parseOrders(response.getData(), Order.class);
                    // For the RECEIPTED filter, every returned order gets that status code written
                    // over its own before display.
                    if(status == CommonEnums.HjjOrderStatus.RECEIPTED)
                        for (Order order : orders) {
                            order.setStatus(CommonEnums.HjjOrderStatus.RECEIPTED.getCode());
                        }
                    adapter.clearAndAddAll(orders);
                }
            }
            
            if (refreshView.isEnablePullTorefresh())
                refreshView.onHeaderRefreshComplete();

            refreshView.setEnablePullTorefresh(true);
            emptyView.switchInitDataFinish();
        },e -> {
            Toasts.show(getContext(),R.string.common_msg_netwrong);
            if (refreshView.isEnablePullTorefresh())
                refreshView.onHeaderRefreshComplete();

            refreshView.setEnablePullTorefresh(true);
            // The network-error view is shown only when nothing is listed. A failed refresh over
            // existing rows only shows the toast.
            if(adapter.getCount() <= 0)
                netErrorView.onLoadingFail();
            emptyView.switchInitDataFinish();
        });
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        if (bundle.containsKey(keywordsKey))
            this.keywords = bundle.getString(keywordsKey);
    }

    @Override
    protected void searchMoreData() {
        requestMoreData();
    }

    /**
     * Appends the next page after the rows already shown. The footer spinner is closed whether the
     * reply succeeds, fails, or comes back with a non-Success code.
     */
    private void requestMoreData(){
        if(request != null){
            request.cancel();
            request = null;
        }
        isLoadingMore = true;
        // The offset is the current row count. For example, with 20 rows shown the request starts
        // at 20.
        request = ServerProxy.requestOrderListHjj( adapter.getCount(), status, keywords, response -> {
            if(response.getCode() == ResultCode.Success){
                parsePageInfo(response.getData());
                 if(listType == OrderListType.GuGuOrderCenter|| listType == OrderListType.GuGuSellerCenter){
                    adapter.addAll(parseOrders(response.getData(),NeedOrder.class));
                }else{
                    adapter.addAll(parseOrders(response.getData(),Order.class));
                }
            }
            isLoadingMore = false;
            refreshView.onFooterRefreshComplete();
        },e->{
            isLoadingMore = false;
            Toasts.show(getContext(),R.string.common_msg_netwrong);
            refreshView.onFooterRefreshComplete();
        });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        ViewHolderAdapter adapter;
        if(listType == OrderListType.GuGuOrderCenter || listType == OrderListType.GuGuSellerCenter){
            adapter = new ViewHolderAdapter<>(Collections.emptyList(),
                    R.layout.holder_order,()-> new HjjGuguGysOrderHolder(onChangeAction,
                    progressBar,
                    listType,
                    isCommentFragment,
                    hasBiaoBuyerPermission || hasDingBuyerPermission,
                    status));
        }else{
            adapter = new ViewHolderAdapter<>(Collections.emptyList(),
                    R.layout.holder_order,()->  new HjjOrderHolder(onChangeAction,
                    progressBar,listType,
                    isCommentFragment,
                    hasBiaoBuyerPermission || hasDingBuyerPermission,
                    status));
        }
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
        if(listType == OrderListType.OrderCenter){
            emptyView.setEmptyText("Un-oh...暂无订单");
        }else{

            emptyView.setEmptyText("Oops...这里暂且没有单！");
        }
    }

}
