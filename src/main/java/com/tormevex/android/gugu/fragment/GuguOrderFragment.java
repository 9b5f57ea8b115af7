/*
 * Hosts a two-page ViewPager, with the GuguOrder_GysFragment page at index 0 and the
 * GuguOrder_OffLineFragment page at index 1, kept in step with two radio buttons. Tapping a button
 * jumps straight to its page, and any page change checks the matching button. On resume, an extra
 * on the activity's intent can open the offline page once.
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
import com.tormevex.android.gugu.enums.CommonEnums;

import java.util.Arrays;

public class GuguOrderFragment extends Fragment {
    public static final String selectedTabKey = "selectedTabKey";


    @Bind(R.id.fg_gugu_order_viewPager) ViewPager viewPager;
    @Bind(R.id.fg_gugu_order_gys_tab) RadioButton gysRadio;
    @Bind(R.id.fg_gugu_order_offline_tab) RadioButton offLineRadio;

    /**
     * Both pages are created along with this fragment and given to the pager through the child
     * fragment manager, so they are nested inside it.
     */
    GuguOrder_GysFragment gysFragment = new GuguOrder_GysFragment();
    GuguOrder_OffLineFragment offLineFragment = new GuguOrder_OffLineFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gugu_order, container, false);
        ButterKnife.bind(this, rootView);

        formatViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the extra equals IntentOrderType.OffLine's code, the pager moves to index 1; any
        // other value leaves the current page. The extra is removed afterwards, so later resumes
        // with the same intent don't jump back to the offline page.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey(selectedTabKey)) {
            int selectedType = bundle.getInt(selectedTabKey);
            if (selectedType == CommonEnums.IntentOrderType.OffLine.getCode()) {
                viewPager.setCurrentItem(1);
            }
            getActivity().getIntent().removeExtra(selectedTabKey);
        }
    }

    private void formatViews() {
        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), Arrays.asList(gysFragment, offLineFragment)));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Passing false turns off the scroll animation; onPageSelected still fires when the page
        // changes, so the buttons stay consistent.
        gysRadio.setOnClickListener((v) -> viewPager.setCurrentItem(0, false));
        offLineRadio.setOnClickListener((v) -> viewPager.setCurrentItem(1, false));
    }

    private void setTabSelected(int index) {
        // Any index other than 0 checks the offline button, which fits while the pager holds
        // exactly two pages.
        if (index == 0) {
            gysRadio.setChecked(true);
        } else {
            offLineRadio.setChecked(true);
        }
    }
}
