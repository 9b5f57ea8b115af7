/*
 * Hosts two pages in a ViewPager, a GuguSeller_GysFragment at position 0 and a
 * GuguSeller_OffLineFragment at position 1, switched by two radio buttons. Clicking a radio moves
 * the pager, and a page change from swiping checks the matching radio, so both stay in step.
 */
package com.tormevex.android.gugu.fragment;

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

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;

import java.util.Arrays;

public class GuguSellerFragment extends Fragment {
    @Bind(R.id.fg_gugu_order_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fg_gugu_order_gys_tab)
    RadioButton gysRadio;
    @Bind(R.id.fg_gugu_order_offline_tab)
    RadioButton offLineRadio;

    /**
     * Both page fragments are created once per instance and reused if the view is built again.
     */
    GuguSeller_GysFragment gysFragment = new GuguSeller_GysFragment();
    GuguSeller_OffLineFragment offLineFragment = new GuguSeller_OffLineFragment();

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gugu_order, container, false);

        ButterKnife.bind(this, view);

        formatViews();
        return view;
    }

    private void formatViews(){
        // The list order fixes the positions that the radio listeners and setTabSelected rely on.
        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(),Arrays.<Fragment>asList(gysFragment, offLineFragment)));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passing false jumps to the page without a scroll animation.
        gysRadio.setOnClickListener(view -> viewPager.setCurrentItem(0,false));
        offLineRadio.setOnClickListener(view -> viewPager.setCurrentItem(1,false));

    }

    private void setTabSelected(int position){
        // Any position other than 0 checks the offline radio; with two pages that means position
        // 1.
        if(position==0){
            gysRadio.setChecked(true);
        }else{
            offLineRadio.setChecked(true);
        }
    }


}
