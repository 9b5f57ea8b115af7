/*
 * Shows the seller center as five swipeable tabs, one per order status, each holding an
 * OrderListFragment of seller orders. formatViews builds the titles, page fragments, adapter and
 * indicator when the view is created. An order status passed under sellerCenterSelectedStatusKey
 * in the host activity's intent moves the pager to that tab in onResume. The extra is then removed
 * so it is used only once.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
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
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  卖家中心
 * */
public class SellerFragment extends Fragment {

    @Bind(R.id.fg_seller_indicator)
    ViewPagerIndicator indicator;

    @Bind(R.id.fg_seller_viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Also parsed from the fragment's arguments in onCreateView, but only the intent path in
     * onResume moves the pager.
     */
    private CommonEnums.OrderStatus selectedStatus = CommonEnums.OrderStatus.Default;
    /**
     * The position of each status in this list is its tab index. For example, SHIPPED is at index
     * 3, so indexOf(SHIPPED) selects the fourth page.
     */
    List<CommonEnums.OrderStatus> allTabOrderStatus = Arrays.asList(CommonEnums.OrderStatus.Default, CommonEnums.OrderStatus.BE_ACCEPTED, CommonEnums.OrderStatus.TO_BE_SHIPPED, CommonEnums.OrderStatus.SHIPPED, CommonEnums.OrderStatus.RECEIPTED);
    public static final String sellerCenterSelectedStatusKey = "sellerCenterSelectedStatusKey";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seller, container, false);
        ButterKnife.bind(this, v);
        Bundle data = this.getArguments();
        if (data!=null && data.containsKey(sellerCenterSelectedStatusKey)){
            selectedStatus = CommonEnums.OrderStatus.parseCode(data.getString(sellerCenterSelectedStatusKey));
        }

        formatViews();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getActivity().getIntent();
        Bundle data = intent.getExtras();
        // Removing the extra after use keeps later resumes from jumping back to this tab.
        if (null != data && data.containsKey(sellerCenterSelectedStatusKey)) {
            selectedStatus = CommonEnums.OrderStatus.parseCode(data.getString(sellerCenterSelectedStatusKey));
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            getActivity().getIntent().removeExtra(sellerCenterSelectedStatusKey);
        }
    }

    private void formatViews(){

        String[] titles = new String[allTabOrderStatus.size()];

        for (int i = 0; i < allTabOrderStatus.size(); i++) {
            titles[i] = allTabOrderStatus.get(i).getDesc();
            // Fragments are added only while the list is shorter than the tab list. When the view
            // is rebuilt, the fragments already held are reused and no duplicates are created.
            if (fragments.size() <= i) {
                fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(i), CommonListFragment.OrderListType.SellerCenter));
            }
        }

        indicator.setVisibleTabCount(fragments.size());
        indicator.setTabItemTitles(titles);

        indicator.setViewPager(viewPager, 0);

        ((ViewGroup.MarginLayoutParams)indicator.getLayoutParams()).height = SmartScale.len(92);

        viewPager.setAdapter(new CommonFragmentTabAdapter(this.getChildFragmentManager(), fragments));
        // The limit equals the page count, so all five pages stay alive once created.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the page fragment's onResume directly each time its tab is selected.
                fragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
