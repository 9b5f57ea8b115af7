/*
 * Serves a fixed list of fragments to a ViewPager: the list is null-checked and wrapped read-only
 * when built, and getItem and getCount read it by index and size.
 */
package com.tormevex.android.gugu.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennemex.base.Preconditions;

import java.util.Collections;
import java.util.List;

public class StaticFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragments;

    public StaticFragmentPagerAdapter(FragmentManager fm, @NonNull List<T> items) {
        super(fm);
        // The read-only wrapper is a view, so changes made later through the caller's own list
        // still show here.
        mFragments = Collections.unmodifiableList(Preconditions.checkNotNull(items));
    }

    @Override
    public final T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public final int getCount() {
        return mFragments.size();
    }
}
