/*
 * Hosts three offline order-list tabs, one per status in allTabOrderStatus, inside a view pager
 * with a tab indicator. onCreateView binds the views, reads an optional status or index from the
 * fragment arguments, calls UserInfoBo.judgeFlow and builds the pager through formatViews.
 * onResume reads the same two keys from the hosting activity's intent, moves the pager to the
 * requested tab and removes the extra so the jump happens once. Positions in allTabOrderStatus,
 * the titles array and the fragments list are index-aligned, so all three must keep the same order
 * and length.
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

public class GuguSeller_OffLineFragment extends Fragment {
    @Bind(R.id.fg_order_center_indicator)
    ViewPagerIndicator indicator;
    @Bind(R.id.fg_order_center_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fg_order_center_title)
    TitleView titleView;

    /**
     * Child list fragments; position i shows allTabOrderStatus.get(i) and the title at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Integer selectedIndex;
    private CommonEnums.OffLineOrderStatus selectedStatus = CommonEnums.OffLineOrderStatus.Default;
    // 选中的那列
    public static final String orderCenterSelectedStatusKey = "orderCenterSelectedStatusKey";
    public static final String orderCenterSelectedIndexKey = "orderCenterSelectedIndexKey";
    /**
     * Tab order is Default at 0, UnFinish at 1 and Finish at 2; onResume maps a status to its page
     * through indexOf on this list.
     */
    List<CommonEnums.OffLineOrderStatus> allTabOrderStatus = Arrays.asList(CommonEnums.OffLineOrderStatus.Default, CommonEnums.OffLineOrderStatus.UnFinish, CommonEnums.OffLineOrderStatus.Finish);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_center, container, false);
        ButterKnife.bind(this, root);
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey(orderCenterSelectedStatusKey)) {
            // parseCode turns the string code stored under the key into the enum value.
            selectedStatus = CommonEnums.OffLineOrderStatus.parseCode(extras.getString(orderCenterSelectedStatusKey));
        }
        if (extras != null && extras.containsKey(orderCenterSelectedIndexKey)) {
            selectedIndex = extras.getInt(orderCenterSelectedIndexKey);
        }
        // 判断流程
        UserInfoBo.judgeFlow();
        formatViews();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the activity intent, not the fragment arguments, so a caller can pick a tab by
        // putting an extra on the intent before this fragment resumes.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && extras.containsKey(orderCenterSelectedStatusKey)) {
            selectedStatus = CommonEnums.OffLineOrderStatus.parseCode(extras.getString(orderCenterSelectedStatusKey));
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            // Removing the extra after use stops later resumes, such as returning from another
            // screen, from jumping back to the same tab.
            getActivity().getIntent().removeExtra(orderCenterSelectedStatusKey);
        }
        if (extras != null && extras.containsKey(orderCenterSelectedIndexKey)) {
            selectedIndex = extras.getInt(orderCenterSelectedIndexKey);
            // Only in-range indexes are applied: 2 selects the Finish tab, while 3 or -1 is
            // ignored, but the extra is still removed.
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
        String [] titles = {"全部", "未完成", "已完成"};
        // Keeps the existing child fragments when the view is rebuilt on the same instance, so the
        // list never grows past three entries.
        if (fragments.isEmpty()) {
            fragments.addAll(Arrays.asList(
                    GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(0), CommonListFragment.OrderListType.GuGuSellerCenter),
                    GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(1), CommonListFragment.OrderListType.GuGuSellerCenter),
                    GuguOffLineOrderListFragment.newInstance(allTabOrderStatus.get(2), CommonListFragment.OrderListType.GuGuSellerCenter)
            ));
        }
        indicator.setVisibleTabCount(fragments.size());
        indicator.setTabItemTitles(titles);
        ((ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).height = SmartScale.len(92);
        CommonFragmentTabAdapter tab = new CommonFragmentTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tab);
        // An offscreen limit equal to the page count keeps all three child fragments alive, so
        // switching tabs does not destroy their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The indicator and pager start on page 0; a tab requested through the intent is applied
        // later, in onResume.
        indicator.setViewPager(viewPager, 0);
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // 防止出现 viewpager fragment 复用，不重新请求
                fragments.get(position).onResume();
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageScrollStateChanged(int arg0) { }
        });
    }
}
