/*
 * Lists need orders fetched from a server path given at creation and filtered by a status code,
 * using the list, refresh and empty views of CommonListFragment. newInstance packs the path, the
 * status code and the item-type ordinal into the arguments, and initBundleData unpacks them. The
 * item type then chooses the row holder and the empty-view text. initData fetches from offset 0
 * and replaces the adapter contents, while searchMoreData fetches from the current row count and
 * appends. Both cancel any request still in flight first, and switchStatus resets the list when
 * the code changes.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;

public class NeedOrderListFragment extends CommonListFragment {
    /**
     * The argument keys have the same values on every instance, so the keys written in newInstance
     * match the ones read in initBundleData.
     */
    private final String statusKey = "orderStatusKey";
    private final String requestUrlKey = "requestUrlKey";
    private final String ListItemTypeKey = "ListItemTypeKey";
    private String requestUrl;
    /**
     * Holds Default until the arguments or switchStatus replace it.
     */
    private Integer statusCode = CommonEnums.NeedStatus.Default.getCode();
    private NeedOrderHolder.ItemType itemType;

    public static NeedOrderListFragment newInstance(String requestUrl, Integer statusCode, NeedOrderHolder.ItemType itemType) {
        NeedOrderListFragment fragment = new NeedOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(fragment.statusKey, statusCode);
        bundle.putString(fragment.requestUrlKey, requestUrl);
        // Stored as an ordinal and read back through values()[...], so reordering the ItemType
        // constants would map saved arguments to a different type.
        bundle.putInt(fragment.ListItemTypeKey, itemType.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    public void switchStatus(int statusCode) {
        // Before attachment only the code is stored, and no reload is started.
        if (!isAdded()) {
            this.statusCode = statusCode;
            return;
        }
        // An unchanged code is ignored; picking the same filter twice triggers no reload.
        if (this.statusCode != statusCode) {
            this.statusCode = statusCode;
            resetData();
        }
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(statusKey)) {
                statusCode = bundle.getInt(statusKey);
            }
            if (bundle.containsKey(requestUrlKey)) {
                requestUrl = bundle.getString(requestUrlKey);
            }
            if (bundle.containsKey(ListItemTypeKey)) {
                itemType = NeedOrderHolder.ItemType.values()[bundle.getInt(ListItemTypeKey)];
            }
        }
    }

    @Override
    public void initData() {
        // Skips loading while detached, because the callbacks use the views and the context.
        if (!isAdded()) {
            return;
        }
        // Cancelling the previous request means only the newest call's callbacks update the list.
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Offset 0 asks for the first page; on success the adapter is cleared and refilled rather
        // than appended to.
        request = ServerProxy.requestNeedList(0, requestUrl, statusCode, new Response.Listener<GysResponse<Dneed>>() {
            @Override
            public void onResponse(GysResponse<Dneed> response) {
                if (response.getCode() == com.tormevex.android.gugu.gyshttp.context.ResultCode.Success) {
                    parsePageInfo(response.getData());
                    adapter.clearAndAddAll(parseOrders(response.getData(), Dneed.class));
                }
                // Ends the header spinner only if pull-to-refresh was enabled, then enables it, so
                // pull-to-refresh stays available after the first load.
                if (refreshView.isEnablePullTorefresh()) {
                    refreshView.onHeaderRefreshComplete();
                }
                refreshView.setEnablePullTorefresh(true);
                emptyView.switchInitDataFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                if (refreshView.isEnablePullTorefresh()) {
                    refreshView.onHeaderRefreshComplete();
                }
                refreshView.setEnablePullTorefresh(true);
                // The network-error view appears only when no rows are shown yet; if rows already
                // exist, the user sees only the toast.
                if (adapter.getCount() <= 0) {
                    netErrorView.onLoadingFail();
                }
                emptyView.switchInitDataFinish();
            }
        });
    }

    @Override
    protected void searchMoreData() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // The offset equals the rows already shown; with 20 rows, the next request starts at 20
        // and its results are appended.
        request = ServerProxy.requestNeedList(adapter.getCount(), requestUrl, statusCode, new Response.Listener<GysResponse<Dneed>>() {
            @Override
            public void onResponse(GysResponse<Dneed> response) {
                if (response.getCode() == com.tormevex.android.gugu.gyshttp.context.ResultCode.Success) {
                    parsePageInfo(response.getData());
                    adapter.addAll(parseOrders(response.getData(), Dneed.class));
                }
                // The footer is completed on every outcome, success, non-success code or error, so
                // the load-more indicator does not stay spinning.
                refreshView.onFooterRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                refreshView.onFooterRefreshComplete();
            }
        });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        // The adapter starts empty, and each row holder is built with itemType so rows render in
        // this list's style.
        ViewHolderAdapter<Dneed> adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_need_order1, () -> {
            return new NeedOrderHolder(itemType);
        });
        return adapter;
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        super.formatEmptyView(emptyView);
        // itemType must already be set from the arguments, or calling equals on null throws.
        if (itemType.equals(NeedOrderHolder.ItemType.MyNeedItem)) {
            emptyView.setEmptyText("Oops..还没有发单记录，动动手指去发单吧");
            emptyView.setBtnAction(() -> {
                startActivity(ZHBuyerTabActivity.getStartIntent(getContext(), Tab.PublishNeed));
            });
            emptyView.setBtnText("立即发布需求单");
        } else if (itemType.equals(NeedOrderHolder.ItemType.MyRobItem)) {
            emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
            emptyView.setEmptyText("Oops..这还没有抢单记录哦，快去抢单撩客户吧");
            emptyView.setBtnAction(() -> {
                startActivity(ZHSellerTabActivity.getStartIntent(getContext(), Tab.RobNeed));
            });
            emptyView.setBtnText("去抢单");
        } else {
            emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
            emptyView.setEmptyText("Oops..当前没有可抢订单呢，休息一下稍后继续吧");
        }
    }

}
