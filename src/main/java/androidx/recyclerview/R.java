package androidx.recyclerview;

public final class R {

    private R() {}

    public static final class attr {
        public static int fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable;
        public static int layoutManager;
        public static int recyclerViewStyle;
        public static int reverseLayout;
        public static int spanCount;
        public static int stackFromEnd;

        static {
            int i = 2130969062;
            fastScrollEnabled = i++;
            fastScrollHorizontalThumbDrawable = i++;
            fastScrollHorizontalTrackDrawable = i++;
            fastScrollVerticalThumbDrawable = i++;
            fastScrollVerticalTrackDrawable = i++;
            layoutManager = 2130969227;
            recyclerViewStyle = 2130969552;
            reverseLayout = 2130969563;
            spanCount = 2130969639;
            stackFromEnd = 2130969650;
        }

        private attr() { }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness;
        public static int fastscroll_margin;
        public static int fastscroll_minimum_range;
        public static int item_touch_helper_max_drag_scroll_per_frame;
        public static int item_touch_helper_swipe_escape_max_velocity;
        public static int item_touch_helper_swipe_escape_velocity;

        static {
            int i = 2131166125;
            fastscroll_default_thickness = i++;
            fastscroll_margin = i++;
            fastscroll_minimum_range = i++;
            item_touch_helper_max_drag_scroll_per_frame = 2131166137;
            item_touch_helper_swipe_escape_max_velocity = 2131166138;
            item_touch_helper_swipe_escape_velocity = 2131166139;
        }

        private dimen() { }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation;

        static {
            item_touch_helper_previous_elevation = 2131362157;
        }

        private id() { }
    }

    public static final class styleable {
        public static int[] RecyclerView;
        public static int RecyclerView_android_clipToPadding;
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static int RecyclerView_fastScrollVerticalThumbDrawable;
        public static int RecyclerView_fastScrollVerticalTrackDrawable;
        public static int RecyclerView_layoutManager;
        public static int RecyclerView_reverseLayout;
        public static int RecyclerView_spanCount;
        public static int RecyclerView_stackFromEnd;

        static {
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_layoutManager = 8;
            RecyclerView_reverseLayout = 9;
            RecyclerView_spanCount = 10;
            RecyclerView_stackFromEnd = 11;
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969227, 2130969563, 2130969639, 2130969650};
        }

        private styleable() { }
    }
}
