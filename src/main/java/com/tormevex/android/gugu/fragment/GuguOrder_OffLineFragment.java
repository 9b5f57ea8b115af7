/*
 * Shows offline orders in three tabs (all, unfinished, finished), each a
 * GuguOffLineOrderListFragment for one OffLineOrderStatus, in a ViewPager linked to a
 * ViewPagerIndicator. onCreateView inflates the order-center layout, binds the views, reads an
 * optional status and tab index from the arguments and calls formatViews to build the tabs.
 * onResume then applies a status or index found in the activity's intent extras to the pager and
 * removes each extra it used. The page listener shares the fragments list with formatViews and
 * indexes it by page position.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuguOrder_OffLineFragment extends Fragment {

    //订单中心选中的订单状态
    public static final String orderCenterSelectedStatusKey = "orderCenterSelectedStatusKey";
    //订单中心选中的订单tab位置
    public static final String orderCenterSelectedIndexKey = "orderCenterSelectedIndexKey";

    /**
     * Page fragments in tab order, rebuilt from scratch each time formatViews runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.fg_order_center_indicator)
    ViewPagerIndicator indicator;
    @Bind(R.id.fg_order_center_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fg_order_center_title)
    TitleView titleView;

    /**
     * Requested status; it stays Default unless the arguments or the intent extras carry one.
     */
    private CommonEnums.OffLineOrderStatus selectedStatus = CommonEnums.OffLineOrderStatus.Default;
    private Integer selectedIndex;

    /**
     * Three statuses in tab order; position i holds the status for tabTitles[i] and for the i-th
     * page.
     */
    List<CommonEnums.OffLineOrderStatus> allTabOrderStatus = Arrays.asList(CommonEnums.OffLineOrderStatus.Default
            , CommonEnums.OffLineOrderStatus.UnFinish,
            CommonEnums.OffLineOrderStatus.Finish);

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_center, container, false);
        // Binding has to come before formatViews, which uses all three bound views.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(orderCenterSelectedStatusKey)) {
            this.selectedStatus = CommonEnums.OffLineOrderStatus.parseCode(bundle.getString(orderCenterSelectedStatusKey));
        }

        if (bundle != null && bundle.containsKey(orderCenterSelectedIndexKey)) {
            // Only read when the key exists, so selectedIndex stays null otherwise.
            this.selectedIndex = bundle.getInt(orderCenterSelectedIndexKey);
        }

        UserInfoBo.judgeFlow();

        formatViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the host activity's intent rather than the arguments, so extras added to that
        // intent after creation still take effect.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle && bundle.containsKey(orderCenterSelectedStatusKey)) {
            selectedStatus = CommonEnums.OffLineOrderStatus.parseCode(bundle.getString(orderCenterSelectedStatusKey));
            // UnFinish maps to tab 1; a status not in the list gives -1, which ViewPager clamps to
            // tab 0.
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            // Removing the extra applies the jump once; otherwise each resume would reset the
            // pager to this tab.
            getActivity().getIntent().removeExtra(orderCenterSelectedStatusKey);
        }
        // With both extras present this block runs second, so the index sets the final tab.
        if (null != bundle && bundle.containsKey(orderCenterSelectedIndexKey)) {
            selectedIndex = bundle.getInt(orderCenterSelectedIndexKey);
            // Only 0, 1 or 2 pass with three tabs; any other value is ignored, but the extra is
            // still removed.
            if (selectedIndex >= 0 && selectedIndex < allTabOrderStatus.size()) {
                viewPager.setCurrentItem(selectedIndex);
            }
            getActivity().getIntent().removeExtra(orderCenterSelectedIndexKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void formatViews() {
        titleView.setVisibility(View.GONE);
        String[] tabTitles = new String[]{"全部", "未完成", "已完成"};

        // Clearing first means a recreated view gets three new child fragments instead of six
        // entries, so the list always matches the three titles.
        fragments.clear();
        fragments.addAll(Arrays.asList(
                GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(0), CommonListFragment.OrderListType.GuGuOrderCenter),
                GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(1), CommonListFragment.OrderListType.GuGuOrderCenter),
                GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(2), CommonListFragment.OrderListType.GuGuOrderCenter)
        ));


        indicator.setVisibleTabCount(fragments.size());
        indicator.setTabItemTitles(tabTitles);

        // The cast throws ClassCastException unless the indicator's layout params are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams indicatorLayoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        indicatorLayoutParams.height = SmartScale.len(92);

        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), fragments));
        // A limit of three, the page count, keeps all pages alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setViewPager(viewPager, 0);
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls onResume on the selected page directly each time it is selected; positions
                // match the order of fragments.
                fragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
