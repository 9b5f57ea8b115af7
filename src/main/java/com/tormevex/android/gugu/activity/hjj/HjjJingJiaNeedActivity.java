/*
 * Shows one list page per need status in a swipeable pager with a tab indicator, and opens on the
 * tab for a status passed in the launch intent. The start overloads put that status into the
 * extras, and onCreate reads it and turns it into a tab index. formatViews then builds the
 * fragments and the titles from the same status array, so tab i and page i match. Switching pages
 * re-runs the chosen fragment's onResume, and the title's right button opens the need search
 * screen.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.hjj.HjjNeedListFragment;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.widget.HjjTitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞价需求
 */
public class HjjJingJiaNeedActivity extends BaseActivity {

    //指定需求的status
    public static String needSelectedStatusKey = "needSelectedStatusKey";

    @Bind(R.id.fg_order_center_title)
    HjjTitleView hjjTitleView;
    @Bind(R.id.fg_order_center_indicator)
    ViewPagerIndicator indicator;
    @Bind(R.id.fg_order_center_viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Enum order sets the tab order, and every list below iterates this same array.
     */
    CommonEnums.HjjNeedStatus[] statusList = CommonEnums.HjjNeedStatus.values();
    //默认的选中需求status
    private CommonEnums.HjjNeedStatus selectedStatus = statusList[0];
    /**
     * Position of selectedStatus within statusList, computed in onCreate before formatViews uses
     * it.
     */
    private Integer selectedIndex;

    public static void start(Context context) {
        Intent intent = new Intent(context, HjjJingJiaNeedActivity.class);
        context.startActivity(intent);
    }

    //指定状态
    public static void start(Context context, CommonEnums.HjjNeedStatus selectStatus) {
        Bundle bundle = new Bundle();
        // The enum goes in as a Serializable and is cast back in onCreate under the same key.
        bundle.putSerializable(needSelectedStatusKey, selectStatus);
        Intent intent = new Intent(context, HjjJingJiaNeedActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hjj_jingjia_need);
        ButterKnife.bind(this);

        Bundle bundle = this.getIntent().getExtras();
        // Without the key, selectedStatus keeps its default, the first enum value, so the plain
        // start overload opens the first tab.
        if (null != bundle && bundle.containsKey(needSelectedStatusKey)) {
            selectedStatus = (CommonEnums.HjjNeedStatus) bundle.getSerializable(needSelectedStatusKey);
        }
        this.selectedIndex = 0;
        // Counts the entries before the match: if the selected status is the third value, two
        // mismatches give index 2.
        for (CommonEnums.HjjNeedStatus status : statusList){
            if (status != this.selectedStatus){
                selectedIndex++;
            }else{
                break;
            }
        }


        formatViews();
        setView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void formatViews() {
        fragments = new ArrayList<>();
        //给每一个fragment传tabs
        for (CommonEnums.HjjNeedStatus status : statusList) {
            // Every page requests the same list path and differs only by the status code it
            // passes.
            fragments.add(HjjNeedListFragment.newInstance("/mobile/yq-need/list", status.getCode(), NeedOrderHolder.ItemType.MyNeedItem));
        }

        //init indicator
        indicator.setVisibleTabCount(fragments.size());
        List<String> titles = new ArrayList<>();
        for (CommonEnums.HjjNeedStatus status : statusList) {
            titles.add(status.getDesc());
        }
        indicator.setTabItemTitles(titles.toArray(new String[0]));
        ((ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).height = SmartScale.len(92);

        //init viewPager
        viewPager.setAdapter(new CommonFragmentTabAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setViewPager(viewPager, selectedIndex);
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Calls the fragment's onResume directly on each tab change, so the page re-runs
                // its resume work when it comes into view.
                fragments.get(index).onResume();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        hjjTitleView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), HjjSearchNeedsActivity.class));
            }
        });
    }

    private void setView() {

    }

}
