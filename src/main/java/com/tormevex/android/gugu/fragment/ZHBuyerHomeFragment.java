/*
 * Runs the buyer home screen: a pull-to-refresh list of the user's own needs, a line of regional
 * counts, and a title switch whose seller entry depends on the user's role. onCreateView binds the
 * views, sets the adapter and listeners in formatViews, then starts the first list and count
 * requests. A header pull reloads from offset 0 through requestNeedOrder, and a footer pull
 * appends through searchMoreData; both use one shared request slot. onResume rechecks the seller
 * entry, and an OK result carrying requestSupplyCode switches the title to its seller state at
 * once.
 */
package com.tormevex.android.gugu.fragment;

import android.app.Activity;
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
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHFlowActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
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

public class ZHBuyerHomeFragment extends Fragment {

    /**
     * This is the request code that onActivityResult watches for. An OK result with this code
     * flips the title to show rob-need.
     */
    public static final int requestSupplyCode = 10001;
    @Bind(R.id.fg_home_buyer_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.fg_home_buyer_latest_order_container)
    LinearLayout mLatestOrderContainer;
    @Bind(R.id.fg_home_buyer_list_lab)
    TextView mListLabTv;

    @Bind(R.id.fg_home_buyer_need_count_tv)
    MarqueeTextView mNeedCountTv;
    @Bind(R.id.fg_zh_buyer_title)
    SwitchAppView switchAppView;

    @Bind(R.id.fg_home_latest_order_list)
    ListViewForScrollView latestOrderList;
    @Bind(R.id.fg_home_latest_order_list_empty)
    TextView listEmpty;


    /**
     * requestNeedOrder and searchMoreData share this field, so starting either one cancels any
     * list request still pending.
     */
    private Request request;
    private Request needCountRequest;
    /**
     * The list starts empty. Each row uses holder_need_order1 and a NeedOrderHolder in MyNeedItem
     * mode.
     */
    protected ViewHolderAdapter adapter = new ViewHolderAdapter<>(Collections.emptyList(), R.layout.holder_need_order1,
            () -> new NeedOrderHolder(NeedOrderHolder.ItemType.MyNeedItem));

    @OnClick(R.id.fg_home_buyer_zh_flow)
    public void zhFlow(View view) {
        startActivity(new Intent(getActivity(), ZHFlowActivity.class));
    }

    @OnClick(R.id.fg_home_buyer_more_need_order_bt)
    public void moreNeedOrder(View view) {
        startActivity(ZHBuyerTabActivity.getStartIntent(getContext(), Tab.AllNeed));
    }

    @OnClick(R.id.fg_home_buyer_publish_btn)
    public void publishNeed(View view) {
        startActivity(ZHBuyerTabActivity.getStartIntent(getContext(), Tab.PublishNeed));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == requestSupplyCode) {
            // All three callbacks are empty, so the title switches right away without waiting for
            // the refreshed user info.
            UserInfoBo.requestUserInfo(info -> {}, response -> {}, code -> {});
            switchAppView.hideOpenSeller();
            switchAppView.showRobNeed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_buyer, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView.
        BusProvider.getDefault().register(this);

        formatViews();
        requestNeedOrder();
        requestNeedCount();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the header into its refreshing state each time the screen resumes. The check skips
        // this when refreshView is not bound.
        if (refreshView != null) {
            refreshView.headerRefreshing();
        }
        // Runs again on every resume, so the title follows the user info as it stands at that
        // moment.
        setOpenSeller();
    }

    private void formatViews() {
        latestOrderList.setAdapter(adapter);
        // ListView shows listEmpty in place of the list whenever the adapter has no rows,
        // including before the first response arrives.
        latestOrderList.setEmptyView(listEmpty);
        mListLabTv.setText("我的需求");
        refreshView.setOnHeaderRefreshListener(view -> requestNeedOrder());
        refreshView.setOnFooterRefreshListener(view -> searchMoreData());
        // The line shows zeros until the response to requestNeedCount arrives.
        updateNeedCount(0, 0, 0);
        setOpenSeller();
    }

    /**
     * There are three outcomes. With a seller role, or a Company organisation whose shop status
     * parses to Normal, the title hides the open-seller entry and shows rob-need. A Company with
     * any other status or a null status asks the server about two permissions. A missing user or a
     * non-Company organisation leaves the title unchanged.
     */
    private void setOpenSeller() {
        if (UserInfoBo.getInstance().hasSellerRole) {
            switchAppView.hideOpenSeller();
            switchAppView.showRobNeed();
        }
        else if (UserInfoBo.getUserInfo() != null && CommonEnums.OrgType.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getType()) == CommonEnums.OrgType.Company) {
            if (UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus() != null && CommonEnums.ShopStatus.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus()) == CommonEnums.ShopStatus.Normal) {
                switchAppView.hideOpenSeller();
                switchAppView.showRobNeed();
            }
            else {// 店铺未开通：有开店权限时显示开店入口
                // The two checks run independently and their failure callbacks are empty, so one
                // passing check is enough to show the entry.
                ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shenqingkaidian), () -> switchAppView.showOpenSeller(), () -> {
                });
                ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shenqingkaidian), () -> switchAppView.showOpenSeller(), () -> {
                });
            }

        }
    }

    /**
     * Every number is drawn in text_red. supplierCount comes first, then userCount, then
     * needCount, so the call (4, 9, 2) shows 2 merchants, 4 users and 9 orders.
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

    /**
     * Only one count request is kept, so a new call cancels the previous one first.
     */
    private void requestNeedCount() {
        if (needCountRequest != null) {
            needCountRequest.cancel();
            needCountRequest = null;
        }

        needCountRequest = ServerProxy.requestNeedCount((response) -> {
            // A non-success code leaves the line as it was. A missing key becomes 0, and labCount
            // fills the user slot, so {needCount: 5, supplierCount: 3} shows 3, 0 and 5. If getInt
            // cannot read a value as an int, the JSONException is printed and the line stays
            // unchanged.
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

    /**
     * Reloads the first page. The 0 argument together with clearAndAddAll replaces the adapter's
     * rows with the server's result.
     */
    private void requestNeedOrder() {
        if (request != null) {
            request.cancel();
            request = null;
        }

        request = ServerProxy.requestNeedList(0, "/mobile/didi/need/my-needs", CommonEnums.NeedStatus.Default.getCode(), response -> {
            // Returns before touching any view once the fragment is no longer attached to a
            // context.
            if (getContext() == null) {
                return;
            }
            if (response.getCode() == ResultCode.Success) {
                JSONObject data = response.getData();
                if (data.has("rows")) {
                    try {
                        // fastjson parses the rows array into Dneed objects. A failed code or a
                        // missing rows key keeps the current rows.
                        List<Dneed> needs = JSON.parseArray(data.getJSONArray("rows").toString(), Dneed.class);
                        adapter.clearAndAddAll(needs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The header animation ends only when pulling is enabled, and pulling is then turned
            // on. The error path does the same, so the view is ready for the next pull either way.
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

        // Passes the current row count as the first argument. With 20 rows shown it sends 20, and
        // addAll appends the page that comes back.
        request = ServerProxy.requestNeedList(adapter.getCount(), "/mobile/didi/need/my-needs", CommonEnums.NeedStatus.Default.getCode(), (response) -> {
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
            // The footer is closed in every response case, so a failed code or missing rows still
            // ends the load-more state.
            refreshView.onFooterRefreshComplete();
        }, (error -> {
            // A network error here also shows a toast, which a header refresh error does not.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            refreshView.onFooterRefreshComplete();
        }));
    }

    @Override
    public void onDestroyView() {
        BusProvider.getDefault().unregister(this);
        super.onDestroyView();
    }
}
