/*
 * Android view that stacks a horizontal tab bar, a one-pixel divider and a ListView that fills the
 * rest; CityAdapter feeds the rows from the list last given to setCities. The field current marks
 * the tab that picks apply to. A pick clears and hides the tabs after it except the next one, then
 * moves current onto that next tab. A tab click only moves current and recolors the tabs, so the
 * listener has to supply that level's entries through setCities. The constructor calls
 * setTabAmount with one, and later calls rebuild the tabs.
 */
package com.lorrinex;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cascading picker: a row of level tabs above a list of entries. Picking an entry names the
 * current tab after it, opens the next tab and reports the pick with the level it was made on.
 */
public class AddressSelector extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#e1390c");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final String HINT = "请选择";

    private final LinearLayout tabBar;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Held by reference, not copied; after the caller changes that list, setCities must be called
     * again so the adapter is notified.
     */
    private List<? extends CityInterface> cities = new ArrayList<>();
    /**
     * Index into tabs of the level the next pick fills; as long as there is at least one tab it
     * stays between 0 and tabs.size() - 1.
     */
    private int current;
    private float listTextSize;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 14sp in pixels for this display, e.g. 28 px at density 2; tab and row padding are
        // derived from it.
        listTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // Height 0 with weight 1 gives the list all the height left under the tab bar and the
        // divider.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // Start with a single level, so the selector works before setTabAmount is called.
        setTabAmount(1);
    }

    /** Builds that many level tabs; only the first one is shown until a pick opens the next. */
    public void setTabAmount(int amount) {
        // Clearing both keeps the tabs list and the bar's children in step, so tab i is always the
        // bar's i-th view.
        tabBar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(i, new TextView(getContext()));
            // Padding is 0.8 of the text size, cut to an int: 28 px text gives 22 px on every
            // side.
            int pad = (int) (listTextSize * 0.8f);
            tab.view.setPadding(pad, pad, pad, pad);
            tab.view.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
            // The lambda captures this tab, so each click reports its own index.
            tab.view.setOnClickListener(v -> selectTab(tab));
            tabs.add(tab);
            tabBar.addView(tab.view);
        }
        current = 0;
        // current is set to 0 first, so the reset also colors tab 0 as the selected one.
        resetTabsFrom(0);
    }

    public void setCities(List<? extends CityInterface> cities) {
        this.cities = cities == null ? new ArrayList<>() : cities;
        adapter.notifyDataSetChanged();
        // Jump back to the top, so a new level does not open at the old scroll position.
        listView.setSelection(0);
    }

    /** Text size of the list rows and tabs, in pixels. */
    public void setListTextSize(float px) {
        listTextSize = px;
        for (Tab tab : tabs) {
            tab.view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
        // notifyDataSetChanged makes the list bind its rows again, which picks up the new size.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void pick(int position) {
        // position comes from the ListView click, so it indexes the cities list shown at the time.
        CityInterface city = cities.get(position);
        // Taken before current moves on, so the listener gets the level the pick was made on.
        int level = current;
        Tab tab = tabs.get(level);
        tab.view.setText(city.getCityName());
        // 更换上一级后，后面各级的选择作废
        if (level + 1 < tabs.size()) {
            // On the last tab nothing opens and current stays, so a later pick there just renames
            // it. With three tabs and a pick on tab 0: tab 1 shows the hint and is visible, tab 2
            // is hidden, and current becomes 1.
            resetTabsFrom(level + 1);
            current = level + 1;
        }
        refreshTabColors();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, level);
        }
    }

    private void selectTab(Tab tab) {
        // A click on the tab that is already current changes nothing and only reports a reselect.
        if (tab.index == current) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Later tabs keep their text and visibility here, and the list keeps showing the old
        // entries until the listener calls setCities.
        current = tab.index;
        refreshTabColors();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void resetTabsFrom(int index) {
        for (int i = index; i < tabs.size(); i++) {
            tabs.get(i).view.setText(HINT);
            // Only the first reset tab stays visible; the ones after it stay GONE until picks open
            // them.
            tabs.get(i).view.setVisibility(i == index ? VISIBLE : GONE);
        }
        refreshTabColors();
    }

    private void refreshTabColors() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.index == current ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /**
     * Handle passed to the listeners; only its index can be read from outside the selector.
     */
    public static class Tab {
        private final int index;
        private final TextView view;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
            view.setGravity(Gravity.CENTER);
        }

        public int getIndex() {
            return index;
        }
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The adapter has one row type and getView only ever returns TextViews made below, so
            // a recycled view is always one of them.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int pad = (int) (listTextSize * 0.8f);
                // The left padding is twice the others, which indents the text: 22 px becomes 44
                // px on the left.
                tv.setPadding(pad * 2, pad, pad, pad);
                tv.setTextColor(COLOR_NORMAL);
            }
            // Set on every bind, not only when the row is created, so setListTextSize also reaches
            // recycled rows.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
            tv.setText(cities.get(position).getCityName());
            return tv;
        }
    }
}
