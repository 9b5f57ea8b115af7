/*
 * Shows the order center as five tabbed order lists, one OrderListFragment per order status, in a
 * ViewPager driven by a ViewPagerIndicator. onCreateView inflates the layout, binds the views,
 * reads an optional status and tab index from the fragment arguments and then builds the pager in
 * formatViews, which needs the bound views. onResume later looks for the same two keys in the host
 * activity's intent extras, switches the pager to the requested tab and removes each extra it
 * used. The fragments list is shared by formatViews and the page listener, whose positions index
 * into it.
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

public class GuguOrder_GysFragment extends Fragment {

    //订单中心选中的订单状态
    public static final String orderCenterSelectedStatusKey = "orderCenterSelectedStatusKey";
    //订单中心选中的订单tab位置
    public static final String orderCenterSelectedIndexKey = "orderCenterSelectedIndexKey";

    /**
     * Child page fragments in tab order, kept across view recreation because formatViews only
     * fills the list when it is empty.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.fg_order_center_indicator)
    ViewPagerIndicator indicator;
    @Bind(R.id.fg_order_center_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fg_order_center_title)
    TitleView titleView;

    /**
     * Requested status from the arguments or the intent extras; it stays Default when neither
     * supplies one.
     */
    private CommonEnums.OrderStatus selectedStatus = CommonEnums.OrderStatus.Default;
    private Integer selectedIndex;

    /**
     * Status for each tab position, matched by index to tabTitles and to the page fragments;
     * onResume maps a requested status to a tab with indexOf.
     */
    List<CommonEnums.OrderStatus> allTabOrderStatus= Arrays.asList(CommonEnums.OrderStatus.Default
            , CommonEnums.OrderStatus.NEW,
            CommonEnums.OrderStatus.SHIPPED, CommonEnums.OrderStatus.RECEIPTED,CommonEnums.OrderStatus.RECEIPTED);

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_center, container, false);
        // Binding has to happen before formatViews, which dereferences indicator, viewPager and
        // titleView.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(orderCenterSelectedStatusKey)) {
            this.selectedStatus = CommonEnums.OrderStatus.parseCode(bundle.getString(orderCenterSelectedStatusKey));
        }

        if (bundle != null && bundle.containsKey(orderCenterSelectedIndexKey)) {
            // getInt is only reached when the key exists, so a missing index leaves selectedIndex
            // null rather than 0.
            this.selectedIndex = bundle.getInt(orderCenterSelectedIndexKey);
        }

        UserInfoBo.judgeFlow();

        formatViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the host activity's intent rather than the arguments, so an extra put on that
        // intent after creation still selects a tab here.
        Bundle bundle = getActivity().getIntent().getExtras();
        if(null != bundle && bundle.containsKey(orderCenterSelectedStatusKey)) {
            selectedStatus = CommonEnums.OrderStatus.parseCode(bundle.getString(orderCenterSelectedStatusKey));
            // indexOf gives the first position holding the status, e.g. SHIPPED maps to tab 2; a
            // status missing from the list gives -1, which ViewPager clamps to tab 0.
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            // Removing the extra makes the jump happen once; without it, every later resume would
            // force the pager back to this tab.
            getActivity().getIntent().removeExtra(orderCenterSelectedStatusKey);
        }
        // When both extras are present this block runs second, so the index decides the final tab.
        if(null != bundle && bundle.containsKey(orderCenterSelectedIndexKey)) {
            selectedIndex = bundle.getInt(orderCenterSelectedIndexKey);
            // The range check ignores an index such as 5 or -1 with five tabs, but the extra is
            // still removed below.
            if(selectedIndex>=0 && selectedIndex < allTabOrderStatus.size() ) {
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
        // Titles by position, matching allTabOrderStatus and the five fragments built below.
        String[] tabTitles  = new String[]{"全部","待审批","待收货","已收货","待评价"};

        // Filling only when empty keeps the same five child fragments if the view is recreated on
        // this instance, instead of adding a second set; only the last tab's list gets the extra
        // true argument.
        if (fragments.isEmpty()) {
            fragments.addAll(Arrays.asList(
                    OrderListFragment.newInstance(allTabOrderStatus.get(0), CommonListFragment.OrderListType.GuGuOrderCenter),
                    OrderListFragment.newInstance(allTabOrderStatus.get(1), CommonListFragment.OrderListType.GuGuOrderCenter),
                    OrderListFragment.newInstance(allTabOrderStatus.get(2), CommonListFragment.OrderListType.GuGuOrderCenter),
                    OrderListFragment.newInstance(allTabOrderStatus.get(3), CommonListFragment.OrderListType.GuGuOrderCenter),
                    OrderListFragment.newInstance(allTabOrderStatus.get(4), CommonListFragment.OrderListType.GuGuOrderCenter, true)
            ));
        }


        indicator.setVisibleTabCount(fragments.size());
        indicator.setTabItemTitles(tabTitles);

        // The cast throws ClassCastException if the indicator's parent gives it layout params that
        // are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams indicatorLayoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        indicatorLayoutParams.height = SmartScale.len(92);

        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count, five here, keeps every page alive however far the user
        // swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Connects the indicator to the pager with tab 0 shown first; onResume may move it
        // afterwards.
        indicator.setViewPager(viewPager, 0);
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Calls the selected page's onResume directly on each selection, besides the
                // normal lifecycle call; position indexes fragments in the same order the adapter
                // uses.
                fragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
