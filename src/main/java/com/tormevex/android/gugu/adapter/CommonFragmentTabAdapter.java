/*
 * Feeds a ViewPager with fragments taken in order from a list. getCount and getItem read straight
 * from that list.
 */
package com.tormevex.android.gugu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = new ArrayList<>();

    public CommonFragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list by reference, so later changes made through either side are shared.
     */
    public CommonFragmentTabAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.list = fragmentList;
    }

    /**
     * After adding, the owner must call notifyDataSetChanged for the pager to show the new page.
     */
    public void addFragment(Fragment fragment) {
        if (list != null) {
            list.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for that position, so
        // replacing list entries later does not swap pages already created.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
