/*
 * Shows the sales center as one OrderListFragment per order status, five tabs from Default to
 * RECEIPTED, in a ViewPager linked to a ViewPagerIndicator. onCreateView binds the views and reads
 * an optional status from the arguments, then formatViews derives the tab titles from each
 * status's description and builds any missing pages. onResume applies a status found in the host
 * activity's intent extras by switching the pager to that status's tab, then removes the extra.
 */
package com.tormevex.android.gugu.fragment;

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
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuguSeller_GysFragment extends Fragment {

    //销售中心选中的订单状态
    public static final String sellerCenterSelectedStatusKey = "sellerCenterSelectedStatusKey";

    /**
     * Page fragments indexed like allTabOrderStatus; formatViews only appends the ones still
     * missing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.fg_seller_indicator)
    ViewPagerIndicator indicator;
    @Bind(R.id.fg_seller_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fg_seller_title)
    TitleView titleView;

    private CommonEnums.OrderStatus selectedStatus = CommonEnums.OrderStatus.Default;

    /**
     * Tab order; its size sets the number of titles and pages.
     */
    List<CommonEnums.OrderStatus> allTabOrderStatus= Arrays.asList(CommonEnums.OrderStatus.Default
            , CommonEnums.OrderStatus.BE_ACCEPTED, CommonEnums.OrderStatus.TO_BE_SHIPPED,
            CommonEnums.OrderStatus.SHIPPED,CommonEnums.OrderStatus.RECEIPTED);

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller, container, false);
        // Binding has to precede formatViews, which uses the bound views.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(sellerCenterSelectedStatusKey)) {
            this.selectedStatus = CommonEnums.OrderStatus.parseCode(bundle.getString(sellerCenterSelectedStatusKey));
        }

        formatViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the activity's intent, so a status added to it after creation still selects a tab.
        Bundle bundle = getActivity().getIntent().getExtras();
        if(null != bundle && bundle.containsKey(sellerCenterSelectedStatusKey)) {
            selectedStatus = CommonEnums.OrderStatus.parseCode(bundle.getString(sellerCenterSelectedStatusKey));
            // TO_BE_SHIPPED maps to tab 2; a status not in the list gives -1, which ViewPager
            // clamps to tab 0.
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            // Removing the extra applies the jump once instead of on every resume.
            getActivity().getIntent().removeExtra(sellerCenterSelectedStatusKey);
        }
    }

    private void formatViews() {
        titleView.setVisibility(View.GONE);
        // Sized from the status list, so adding a status adds a title and a page with no other
        // change here.
        String[] tabTitles = new String[allTabOrderStatus.size()];

        for (int i = 0 ; i < allTabOrderStatus.size(); i++){
            tabTitles[i] = allTabOrderStatus.get(i).getDesc();

            // Adds the page for position i only while the list is shorter, so a second call on a
            // recreated view keeps the existing five fragments instead of duplicating them.
            if (fragments.size() <= i) {
                fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(i), CommonListFragment.OrderListType.GuGuSellerCenter));
            }
        }

        indicator.setVisibleTabCount(fragments.size());
        indicator.setTabItemTitles(tabTitles);
        indicator.setViewPager(viewPager, 0);

        // The cast throws ClassCastException unless the indicator's layout params are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams indicatorLayoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        indicatorLayoutParams.height = SmartScale.len(92);

        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), fragments));
        // A limit of five, the page count, keeps every page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Calls the selected page's onResume directly on each selection; positions match
                // the order of fragments.
                fragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
