/*
 * Runs a ViewPager with one fragment per tab, choosing the tabs from the appModel attribute the
 * same way TabBar does. Both touch hooks return false, so the user cannot swipe, and pages change
 * only through onTabChanged when a matching TabChangeEvent arrives on the bus. Registration
 * happens in the constructor and is undone when the view is detached.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.StaticFragmentPagerAdapter;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.utils.BusProvider;
import com.fennemex.collect.FluentIterable;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TabFragmentLayout extends ViewPager {

    /**
     * 底部导航栏变化时，控制ViewPager跳转到对应位置时的事件来源
     */
    private TabChangeEvent lastEvent = null;

    private List<Tab> tabs;
    private final List<Fragment> fragments;

    /**
     * Stays 1 unless the XML sets appModel; onTabChanged compares it with each event's model code.
     */
    private int appModel = 1;

    public TabFragmentLayout(Context context) {
        this(context, null);
    }

    public TabFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.appModel, 0, 0);
        appModel = typedArray.getInt(0, 1);
        typedArray.recycle();
        switch (CommonEnums.AppModel.parseCode(appModel)) {
            case ZHBuyer:
                tabs = Tab.getZhBuyyerTab();
                break;
            case ZHSeller:
                tabs = Tab.getZhSellerTab();
                break;
            case GYS:
                tabs = UserInfoBo.getInstance().hasSellerRole ? Tab.getSellerTab() : Tab.getBuyyerTab();
                break;
            default:
                tabs = UserInfoBo.getInstance().hasSellerRole ? Tab.getSellerTab() : Tab.getBuyyerTab();
                break;
        }
        // Fragments follow the order of tabs, so a tab's position in tabs is also its page index.
        fragments = getFragments(tabs);
        // getFragmentManager casts the context, so this view must be created inside a
        // FragmentActivity.
        setAdapter(new StaticFragmentPagerAdapter<>(getFragmentManager(), fragments));
        // Setting the limit to the fragment count keeps every page alive; with four tabs, all four
        // fragments stay created.
        setOffscreenPageLimit(fragments.size());
        BusProvider.getDefault().register(this);
    }

    /**
     * Returning false here and in onTouchEvent means the pager never takes touch input, so swiping
     * does nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Subscribe
    public void onTabChanged(TabChangeEvent event) {
        Log.d("TAG", "onTabChanged() called with: event = [" + event + "]");
        // Events from a tab bar of a different app model are ignored.
        if (event.appModel.getCode() != this.appModel) return;
        // An event naming the same tab as the last one handled is skipped. isChecked is never
        // consulted, so the page follows whichever tab the event names.
        if (lastEvent != null && lastEvent.tab == event.tab) return;
        lastEvent = event;
        // The false argument switches pages without the scroll animation.
        setCurrentItem(tabs.indexOf(event.tab), false);
    }

    @NonNull private List<Fragment> getFragments(List<Tab> tabs) {
        return FluentIterable.from(tabs).transform(Tab::getFragment).toList();
    }

    private FragmentManager getFragmentManager() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before detaching, pairing with the register call in the constructor.
        BusProvider.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

}
