package com.aldenia;

public final class R {
    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[] {
                android.R.attr.orientation,
                android.R.attr.descendantFocusability,
                R.attr.fastScrollEnabled,
                R.attr.fastScrollHorizontalThumbDrawable,
                R.attr.fastScrollHorizontalTrackDrawable,
                R.attr.fastScrollVerticalThumbDrawable,
                R.attr.fastScrollVerticalTrackDrawable,
                R.attr.layoutManager,
                R.attr.reverseLayout,
                R.attr.spanCount,
                R.attr.stackFromEnd
        };
    }
    public static final class mipmap {
        public static final int icon_address_arrow_selected = 2131492865;
    }
    public static final class layout {
        public static final int item_address = 2131361929;
    }
    public static final class id {
        public static final int item_address_img = 2131231387;
        public static final int item_address_tv = 2131231388;
        public static final int item_touch_helper_previous_elevation = 2131231389;
    }
    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131099811;
        public static final int fastscroll_margin = 2131099812;
        public static final int fastscroll_minimum_range = 2131099813;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099821;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099822;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099823;
    }
    public static final class color {
        public static final int black_333333 = 2131034150;
        public static final int green_11B57C = 2131034185;
        public static final int line_DDDDDD = 2131034196;
    }
    public static final class attr {
        public static final int fastScrollEnabled = 2130903158;
        public static final int fastScrollHorizontalThumbDrawable = 2130903159;
        public static final int fastScrollHorizontalTrackDrawable = 2130903160;
        public static final int fastScrollVerticalThumbDrawable = 2130903161;
        public static final int fastScrollVerticalTrackDrawable = 2130903162;
        public static final int layoutManager = 2130903204;
        public static final int reverseLayout = 2130903269;
        public static final int spanCount = 2130903287;
        public static final int stackFromEnd = 2130903293;
    }
    public static final class string {
        public static final int app_name = 2131558433;
    }
}
