/*
 * Hosts a ViewPager of need-order list pages, one per NeedOrderType value in enum order, with
 * three radio-button tabs kept in step with it. A tab click moves the pager without animation, and
 * a page change checks the matching tab through the pager's listener. Views are bound in
 * onCreateView before formatView runs, because formatView uses viewPager; onDestroyView unbinds
 * them. A separate publish button opens ZHBuyerTabActivity.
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
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

public class NeedOrderRobFragment extends Fragment {

    /**
     * The system recreates fragments through a public no-argument constructor, so it must stay.
     */
    public NeedOrderRobFragment() {}

    @Bind(R.id.fg_need_rob_viewPager)
    ViewPager viewPager; //上标页面

    @Bind(R.id.fg_need_rob_tab_sw)
    RadioButton tabSW;

    @Bind(R.id.fg_need_rob_tab_hx)
    RadioButton tabHX;

    @Bind(R.id.fg_need_rob_tab_hc)
    RadioButton tabHC;

    //viewPager加载的页面
    List<Fragment> fragments = new ArrayList<>();

    /**
     * 前往发需求需求页面
     */
    @OnClick(R.id.fg_publish_need_to_publish)
    public void toPublish(View clickedView) {
        Intent intent = new Intent(getContext(), ZHBuyerTabActivity.class);
        startActivity(intent);
    }

    /**
     * 切换tab
     * @param clickedView
     */
    @OnClick({R.id.fg_need_rob_tab_sw, R.id.fg_need_rob_tab_hx, R.id.fg_need_rob_tab_hc})
    public void switchTab(View clickedView) {
        // Tab positions 0, 1 and 2 must match the order of NeedOrderType values, because pages are
        // built in that order. Any other id leaves the pager where it is.
        switch (clickedView.getId()) {
            case R.id.fg_need_rob_tab_sw: {
                // The false argument jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.fg_need_rob_tab_hx: {
                viewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.fg_need_rob_tab_hc: {
                viewPager.setCurrentItem(2, false);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_need_rob, container, false);
        ButterKnife.bind(this, v);
        // A custom "robNeed" event with an empty property string is recorded each time the view is
        // created, not once per fragment.
        StatService.trackCustomEvent(getContext(),"robNeed","");
        // Must follow bind, since formatView dereferences viewPager and the tab fields.
        formatView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not keep references to a destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * 给页面初始化数据
     */
    private void formatView() {
        //初始化viewPager
        fragments.clear();
        // The list is cleared first, so recreating the view builds one fresh set of pages instead
        // of appending a second set.
        for (CommonEnums.NeedOrderType needOrderType : CommonEnums.NeedOrderType.values()) {
            fragments.add(NewNeedOrderListFragment.newInstance(needOrderType));
        }
        // Pages are nested fragments, so they are managed by the child fragment manager.
        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //同步选中对应的tab
                switch (position) {
                    // Only positions 0 to 2 have a tab; any later page leaves the checked tab
                    // unchanged.
                    case 0: {
                        tabSW.setChecked(true);
                        break;
                    }
                    case 1: {
                        tabHX.setChecked(true);
                        break;
                    }
                    case 2: {
                        tabHC.setChecked(true);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
}
