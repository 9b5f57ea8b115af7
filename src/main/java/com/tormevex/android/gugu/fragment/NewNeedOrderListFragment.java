/*
 * Lists need orders of one NeedOrderType, fetched in pages with ServerProxy.requestNeedLatest and
 * shown as NeedOrderHolder rows. newInstance stores the type's code in the arguments, and
 * initBundleData reads it back, keeping SWSJ when the arguments are absent. initData loads from
 * offset 0 and replaces the list, while searchMoreData uses the current row count as the offset
 * and appends. Both cancel whatever request is stored in the shared request field before starting
 * a new one. onResume starts a header refresh every time the page resumes.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.viewholder.base.ViewHolderAdapter;
import com.tormevex.android.gugu.widget.NoDataView;

import java.util.Collections;
import java.util.List;

public class NewNeedOrderListFragment extends CommonListFragment {
    public NewNeedOrderListFragment() {
    }

    /**
     * The key is a fixed value, so newInstance can read it from a fresh instance and
     * initBundleData from the restored one.
     */
    private final String needOrderTypeKey = "orderStatusKey";
    private CommonEnums.NeedOrderType type = CommonEnums.NeedOrderType.SWSJ; //需求类型

    //传递参数
    public static NewNeedOrderListFragment newInstance(CommonEnums.NeedOrderType type) {
        NewNeedOrderListFragment fragment = new NewNeedOrderListFragment();
        Bundle args = new Bundle();
        // The enum travels as its int code; parseCode turns it back into the type.
        args.putInt(fragment.needOrderTypeKey, type.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshView is null until the list view exists, so the refresh is only started once it
        // does.
        if (null != refreshView) refreshView.headerRefreshing();
    }

    @Override
    protected void initBundleData() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(needOrderTypeKey)) {
            this.type = CommonEnums.NeedOrderType.parseCode(bundle.getInt(needOrderTypeKey));
        }
    }

    @Override
    protected void initData() {
        //初始化数据
        if (this.request != null) {
            // Cancelling first keeps at most one load, initial or more, pending on this fragment.
            this.request.cancel();
            this.request = null;
        }
        // Offset 0 asks for the first page; the load-more path passes the loaded row count
        // instead.
        this.request = ServerProxy.requestNeedLatest(
                0,
                this.type,
                response -> {
                    //解析订单数据
                    if (response.getCode() == ResultCode.Success) {
                        this.parsePageInfo(response.getData());
                        List<Dneed> needList = this.parseOrders(response.getData(), Dneed.class);
                        // Replaces all rows. On a non-success code the old rows stay, but the
                        // refresh state below is still reset.
                        this.adapter.clearAndAddAll(needList);
                    }
                    //释放刷新资源为正常状态
                    if (refreshView.isEnablePullTorefresh()) {
                        // The header refresh is only completed while pull-to-refresh is enabled;
                        // the next line then enables it in every case.
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);
                    emptyView.switchInitDataFinish();
                },
                error -> {
                    Toasts.show(this.getContext(), R.string.common_msg_netwrong);
                    //释放刷新资源为正常状态
                    if (refreshView.isEnablePullTorefresh()) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    refreshView.setEnablePullTorefresh(true);

                    // The network-error view appears only when nothing is loaded; with rows on
                    // screen, the toast is the only signal.
                    if (this.adapter.getCount() <= 0) this.netErrorView.onLoadingFail();
                    emptyView.switchInitDataFinish();
                });
    }

    @Override
    protected void searchMoreData() {
        if (this.request != null) {
            this.request.cancel();
            this.request = null;
        }
        // The offset is the rows already shown: with 20 rows loaded, the request starts at 20.
        this.request = ServerProxy.requestNeedLatest(
                this.adapter.getCount(),
                this.type,
                response -> {
                    //解析订单数据
                    if (response.getCode() == ResultCode.Success) {
                        this.parsePageInfo(response.getData()); //解析页码信息

                        List<Dneed> orderList = this.parseOrders(response.getData(), Dneed.class);
                        // Appends the new page after the existing rows.
                        this.adapter.addAll(orderList);
                    }
                    //释放刷新资源为正常状态
                    refreshView.onFooterRefreshComplete();
                },
                error -> {
                    Toasts.show(this.getContext(), R.string.common_msg_netwrong);
                    // The footer is reset on failure too, so another load-more can start.
                    refreshView.onFooterRefreshComplete();
                });
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        // Starts empty, and each row uses layout holder_need_order1 with a NeedOrderHolder in
        // RobItem mode.
        ViewHolderAdapter adapter = new ViewHolderAdapter(
                Collections.emptyList(),
                R.layout.holder_need_order1,
                () -> new NeedOrderHolder(NeedOrderHolder.ItemType.RobItem)
        );
        return adapter;
    }

    @Override
    protected void formatEmptyView(NoDataView emptyView) {
        // The base setup runs first, then the image and text are overridden.
        super.formatEmptyView(emptyView);
        //设置空的列表
        emptyView.setImg(Resources.drawable(R.drawable.nodata_order));
        emptyView.setEmptyText("Uh-oh..暂无订单");
    }
}
